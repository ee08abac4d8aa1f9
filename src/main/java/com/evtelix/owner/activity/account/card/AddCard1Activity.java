/*
 * First step of adding a bank card. It loads the user's name and phone from the server, checks the
 * holder name and card number the user types, then looks up that card number. It opens
 * AddCard2Activity with a bundle holding the name, card number, phone and bank details. initView
 * starts getData, whose reply fills the name field and stores the phone in tel. Tapping next runs
 * getBankInfo, which reads tel when it builds the bundle, so the phone passed on is empty unless
 * getData succeeded first. Both requests post a JSON body built by CommonHttpHead to common_url
 * plus an endpoint code, with a wait dialog shown until the reply arrives.
 */
package com.evtelix.owner.activity.account.card;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.HtmlActivity;
import com.evtelix.owner.data.res.BankInfoRes;
import com.evtelix.owner.data.res.BindCardInfo;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AddCard1Activity extends BaseActivity {

    @Bind(R.id.edt_name)
    EditText edtName;
    @Bind(R.id.edt_cardnum)
    EditText edtCardnum;

    /**
     * Filled from getData's reply. It stays empty until that reply carries bzflag 200, and
     * getBankInfo forwards it as 'phone'.
     */
    String tel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and binding must exist before super.onCreate, so the fields are set by the
        // time the base class's setup runs.
        setContentView(R.layout.activity_add_card);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("添加银行卡");
        getData();
    }


    @OnClick({R.id.txt_next, R.id.img_tip})
    public void onViewClicked(View view) {
        // Both bound ids share this handler, and the switch picks the action from the clicked
        // view's id.
        switch (view.getId()) {
            case R.id.img_tip:
                HtmlActivity.start(this,CommonData.versionInfo.getA006(), "绑卡说明");
                break;
            case R.id.txt_next:
                String name = edtName.getText().toString().trim();
                String card_num = edtCardnum.getText().toString().trim();
                // Both inputs are trimmed first, so whitespace-only entries reach isBlank as empty
                // strings. Each failed check shows a toast and returns before any request is sent.
                if (StringUtil.isBlank(name)) {
                    SM.toast(this, "请输入持卡人姓名");
                    return;
                }
                if (StringUtil.isBlank(card_num)) {
                    SM.toast(this, "请输入卡号");
                    return;
                }
                getBankInfo(card_num);
                break;
        }
    }



    /**
     * Posts the stored userId to endpoint 0010130. On bzflag 200 it puts the returned name in the
     * name field and keeps the returned phone in tel.
     */
    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("userId", SM.spLoadString(this, "userId"));
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010130").
                upJson(jsonObject2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is hidden before parsing, so it closes even if parsing
                            // throws. Parse errors are only printed.
                            waitDialogHide();
                            BindCardInfo res = JsonUtil.from(response.body(),
                                    BindCardInfo.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                edtName.setText(res.getBody().getName());
                                tel = res.getBody().getPhone();
                            } else {
                                SM.toast(AddCard1Activity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A transport failure hides the dialog and then falls back to
                        // StringCallback's default error handling.
                        waitDialogHide();
                        super.onError(response);
                    }

                });
    }


    /**
     * Looks up the card number at endpoint 0010133. Every path through onSuccess opens
     * AddCard2Activity, whether or not the lookup succeeded. Only onError stays on this screen.
     */
    public void getBankInfo(String cardno) {
        waitDialogShow("正在获取银行卡信息...", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("cardno", cardno);
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010133").
                upJson(jsonObject2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            BankInfoRes res = JsonUtil.from(response.body(),
                                    BankInfoRes.class);
                            // The name and card number are read again from the fields when the
                            // reply arrives, together with whatever tel holds at that moment.
                            Bundle bundle = new Bundle();
                            bundle.putString("name", edtName.getText().toString().trim());
                            bundle.putString("cardNo", edtCardnum.getText().toString().trim());
                            bundle.putString("phone", tel);
                            if (res.getHead().getBzflag().equals("200")) {
                                bundle.putSerializable("data", res.getBody());
                            } else {
                                // When the lookup fails, an empty BankInfo goes under 'data'. The
                                // next screen can still read that key and the user types the bank
                                // details by hand.
                                SM.toast(AddCard1Activity.this, "暂无银行卡信息，请手动输入");
                                BankInfoRes.BankInfo bankInfo = new BankInfoRes.BankInfo();
                                bundle.putSerializable("data", bankInfo);
                            }
                            doIntent(AddCard1Activity.this, AddCard2Activity.class, bundle);
                        } catch (Exception e) {
                            // A parse failure takes the same path as a failed lookup. The bundle
                            // is rebuilt here because the one declared inside the try block is out
                            // of scope.
                            e.printStackTrace();
                            SM.toast(AddCard1Activity.this, "暂无银行卡信息，请手动输入");
                            Bundle bundle = new Bundle();
                            bundle.putString("name", edtName.getText().toString().trim());
                            bundle.putString("cardNo", edtCardnum.getText().toString().trim());
                            bundle.putString("phone", tel);
                            bundle.putSerializable("data", new BankInfoRes.BankInfo());
                            doIntent(AddCard1Activity.this, AddCard2Activity.class, bundle);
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
