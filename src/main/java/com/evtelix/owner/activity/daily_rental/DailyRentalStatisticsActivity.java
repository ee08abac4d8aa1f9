/*
 * Shows the owner's daily-rental fee figures for one month: a list of fee rows plus four totals.
 * getData posts the owner id and the chosen month, then replaces the list contents and rewrites
 * the four total labels from the reply. initView runs the first load with an empty month. Each
 * month picked in the date dialog is stored and triggers a new load; there is no paging.
 */
package com.evtelix.owner.activity.daily_rental;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.DialyRentalStatisticsAdapter;
import com.evtelix.owner.data.res.DialyRentalStatisticsRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.evtelix.owner.view.dialog.DialogChooseData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DailyRentalStatisticsActivity extends BaseActivity {

    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.txt_all)
    TextView txtAll;
    @Bind(R.id.txt_mobile)
    TextView txtMobile;
    @Bind(R.id.txt_cash)
    TextView txtCash;
    @Bind(R.id.txt_yajin)
    TextView txtYajin;
    DialyRentalStatisticsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate, so the bound views
        // exist while the base class's onCreate runs.
        setContentView(R.layout.activity_daily_rental_statistics);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("日租统计");
        // The adapter starts empty and is filled only by getData.
        adapter = new DialyRentalStatisticsAdapter(this, new ArrayList<>(), R.layout.item_daily_rental_statistics);
        listview.setAdapter(adapter);
        getData();
    }

    /**
     * Sent as yearMonth. It is empty until a month is picked, and after that it keeps the last
     * choice.
     */
    String mounthStr = "";

    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("yearMonth", mounthStr);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest postRequest = OkGo.post(Apisite.common_url + "0010334").upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    DialyRentalStatisticsRes res = JsonUtil.from(response.body(), DialyRentalStatisticsRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        // Clearing before adding makes each reply replace the rows rather than
                        // append to them.
                        adapter.clear();
                        adapter.addAll(res.getBody().getFees());
                        txtAll.setText("总收入：" + res.getBody().getTotalFees());
                        txtMobile.setText("移动支付：" + res.getBody().getMobilePayFees());
                        txtCash.setText("收现金：" + res.getBody().getCashPayFees());
                        txtYajin.setText("退押金：" + res.getBody().getReduFees());
                        // The footer is removed after the rows are shown, as every row comes in
                        // this single reply.
                        listview.removeFootView();
                    } else {
                        // A bzflag other than 200 shows the server's errmsg and keeps the previous
                        // rows and totals.
                        SM.toast(DailyRentalStatisticsActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A reply that cannot be parsed is printed and reported with a generic retry
                    // toast. The dialog was already hidden before parsing.
                    SM.toast(DailyRentalStatisticsActivity.this, "数据异常，请稍后重试");
                }
            }

            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                super.onError(response);
            }
        });
    }

    @OnClick({R.id.txt_time, R.id.txt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_time:
                DialogChooseData dialogChooseData = new DialogChooseData();
                dialogChooseData.showDialog(this, txtTime, "请选择月份", false, false);
                dialogChooseData.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        // Keeps the first two dash-separated parts of the chosen value, so parts
                        // A-B-C become A-B. The label shows the same text that is sent.
                        mounthStr = time.split("-")[0] + "-" + time.split("-")[1];
                        txtTime.setText(mounthStr);
                        getData();
                    }
                });
                break;
            case R.id.txt_ok:
                break;
        }
    }
}
