/*
 * Shows the owner's rooms in an expandable list, filled by one POST request made when the view is
 * set up. initView gives the adapter an empty list and attaches it before getData runs, so the
 * list exists while the request is in flight. getData then swaps in the response body. The wait
 * dialog opened by getData is closed in each success and error callback.
 */
package com.evtelix.owner.activity.daily_rental;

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

/**
 * 选择要入住的房间
 */

public class ChooseLiveRoomActivity extends BaseActivity {
    @Bind(R.id.expand_listview)
    ExpandableListView expandListview;
    ChooseRoomExAdapter tenantExAdapter;

    String publishStatus = "";
    String keyWords = "";

    /**
     * Layout and view binding happen before super.onCreate, so the bound fields are already set
     * while the base class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_room);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("选择入住房间");
        tenantExAdapter = new ChooseRoomExAdapter(this, new ArrayList<WaitRentRoomRes.BodyBean>());
        expandListview.setAdapter(tenantExAdapter);
        getData();
    }

    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        // The owner id is read from stored preferences under "userId"; qryType is sent as the
        // string "1".
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("qryType", "1");

        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest<String> stringPostRequest = OkGo.<String>post(Apisite.common_url + "0010242").upJson(jsonObject2);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    WaitRentRoomRes res = JsonUtil.from(response.body(), WaitRentRoomRes.class);
                    // Only a head flag of "200" counts as success. Any other flag shows the
                    // server's errmsg and leaves the list as it was.
                    if (res.getHead().getBzflag().equals("200")) {
                        List<WaitRentRoomRes.BodyBean> body = res.getBody();
                        tenantExAdapter.setDatas(body);
                        tenantExAdapter.notifyDataSetChanged();
                    } else {
                        SM.toast(ChooseLiveRoomActivity.this, res.getHead().getErrmsg());
                    }


                } catch (Exception e) {
                    // Any exception thrown while parsing or reading the response, such as a
                    // missing head, ends here with a parse-failure toast.
                    e.printStackTrace();
                    SM.toast(ChooseLiveRoomActivity.this, "数据解析失败");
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
