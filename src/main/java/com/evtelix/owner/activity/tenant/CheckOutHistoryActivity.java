/*
 * Shows one checkout record, fetched by its id, and lets the user confirm the checkout or send the
 * bill. initView reads the id from the launching Intent and calls getDetail. getDetail posts
 * request 0010503, and on a "200" flag it stores the response body and calls bindvalue, which
 * fills every view and records billPeriodId. The three clickable views route to onViewClicked:
 * txt_ok posts 0010504 with the same id, and txt_bill opens a chooser whose result calls sendData
 * with billPeriodId. Because body and billPeriodId are set only after the detail request succeeds,
 * the bill action depends on that request having finished first.
 */
package com.evtelix.owner.activity.tenant;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.room_manager.BuildRoomsActivity;
import com.evtelix.owner.activity.room_manager.RoomDetailActivity;
import com.evtelix.owner.activity.room_manager.RoomsManagerActivity;
import com.evtelix.owner.adapter.OtherCosetAdapter;
import com.evtelix.owner.data.res.CheckoutRes;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.BroadcastUtil;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.view.FullLoadListView;
import com.evtelix.owner.view.dialog.DialogChooseList;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CheckOutHistoryActivity extends BaseActivity {

    @Bind(R.id.txt_build_name)
    TextView txtBuildName;
    @Bind(R.id.txt_user)
    TextView txtUser;
    @Bind(R.id.txt_time_rent)
    TextView txtTimeRent;
    @Bind(R.id.txt_back_time)
    TextView txtBackTime;
    @Bind(R.id.txt_type)
    TextView txtType;
    @Bind(R.id.txt_back_amount)
    TextView txtBackAmount;

    @Bind(R.id.txt_shui_sum)
    TextView txtShuiSum;
    @Bind(R.id.txt_shui)
    TextView txtShui;
    @Bind(R.id.txt_shui_amount)
    TextView txtShuiAmount;

    @Bind(R.id.listview)
    FullLoadListView listview;
    @Bind(R.id.listview_reduce)
    FullLoadListView listviewReduce;
    @Bind(R.id.txt_topay_total)
    TextView txtTopayTotal;
    @Bind(R.id.txt_state)
    TextView txtState;
    @Bind(R.id.txt_remark)
    TextView txtRemark;
    /**
     * Created empty in initView and attached to listviewReduce. bindvalue later adds the get_$40
     * entries to it.
     */
    OtherCosetAdapter otherCosetAdapter;
    @Bind(R.id.txt_shui_pub)
    TextView txtShuiPub;
    @Bind(R.id.txt_dian_sum)
    TextView txtDianSum;
    @Bind(R.id.txt_dian)
    TextView txtDian;
    @Bind(R.id.txt_dian_amount)
    TextView txtDianAmount;
    @Bind(R.id.txt_dian_pub)
    TextView txtDianPub;
    @Bind(R.id.txt_back)
    TextView txtBack;
    @Bind(R.id.txt_bill)
    TextView txtBill;
    @Bind(R.id.txt_ok)
    TextView txtOk;
    @Bind(R.id.ly_bottom)
    LinearLayout lyBottom;
    @Bind(R.id.ly_pay_info)
    LinearLayout lyPayInfo;
    @Bind(R.id.txt_bill_time)
    TextView txtBillTime;
    @Bind(R.id.txt_pay_type)
    TextView txtPayType;
    @Bind(R.id.txt_time2)
    TextView txtTime2;
    @Bind(R.id.txt_trade_no)
    TextView txtTradeNo;
   /**
    * Stays null until getDetail succeeds. bindvalue dereferences it without a check, so bindvalue
    * must only run after it is assigned.
    */
   CheckoutRes.BodyBean body;
      /**
       * The starting 5 is replaced in initView by the "id" int from the Intent bundle.
       * Bundle.getInt returns 0 when that key is absent. The same id is sent by both getDetail and
       * sureCheckOut.
       */
      int id=5;
    /**
     * Stays 0 until bindvalue copies it from body. A bill sent before the details load therefore
     * goes out with billPeriodId 0.
     */
    int billPeriodId=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and ButterKnife binds before super.onCreate, so the bound fields
        // already exist when the superclass code runs.
        setContentView(R.layout.activity_checkout_history);
        ButterKnife.bind(this);
        manager.putActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("退房记录单");
        // The caller must put a Bundle under the key "Bundle" that holds an int "id".
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        id=bundle.getInt("id");

        otherCosetAdapter = new OtherCosetAdapter(this, new ArrayList<>(),R.layout.item_other_cost2);
        listviewReduce.setAdapter(otherCosetAdapter);

        // The request is asynchronous, so the views stay empty until bindvalue runs from its
        // success callback.
        getDetail();

    }
    /**
     * Called only from getDetail's success path, after body is set. Apart from get_$11, get_$40
     * and get_$30, it reads the get_$20 and get_$21 lists without null checks.
     */
    public void bindvalue() {
        billPeriodId= body.getBillPeriodId();
        txtBuildName.setText(body.getBdRmName());
        // The sign of toPayTotal picks the direction and the label shows only the magnitude. For
        // example, -120 displays "¥120" and takes the landlord-refund branch below.
        txtTopayTotal.setText("¥"+ Math.abs(body.getToPayTotal()));

        // Only a strictly positive total counts as tenant-pays: it shows the bill button and takes
        // the amount from the first get_$11 entry. Zero or negative goes to the landlord-refund
        // branch, which reads the first get_$40 entry.
        if (body.getToPayTotal()>0) {
            txtState.setText("租客支付");
            txtBill.setVisibility(View.VISIBLE);
            txtOk.setText("房东收现金");
                if (body.getFeeUis().get_$11() != null && body.getFeeUis().get_$11().size() != 0)
                    txtBackAmount.setText("¥" + body.getFeeUis().get_$11().get(0).getValue());

        }else{
            txtOk.setText("房东线下退现金");
            txtState.setText("房东退还");
                if (body.getFeeUis().get_$40() != null && body.getFeeUis().get_$40().size() != 0)
                    txtBackAmount.setText("¥" + body.getFeeUis().get_$40().get(0).getValue());

        }
        txtUser.setText(body.getRenter() + " " + body.getPhone());
        txtTimeRent.setText(body.getStartDate() + "至" + body.getEndDate());
        txtBackTime.setText(body.getCreateDate());


        // Only type 0 is labelled a normal checkout; any other value gets the abnormal label.
        if (body.getType()==0) {
            txtType.setText("正常退房");
        }else{
            txtType.setText("异常退房");
        }

        // Index 0 is read as water and index 1 as electricity; electricity is filled only when a
        // second entry exists.
        if (body.getFeeUis().get_$20().size() != 0) {
            txtShui.setText("水费用量：" + body.getFeeUis().get_$20().get(0).getUsedQua() + "吨（" + body.getFeeUis().get_$20().get(0).getQuanPrice() + "元／吨）");
            txtShuiSum.setText("水表 上期:" + body.getFeeUis().get_$20().get(0).getPrevDigit() + "本期：" + body.getFeeUis().get_$20().get(0).getCurrentDigit());
            txtShuiAmount.setText(body.getFeeUis().get_$20().get(0).getValue()+"元");

            if (body.getFeeUis().get_$20().size() > 1) {
            txtDian.setText("电费用量："+body.getFeeUis().get_$20().get(1).getUsedQua() + "度（" + body.getFeeUis().get_$20().get(1).getQuanPrice()+"元／度）");
            txtDianSum.setText("电表 上期:" +body.getFeeUis().get_$20().get(1).getPrevDigit() + "本期：" + body.getFeeUis().get_$20().get(1).getCurrentDigit());
            txtDianAmount.setText(body.getFeeUis().get_$20().get(1).getValue()+"元");
            }

        }

        // Follows the same index order as get_$20 above: entry 0 fills the water public share and
        // entry 1 the electricity public share.
        if (body.getFeeUis().get_$21().size() != 0) {
            txtShuiPub.setText(body.getFeeUis().get_$21().get(0).getValue()+"元");
            if (body.getFeeUis().get_$21().size() > 1)
            txtDianPub.setText(body.getFeeUis().get_$21().get(1).getValue()+"元");

        }

        // A blank remark is shown as a fixed placeholder instead of an empty field.
        if (StringUtil.isBlank(body.getPayReMark())) {
            txtRemark.setText("无");
        }else {
            txtRemark.setText(body.getPayReMark());
        }

        // get_$40 feeds two places: this list and, in the refund branch, the first entry's value
        // in txtBackAmount.
        if (body.getFeeUis().get_$40() != null && body.getFeeUis().get_$40().size()!=0)
        otherCosetAdapter.addAll(body.getFeeUis().get_$40());

        // A new adapter is built for the get_$30 entries on each call and then set on listview.
        OtherCosetAdapter otherCosetAdapter2 = new OtherCosetAdapter(this, new ArrayList<>(),R.layout.item_other_cost2);
        if (body.getFeeUis().get_$30() != null && body.getFeeUis().get_$30().size()!=0)
            otherCosetAdapter2.addAll(body.getFeeUis().get_$30());
        listview.setAdapter(otherCosetAdapter2);
        // Making txtBuildName focusable in touch mode is what lets requestFocus place focus on it.
        txtBuildName.setFocusable(true);
        txtBuildName.setFocusableInTouchMode(true);
        txtBuildName.requestFocus();


            // A payStatus of 1 swaps the action buttons for the payment details. Any other value
            // shows lyBottom and leaves lyPayInfo as it is.
            if (body.getPayStatus()==1){
                lyBottom.setVisibility(View.GONE);
                lyPayInfo.setVisibility(View.VISIBLE);
                txtBillTime.setText(body.getCreateDate());
                //支付方式（1:微信，2：支付宝，3:现金）
                if (body.getPayWay()==1){
                    txtPayType.setText("微信支付");

                }else if (body.getPayWay()==2){
                    txtPayType.setText("支付宝支付");
                }else if (body.getPayWay()==3){
                    txtPayType.setText("现金支付");
                }
                txtTime2.setText(body.getActPayTime());
                txtTradeNo.setText(body.getTradeNo());


            }else{
                lyBottom.setVisibility(View.VISIBLE);
            }



    }
