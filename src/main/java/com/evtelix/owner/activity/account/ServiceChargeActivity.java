/*
 * Lets an owner split the online-payment fee rate between owner and tenant. initView reads the
 * owner's share (amt) and the total rate (maxAmt), shows both as percentages in two edit boxes,
 * and links the boxes so editing one rewrites the other with the remainder. The flags is_edt1 and
 * is_edt2 stop each rewrite from echoing back into the box the user is typing in. Save runs
 * isInput on the first box, then getData posts the share as a fraction. On a "200" reply it stores
 * the share in CommonData.userInfoModel and closes the screen.
 */
package com.evtelix.owner.activity.account;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.HtmlActivity;
import com.evtelix.owner.data.res.LoginRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.SimpeTextWather;
import com.evtelix.owner.util.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** 手续费设置
 */
public class ServiceChargeActivity extends BaseActivity {

    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.edt_ratio1)
    EditText edtRatio1;
    @Bind(R.id.edt_ratio2)
    EditText edtRatio2;
    @Bind(R.id.txt_tip)
    TextView txtTip;

    /**
     * Owner's share as a fraction of the payment, not a percent; for example, 0.001 is shown as
     * 0.1 in edtRatio1.
     */
    double amt = 0.0d;

    /**
     * Total fee rate as a fraction; keeps 0.003 when the configured value in initView cannot be
     * parsed.
     */
    double maxAmt =0.003d;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_service_charge);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("手续费设置");
        imgRight.setImageResource(R.mipmap.help);
        imgRight.setVisibility(View.VISIBLE);
        amt =Double.parseDouble(CommonData.userInfoModel.getAmt());

        // If A014 fails to parse, maxAmt keeps its default and the tip text is left unset, but the
        // boxes are still filled below.
        try {
            maxAmt =Double.parseDouble(CommonData.versionInfo.getA014());
            txtTip.setText("示例平台收取在线支付手续费，总费率为"+maxAmt*100+"%，业主可以调整业主和租客分摊的比例");
        }catch (Exception e){
            e.printStackTrace();
        }

        // Both boxes are filled before the listeners are attached, so these setText calls trigger
        // no rewrites. The values are raw double products, not formatted with getFormatMinDigits2
        // the way later rewrites are.
        edtRatio1.setText(""+amt*100);
        edtRatio2.setText(""+(maxAmt-amt)*100);
        edtRatio1.addTextChangedListener(new SimpeTextWather() {
            @Override
            public void afterTextChanged(Editable arg0) {
                if(is_edt2==false) {
                    String ratio = edtRatio1.getText().toString();
                    if (!StringUtil.isBlank(ratio)) {
                        // Input such as ".5" is rejected before parsing.
                        if(ratio.startsWith(".")){
                            SM.toast(ServiceChargeActivity.this,"费率输入有误");
                        }else {
                            double d = Double.parseDouble(ratio);
                            // Limits are compared in percent. With maxAmt 0.003 the limit is 0.3,
                            // so typing 0.1 writes 0.2 into edtRatio2.
                            if (d > maxAmt * 100) {
                                SM.toast(ServiceChargeActivity.this, "超出总费率，请重新输入");
                            } else {
                              String shengyu = SM.getFormatMinDigits2(maxAmt * 100 - d) ;
                                // setText fires edtRatio2's afterTextChanged synchronously, so
                                // is_edt1 must be true during the call and false right after.
                                is_edt1 = true;
                                edtRatio2.setText("" +shengyu);
                                is_edt1 = false;
                            }
                        }
                    } else {
                        SM.toast(ServiceChargeActivity.this, "请输入费率");
                    }
                }
                is_edt2 =false;
            }
        });

        edtRatio2.addTextChangedListener(new SimpeTextWather() {
            @Override
            public void afterTextChanged(Editable arg0) {
                // Text written by edtRatio1's listener is ignored here; otherwise the two boxes
                // would keep rewriting each other.
                if(is_edt1) {
                    return;
                }
                String ratio = edtRatio2.getText().toString();
                if(!StringUtil.isBlank(ratio)) {
                    if(ratio.startsWith(".")){
                        SM.toast(ServiceChargeActivity.this,"费率输入有误");
                    }else {
                        double d = Double.parseDouble(ratio);
                        if(d>maxAmt*100){
                            SM.toast(ServiceChargeActivity.this, "超出总费率0.3%，请重新输入");
                        }else {
                            // is_edt2 is set before the write and is cleared by edtRatio1's own
                            // listener, not here.
                            is_edt2 = true;
                            String shengyu = SM.getFormatMinDigits2(maxAmt * 100 - d) ;
                            edtRatio1.setText("" + shengyu);
                        }
                    }
                }else {
                    SM.toast(ServiceChargeActivity.this,"请输入费率");
                }
            }
        });


    }
    //edt1的内容是否由edt2的输入改写
    boolean is_edt2 = false;
    //edt2的内容是否由edt1的输入改写
    boolean is_edt1 = false;

    /**
     * Checks only edtRatio1, since edtRatio2 is derived from it. Blank text returns false with no
     * toast. A leading dot or a value above maxAmt*100 shows a toast and returns false.
     */
    boolean isInput(){
        boolean flage = false ;
        String ratio = edtRatio1.getText().toString();
        if(!StringUtil.isBlank(ratio)){
            if(ratio.startsWith(".")){
                SM.toast(ServiceChargeActivity.this,"输入有误");
            }else{
                double d = Double.parseDouble(ratio);
                if(d>maxAmt*100){
                    SM.toast(ServiceChargeActivity.this,"输入有误");
                }else {
                    flage = true;
                }
            }
        }
        return flage;
    }

    /**
     * Converts the percent in edtRatio1 back to a fraction with ratio * 0.01, so 0.1 becomes about
     * 0.001, and sends it as "amt" along with the userId from preferences. isInput must pass
     * first, because parseDouble here is not guarded.
     */
    public void getData() {
        final double ratio = Double.parseDouble(edtRatio1.getText().toString().trim());
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>(); // 设置body
        params_body.put("userId", SM.spLoadString(this, "userId"));
        params_body.put("amt", "" + ratio * 0.01);
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(ServiceChargeActivity.this, params_body);
        PostRequest<String> postRequest = OkGo.<String>post(Apisite.common_url + "0010911").upJson(jsonObject2);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    LoginRes res = JsonUtil.from(response.body(), LoginRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        CommonData.userInfoModel.setAmt(""+ratio*0.01);
                        finish();
                    }
                        SM.toast(ServiceChargeActivity.this, res.getHead().getErrmsg());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The wait dialog is hidden before the default error handling runs, so it never
                // stays on screen after a failed request.
                waitDialogHide();
                super.onError(response);
            }
        });
    }

    @OnClick({R.id.txt_cancle, R.id.txt_save,R.id.img_right})
    public void onViewClicked(View view) {
        // The help icon opens an HTML page whose address comes from versionInfo A013.
        switch (view.getId()) {
            case R.id.txt_cancle:
                finish();
                break;
            case R.id.img_right:
                HtmlActivity.start(this, CommonData.versionInfo.getA013(),"在线支付手续费说明");
                break;
            case R.id.txt_save:
                if(isInput()) {
                    getData();
                }
                break;
        }
    }

}
