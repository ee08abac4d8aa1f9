/*
 * Shows the owner's asset groups in a list and acts as a hub to four other screens. initView wires
 * the adapter and a row-tap handler, then starts getData, which posts the owner id and adds the
 * returned groups to the adapter. Tapping a row opens the per-group detail screen with the group's
 * name and count. Each of the four buttons opens a fixed screen through onViewClicked.
 */
package com.evtelix.owner.activity.property;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.tenement.MaintainListActivity;
import com.evtelix.owner.adapter.PropertyAdapter;
import com.evtelix.owner.data.res.AllssetsARes;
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

/**
 * 资产
 */
public class PropertyActivity extends BaseActivity {
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_property);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Filled by getData and read on row taps; the tap position i indexes the adapter's data
     * directly.
     */
    PropertyAdapter propertyAdapter;

    @Override
    public void initView() {
        setTitle("资产");
        propertyAdapter = new PropertyAdapter(this, new ArrayList<>(), R.layout.item_property);
        listview.setAdapter(propertyAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // The count is turned into a String by concatenation, because the detail screen
                // reads both values with getString.
                bundle.putString("aName", propertyAdapter.getData(i).getAName());
                bundle.putString("count", propertyAdapter.getData(i).getCount() + "");
                doIntent(PropertyActivity.this, PropertyBuildItemDetailActivity.class, bundle);
            }
        });
        getData();
    }

    @OnClick({R.id.txt_zichang, R.id.txt_weixiu, R.id.txt_zichang_lib, R.id.txt_sunhao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_zichang:
                doIntent(this, PropertyGatherActivity.class);
                break;
            case R.id.txt_weixiu:
                doIntent(this, MaintainListActivity.class);
                break;
            case R.id.txt_zichang_lib:
                doIntent(this, PropertyLibActivity.class);
                break;
            case R.id.txt_sunhao:
                doIntent(this, LossActivity.class);
                break;
        }
    }

    /**
     * Results are added to whatever the adapter already holds. The dialog is hidden at the start
     * of onSuccess and in onError, so it closes on either outcome.
     */
    public void getData() {
        waitDialogShow("", true);
        //构建body部分数据
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));

        //添加head部分数据
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        //新建一个请求
        PostRequest postRequest = OkGo.<String>post(Apisite.common_url + "0010701");
        //传递数据
        postRequest.upJson(jsonObject2).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    AllssetsARes res = JsonUtil.from(response.body(), AllssetsARes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        propertyAdapter.addAll(res.getBody());
                        // The list's footer view is removed only after a successful load; a failed
                        // flag or an exception leaves it in place.
                        listview.removeFootView();
                    } else {
                        SM.toast(PropertyActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors, a missing head or a null flag all end here with a generic
                    // load-failure toast, and the list keeps its earlier rows.
                    SM.toast(PropertyActivity.this, "数据加载失败");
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
