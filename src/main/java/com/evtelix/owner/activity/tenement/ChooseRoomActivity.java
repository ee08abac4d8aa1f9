/*
 * Shows the owner's rooms in an expandable list so one can be picked for a repair. initView reads
 * a query type from the launching intent, attaches an adapter that starts with an empty list, and
 * calls getData. getData posts the stored owner id and that type to the remote service. When the
 * response flag is 200, the returned groups replace the adapter's data; otherwise the server's
 * error message is toasted.
 */
package com.evtelix.owner.activity.tenement;

import android.os.Bundle;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.ChooseRoomExAdapter;
import com.evtelix.owner.data.res.WaitRentRoomRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChooseRoomActivity extends BaseActivity {

    @Bind(R.id.expand_listview)
    ExpandableListView expandListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding happen before super.onCreate, so expandListview is already set for
        // anything the base class runs during its own onCreate.
        setContentView(R.layout.activity_choose_room);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    ChooseRoomExAdapter tenantExAdapter;
    @Override
    public void initView() {
        setTitle("选择维修房间");
        setRightBtn("确定");
        // The launching intent must carry a bundle extra named "Bundle"; a missing "type" key in
        // it reads as 0, and that 0 is sent as qryType.
        int type = getIntent().getBundleExtra("Bundle").getInt("type");
        tenantExAdapter = new ChooseRoomExAdapter(ChooseRoomActivity.this, new ArrayList<WaitRentRoomRes.BodyBean>());
        expandListview.setAdapter(tenantExAdapter);
        getData(type);
    }

    /**
     * 0010242 维修房间列表
     */
    public void getData( int type) {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        // The owner id is the string stored under "userId", read through SM.
        params_body.put("ownerId",SM.spLoadString(ChooseRoomActivity.this,"userId"));
        params_body.put("qryType",type);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(ChooseRoomActivity.this, params_body);
        String url = Apisite.common_url + "0010242";
        PostRequest request = OkGo.<String>post(url).upJson(jsonObject);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Hiding the dialog as the first step inside the try means it closes even when
                    // the parsing below throws.
                    waitDialogHide();
                    WaitRentRoomRes res = JsonUtil.from(response.body(), WaitRentRoomRes.class);
                    // Any exception from here on, including a null head or flag, lands in the
                    // catch and shows the parse-failure toast instead of updating the list.
                    if (res.getHead().getBzflag().equals("200")) {
                        List<WaitRentRoomRes.BodyBean> bodyBeanList = res.getBody();
                        tenantExAdapter.setDatas(bodyBeanList);
                        tenantExAdapter.notifyDataSetChanged();
                    } else {
                        SM.toast(ChooseRoomActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SM.toast(ChooseRoomActivity.this, "数据解析失败");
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
