package com.evtelix.owner.user_app.fragment;

import android.view.View;

import com.evtelix.owner.R;
import com.evtelix.owner.fragment.BaseLazyFragment;

/** One tab of the renter's activities page; no activity is offered yet, so it says so. */
public class UserWonderfulAcTypeFragment extends BaseLazyFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_user_wonderful_ac_type;
    }

    @Override
    protected void initViewsAndEvents(View view) {
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }
}
