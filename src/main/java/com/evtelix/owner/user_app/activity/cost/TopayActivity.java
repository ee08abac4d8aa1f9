/*
 * Reads the bill from the intent's "Bundle" extra and shows its amount. A tap on pay posts the
 * order request. A "200" answer saves its tradeNo under "tradeNo" in settings and passes the
 * response body on as a WeChat PayReq. The static need_refesh flag is the only way back from the
 * payment: when it is set while WeChat is in front, onResume clears it and closes this screen.
 */
package com.evtelix.owner.user_app.activity.cost;

import android.os.Bundle;
import android.widget.TextView;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.res.CodeUrlRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays a bill with WeChat Pay: creates the payment order (0010906), keeps its tradeNo for
 * WXPayEntryActivity, and hands the order to WeChat. Closes once WeChat reports it paid.
 */
public class TopayActivity extends BaseActivity {
    /**
     * Static so another screen can raise it without holding this activity. initView resets it, so
     * a true left over from an earlier payment cannot close a new payment screen at once.
     */
    public static boolean need_refesh = false;

    TextView txtAmount;

    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_topay);
        txtAmount = (TextView) findViewById(R.id.txt_amount);
        findViewById(R.id.txt_pay).setOnClickListener(v -> onViewClicked());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("支付");
        need_refesh = false;
        // The bundle must hold "realPayTotal" and "billPeriodId". A missing "Bundle" extra leaves
        // it null, and the next line then throws.
        bundle = getIntent().getBundleExtra("Bundle");
        txtAmount.setText("应付金额：¥" + bundle.getString("realPayTotal"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (need_refesh) {
            // Cleared before finish, so the signal is used up once.
            need_refesh = false;
            finish();
        }
    }

    public void onViewClicked() {
        // Both callbacks hide this dialog again, on success and on error.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("prodCode", "WXPAY");
        params_body.put("billPeriodId", bundle.getString("billPeriodId"));
        // The amount goes out as the same string that was shown, with no conversion.
        params_body.put("totalFee", bundle.getString("realPayTotal"));
        OkGo.<String>post(Apisite.common_url + "0010906")
                .upJson(CommonHttpHead.createHttpHeader(this, params_body))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        waitDialogHide();
                        CodeUrlRes res = JsonUtil.from(response.body(), CodeUrlRes.class);
                        // Only bzflag "200" counts as success. Any other value shows the server's
                        // errmsg and opens no payment.
                        if (res.getHead().getBzflag().equals("200")) {
                            // Saved before WeChat is opened, so the order number can already be
                            // read when the payment result comes back.
                            SM.spSaveString(TopayActivity.this, "tradeNo", res.getBody().getTradeNo());
                            payWithWeixin(res.getBody());
                        } else {
                            SM.toast(TopayActivity.this, res.getHead().getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }

    private void payWithWeixin(CodeUrlRes.BodyBean order) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = order.getPartnerId();
        req.prepayId = order.getPrepayId();
        req.packageValue = order.getPackageValue();
        req.nonceStr = order.getNonceStr();
        req.timeStamp = order.getTimeStamp();
        req.sign = order.getSign();
        // sendReq returning false is reported as WeChat not being installed.
        if (!api.sendReq(req)) {
            SM.toast(this, "请先安装微信");
        }
    }
}
