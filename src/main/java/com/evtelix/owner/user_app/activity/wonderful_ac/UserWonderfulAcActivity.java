/*
 * Shows a titled screen with a two-page ViewPager, each page a separate instance of the same
 * fragment type, and a RadioGroup that works as its tab bar. Swiping selects a page, and
 * onPageSelected then checks the matching radio button. Checking a button moves the pager and
 * shows one underline text view while hiding the other. These two listeners keep pager and tabs in
 * step in both directions.
 */
package com.evtelix.owner.user_app.activity.wonderful_ac;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.TabPagerAdapter;
import com.evtelix.owner.user_app.fragment.UserWonderfulAcTypeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :租客-精彩活动
 */
public class UserWonderfulAcActivity extends BaseActivity {

    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.txt_line1)
    TextView txtLine1;
    @Bind(R.id.txt_line2)
    TextView txtLine2;
    @Bind(R.id.img_ad)
    ImageView imgAd;
    @Bind(R.id.customViewPager)
    ViewPager customViewPager;
    TabPagerAdapter mAdapter;
    private List<Fragment> mFrags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate. Any base-class work
        // during that call can therefore already use the bound views.
        setContentView(R.layout.activity_user_wonderful_ac);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("精彩活动");
        mFrags = new ArrayList<>();
        UserWonderfulAcTypeFragment userWonderfulAcTypeFragment = new UserWonderfulAcTypeFragment();
        mFrags.add(userWonderfulAcTypeFragment);
        UserWonderfulAcTypeFragment userWonderfulAcTypeFragment2 = new UserWonderfulAcTypeFragment();
        mFrags.add(userWonderfulAcTypeFragment2);
        mAdapter = new TabPagerAdapter(getSupportFragmentManager(), mFrags);
        customViewPager.setAdapter(mAdapter);
        customViewPager.setCurrentItem(0);
        // With only two pages, a limit of 1 keeps both fragments alive whichever page is current.
        customViewPager.setOffscreenPageLimit(1);
        customViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 maps to rb2, which with two pages means page 1.
                if (position == 0)
                    radiogroup.check(R.id.rb1);//选中状态
                else
                    radiogroup.check(R.id.rb2);//选中状态
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // When a swipe checks a button, this handler calls setCurrentItem on the page
                // already shown. That call does not select a new page, so the two listeners do not
                // loop.
                switch (checkedId) {
                    case R.id.rb1:
                        customViewPager.setCurrentItem(0);
                        // INVISIBLE rather than GONE keeps the hidden underline's space, so the
                        // tab layout does not shift between states.
                        txtLine1.setVisibility(View.VISIBLE);
                        txtLine2.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.rb2:
                        customViewPager.setCurrentItem(1);
                        txtLine2.setVisibility(View.VISIBLE);
                        txtLine1.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        });
    }

}
