/*
 * Receives the WeChat SDK's answers. onCreate and onNewIntent hand the delivering intent to the
 * IWXAPI, which calls onReq or onResp. onResp saves the code of an accepted login, then finishes
 * the activity whatever the answer was.
 */
package com.velvolia.owner.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.velvolia.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.util.SM;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Started by the WeChat SDK with its answer to a request. An accepted login or binding (SendAuth)
 * leaves its code under CODE, which LoginActivity and UserInfoActivity read on resume.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void initView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent reads the SDK's answer from the intent and calls back into this activity's
        // onReq or onResp.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later calls to getIntent return this newer answer rather than the intent
        // the activity was started with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an accepted auth answer is saved; a refused or cancelled one leaves CODE holding
        // whatever it held before.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SM.spSaveString(WXEntryActivity.this, "CODE", ((SendAuth.Resp) resp).code);
        }
        // The activity finishes after every answer, so the screen that made the request comes back
        // to the front.
        finish();
    }
}
