/*
 * Shows the user's bank cards in a list fetched from the server, with a footer row that opens the
 * add-card screen. A tap on a card returns it to the caller as the chosen card when the launching
 * intent carries isChoose true, and otherwise opens CardInfoActivity for it. getData runs from
 * initView, and runs again in onResume whenever the static need_fresh flag is raised, which
 * CardInfoActivity does after a card is unbound.
 */
package com.evtelix.owner.activity.account.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.AllCardAdapter;
import com.evtelix.owner.data.res.BankCardRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AllCardActivity extends BaseActivity {

    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;

    AllCardAdapter adapter;
    /**
     * Static, so it is shared across instances. It is set to true elsewhere, then checked and
     * cleared in onResume so that the list is fetched once more on return.
     */
    public static boolean need_fresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and bindings are set up before super.onCreate, so listview is already
        // assigned for anything that runs during it.
        setContentView(R.layout.activity_all_card);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        adapter = new AllCardAdapter(this, new ArrayList(), R.layout.item_cards);
        View footer_view = getLayoutInflater().inflate(R.layout.footerview_addcard, null);
        // The footer is added before setAdapter, which older Android versions require for footers.
        // Its own click listener handles taps on it.
        listview.addFooterView(footer_view);
        footer_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doIntent(AllCardActivity.this, AddCard1Activity.class);
            }
        });
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = getIntent();
                // A missing extras bundle or an absent isChoose key both count as false, so the
                // card detail screen opens.
                if (i.getExtras() != null && i.getExtras().getBoolean("isChoose")) {
                    Intent intent = new Intent();
                    intent.putExtra("data", adapter.getData(position));
                    setResult(1, intent);
                    finish();
                } else {
                    Intent intent = new Intent(AllCardActivity.this, CardInfoActivity.class);
                    intent.putExtra("data", adapter.getData(position));
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the request, so a failed reload is not tried again on the
        // next resume.
        if (need_fresh) {
            need_fresh = false;
            getData();
        }
    }

    @Override
    public void initView() {
        setTitle("银行卡");
        getData();

    }

    /**
     * Asks the server for the stored user's cards. On a bzflag of "200" the adapter's rows are
     * replaced by the response body. Any other flag shows errmsg as a toast and leaves the old
     * rows in place.
     */
    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("userId", SM.spLoadString(AllCardActivity.this, "userId"));
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(AllCardActivity.this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010128")     // 请求方式和请求url
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Hidden first, so the wait dialog closes even if parsing below
                            // throws; such exceptions are only printed.
                            waitDialogHide();
                            BankCardRes res = JsonUtil.from(response.body(), BankCardRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                adapter.clear();
                                adapter.addAll(res.getBody());
                            } else {
                                SM.toast(AllCardActivity.this, res.getHead().getErrmsg());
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