//确认退房 0010504，直接传字段id
    public void sureCheckOut(){
        waitDialogShow("",false);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("id",id);
        org.json.JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        // The endpoint is chosen by appending the code to Apisite.common_url, and the JSON built
        // from params_body is sent as the body.
        PostRequest request = OkGo.post(Apisite.common_url + "0010504").upJson(jsonObject);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The wait dialog is hidden before parsing, so it closes even if parsing
                    // throws.
                    waitDialogHide();
                    CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                    //需要刷新记录
                    if (res.getHead().getBzflag().equals("200")) {
                        CheckOutActivity.need_refres2=true;
                        BuildRoomsActivity.need_refesh = true;
                        RoomsManagerActivity.need_refresh = true;
                        RoomDetailActivity.need_refesh = true;   //成功后刷新列表数据
                        TenantFurnishedActivity.need_refesh = true;
                        BroadcastUtil.sendBroadcast(CheckOutHistoryActivity.this, 3);
                        finish();
                    }
                    SM.toast(CheckOutHistoryActivity.this, res.getHead().getErrmsg());
                } catch (Exception e) {
                    // Parse errors are printed and swallowed, so the user gets no message in that
                    // case.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Hides the dialog before handing the error to the default callback handling.
                waitDialogHide();
                super.onError(response);
            }
        });

    }

    //获取详情数据 0010503
    public void getDetail(){
        waitDialogShow("",true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("id",id);
        org.json.JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest request = OkGo.post(Apisite.common_url + "0010503").upJson(jsonObject);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CheckoutRes res = JsonUtil.from(response.body(), CheckoutRes.class);
                    // Any flag other than "200" leaves body null and the views unfilled, and only
                    // shows errmsg.
                    if (res.getHead().getBzflag().equals("200")) {
                        body=res.getBody();
                        bindvalue();
                    }else {
                        SM.toast(CheckOutHistoryActivity.this, res.getHead().getErrmsg());
                    }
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

    @OnClick({R.id.txt_back, R.id.txt_bill, R.id.txt_ok})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; the ids are the three wired in the binder.
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_ok:
                sureCheckOut();
                break;
            case R.id.txt_bill:
                final DialogChooseList dialogChooseList=new DialogChooseList(this);
                // The chooser entries come from R.array.seed_type.
                dialogChooseList.showDialogSchool(getResources().getStringArray(R.array.seed_type),"选择账单发送方式");
                dialogChooseList.setOnItemSelect(new DialogChooseList.OnItemSelect() {
                    @Override
                    public void onchoose(String info) {
                        // Only the exact entry 发送短信 sends isWxMsg false; every other choice sends
                        // true.
                        if (info.equals("发送短信")) {
                            sendData(billPeriodId, false);
                        } else
                            sendData(billPeriodId, true);

                    }
                });
                break;
        }
    }

    /**
     * Posts billPeriodId and isWxMsg to 0010426. On a "200" flag it shows a fixed success text
     * instead of the server's errmsg.
     */
    public void sendData(int billPeriodId,boolean isWxMsg){
       waitDialogShow("",true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("billPeriodId",billPeriodId);
        params_body.put("isWxMsg",isWxMsg);

        org.json.JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest request = OkGo.post(Apisite.common_url + "0010426").upJson(jsonObject);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                    if (res.getHead().getBzflag().equals("200")) {

                        SM.toast(CheckOutHistoryActivity.this,"账单发送成功");
                    }else {
                        SM.toast(CheckOutHistoryActivity.this, res.getHead().getErrmsg());
                    }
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
}
