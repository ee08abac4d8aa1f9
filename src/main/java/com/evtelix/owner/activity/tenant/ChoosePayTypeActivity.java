/*
 * Lets the user pay a given amount by choosing a payment method, then passes a code URL returned
 * by the server to OnlinePayActivity. initView reads the amount and contract id from the intent,
 * shows the amount, and calls getPayType, which fills the list from the server. A row click calls
 * gotoPay with that row's product code. A successful gotoPay response opens OnlinePayActivity with
 * the payment label, the amount and the code URL. contId and amount are set once in initView and
 * sent by each gotoPay call.
 */
package com.evtelix.owner.activity.tenant;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.ChoosePayTypeAdapter;
import com.evtelix.owner.data.res.CodeUrlRes;
import com.evtelix.owner.data.res.PayTypeRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChoosePayTypeActivity extends BaseActivity {


    @Bind(R.id.txt_amount)
    TextView txtAmount;
    @Bind(R.id.lisetview)
    ListView lisetview;
    ChoosePayTypeAdapter adapter;

    String contId = "";
    String amount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate runs; initView dereferences txtAmount and
        // lisetview, so it needs them bound.
        setContentView(R.layout.activity_topay);
        ButterKnife.bind(this);
        // Registers with the same manager whose exit() OnlinePayActivity calls when the user
        // confirms payment.
        manager.putActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {

        setTitle("费用支付");
        // The launching intent must carry a Bundle extra named "Bundle"; without it getBundleExtra
        // returns null and the getString calls throw. A missing key gives null, which the label
        // shows as "¥null".
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        amount = bundle.getString("Amount");
        contId = bundle.getString("ContId");
        txtAmount.setText("¥" + amount);
        adapter = new ChoosePayTypeAdapter(this, new ArrayList<>(), R.layout.item_pay_type);
        lisetview.setAdapter(adapter);

        lisetview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the two labels start a payment: a name containing 微信 sends type 1, a name
                // containing 支付宝 sends type 2, and any other row is ignored. Appending "" turns
                // the product code into a String, so code 3 becomes "3".
                if (adapter.getData(i).getName().contains("微信")) {
                    gotoPay(adapter.getData(i).getProdCode() + "", 1);
                } else if (adapter.getData(i).getName().contains("支付宝")) {
                    gotoPay(adapter.getData(i).getProdCode() + "", 2);
                }
            }
        });

        getPayType();
    }

    public void getPayType() {
        // Posts ownerId, read from shared storage under "userId", inside the common header built
        // by CommonHttpHead, to endpoint 0010902.
        waitDialogShow("",true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(ChoosePayTypeActivity.this, "userId"));
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(ChoosePayTypeActivity.this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010902")
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {

                            // The dialog is hidden before parsing, so it closes even when parsing
                            // throws and the catch shows the failure toast.
                            waitDialogHide();

                            PayTypeRes res = JsonUtil.from(response.body(), PayTypeRes.class);
                            if (res.getHead().getBzflag().equals("200")) {

                                // addAll appends rather than replaces, so each call of getPayType
                                // adds the returned methods again.
                                adapter.addAll(res.getBody());

                            } else {
                                SM.toast(ChoosePayTypeActivity.this, res.getHead().getErrmsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            SM.toast(ChoosePayTypeActivity.this, "获取支付方式失败");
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
     * type is final because the callback reads it after the request returns; 1 and 2 are turned
     * back into the labels passed on to OnlinePayActivity.
     */
    public void gotoPay(String prodCode, final int type) {

        waitDialogShow("",true);

        Map<String, Object> params_body = new HashMap<>();
        params_body.put("prodCode", prodCode);
        params_body.put("contId", contId);
        params_body.put("totalFee", amount);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(ChoosePayTypeActivity.this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010906")
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        waitDialogHide();

                        try {
                            CodeUrlRes res = JsonUtil.from(response.body(), CodeUrlRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                Bundle bundle = new Bundle();

                                if(type==1){
                                    bundle.putString("Type", "微信");
                                }else if(type==2){
                                    bundle.putString("Type", "支付宝");
                                }

                                bundle.putString("Amount", amount);
                                // These keys match the ones OnlinePayActivity reads to show the
                                // amount and the payment label, and to draw the QR code from
                                // CodeUrl.
                                bundle.putString("CodeUrl", res.getBody().getCodeUrl());


                                doIntent(ChoosePayTypeActivity.this, OnlinePayActivity.class, bundle);
                            } else {
                                SM.toast(ChoosePayTypeActivity.this, res.getHead().getErrmsg());
                            }



                            if(type==1){

                            }else if(type==2){

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            SM.toast(ChoosePayTypeActivity.this, "支付请求失败");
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
