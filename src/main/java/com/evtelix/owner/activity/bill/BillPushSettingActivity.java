/*
 * Loads and saves the owner's bill-reminder preferences. Three checkboxes map to the sms, app and
 * wx flags, and three text fields hold the aheadDay, rvalDay and urgeCount values. initView
 * triggers getData, which posts to the settings endpoint and fills the widgets from the reply. The
 * title bar's right button calls submitData, which posts the current widget state back and closes
 * the screen once the server answers with bzflag "200". Both requests show the shared wait dialog
 * before posting and hide it in each callback.
 */
package com.evtelix.owner.activity.bill;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.res.BillPushREs;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BillPushSettingActivity extends BaseActivity {


    @Bind(R.id.rb_message)
    CheckBox rbMessage;
    @Bind(R.id.rb_app_message)
    CheckBox rbAppMessage;
    @Bind(R.id.rb_weixin)
    CheckBox rbWeixin;
    @Bind(R.id.edt_day)
    EditText edtDay;
    @Bind(R.id.edt_times)
    EditText edtTimes;
    @Bind(R.id.edt_hours)
    EditText edtHours;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and ButterKnife binding come before super.onCreate, so the bound fields
        // are already set while the base class's onCreate runs.
        setContentView(R.layout.activity_bill_push_setting);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("账单催缴设置");
        setRightBtnColor();
        setRightBtn("保存");


        // Settings are fetched as soon as the title bar is set up, and the widgets keep their
        // layout defaults until the reply arrives.
        getData();
    }

    public void getData() {
        waitDialogShow("", true);
        // The parameter map is empty, so the request carries only the header JSON built from it.
        Map<String, Object> params_body = new HashMap<>();
        JSONObject jsonHeader = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest s = (PostRequest) OkGo.post(Apisite.common_url + "0010124")
                .upJson(jsonHeader);
        s.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The dialog is hidden before parsing so that it closes even if the parse or a
                    // widget update throws.
                    waitDialogHide();
                    BillPushREs res = JsonUtil.from(response.body(), BillPushREs.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        BillPushREs.BodyBean data = res.getBody();
                        rbMessage.setChecked(data.isSms());
                        rbAppMessage.setChecked(data.isApp());
                        rbWeixin.setChecked(data.isWx());
                        // Concatenating with an empty string turns each numeric value into text.
                        // rvalDay goes to edtHours and urgeCount goes to edtTimes, which matches
                        // the keys submitData sends back from those same fields.
                        edtDay.setText("" + data.getAheadDay());
                        edtHours.setText("" + data.getRvalDay());
                        edtTimes.setText("" + data.getUrgeCount());
                    } else {
                        SM.toast(BillPushSettingActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SM.toast(BillPushSettingActivity.this, "数据加载失败");
                }
            }


            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                super.onError(response);
            }
        });
    }

    public void submitData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        // ownerId comes from the stored userId preference. The three numeric values are sent as
        // trimmed strings, so an empty field goes out as "" and " 3 " goes out as "3".
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("sms", rbMessage.isChecked());
        params_body.put("app", rbAppMessage.isChecked());
        params_body.put("wx", rbWeixin.isChecked());
        params_body.put("aheadDay", edtDay.getText().toString().trim());
        params_body.put("rvalDay", edtHours.getText().toString().trim());
        params_body.put("urgeCount", edtTimes.getText().toString().trim());
        JSONObject jsonHeader = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest s = (PostRequest) OkGo.post(Apisite.common_url + "0010125")
                .upJson(jsonHeader);
        s.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                    // On "200" the screen finishes, but the server's errmsg is toasted in both
                    // cases, so a successful save also shows that message.
                    if (res.getHead().getBzflag().equals("200")) {
                        finish();
                    }
                    SM.toast(BillPushSettingActivity.this, res.getHead().getErrmsg());

                } catch (Exception e) {
                    e.printStackTrace();
                    SM.toast(BillPushSettingActivity.this, "保存失败");
                }
            }

            // Network or HTTP failures only hide the dialog and defer to the base callback, so the
            // screen stays open with the user's edits.
            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                super.onError(response);
            }
        });
    }

    /**
     * The binder wires this handler to the title bar's right button; each tap posts the full
     * current state.
     */
    @OnClick(R.id.txt_right_button)
    public void onViewClicked() {
        submitData();
    }
}
