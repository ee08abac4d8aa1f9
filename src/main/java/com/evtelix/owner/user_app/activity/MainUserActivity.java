/*
 * Hosts the renter's two tab pages: after the layout is loaded it fetches the room-type data, lets
 * MainActivity.TabHost switch the fragments from the radio group, and checks for a newer app
 * version.
 */
package com.evtelix.owner.user_app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.MainActivity;
import com.evtelix.owner.activity.room_manager.RoomDetailActivity;
import com.evtelix.owner.user_app.fragment.UserCerterFragment;
import com.evtelix.owner.user_app.fragment.UserHomeFragment;

/** The renter's main screen: the tabs home and me. */
public class MainUserActivity extends BaseActivity {
    RadioGroup radioGroup;

    /**
     * Paired by index with TAB_IDS: the fragment at 0 belongs to rb_home, the one at 1 to rb_my,
     * so both arrays must keep the same order and length.
     */
    private final Fragment[] tabs = {new UserHomeFragment(), new UserCerterFragment()};
    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_my};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_user);
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
        // radioGroup is looked up before super.onCreate, so it is already set when initView passes
        // it to the tab host.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        RoomDetailActivity.getRoomType(this);
        MainActivity.TabHost.show(this, radioGroup, tabs, TAB_IDS);
        MainActivity.loadVersionInfo(this);
    }
}
