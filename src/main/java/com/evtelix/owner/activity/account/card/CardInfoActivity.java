/*
 * Shows one bank card passed in the "data" extra: the bank name, a masked card number, and the
 * bank logo or a placeholder image when the logo is blank. Tapping unbind sends the card id to the
 * server; on success it raises AllCardActivity.need_fresh and closes, so the card list reloads on
 * return. Cancel just closes, and the top-right icon opens WithdrawalInfoActivity.
 */
package com.evtelix.owner.activity.account.card;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.res.BankCardRes;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.ImageLoadUtil;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.util.SM;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CardInfoActivity extends BaseActivity {
    @Bind(R.id.img_icon)
    ImageView imgIcon;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_card_id)
    TextView txtCardId;
    @Bind(R.id.img_right)
    ImageView imgRight;

    /**
     * The card id as a string, taken in initView and sent by cancleBind.
     */
    String card_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cardinfo);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("银行卡信息");
        imgRight.setImageResource(R.mipmap.tab_settting);
        imgRight.setVisibility(View.VISIBLE);

        // The extra must be present and must be a BankCard, because l is used without a check.
        BankCardRes.BankCard l = (BankCardRes.BankCard) getIntent().getSerializableExtra("data");
        // Appending "" turns the id into a String whatever its type.
        card_id = l.getCardId() + "";
        txtName.setText(l.getBankName());
        // Mask the card number, showing only the last four digits
        String id = "";
        int count = l.getCardNo().length();
        // For a 16-digit number ending 1234, positions 0 to 11 each add a star, with a space after
        // positions 3 and 6. At position 12 a space and the last four digits are appended and the
        // loop ends, giving "**** *** ***** 1234". An empty number leaves id empty.
        for (int i = 0; i < count; i++) {
            if (i < count - 4) {
                if (i == 3 || i == 6) {
                    id += "* ";
                } else {
                    id += "*";
                }
            } else {
                id += " " + l.getCardNo().substring(count - 4);
                break;
            }

        }
        txtCardId.setText(id + "");
        if (StringUtil.isBlank(l.getLogo())) {
            ImageLoadUtil.loadDrawPhoto(this, R.mipmap.pictures_no, imgIcon);
        } else {
            ImageLoadUtil.loadCover(this, l.getLogo(), imgIcon);
        }


    }

    /**
     * All three ids share this handler; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.txt_unbinding, R.id.txt_cancle, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_unbinding:
                cancleBind();
                break;
            case R.id.txt_cancle:
                finish();
                break;
            case R.id.img_right:
                doIntent(CardInfoActivity.this, WithdrawalInfoActivity.class);
                break;
        }
    }

    /**
     * Sends the card id to the unbind endpoint. On bzflag "200" it flags the card list for a
     * refresh and finishes; otherwise it shows errmsg and stays open.
     */
    public void cancleBind() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("cardId", card_id);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(CardInfoActivity.this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010132")     // 请求方式和请求url
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();

                            CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                // Set before finish, so AllCardActivity sees it in its onResume.
                                AllCardActivity.need_fresh = true;
                                finish();
                            } else {
                                SM.toast(CardInfoActivity.this, res.getHead().getErrmsg());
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
