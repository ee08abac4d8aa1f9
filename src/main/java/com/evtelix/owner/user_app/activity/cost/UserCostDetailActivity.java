/*
 * Shows the detail of one billing period and lets the user go pay it. initView reads billPeriodId
 * from the launching intent and calls getData, which posts the id to a fixed API path; a
 * successful reply is kept in bodyBean, and bindValue fills every section from it. Tapping the pay
 * view opens TopayActivity with figures from bodyBean and sets the static need_refresh flag, so
 * the next onResume fetches the bill again. bindValue and onViewClicked both read bodyBean, which
 * is set only after a successful response.
 */
package com.evtelix.owner.user_app.activity.cost;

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
import com.evtelix.owner.adapter.OtherCosetAdapter;
import com.evtelix.owner.data.res.BillDetailRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.util.TimeUtil;
import com.evtelix.owner.view.FullLoadListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Description: 算费详细
 */
public class UserCostDetailActivity extends BaseActivity {
    @Bind(R.id.txt_build_name)
    TextView txtBuildName;
    @Bind(R.id.txt_state)
    TextView txtState;
    @Bind(R.id.dd)
    TextView dd;
    @Bind(R.id.txt_amount)
    TextView txtAmount;
    @Bind(R.id.txt_topay)
    TextView txtTopay;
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
    @Bind(R.id.ly_dian_root)
    LinearLayout lyDianRoot;
    @Bind(R.id.ly_shui_root)
    LinearLayout lyShuiRoot;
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
    @Bind(R.id.listview)
    FullLoadListView listview;   //其他费用
    @Bind(R.id.listview_reduce)
    FullLoadListView listviewReduce;
    @Bind(R.id.ly_reduce)
    LinearLayout lyReduce;
    @Bind(R.id.txt_line)
    TextView txtLine;
    @Bind(R.id.txt_line2)
    TextView txtLine2;
    @Bind(R.id.ly_yajin)
    RelativeLayout lyYajin;
    @Bind(R.id.txt_line_yajin)
    TextView txtLineYajin;
    @Bind(R.id.ly_pay_time_root)
    RelativeLayout lyPayTimeRoot;
    @Bind(R.id.txt_pay_type22)
    TextView txtPayType;
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.txt_trade_no)
    TextView txtTradeNo;
    @Bind(R.id.ly_zuya_jin)
    LinearLayout lyZuyaJin;
    @Bind(R.id.txt_charge)
    TextView txtCharge;
    /**
     * Stays 0 until initView copies the value from the intent; getData sends whatever value it
     * holds at the time.
     */
    int billPeriodId =0;
    /**
     * Null until the first successful getData, and replaced wholesale on each later reload.
     */
    BillDetailRes.BodyBean bodyBean;
    /**
     * Static so the flag outlives this instance: onViewClicked raises it before opening the
     * payment screen, and onResume clears it and reloads. initView resets it so that a flag left
     * over from an earlier screen does not trigger a second load.
     */
    public static boolean need_refresh = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so the view fields are filled before
        // the base class's onCreate runs.
        setContentView(R.layout.activity_user_cost_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("账单详情");
        // Reads the int from a nested Bundle stored under the extra key "Bundle"; if that extra is
        // missing, getBundleExtra returns null and this line throws.
        billPeriodId = getIntent().getBundleExtra("Bundle").getInt("billPeriodId");
        need_refresh = false;
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when returning from the payment screen opened by onViewClicked; ordinary
        // resumes keep the data already shown.
        if(need_refresh){
            need_refresh = false;
            getData();
        }
    }

    /**
     * Requires bodyBean to be set. A null get_$10 list hides lyZuyaJin, a null get_$20 list leaves
     * its rows as laid out, and null get_$30 or get_$40 lists get no adapter.
     */
    private void bindValue() {
        txtBuildName.setText(bodyBean.getBdRmName());
        txtAmount.setText("¥" + bodyBean.getToPayTotal());
        txtPeriod.setText(bodyBean.getStartDate() + "至" + bodyBean.getEndDate());
        txtBillTime.setText(bodyBean.getCreateDate());
        txtCalcuteTime.setText(bodyBean.getShouldPayTime());
        // A one-entry list puts its value in txtZujin, writes 0 into txtYajin and hides lyYajin
        // with its divider. With two or more entries, entries 0 and 1 fill both fields; for
        // example, values 1500 and 3000 show 1500元 and 3000元.
        if(bodyBean.getFeeUis().get_$10()!=null){
            lyZuyaJin.setVisibility(View.VISIBLE);
            if(bodyBean.getFeeUis().get_$10().size()==1){
                txtZujin.setText( bodyBean.getFeeUis().get_$10().get(0).getValue() +"元");
                txtYajin.setText( "0" +"元");
                lyYajin.setVisibility(View.GONE);
                txtLineYajin.setVisibility(View.GONE);
            }else{
                txtZujin.setText( bodyBean.getFeeUis().get_$10().get(0).getValue() +"元");
                txtYajin.setText( bodyBean.getFeeUis().get_$10().get(1).getValue() + "元");
            }
        }else{
            lyZuyaJin.setVisibility(View.GONE);
        }
        // Entry 0 fills the txtShui rows, and entry 1, if present, fills the txtDian rows. With
        // exactly one entry, lyDianRoot is hidden, so only the first block shows.
        if(bodyBean.getFeeUis().get_$20()!=null&&bodyBean.getFeeUis().get_$20().size()!=0){
            lyShuiRoot.setVisibility(View.VISIBLE);
            lyDianRoot.setVisibility(bodyBean.getFeeUis().get_$20().size()>1 ? View.VISIBLE : View.GONE);
            txtLine.setVisibility(View.VISIBLE);
            txtLine2.setVisibility(View.VISIBLE);
            txtShui.setText("水费 用量："+bodyBean.getFeeUis().get_$20().get(0).getUsedQua()+"吨（"+bodyBean.getFeeUis().get_$20().get(0).getQuanPrice()+"元／吨）");
            txtShuiPre.setText("水表 上期："+bodyBean.getFeeUis().get_$20().get(0).getPrevDigit()+"本期"+bodyBean.getFeeUis().get_$20().get(0).getCurrentDigit());
            txtShuiAmount.setText(bodyBean.getFeeUis().get_$20().get(0).getValue()+"元");
            if(bodyBean.getFeeUis().get_$20().size()>1){
                txtDian.setText("电费 用量："+bodyBean.getFeeUis().get_$20().get(1).getUsedQua()+"度（"+bodyBean.getFeeUis().get_$20().get(1).getQuanPrice()+"元／度）");
                txtDianPre.setText("电表 上期："+bodyBean.getFeeUis().get_$20().get(1).getPrevDigit()+"本期"+bodyBean.getFeeUis().get_$20().get(1).getCurrentDigit());
                txtDianAmount.setText(bodyBean.getFeeUis().get_$20().get(1).getValue()+"元");
            }
        }
        // get_$21 uses the same index pairing: entry 0 goes to txtShuiPub and entry 1 to
        // txtDianPub.
        if(bodyBean.getFeeUis().get_$21()!=null&&bodyBean.getFeeUis().get_$21().size()!=0){
            txtShuiPub.setText(bodyBean.getFeeUis().get_$21().get(0).getValue()+"元");
            if(bodyBean.getFeeUis().get_$21().size()>1){
                txtDianPub.setText(bodyBean.getFeeUis().get_$21().get(1).getValue()+"元");
            }
        }
        // payStatus 1 switches to the paid layout: the state image and payment rows show and the
        // pay view hides. Pay ways 1 and 2 also write getAmtMoney into txtCharge, way 3 leaves
        // txtCharge unchanged, and any other value leaves txtPayType unchanged.
        if(bodyBean.getPayStatus()==1){
            imgPayState.setVisibility(View.VISIBLE);
            txtTopay.setVisibility(View.GONE);
            lyPayTimeRoot.setVisibility(View.VISIBLE);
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
            txtState.setText("");
        }else{
            txtState.setText("未缴");
            lyPayTimeRoot.setVisibility(View.GONE);
            imgPayState.setVisibility(View.GONE);
            txtTopay.setVisibility(View.VISIBLE);
            // A negative count shows the remaining days as its absolute value, so -3 gives
            // 剩余支付时间3天; zero or more shows as overdue, so 0 gives 逾期0天. Which sign means which
            // side of today comes from TimeUtil.differentDaysWithNow.
            int days = TimeUtil.differentDaysWithNow(bodyBean.getShouldPayTime());
            if (days < 0) {
                txtState.setText("剩余支付时间" + Math.abs(days) + "天");
            } else if (days >= 0) {
                txtState.setText("逾期" + days + "天");//逾期
            }
        }
        // Each non-null list gets its own OtherCosetAdapter with the item_other_cost2 row layout;
        // only the get_$40 branch also makes lyReduce visible.
        if(bodyBean.getFeeUis().get_$30()!=null){
            OtherCosetAdapter otherCosetAdapter = new OtherCosetAdapter(this, bodyBean.getFeeUis().get_$30(), R.layout.item_other_cost2);
            listview.setAdapter(otherCosetAdapter);
        }
        if(bodyBean.getFeeUis().get_$40()!=null){
            lyReduce.setVisibility(View.VISIBLE);
            OtherCosetAdapter otherCosetAdapter = new OtherCosetAdapter(this, bodyBean.getFeeUis().get_$40(), R.layout.item_other_cost2);
            listviewReduce.setAdapter(otherCosetAdapter);
        }
        if(StringUtil.isBlank(bodyBean.getPayReMark())){
            txtRemark.setText("无");
        }else{
            txtRemark.setText(bodyBean.getPayReMark());
        }
    }

    /**
     * Wraps billPeriodId with CommonHttpHead.createHttpHeader, posts it as JSON to
     * Apisite.common_url plus "0010402", and hides the wait dialog on both the success and error
     * paths.
     */
    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap();
        params_body.put("billPeriodId", billPeriodId);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest request = OkGo.<String>post(Apisite.common_url + "0010402")
                .upJson(jsonObject);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    BillDetailRes data = JsonUtil.from(response.body(), BillDetailRes.class);
                    // Only a head bzflag of "200" replaces bodyBean and rebinds the views; any
                    // other flag passes the head's errmsg to SM.toast and keeps the old data.
                    if (data.getHead().getBzflag().equals("200")) {
                        bodyBean = data.getBody();
                        bindValue();
                    } else {
                        SM.toast(UserCostDetailActivity.this, data.getHead().getErrmsg());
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
     * Requires bodyBean to be loaded. The bundle carries the amount due and amtMoney as doubles,
     * and the bill id and realPayTotal as strings.
     */
    @OnClick(R.id.txt_topay)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_topay:
                need_refresh = true;
                Bundle bundle = new Bundle();
                bundle.putDouble("Amount", bodyBean.getToPayTotal());
                bundle.putString("billPeriodId", bodyBean.getBillPeriodId() + "");
                bundle.putDouble("amtMoney", bodyBean.getAmtMoney());
                bundle.putString("realPayTotal", bodyBean.getRealPayTotal() + "");
                doIntent(this, TopayActivity.class, bundle);
                break;
        }
    }
}
