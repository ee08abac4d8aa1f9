/*
 * Lists the owner's assets and keeps the list current. initView sets up the adapter and loads
 * once. onResume reloads only when the static need_refesh is set, and load clears that flag before
 * each fetch. loadAssets is static so AssetsActivity can fill its own adapter from the same
 * request. It uses the owner id stored under "userId" and the calling activity's wait dialog.
 */
package com.evtelix.owner.activity.property;

import android.os.Bundle;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.room_manager.AddAssertsActivity;
import com.evtelix.owner.adapter.PropertyLibAdapter;
import com.evtelix.owner.data.model.AssertModel;
import com.evtelix.owner.data.res.AssertRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 物业库: the owner's asset library (0010706), each asset with edit and delete; "添加" adds one.
 * The list reloads on return once an asset was added or changed (need_refesh).
 */
public class PropertyLibActivity extends BaseActivity {
    /**
     * Public and static, so a screen that changes the library can request a reload without holding
     * a reference to this one.
     */
    public static boolean need_refesh = false;

    ListViewWithAutoLoad listview;

    PropertyLibAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_property_lib);
        listview = (ListViewWithAutoLoad) findViewById(R.id.listview);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("物业库");
        setRightBtn("添加");
        txt_right_button.setOnClickListener(v -> doIntent(this, AddAssertsActivity.class));
        adapter = new PropertyLibAdapter(this, new ArrayList<AssertModel>(), R.layout.item_property_lib);
        listview.setAdapter(adapter);
        load();
    }

    private void load() {
        // Cleared before the request, so a change made while the fetch is running sets the flag
        // again and brings another reload on the next resume.
        need_refesh = false;
        loadAssets(this, adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate. initView's load has already cleared the flag by
        // then, so the first resume does not fetch twice.
        if (need_refesh) {
            load();
        }
    }

    /** Loads the owner's asset library into the adapter, behind the activity's wait dialog. */
    public static void loadAssets(final BaseActivity activity, final EasyLVAdapter<AssertModel> adapter) {
        activity.waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(activity, "userId"));
        OkGo.<String>post(Apisite.common_url + "0010706")
                .upJson(CommonHttpHead.createHttpHeader(activity, params_body))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        activity.waitDialogHide();
                        AssertRes res = JsonUtil.from(response.body(), AssertRes.class);
                        // On "200" the adapter's rows are replaced rather than appended, so
                        // repeated reloads never duplicate entries. Any other code keeps the old
                        // rows and toasts the server's message.
                        if (res.getHead().getBzflag().equals("200")) {
                            adapter.clear();
                            adapter.addAll(res.getBody());
                        } else {
                            SM.toast(activity, res.getHead().getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error hides the dialog and falls back to the callback's
                        // default handling, leaving the list as it was.
                        activity.waitDialogHide();
                        super.onError(response);
                    }
                });
    }
}
