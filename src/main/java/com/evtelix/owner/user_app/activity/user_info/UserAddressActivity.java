/*
 * Shows the user's saved addresses and opens the add form from the header icon. initView sets up
 * an empty adapter and loads the list. After that, onResume reloads only when the static
 * need_Refesh flag is true, which AddAddressActivity sets after a successful save. getData
 * replaces the adapter's whole contents with the server's reply.
 */
package com.evtelix.owner.user_app.activity.user_info;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.res.UserAddressRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.user_app.adapter.UserAddressAdapter;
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

/**
 * 常用地址
 */

public class UserAddressActivity extends BaseActivity {

    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    @Bind(R.id.img_right)
    ImageView imgRight;
    UserAddressAdapter addressAdapter;
    /**
     * Static so another screen can set it without a reference to this one; onResume resets it
     * whenever it triggers a reload.
     */
    public static boolean need_Refesh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (need_Refesh){
            need_Refesh = false;
            getData();
        }
    }

    @Override
    public void initView() {
        setTitle("常用地址");
        imgRight.setImageResource(R.mipmap.header_add);
        imgRight.setVisibility(View.VISIBLE);
        // Cleared before the first load so a true left from earlier cannot trigger an extra reload
        // in onResume.
        need_Refesh = false;
        addressAdapter = new UserAddressAdapter(this, new ArrayList(), R.layout.item_user_address);
        listview.setAdapter(addressAdapter);
        getData();
    }

    public void getData() {

        waitDialogShow("", true);
        // The body map is empty; only what CommonHttpHead.createHttpHeader builds from it is sent.
        Map<String, Object> params_body = new HashMap<String, Object>();
        JSONObject header = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010117")
                .upJson(header)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            UserAddressRes res = JsonUtil.from(response.body(), UserAddressRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                // Clearing before addAll replaces the rows, so repeated reloads do
                                // not duplicate addresses.
                                addressAdapter.clear();
                                addressAdapter.addAll(res.getBody());
                                listview.removeFootView();
                            }else {
                                SM.toast(UserAddressActivity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            SM.toast(UserAddressActivity.this, "数据解析失败");
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        waitDialogHide();
                        super.onError(response);
                    }
                });

    }

    @OnClick(R.id.img_right)
    public void onViewClicked() {
        // Opens the add form; returning after a successful save reloads the list through
        // need_Refesh.
        doIntent(this, AddAddressActivity.class);
    }
}
