/*
 * Hosts the four main tabs and starts the session-wide lookups. initView runs from
 * BaseActivity.onCreate once the radio group is bound. It asks RoomDetailActivity for room types,
 * has TabHost swap fragments on each radio change and select the first tab, and fires the version
 * check. When "ToCer" is set, it then jumps to certification. The version check fills the static
 * CommonData.versionInfo, which other screens such as AboutUsActivity read for page addresses.
 */
package com.evtelix.owner.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.room_manager.RoomDetailActivity;
import com.evtelix.owner.activity.usercerter.CertificationActivity;
import com.evtelix.owner.data.res.VersionInfoRes;
import com.evtelix.owner.fragment.HomeFragment;
import com.evtelix.owner.fragment.MyFragment;
import com.evtelix.owner.fragment.NoticeFragment;
import com.evtelix.owner.fragment.RoomsFragment;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.util.UpdateManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * The owner's main screen: the tabs home, rooms, notices and me. Opened with the extra "ToCer"
 * set (right after registering as owner), it goes on to the landlord certification.
 */
public class MainActivity extends BaseActivity {
    RadioGroup radioGroup;

    /**
     * Fresh instances are made on each creation. TabHost.show replaces any slot whose fragment the
     * FragmentManager restored under the tag "tab" plus its index, so a recreated activity does
     * not add the same tab twice.
     */
    private final Fragment[] tabs = {new HomeFragment(), new RoomsFragment(), new NoticeFragment(), new MyFragment()};
    /**
     * Parallel to tabs: TAB_IDS[i] is the radio button that shows tabs[i], so both arrays must
     * keep the same order and length.
     */
    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_rooms, R.id.rb_notice, R.id.rb_my};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
        // Comes after radioGroup is found because the base onCreate calls initView, which hands
        // the group to TabHost.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        RoomDetailActivity.getRoomType(this);
        TabHost.show(this, radioGroup, tabs, TAB_IDS);
        loadVersionInfo(this);
        if (getIntent().getBooleanExtra("ToCer", false)) {
            doIntent(this, CertificationActivity.class);
        }
    }

    /**
     * The version check of the login form, for a start past the form (a stored session): it
     * brings the page addresses (help, agreements, sharing) into CommonData.versionInfo.
     */
    public static void loadVersionInfo(final Activity activity) {
        // Fetches at most once per process. After a "200" answer is stored, later calls return at
        // once. A non-200 answer or a network error leaves it null, so the next call tries again.
        if (CommonData.versionInfo != null) {
            return;
        }
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("device", "android");
        params_body.put("verName", SM.getLocVersionName(activity));
        // Posts the device and the local version name. Only on "200" is the body kept. The update
        // dialog is raised only when the server names a version and updateSpot equals 1. Other
        // answers are ignored without a message.
        OkGo.<String>post(Apisite.common_url + "0010810")
                .upJson(CommonHttpHead.createHttpHeader(activity, params_body))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        VersionInfoRes res = JsonUtil.from(response.body(), VersionInfoRes.class);
                        if (res.getHead().getBzflag().equals("200")) {
                            CommonData.versionInfo = res.getBody();
                            if (!StringUtil.isBlank(res.getBody().getVersionName()) && res.getBody().getUpdateSpot() == 1) {
                                new UpdateManager(activity, res.getBody());
                            }
                        }
                    }
                });
    }

    /** Shows one fragment of a tab bar at a time, adding each on its first showing. */
    public static class TabHost {
        /**
         * Each checked change builds one transaction. It adds the chosen fragment under "tab"+i if
         * it is not yet added, shows it, and hides every other added one. Example: the first
         * switch from rb_home to rb_notice adds tabs[2] as "tab2", shows it and hides tabs[0].
         * tabs[1] and tabs[3] were never added, so they are skipped.
         */
        public static void show(final BaseActivity activity, RadioGroup group, final Fragment[] tabs, final int[] ids) {
            for (int i = 0; i < tabs.length; i++) {
                // After recreation the manager brings fragments back by tag. Pointing tabs[i] at
                // them keeps isAdded true, so they are shown or hidden rather than added again.
                Fragment restored = activity.getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (restored != null) {
                    tabs[i] = restored;
                }
            }
            group.setOnCheckedChangeListener((g, checkedId) -> {
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                for (int i = 0; i < tabs.length; i++) {
                    if (ids[i] == checkedId) {
                        if (!tabs[i].isAdded()) {
                            transaction.add(R.id.fragment_container, tabs[i], "tab" + i);
                        }
                        transaction.show(tabs[i]);
                    } else if (tabs[i].isAdded()) {
                        transaction.hide(tabs[i]);
                    }
                }
                // commitNow applies the transaction before the listener returns, so isAdded is
                // already up to date on the next switch.
                transaction.commitNow();
            });
            // The listener is attached first, so that this check, when it changes the checked
            // button, reaches it and shows the first tab.
            group.check(ids[0]);
        }
    }
}
