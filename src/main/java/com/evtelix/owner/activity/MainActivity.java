package com.evtelix.owner.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.usercerter.CertificationActivity;
import com.evtelix.owner.fragment.HomeFragment;
import com.evtelix.owner.fragment.MyFragment;
import com.evtelix.owner.fragment.NoticeFragment;
import com.evtelix.owner.fragment.RoomsFragment;

/**
 * The owner's main screen: the tabs home, rooms, notices and me. Opened with the extra "ToCer"
 * set (right after registering as owner), it goes on to the landlord certification.
 */
public class MainActivity extends BaseActivity {
    RadioGroup radioGroup;

    private final Fragment[] tabs = {new HomeFragment(), new RoomsFragment(), new NoticeFragment(), new MyFragment()};
    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_rooms, R.id.rb_notice, R.id.rb_my};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        TabHost.show(this, radioGroup, tabs, TAB_IDS);
        if (getIntent().getBooleanExtra("ToCer", false)) {
            doIntent(this, CertificationActivity.class);
        }
    }

    /** Shows one fragment of a tab bar at a time, adding each on its first showing. */
    public static class TabHost {
        public static void show(final BaseActivity activity, RadioGroup group, final Fragment[] tabs, final int[] ids) {
            group.setOnCheckedChangeListener((g, checkedId) -> {
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                for (int i = 0; i < tabs.length; i++) {
                    if (ids[i] == checkedId) {
                        if (!tabs[i].isAdded()) {
                            transaction.add(R.id.fragment_container, tabs[i]);
                        }
                        transaction.show(tabs[i]);
                    } else if (tabs[i].isAdded()) {
                        transaction.hide(tabs[i]);
                    }
                }
                transaction.commitNow();
            });
            group.check(ids[0]);
        }
    }
}
