/*
 * Lists the assets inside one asset group whose name and count arrive from the launching screen.
 * initView reads them from the intent's 'Bundle' extra, shows the name as the title and the count
 * in the total label, then calls getData, which posts the name and adds the returned entries to
 * the list. Tapping an entry opens the room-level detail screen with that entry and the group
 * name.
 */
package com.evtelix.owner.activity.property;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.PropertyItemDetailAdapter;
import com.evtelix.owner.data.res.BuildPropertyRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PropertyBuildItemDetailActivity extends BaseActivity {

    @Bind(R.id.txt_amount)
    TextView txtAmount;
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    PropertyItemDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_property_item_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The caller must supply the 'Bundle' extra with the string keys aName and count. Without
        // the bundle the next line throws, and a missing count shows as the text 'null'.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        String aName = bundle.getString("aName");
        String count = bundle.getString("count");
        setTitle(aName);
        txtAmount.setText("总资产数：" + count);

        adapter = new PropertyItemDetailAdapter(this, new ArrayList<>(), R.layout.item_property_detail);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // The whole entry is passed with putSerializable, so its type has to be
                // Serializable. aName is a String and is also passed as a serializable value.
                bundle.putSerializable("data", adapter.getData(i));
                bundle.putSerializable("aName", aName);
                doIntent(PropertyBuildItemDetailActivity.this, PropertyRoomItemDetailActivity.class, bundle);
            }
        });

        getData(aName);
    }

    /**
     * Unlike the owner-scoped screens, this request body holds only the group name, not the owner
     * id.
     */
    public void getData(String aName) {
        waitDialogShow("", true);
        //构建body部分数据
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("aName", aName);

        //添加head部分数据
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        //新建一个请求
        PostRequest postRequest = OkGo.<String>post(Apisite.common_url + "0010710");
        //传递数据
        postRequest.upJson(jsonObject2).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    BuildPropertyRes res = JsonUtil.from(response.body(), BuildPropertyRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        adapter.addAll(res.getBody().getBdsAsset());
                        listview.removeFootView();
                    } else {
                        SM.toast(PropertyBuildItemDetailActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    // A parse failure is only logged; the dialog is already hidden and the list
                    // stays as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                super.onError(response);
            }
        });
    }
}
