/*
 * Lists the owner's withdrawal records and offers a title-bar button that opens ApplyMoneyActivity
 * to request a withdrawal. getData posts an empty body and appends the returned records to the
 * adapter. The static need_refesh flag lets other screens ask for a reload. When it is set,
 * onResume clears the flag, empties the adapter and fetches again, because getData only appends.
 */
package com.evtelix.owner.activity.account;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.WithDrawalRecoredAdapter;
import com.evtelix.owner.data.res.WithDrawalRecordRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

//提现记录
public class WithDrawalRecordActivity extends BaseActivity {
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    @Bind(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;

    WithDrawalRecoredAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * The flag is static so it can be set without a reference to this activity. initView clears it
     * so a value left over from earlier does not cause a second load.
     */
    public static boolean need_refesh = false;  //是否需要刷新

    @Override
    protected void onResume() {
        super.onResume();
        if (need_refesh) {
            need_refesh = false;
            // Clearing comes first because getData only appends; without it the old records would
            // be listed twice.
            adapter.clear();
            getData();
        }
    }

    @Override
    public void initView() {
        setTitle("提现记录");
        setRightBtn("申请提现");
        setRightBtnColor();
        need_refesh = false;

        adapter = new WithDrawalRecoredAdapter(this, new ArrayList<>(), R.layout.item_withdrawal_record);
        listview.setAdapter(adapter);
        getData();
    }

    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>(); // 设置body
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(WithDrawalRecordActivity.this, params_body);
        PostRequest<String> postRequest = OkGo.<String>post(Apisite.common_url + "0010418").upJson(jsonObject2);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    WithDrawalRecordRes res = JsonUtil.from(response.body(), WithDrawalRecordRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        // Records are appended, never replaced, so any caller that wants a fresh
                        // list must clear the adapter first.
                        adapter.addAll(res.getBody().getRecords());
                    } else {
                        SM.toast(WithDrawalRecordActivity.this, res.getHead().getErrmsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure or a missing part of the reply shows a generic data-error
                    // toast instead of failing silently.
                    SM.toast(WithDrawalRecordActivity.this, "数据异常");
                }
            }

            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                super.onError(response);
            }
        });
    }

    /**
     * Opens the withdrawal application screen. After an application is made, a set need_refesh
     * causes this list to reload when the screen resumes.
     */
    @OnClick(R.id.txt_right_button)
    public void onViewClicked() {
        doIntent(this, ApplyMoneyActivity.class);
    }
}
