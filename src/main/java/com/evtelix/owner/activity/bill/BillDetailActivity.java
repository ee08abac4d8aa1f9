/*
 * Shows one bill fetched by its period id and offers actions on it: request payment, edit, open
 * ToCashActivity, send, or delete. initView reads billPeriodId from the "Bundle" extra and calls
 * getData. getData's success callback stores the response body in bodyBean and calls bindValue,
 * which fills every section and toggles views by payment state. onViewClicked routes the click
 * targets to the request methods or to other screens; sendData and deleteBill post to the same
 * base URL with different codes and toast the reply. The static need_refresh flag makes onResume
 * reload the bill when any code has set it.
 */
package com.evtelix.owner.activity.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.tenant.ToCashActivity;
import com.evtelix.owner.adapter.OtherCosetAdapter;
import com.evtelix.owner.data.res.BillDetailRes;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.LoginRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.TimeUtil;
import com.evtelix.owner.view.FullLoadListView;
import com.evtelix.owner.view.dialog.DialogChooseList;
import com.evtelix.owner.view.dialog.DialogDeleteSure;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The view fields must keep the names and types the $$ViewBinder assigns. They are package-private
 * so that class can write them directly.
 */
public class BillDetailActivity extends BaseActivity {

    @Bind(R.id.txt_build_name)
    TextView txtBuildName;
    @Bind(R.id.txt_state)
    TextView txtState;
    @Bind(R.id.dd)
    TextView dd;
    @Bind(R.id.txt_amount)
    TextView txtAmount;
    @Bind(R.id.txt_ask_for_payment)
    TextView txtAskForPayment;
    @Bind(R.id.img_pay_state)
    ImageView imgPayState;
    @Bind(R.id.txt_period)
    TextView txtPeriod;
    @Bind(R.id.txt_calcute_time)
    TextView txtCalcuteTime;
    @Bind(R.id.txt_zujin)
    TextView txtZujin;
    @Bind(R.id.txt_yajin)
    TextView txtYajin;
    @Bind(R.id.txt_shui)
    TextView txtShui;
    @Bind(R.id.txt_shui_pre)
    TextView txtShuiPre;
    @Bind(R.id.txt_shui_amount)
    TextView txtShuiAmount;
    @Bind(R.id.txt_shui_pub)
    TextView txtShuiPub;
    @Bind(R.id.txt_dian)
    TextView txtDian;
    @Bind(R.id.txt_dian_pre)
    TextView txtDianPre;
    @Bind(R.id.txt_dian_amount)
    TextView txtDianAmount;
    @Bind(R.id.txt_dian_pub)
    TextView txtDianPub;
    @Bind(R.id.txt_remark)
    TextView txtRemark;
    @Bind(R.id.txt_bill_time)
    TextView txtBillTime;
    @Bind(R.id.txt_pay_time)
    TextView txtPayTime;
    @Bind(R.id.ly_foot)
    LinearLayout lyFoot;
    @Bind(R.id.listview)
    FullLoadListView listview;
    @Bind(R.id.ly_shui_root)
    LinearLayout lyShuiRoot;
    @Bind(R.id.ly_dian_root)
    LinearLayout lyDianRoot;
    @Bind(R.id.txt_line)
    TextView txtLine;
    @Bind(R.id.txt_line2)
    TextView txtLine2;
    @Bind(R.id.ly_yajin)
    RelativeLayout lyYajin;
    @Bind(R.id.txt_line_yajin)
    TextView txtLineYajin;
    @Bind(R.id.listview_reduce)
    FullLoadListView listviewReduce;
    @Bind(R.id.ly_reduce)
    LinearLayout lyReduce;
    @Bind(R.id.ly_pay_time_root)
    RelativeLayout lyPayTimeRoot;
    @Bind(R.id.txt_pay_type)
    TextView txtPayType;
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.txt_trade_no)
    TextView txtTradeNo;
    @Bind(R.id.txt_charge)
    TextView txtCharge;
    @Bind(R.id.img_right)
    ImageView imgRight;
    /**
     * Holds the last successfully parsed bill. It stays null until the first reply with flag
     * "200", and the payment-request and delete handlers do nothing while it is null.
     */
    BillDetailRes.BodyBean bodyBean;
    @Bind(R.id.ly_zujin)
    LinearLayout lyZujin;
    /**
     * Static, so other screens can ask this one to reload without holding a reference to it. Every
     * instance of this activity shares the one flag.
     */
    public static boolean need_refresh = false;
    /**
     * Taken from the launching intent and used for the fetch, edit, cash and send requests. It
     * remains 0 if initView has not run.
     */
    int billPeriodId = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate, so the bound views
        // already exist when any base-class setup runs.
        setContentView(R.layout.activity_bill_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("账单详情");
        imgRight.setImageResource(R.mipmap.tab_del_icon);
        Intent i=getIntent();
        Bundle bundle=i.getBundleExtra("Bundle");
        // getBundleExtra returns null when the intent has no "Bundle" extra, and this call would
        // then throw. Every launcher must therefore put the id inside that bundle.
        billPeriodId=bundle.getInt("billPeriodId");
        // Cleared before the first load, so a flag left set by an earlier instance does not cause
        // a repeated fetch on resume.
        need_refresh=false;
        // The wait dialog shown here is hidden by either getData callback. Reloads started from
        // onResume call getData without showing it.
        waitDialogShow("",true);
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset before fetching, so one set flag yields exactly one reload.
        if(need_refresh) {
            need_refresh = false;
            getData();
        }
    }

    /**
     * Fills every section from bodyBean, so it may only run after getData has assigned it. It
     * calls getFeeUis() repeatedly and relies on it being non-null.
     */
    private void bindValue(){
        txtBuildName.setText(bodyBean.getBdRmName());
        txtAmount.setText("¥"+bodyBean.getToPayTotal());
        txtPeriod.setText(bodyBean.getStartDate()+"至"+bodyBean.getEndDate());
        txtBillTime.setText(bodyBean.getCreateDate());
        txtCalcuteTime.setText(bodyBean.getShouldPayTime());
        System.out.println("===w=="+(bodyBean.getFeeUis().getRentFees()==null?0:bodyBean.getFeeUis().getRentFees().size()));
        // Rent section; a null or empty list leaves both texts as they were. One entry fills
        // txtZujin and hides the row for txtYajin and its divider. With two or more entries only
        // the first two are used, and entry 0's label decides the order: if it equals "租金", entry
        // 0 goes to txtZujin, otherwise entry 1 does. For example, [{label X, 500}, {label "租金",
        // 2000}] shows "2000元" and "500元".
        if(bodyBean.getFeeUis().getRentFees()!=null&&bodyBean.getFeeUis().getRentFees().size()!=0){
            if(bodyBean.getFeeUis().getRentFees().size()==1){
                txtZujin.setText(bodyBean.getFeeUis().getRentFees().get(0).getValue()+"元");
                txtYajin.setText("0元");
                lyYajin.setVisibility(View.GONE);
                txtLineYajin.setVisibility(View.GONE);
            }else {
                if(bodyBean.getFeeUis().getRentFees().get(0).getFieldDesc().equals("租金")){
                    txtZujin.setText(bodyBean.getFeeUis().getRentFees().get(0).getValue()+"元");
                    txtYajin.setText(bodyBean.getFeeUis().getRentFees().get(1).getValue()+"元");
                }else {
                    txtZujin.setText(bodyBean.getFeeUis().getRentFees().get(1).getValue()+"元");
                    txtYajin.setText(bodyBean.getFeeUis().getRentFees().get(0).getValue()+"元");
                }
            }
        }
        // A non-empty meter list is read at index 0 as water and, when present, index 1 as
        // electricity. The water row and both divider lines are shown or hidden together; the
        // electricity row is shown only when a second entry exists.
        if(bodyBean.getFeeUis().getMeterFees()!=null&&bodyBean.getFeeUis().getMeterFees().size()!=0) {
            lyShuiRoot.setVisibility(View.VISIBLE);
            lyDianRoot.setVisibility(bodyBean.getFeeUis().getMeterFees().size()>1?View.VISIBLE:View.GONE);
            txtLine.setVisibility(View.VISIBLE);
            txtLine2.setVisibility(View.VISIBLE);
            txtShui.setText("水费 用量：" + bodyBean.getFeeUis().getMeterFees().get(0).getUsedQua() + "吨（" + bodyBean.getFeeUis().getMeterFees().get(0).getQuanPrice() + "元／吨）");
            txtShuiPre.setText("水表 上期：" + bodyBean.getFeeUis().getMeterFees().get(0).getPrevDigit() + "本期" + bodyBean.getFeeUis().getMeterFees().get(0).getCurrentDigit());
            txtShuiAmount.setText(bodyBean.getFeeUis().getMeterFees().get(0).getValue() + "元");
            if(bodyBean.getFeeUis().getMeterFees().size()>1) {
                txtDian.setText("电费 用量：" + bodyBean.getFeeUis().getMeterFees().get(1).getUsedQua() + "度（" + bodyBean.getFeeUis().getMeterFees().get(1).getQuanPrice() + "元／度）");
                txtDianPre.setText("电表 上期：" + bodyBean.getFeeUis().getMeterFees().get(1).getPrevDigit()  + "本期" + bodyBean.getFeeUis().getMeterFees().get(1).getCurrentDigit());
                txtDianAmount.setText(bodyBean.getFeeUis().getMeterFees().get(1).getValue() + "元");
            }
        }else {
            lyShuiRoot.setVisibility(View.GONE);
            lyDianRoot.setVisibility(View.GONE);
            txtLine.setVisibility(View.GONE);
            txtLine2.setVisibility(View.GONE);
        }
        // Public meter amounts: entry 0 fills txtShuiPub. Entry 1 fills txtDianPub only when the
        // list has exactly two entries. With a null or empty list, or one entry, the untouched
        // text keeps its current value.
        if(bodyBean.getFeeUis().getPublicMeterFees()!=null&&bodyBean.getFeeUis().getPublicMeterFees().size()!=0) {
            txtShuiPub.setText(bodyBean.getFeeUis().getPublicMeterFees().get(0).getValue()+"元");
            if(bodyBean.getFeeUis().getPublicMeterFees().size()==2) {
                txtDianPub.setText(bodyBean.getFeeUis().getPublicMeterFees().get(1).getValue() + "元");
            }
        }
        // payStatus 1 selects the paid layout: stamp image and payment-details block shown;
        // request button, footer actions and delete icon hidden. Any other value is treated as
        // unpaid, and the else branch reverses each of these.
        if(bodyBean.getPayStatus()==1){
            imgPayState.setVisibility(View.VISIBLE);
            txtAskForPayment.setVisibility(View.GONE);
            txtState.setText("");
            lyFoot.setVisibility(View.GONE);
            lyPayTimeRoot.setVisibility(View.VISIBLE);
            // payWay 1 and 2 also show the fee from getAmtMoney. 3 sets only the type text. Any
            // other value leaves both txtPayType and txtCharge unchanged.
            if(bodyBean.getPayWay()==1){
                txtPayType.setText("微信支付");
                txtCharge.setText("租客在线支付手续费："+bodyBean.getAmtMoney());
            }else if(bodyBean.getPayWay()==2){
                txtPayType.setText("支付宝支付");
                txtCharge.setText("租客在线支付手续费："+bodyBean.getAmtMoney());
            }else if(bodyBean.getPayWay()==3){
                txtPayType.setText("现金支付");
            }
            txtTime.setText(bodyBean.getActPayTime());
            txtTradeNo.setText(bodyBean.getTradeNo());
            imgRight.setVisibility(View.GONE);
        }else {
            txtState.setText("未缴");
            imgRight.setVisibility(View.VISIBLE);
            lyPayTimeRoot.setVisibility(View.GONE);
            imgPayState.setVisibility(View.GONE);
            txtAskForPayment.setVisibility(View.VISIBLE);
            lyFoot.setVisibility(View.VISIBLE);
            //计算是否逾期
            int days=TimeUtil.differentDaysWithNow(bodyBean.getShouldPayTime());
            // The sign of days picks the badge: a negative value clears txtState, while zero or
            // more shows the count. For example, 3 gives "逾期3天". Which direction counts as
            // positive is decided inside TimeUtil.
            if(days<0){
                txtState.setText("");
            }else if(days>=0){
                txtState.setText("逾期"+days+"天");
            }
        }
        // The other-fee list is handed to its adapter unchecked. The reduce-fee section is shown,
        // with its own adapter, only when that list is non-empty.
        OtherCosetAdapter adapter=new OtherCosetAdapter(this,bodyBean.getFeeUis().getOtherFees(),R.layout.item_other_cost2);
        listview.setAdapter(adapter);
        if(bodyBean.getFeeUis().getReduceFees()!=null&&bodyBean.getFeeUis().getReduceFees().size()!=0) {
            lyReduce.setVisibility(View.VISIBLE);
            OtherCosetAdapter adapter2 = new OtherCosetAdapter(this, bodyBean.getFeeUis().getReduceFees(), R.layout.item_other_cost2);
            listviewReduce.setAdapter(adapter2);
        }else {
            lyReduce.setVisibility(View.GONE);
        }
        // The trailing space is appended after string conversion, so a null remark shows as the
        // text "null ".
        txtRemark.setText(bodyBean.getPayReMark()+" ");

    }
    /**
     * Posts the common header, built from a body map holding only billPeriodId, to code "0010402".
     * On flag "200" the body replaces bodyBean and the screen is rebound; otherwise the server's
     * errmsg is toasted.
     */
    public void getData(){
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("billPeriodId", billPeriodId);
        JSONObject header = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url +"0010402")
                .upJson(header)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Hidden first, so the dialog closes even when parsing or binding
                            // below throws.
                            waitDialogHide();
                            BillDetailRes res= JsonUtil.from(response.body(),BillDetailRes.class);
                            if(res.getHead().getBzflag().equals("200")){
                                bodyBean=res.getBody();
                                // bindValue runs inside this try, so any exception it throws is
                                // only printed. An example is a null fee label. Every view after
                                // the failing line keeps its earlier text.
                                bindValue();
                            }else {
                                SM.toast(BillDetailActivity.this,res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Transport or HTTP failures only hide the dialog and defer to the callback's
                    // default handling. bodyBean and the views keep their previous values.
                    @Override
                    public void onError(Response<String> response) {
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }
    /**
     * One handler serves all five click ids. Each branch decides which period id it uses: the
     * loaded bill's or the one from the intent.
     */
    @OnClick({R.id.txt_ask_for_payment, R.id.txt_edit, R.id.txt_to_cash, R.id.txt_seed, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_ask_for_payment:
                // Uses the id from the loaded bill, not the intent field, so a tap before the
                // first successful load does nothing.
                if(bodyBean!=null) {
                    sendData(bodyBean.getBillPeriodId());
                }
                break;
            case R.id.txt_edit:
                //账单编辑
                Bundle bundle=new Bundle();
                // Edit and cash both use the intent's billPeriodId and so work before data loads.
                // Edit passes it inside a bundle through doIntent; cash passes it as a direct int
                // extra.
                bundle.putInt("billPeriodId",billPeriodId);
                doIntent(this, BillEditActivity.class,bundle);
                break;
            case R.id.txt_to_cash:
                Intent i2 = new Intent(this, ToCashActivity.class);
                i2.putExtra("billPeriodId",billPeriodId);
                this.startActivity(i2);
                // The transition override is applied to the activity just started, so it has to
                // follow startActivity.
                this.overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                break;
            case R.id.txt_seed:
                DialogChooseList dialogChooseList=new DialogChooseList(this);
                dialogChooseList.showDialogSchool(getResources().getStringArray(R.array.seed_type), "选择账单发送方式");
                dialogChooseList.setOnItemSelect(new DialogChooseList.OnItemSelect() {
                    @Override
                    public void onchoose(String info) {
                        // Only the exact entry "发送短信" sends isWxMsg=false. Any other entry from
                        // R.array.seed_type sends true.
                        if(info.equals("发送短信")){
                            sendData(billPeriodId,false);
                        }else {
                            sendData(billPeriodId,true);
                        }
                    }
                });
                break;
            case R.id.img_right:
                //删除账单
                DialogDeleteSure deleteSure=new DialogDeleteSure();
                deleteSure.dialogWithSureOK(this,"温馨提示","是否确认删除该账单");
                deleteSure.setOnPopClickListenner(new DialogDeleteSure.OnPopClickListenner() {
                    @Override
                    public void onConfig() {
                        // Deletion runs only after confirmation and only once a bill has loaded;
                        // cancel does nothing.
                        if(bodyBean!=null) {
                            deleteBill(bodyBean.getBillPeriodId());
                        }
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
        }
    }
    /**
     * Single-argument variant used by the payment-request button. It posts only billPeriodId to
     * code "0010421" and toasts success or the server message. The wait dialog is shown before the
     * request and hidden in both callbacks.
     */
    public void sendData(int billPeriodId){
        waitDialogShow("",true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("billPeriodId", billPeriodId);
        JSONObject header = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url +"0010421")
                .upJson(header)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            CommonRes res= JsonUtil.from(response.body(),LoginRes.class);
                            if(res.getHead().getBzflag().equals("200")){
                                SM.toast(BillDetailActivity.this,"账单发送成功");
                            }else {
                                SM.toast(BillDetailActivity.this,res.getHead().getErrmsg());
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
    /**
     * Two-argument variant used by the send dialog. It adds the isWxMsg flag to the body and posts
     * to code "0010426"; reply handling matches the single-argument version.
     */
    public void sendData(int billPeriodId,boolean isWxMsg){
        waitDialogShow("",true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("billPeriodId", billPeriodId);
        params_body.put("isWxMsg", isWxMsg);
        JSONObject header = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url +"0010426")
                .upJson(header)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            CommonRes res= JsonUtil.from(response.body(),CommonRes.class);
                            if(res.getHead().getBzflag().equals("200")){
                                SM.toast(BillDetailActivity.this,"账单发送成功");
                            }else {
                                SM.toast(BillDetailActivity.this,res.getHead().getErrmsg());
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
    /**
     * Sends the period id under the key "id" to code "0010910". On success it sets the reload
     * flags and closes this screen; on a non-"200" flag it only toasts errmsg and stays open.
     */
    public void deleteBill(int billPeriodId){
        waitDialogShow("",true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("id", billPeriodId);
        JSONObject header = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url +"0010910")
                .upJson(header)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            CommonRes res= JsonUtil.from(response.body(),LoginRes.class);
                            if(res.getHead().getBzflag().equals("200")){
                                SM.toast(BillDetailActivity.this,"删除成功");
                                BillManagerActivity.need_refresh=true;
                                RoomBillActivity.need_refresh=true;
                                need_refresh=true;
                                RoomBillActivity.need_refresh=true;
                                // finish() comes after the flag updates, so they are already set
                                // when the previous screen returns to the front.
                                finish();
                            }else {
                                SM.toast(BillDetailActivity.this,res.getHead().getErrmsg());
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
