/*
 * Screen that loads a contract's first bill, lets the user change its start and end dates, and
 * submits it. initView reads contId from the "Bundle" extra and calls getBillData. The reply from
 * getBillData goes through bindValue, which fills the views and the startDate, endDate and
 * contFeesData_list fields. Picking a date in onViewClicked updates both the field and its
 * TextView, and submitdata later sends the fields, not the text, together with the collected fees.
 * Both requests post JSON with OkGo and treat a head bzflag of "200" as success.
 */
package com.evtelix.owner.activity.room_manager;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.model.ContFeesData;
import com.evtelix.owner.data.req.FirstBillReq;
import com.evtelix.owner.data.reqBody.FirstBillBody;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.FirstBillRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.dialog.DialogChooseData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 自定义首期账单
 */
public class FirstBillSure2Activity extends BaseActivity {

    @Bind(R.id.txt_build_name)
    TextView txtBuildName;
    @Bind(R.id.txt_day)
    TextView txtDay;
    @Bind(R.id.txt_tip)
    TextView txtTip;
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.txt_time_end)
    TextView txtTimeEnd;
    /**
     * Contract id read from the launching intent; it is sent as a number when loading and as a
     * string when submitting.
     */
    int contId = 0;
    /**
     * Dates sent by submitdata; they are set from the loaded bill and overwritten by the date
     * pickers.
     */
    String startDate = "",endDate = "",balanceDate = "";
    List<ContFeesData> fees = new ArrayList<>() ;
    /**
     * Fees built from the loaded bill's get_$30 entries; they are copied into fees on each submit.
     */
    List<ContFeesData> contFeesData_list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding come before super.onCreate, so the bound TextViews already exist
        // if the base class's own setup reaches initView or other view code.
        setContentView(R.layout.activity_fisetbill_sure2);
        ButterKnife. bind(this);
        manager.putActivity(this);
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initView() {
        setTitle("自定义首期账单");
        // Expects the intent to carry a bundle under "Bundle" holding an int "contId"; getInt
        // yields 0 when the key is absent.
        contId = getIntent().getBundleExtra("Bundle").getInt("contId");
        getBillData();
    }



    public  void submitdata(){
        waitDialogShow("",true);

        FirstBillBody body = new FirstBillBody();
        body.setContId(contId+"");
        body.setOwnerId(SM.spLoadString(FirstBillSure2Activity.this,"userId"));
        // hadCheckIn is fixed to true here, matching the value getBillData loads with.
        body.setHadCheckIn(true);
        // rebuild the list so a retried submit does not send the fees twice
        fees.clear();
        fees.addAll(contFeesData_list);
        body.setEndDate(endDate);
        body.setStartDate(startDate);
        body.setFees(fees);
        FirstBillReq req = new FirstBillReq();

        req.setBody(body);
        CommonHead head = new CommonHead();
        head.setSessionId2(FirstBillSure2Activity.this);
        req.setHead(head);

        OkGo.< String >post(Apisite.common_url + "0010315")
                .upJson(JsonUtil.parse(req)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response< String > arg0) {
                try {
                    waitDialogHide();
                    String str = arg0.body();
                    CommonRes res = JsonUtil.from(str, CommonRes.class);
                    // On "200" manager.exit() is called; the server's errmsg is toasted on success
                    // and failure alike.
                    if (res.getHead().getBzflag().equals("200")) {
                        manager.exit();
                    }
                    SM.toast(FirstBillSure2Activity.this, res.getHead().getErrmsg());
                } catch (Exception e) {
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


    private void bindValue(FirstBillRes.BodyBean body) {
        startDate= body.getStartDate();
        endDate= body.getEndDate();
        txtBuildName.setText(body.getBdRmName());
        // Example: a balance date of 5 shows as "交租日：每月5号".
        txtDay.setText("交租日：每月"+body.getBalanceDate()+"号");
        txtTime.setText(startDate);
        txtTimeEnd.setText(endDate);


        // With no feeUis or no get_$30 list, no fees are collected and a submit sends an empty fee
        // list.
        if (body.getFeeUis()!=null&&body.getFeeUis().get_$30()!=null) {
            for (int i = 0; i < body.getFeeUis().get_$30().size() ; i++) {
                ContFeesData contFeesData =new ContFeesData();
                // Each entry maps fieldName to id, the value as text to price, and fieldDesc to
                // name.
                contFeesData.setId(body.getFeeUis().get_$30().get(i).getFieldName());
                contFeesData.setPrice( body.getFeeUis().get_$30().get(i).getValue()+"");
                contFeesData.setName(body.getFeeUis().get_$30().get(i).getFieldDesc());
                contFeesData_list.add(contFeesData);
            }
        }
    }


    public void getBillData(){
        waitDialogShow("",true);

        Map<String,Object> params_body = new HashMap<String,Object>() ;
        // Request body keys are contId, hadCheckIn fixed to true, and the ownerId stored under
        // "userId"; CommonHttpHead adds the header.
        params_body.put("contId",contId);
        params_body.put("hadCheckIn",true);
        params_body.put("ownerId",SM.spLoadString(this,"userId"));
        JSONObject params = CommonHttpHead.createHttpHeader(this,params_body);

        OkGo.< String >post(Apisite.common_url + "0010314")
                .upJson(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response< String > arg0) {
                try {
                    waitDialogHide();
                    String str = arg0.body();
                    FirstBillRes res = JsonUtil.from(str, FirstBillRes.class);
                    // Only a "200" reply is bound; any other reply shows the server's errmsg.
                    if (res.getHead().getBzflag().equals("200")) {
                        FirstBillRes.BodyBean body = res.getBody();
                        bindValue(body);

                    } else {
                        SM.toast(FirstBillSure2Activity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Response<String> response) {
                // The wait dialog is hidden on transport errors too, then StringCallback handles
                // the rest.
                waitDialogHide();
                super.onError(response);
            }
        });
    }

    @OnClick({R.id.txt_time, R.id.txt_time_end, R.id.txt_ok})
    public void onViewClicked(View view) {
        DialogChooseData dialogChooseData;
        // Each of the two date labels opens a picker whose choice updates both the date field and
        // its label; txt_ok submits.
        switch (view.getId()) {
            case R.id.txt_time:

                dialogChooseData = new DialogChooseData();
                dialogChooseData.showDialog(FirstBillSure2Activity.this, txtTime, "请选择开始交租日", false, true);
                dialogChooseData.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        startDate = time;
                        txtTime.setText(time);
                    }
                });
                break;
            case R.id.txt_time_end:
                dialogChooseData = new DialogChooseData();
                dialogChooseData.showDialog(FirstBillSure2Activity.this, txtTime, "请选择结束计算日", false, true);
                dialogChooseData.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        endDate = time;
                        txtTimeEnd.setText(time);
                    }
                });
                break;
            case R.id.txt_ok:
                submitdata();
                break;
        }
    }
}
