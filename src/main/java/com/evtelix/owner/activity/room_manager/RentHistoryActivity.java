/*
 * Shows a room's rent history as two pages. It reads a RoomModel from the starting intent and
 * places HisRenterFragment and HisBillFragment in a pager, both receiving the room's id under
 * "roomId". The radio group and the pager drive each other: checking a button moves the pager, and
 * swiping checks the matching button, with line1 and line2 marking which of the two is active.
 */
package com.evtelix.owner.activity.room_manager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.room_manager.fragment.HisBillFragment;
import com.evtelix.owner.activity.room_manager.fragment.HisRenterFragment;
import com.evtelix.owner.adapter.TabPagerAdapter;
import com.evtelix.owner.data.model.RoomModel;
import com.evtelix.owner.data.res.LoginRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.CustomViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RentHistoryActivity extends BaseActivity {


    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.line1)
    TextView line1;
    @Bind(R.id.line2)
    TextView line2;
    @Bind(R.id.customViewPager)
    CustomViewPager customViewPager;


    /**
     * The order matters: index 0 is the renter fragment and index 1 the bill fragment, matching
     * the positions both listeners switch on.
     */
    private List<Fragment> mFrags;
    TabPagerAdapter mAdapter;
    RoomModel data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_rent_histoy);
        ButterKnife.bind(this);
        // views are bound before the base class setup runs
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("租赁记录");
        data = (RoomModel) getIntent().getBundleExtra("Bundle").getSerializable("data");
        // One Bundle instance is handed to both fragments, so both receive the same roomId value.
        Bundle bd2 = new Bundle();
        bd2.putInt("roomId", data.getRoomId());
        mFrags = new ArrayList<Fragment>();
        HisRenterFragment aFragment = new HisRenterFragment();
        aFragment.setArguments(bd2);
        mFrags.add(aFragment);
        HisBillFragment bFragment = new HisBillFragment();
        bFragment.setArguments(bd2);
        mFrags.add(bFragment);
        customViewPager.setCanScroll(true);
        mAdapter = new TabPagerAdapter(getSupportFragmentManager(), mFrags);
        customViewPager.setAdapter(mAdapter);
        // This runs before the page listener is attached, so selecting page 0 here changes neither
        // the radio group nor the indicator lines.
        customViewPager.setCurrentItem(0);
        // With only two pages, a limit of 1 keeps both fragments alive whichever page is shown.
        customViewPager.setOffscreenPageLimit(1);
        // The two listeners call each other without looping, because RadioGroup.check on the
        // already-checked id does not notify again and setCurrentItem on the current page does not
        // fire onPageSelected. Ids other than the two buttons, such as -1 after clearing, are
        // ignored.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.his_renter:
                        customViewPager.setCurrentItem(0);
                        line1.setVisibility(View.VISIBLE);
                        line2.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.his_bill:
                        customViewPager.setCurrentItem(1);
                        line1.setVisibility(View.INVISIBLE);
                        line2.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // setOnPageChangeListener holds only one listener, so assigning another later would
        // replace this sync.
        customViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        radiogroup.check(R.id.his_renter);
                        line1.setVisibility(View.VISIBLE);
                        line2.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        radiogroup.check(R.id.his_bill);
                        line1.setVisibility(View.INVISIBLE);
                        line2.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Posts the owner id with an empty passwd value and parses the reply as LoginRes. Only a
     * non-200 flag produces a toast, and a parse failure is just printed.
     */
    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("passwd", "");
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        ((PostRequest) OkGo.post(Apisite.common_url + "0010205").upJson(jsonObject)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> s) {
                try {
                    waitDialogHide();
                    LoginRes messageRes = JsonUtil.from(s.body(), LoginRes.class);
                    if (!messageRes.getHead().getBzflag().equals("200")) {
                        SM.toast(RentHistoryActivity.this, messageRes.getHead().getErrmsg());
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
