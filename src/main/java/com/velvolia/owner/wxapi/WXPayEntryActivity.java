/*
 * Handles WeChat payment results sent to this activity and reports them to the backend. onCreate
 * and onNewIntent pass each incoming intent to the SDK, which calls back onResp. For a payment
 * response, onResp sends a status request for the stored trade number. A success or failure is
 * then posted through payOK, which sets the refresh flags of three cost screens and closes once
 * the server answers with flag "200". A cancel closes the activity at once.
 */
package com.velvolia.owner.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.velvolia.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.user_app.activity.cost.TopayActivity;
import com.evtelix.owner.user_app.activity.cost.UserCostActivity;
import com.evtelix.owner.user_app.activity.cost.UserCostDetailActivity;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent only reaches an instance that has already been created, so
     * it is set before that use.
     */
    private IWXAPI api;

    @Override
    public void initView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return this newest result, not
        // the one that first opened the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The trade number saved under the key "tradeNo" identifies the order in both backend
        // requests below.
        String tradeNo = SM.spLoadString(WXPayEntryActivity.this,"tradeNo");
        // 5 is the WeChat pay response type
        if(resp.getType()==5){
            // Runs for every payment response, cancels included, before the errCode branches;
            // nothing here waits for or reads its result.
            payState(tradeNo);
            // Codes 0, -1 and -2 each have a branch; any other code shows no toast and leaves the
            // activity open.
            if (resp.errCode == 0) {
                SM.toast(WXPayEntryActivity.this,"支付成功");
                payOK(tradeNo,resp.errCode,resp.errStr,true);
            } else if(resp.errCode==-1){
                SM.toast(WXPayEntryActivity.this,"支付失败...");
                payOK(tradeNo,resp.errCode,resp.errStr,false);
            }else if(resp.errCode==-2){
                SM.toast(WXPayEntryActivity.this,"取消支付");
                // A cancel skips payOK, so no result is posted for this trade number.
                finish();
            }
        }

    }

    /**
     * Shows a wait dialog and posts the trade number, code, message and outcome. A "200" flag sets
     * the three refresh flags and finishes. Any other flag toasts the server's errmsg and stays
     * open. A network error only hides the dialog.
     */
    public void payOK(String tradeNo,int returnCode,String returnMsg,boolean success) {
        waitDialogShow("",true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("tradeNo", tradeNo);
        params_body.put("returnCode", returnCode);
        params_body.put("returnMsg", returnMsg);
        params_body.put("success", success);
        org.json.JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url+ "0010903").upJson(jsonObject2).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        // Static flags on the cost screens, set so that those screens reload after
                        // the payment.
                        TopayActivity.need_refesh = true;
                        UserCostDetailActivity.need_refresh = true;
                        UserCostActivity.need_refesh = true;
                        WXPayEntryActivity.this.finish();
                    } else {
                        SM.toast(WXPayEntryActivity.this, res.getHead().getErrmsg());
                    }
                }catch (Exception e){
                    // Any exception while reading the response, such as a missing head, still sets
                    // the refresh flags and closes the activity.
                    e.printStackTrace();
                    TopayActivity.need_refesh = true;
                    UserCostDetailActivity.need_refresh = true;
                    UserCostActivity.need_refesh = true;
                    WXPayEntryActivity.this.finish();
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
     * Posts only the trade number. The response is parsed, but both outcomes are left empty, so a
     * failure is at most logged.
     */
    public void payState(String tradeNo){
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("tradeNo", tradeNo);
        org.json.JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url+ "0010904").upJson(jsonObject2).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                    } else {}
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Response<String> response) {
                // Both requests run together, so this can hide the wait dialog that payOK showed.
                waitDialogHide();
                super.onError(response);
            }
        });
    }


}
