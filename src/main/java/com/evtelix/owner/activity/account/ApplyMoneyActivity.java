/*
 * Collects a withdrawal request. getData loads the default bank card and the withdrawable amount.
 * The user can pick another card through AllCardActivity, choose a payout type and type an amount,
 * and the submit click checks the input before passing payType, the typed amount and cardId to
 * ApplyMoneyCheckActivity. The fields amt, cardId and payType hold the state shared by the server
 * response, the card picker result, the radio group and the submit check. A text watcher compares
 * each edit against amt to toggle an over-limit tip and the clear icon.
 */
package com.evtelix.owner.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.HtmlActivity;
import com.evtelix.owner.activity.account.card.AllCardActivity;
import com.evtelix.owner.activity.account.card.CardPwdActivity;
import com.evtelix.owner.data.res.ApplyMoneyRes;
import com.evtelix.owner.data.res.BankCardRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.ImageLoadUtil;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.SimpeTextWather;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.view.dialog.DialogDeleteSure;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

//申请提现
public class ApplyMoneyActivity extends BaseActivity {


    /**
     * Stays 0 until getData succeeds, so before that any positive amount counts as over the limit.
     */
    double amt=0;//可提现金额
    /**
     * 0 means no card is chosen, and submit refuses to continue until getData or the card picker
     * sets a real id.
     */
    int cardId=0;//银行卡id
    /**
     * 1 for rb_type1 and 2 for any other checked button. It holds 1 until a check event arrives.
     */
    int payType=1;//提现类型

    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.img_logo)
    ImageView imgLogo;
    @Bind(R.id.txt_card_name)
    TextView txtCardName;
    @Bind(R.id.txt_card_type)
    TextView txtCardType;
    @Bind(R.id.txt_choose)
    TextView txtChoose;
    @Bind(R.id.img_clear)
    ImageView imgClear;
    @Bind(R.id.txt_all_money)
    TextView txtAllMoney;
    @Bind(R.id.txt_tip)
    TextView txtTip;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.edt_amount)
    EditText edtAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_money);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("申请提现");
        imgRight.setImageResource(R.mipmap.icon_material);
        imgRight.setVisibility(View.VISIBLE);

        getData();
        manager.putActivity(this);

        // payType changes only through this listener, so it keeps its starting value of 1 until
        // the user checks a button.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId)
            {
                if(checkedId == R.id.rb_type1)
                {
                    payType=1;
                }
                else {
                    payType=2;
                }
            }
        });
        edtAmount.addTextChangedListener(new SimpeTextWather(){
            @Override
            public void afterTextChanged(Editable editable)
            {
                // Runs on every edit, including the ones made by img_clear and txt_all_money. For
                // example, with amt at 100, typing 150 shows the tip and 80 hides it. An
                // unparsable text such as "." gives NaN, which compares false against amt and
                // hides the tip.
                String amount=edtAmount.getText().toString().trim();
                if(!StringUtil.isBlank(amount))
                {
                    double amount_d=parseAmount(amount);
                    if(amount_d>amt)
                    {
                        txtTip.setVisibility(View.VISIBLE);
                    }
                    else{
                        txtTip.setVisibility(View.INVISIBLE);
                    }
                    imgClear.setVisibility(View.VISIBLE);
                }
                else{
                   // Blank text hides the clear icon but leaves the tip in its last state.
                   imgClear.setVisibility(View.GONE);
                }
            }
        });
    }

    //========================================================
    //查询申请提现页面信息===================================================
    //=========================================================
    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        // The body map is empty, so the request depends only on what createHttpHeader adds.
        JSONObject header = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010419").upJson(header)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Closed before parsing, so a malformed response still dismisses the
                            // dialog, and the exception is only printed.
                            waitDialogHide();
                            ApplyMoneyRes res = JsonUtil.from(response.body(), ApplyMoneyRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                ApplyMoneyRes.ApplyMoneyInfo data=res.getBody();
                                String str = "";
                                txtChoose.setVisibility(View.GONE);
                                txtCardName.setText(data.getBankName());
                                // Masks the card number. Every character before the last four
                                // becomes '*', with a space after the 4th and 7th stars, followed
                                // by a space and the last four characters. For example, a 16-digit
                                // number ending in 1234 gives "**** *** ***** 1234".
                                int len=data.getCardNo().length();
                                for (int i = 0; i < len; i++)
                                {
                                    if(i>=len-4)
                                    {
                                        str+=" "+data.getCardNo().substring(len-4);
                                        break;
                                    }
                                    if (i == 3 || i == 6) {
                                        str += "* ";
                                    } else {
                                        str += "*";
                                    }
                                }
                                txtCardType.setText(str);
                                if (!StringUtil.isBlank(data.getLogo())) {
                                    ImageLoadUtil.loadCover(ApplyMoneyActivity.this, data.getLogo(), imgLogo);
                                }
                                // cardId and amt are set only here or by the picker, so a submit
                                // before this response still sees cardId 0 and amt 0.
                                cardId=data.getCardId();
                                amt=data.getAmt();
                                edtAmount.setHint("可提现金额"+amt);
                            } else if (res.getHead().getBzflag().equals("491") ||
                                    res.getHead().getBzflag().equals("492")) {
                                // Status 491 or 492 only toasts, and every other non-200 status
                                // falls to the dialog branch below.
                                SM.toast(ApplyMoneyActivity.this, res.getHead().getErrmsg());
                            } else {
                                // Matches the server's "set a transaction password first" message
                                // by substring. Only in that case does confirming the dialog open
                                // CardPwdActivity, and the other dialog's buttons do nothing.
                                if(res.getHead().getErrmsg().contains("请先设置交易密码"))
                                {
                                    final DialogDeleteSure deleteSure = new DialogDeleteSure();
                                    deleteSure.dialogWithSureOK(ApplyMoneyActivity.this, "温馨提示", res.getHead().getErrmsg());
                                    deleteSure.setOnPopClickListenner(new DialogDeleteSure.OnPopClickListenner() {
                                        @Override
                                        public void onConfig() {
                                            doIntent(ApplyMoneyActivity.this, CardPwdActivity.class);
                                        }

                                        @Override
                                        public void onCancle() {

                                        }
                                    });
                                }
                                else{
                                    final DialogDeleteSure deleteSure = new DialogDeleteSure();
                                    deleteSure.dialogWithSureOK(ApplyMoneyActivity.this, "温馨提示", res.getHead().getErrmsg());
                                    deleteSure.setOnPopClickListenner(new DialogDeleteSure.OnPopClickListenner() {
                                        @Override
                                        public void onConfig() {

                                        }

                                        @Override
                                        public void onCancle() {

                                        }
                                    });
                                }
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

    @OnClick({R.id.ly_choose_card, R.id.img_clear, R.id.txt_all_money, R.id.txt_doaction,R.id.img_right, R.id.txt_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_choose_card:
                // The isChoose extra and request code 1 pair with onActivityResult, which reads
                // the chosen card from the returned intent.
                Intent intent=new Intent(this,AllCardActivity.class);
                intent.putExtra("isChoose",true);
                startActivityForResult(intent,1);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                break;
            case R.id.img_clear:
                edtAmount.setText("");
                break;
            case R.id.txt_all_money:
                // Fills in the full withdrawable amount as text, so amt 150.5 gives "150.5". The
                // text watcher then hides the tip because that value is not above amt.
                edtAmount.setText(""+amt);//全部提现
                break;
            case R.id.txt_doaction:
                String amount=edtAmount.getText().toString().trim();
                // The checks run in order: blank or unparsable amount, then an amount above amt,
                // then no card chosen, and only input that passes all three moves on. The second
                // parse cannot throw, because parseAmount has already parsed the same text
                // successfully.
                if(StringUtil.isBlank(amount) || Double.isNaN(parseAmount(amount)))
                {
                    SM.toast(this,"请输入提现金额");
                }
                else{
                    double amount_d=Double.parseDouble(amount);
                    if(amount_d>amt)
                    {
                        SM.toast(this,"转出金额超限");
                    }
                    else{
                        if(cardId==0)
                        {
                            SM.toast(this,"请选择银行卡");
                        }
                        else{
                            Bundle bundle=new Bundle();
                            bundle.putInt("payType",payType);
                            // The typed text is passed as entered rather than the parsed double,
                            // so "80.00" reaches the next screen unchanged.
                            bundle.putString("amt",amount);
                            bundle.putInt("cardId",cardId);
                            doIntent(this,ApplyMoneyCheckActivity.class,bundle);
                        }
                    }
                }
                break;
            case R.id.img_right://说明
                // Opens HtmlActivity titled as the withdrawal explanation, passing the getA005
                // value from CommonData.versionInfo.
                HtmlActivity.start(this,
                        CommonData.versionInfo.getA005(), "提现说明");
                break;
        }
    }

    /**
     * Returns NaN instead of throwing for text that is not a number, so callers can test it with
     * Double.isNaN. NaN also compares false against any amount.
     */
    private static double parseAmount(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with a non-null intent is handled. resultCode is not checked, so any
        // returned intent with a card under "data" replaces the current card.
        if(data!=null && requestCode==1)
        {
            txtChoose.setVisibility(View.GONE);
            BankCardRes.BankCard bankCard=(BankCardRes.BankCard)data.getSerializableExtra("data");
            txtCardName.setText(bankCard.getBankName());
            String str = "";
            int len=bankCard.getCardNo().length();
            // Same masking as in getData, so a card picked here displays the same way as the
            // default card.
            for (int i = 0; i < len; i++)
            {
                if(i>=len-4)
                {
                    str+=" "+bankCard.getCardNo().substring(len-4);
                    break;
                }
                if (i == 3 || i == 6) {
                    str += "* ";
                } else {
                    str += "*";
                }
            }
            txtCardType.setText(str);
            // Only cardId changes. amt still comes from getData, so picking another card does not
            // change the limit check.
            cardId=bankCard.getCardId();
        }
    }
}
