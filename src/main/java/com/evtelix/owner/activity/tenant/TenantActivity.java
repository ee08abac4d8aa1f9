/*
 * Lists tenants in an expandable list and filters them by a typed keyword. initView attaches an
 * empty adapter and calls getData with an empty keyword. The search button stores the trimmed text
 * in keyWords and calls getData again. getData posts the owner id, the keyword and a fixed search
 * type, then passes the returned list to the adapter.
 */
package com.evtelix.owner.activity.tenant;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.TenantExAdapter;
import com.evtelix.owner.data.res.RoomRenterRes;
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

public class TenantActivity extends BaseActivity {

    @Bind(R.id.expand_listview)
    ExpandableListView expandListview;

    TenantExAdapter tenantExAdapter;
    @Bind(R.id.edt_keyword)
    EditText edtKeyword;


    /**
     * Holds the last keyword set by onViewClicked; getData reads this field rather than the edit
     * box, so typed text is not used until the search button is pressed.
     */
    String keyWords = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tenant);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        setTitle("租客");

        tenantExAdapter = new TenantExAdapter(TenantActivity.this, new ArrayList<>());
        expandListview.setAdapter(tenantExAdapter);

        getData();
    }

    /**
     * Shows the wait dialog and posts the owner id, keyword and searchType "0". The list changes
     * only on bzflag "200" with a body present.
     */
    public void getData() {
        waitDialogShow("",true);

        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(TenantActivity.this, "userId"));
        params_body.put("keyWords", keyWords);
        params_body.put("searchType", "0");
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(TenantActivity.this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010227")
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {

                            // Hiding the dialog first inside the try means a parse failure still
                            // closes it; such failures are only printed, with no toast.
                            waitDialogHide();

                            RoomRenterRes res = JsonUtil.from(response.body(), RoomRenterRes.class);
                            if (res.getHead().getBzflag().equals("200")) {

                                // A search with no hits clears the previous list on screen.
                                if (res.getBody() != null) {
                                    // The returned list goes to the adapter, and
                                    // notifyDataSetChanged makes the expandable list redraw its
                                    // groups from it.
                                    tenantExAdapter.setDatas(res.getBody());
                                    tenantExAdapter.notifyDataSetChanged();
                                }

                            }else{
                                SM.toast(TenantActivity.this, res.getHead().getErrmsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        // onError hides the dialog too, so it closes on both outcomes before the
                        // base callback's error handling runs.
                        waitDialogHide();
                        super.onError(response);
                    }
                });

    }


    @OnClick(R.id.txt_do_search)
    public void onViewClicked() {

        // trim drops surrounding spaces, so " 301 " becomes "301", and a box holding only spaces
        // searches with an empty keyword.
        keyWords = edtKeyword.getText().toString().trim();
        getData();
    }


}
