/*
 * Shows the current user's bill totals for one month, with gathering and payment pages below. The
 * month string mounthStr is the shared state: the arrows or the month dialog change it, and each
 * change updates the label, posts a request that refills the four totals, and calls refresh on
 * both fragments. A ViewPager and a RadioGroup with two underline views mirror each other, so
 * swiping or tapping a tab selects the same page.
 */
package com.evtelix.owner.activity.account_book;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.TabPagerAdapter;
import com.evtelix.owner.data.res.BillStatisticsRes;
import com.evtelix.owner.fragment.GatheringFragment;
import com.evtelix.owner.fragment.PaymentFragment;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.TimeUtil;
import com.evtelix.owner.view.dialog.DialogChooseData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 账本
 */
public class AccountBookActivity extends BaseActivity {
    @Bind(R.id.img_pre)
    ImageView imgPre;
    @Bind(R.id.img_next)
    ImageView imgNext;
    @Bind(R.id.txt_line1)
    TextView txtLine1;
    @Bind(R.id.txt_line2)
    TextView txtLine2;
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.customViewPager)
    ViewPager customViewPager;
    /**
     * Not bound to a view; initView creates it over mFrags.
     */
    TabPagerAdapter mAdapter;
    @Bind(R.id.txt_must_amount)
    TextView txtMustAmount;
    @Bind(R.id.txt_has_amount)
    TextView txtHasAmount;
    @Bind(R.id.txt_wait_amount)
    TextView txtWaitAmount;
    @Bind(R.id.txt_wait_sum)
    TextView txtWaitSum;
    /**
     * Order matters: index 0 is the gathering page and index 1 the payment page, matching rb1 and
     * rb2 in both listeners.
     */
    private List<Fragment> mFrags;
    GatheringFragment gatheringFragment;
    PaymentFragment paymentFragment;
    /**
     * Held in year-month form; every request and fragment refresh uses it, so it must be set
     * before getData runs.
     */
    String mounthStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before super.onCreate, so the bound fields are already filled
        // when the base class's creation code runs.
        setContentView(R.layout.activity_account_book);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("账本");
        mounthStr = SM.getMonth();
        txtTime.setText(mounthStr);
        mFrags = new ArrayList<>();
        // One Bundle serves both fragments and carries only the starting month; later month
        // changes reach them through refresh instead.
        Bundle bundle = new Bundle();
        bundle.putString("Month", mounthStr);
        gatheringFragment = new GatheringFragment();             //实例化fragmemt
        gatheringFragment.setArguments(bundle);
        mFrags.add(gatheringFragment);                               //将该fragment添加到ArrayList中
        paymentFragment = new PaymentFragment();
        paymentFragment.setArguments(bundle);
        mFrags.add(paymentFragment);

        mAdapter = new TabPagerAdapter(getSupportFragmentManager(), mFrags);  //实例化适配器调用getSupportFragmentManager()方法获取到FragmentManager参数
        customViewPager.setAdapter(mAdapter);                            //设置适配器
        customViewPager.setCurrentItem(0);                                   //设置页面，需要传递的是int的页面
        // With two pages, a limit of 1 keeps the page not shown alive rather than tearing it down
        // on each swipe.
        customViewPager.setOffscreenPageLimit(1);

        customViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Checking the radio button fires onCheckedChanged, which sets the page already shown,
            // so the two listeners do not loop.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    radiogroup.check(R.id.rb1);
                } else {
                    radiogroup.check(R.id.rb2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, final int checkedId) {
                // INVISIBLE keeps the hidden underline's space, so the tab row does not shift when
                // the selection moves; other ids are ignored.
                switch (checkedId) {
                    case R.id.rb1:
                        customViewPager.setCurrentItem(0);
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
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            datas.add("");
        }

        // First load uses the current month from SM.getMonth.
        getData();
    }

    @OnClick({R.id.img_pre, R.id.img_next, R.id.txt_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_pre:
                // Steps back one month, then repeats the same sequence as the other cases: label,
                // totals, and both fragments.
                mounthStr = TimeUtil.getLastMonth(mounthStr);
                txtTime.setText(mounthStr);
                getData();
                gatheringFragment.refresh(mounthStr);
                paymentFragment.refresh(mounthStr);
                break;
            case R.id.txt_time:
                // A new dialog is made on each tap; the chosen month arrives later through the
                // listener, not when showDialog returns.
                DialogChooseData dialogChooseData = new DialogChooseData();
                dialogChooseData.showDialog(this, txtTime, "请选择月份", false, false);
                dialogChooseData.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        // The chosen value must have at least two dash-separated parts; for
                        // year-month-day only year-month is kept, so the stored format stays the
                        // same.
                        mounthStr = time.split("-")[0] + "-" + time.split("-")[1];
                        txtTime.setText(mounthStr);
                        getData();
                        gatheringFragment.refresh(mounthStr);
                        paymentFragment.refresh(mounthStr);
                    }
                });
                break;
            case R.id.img_next:
                mounthStr = TimeUtil.getNextMonth(mounthStr);
                txtTime.setText(mounthStr);
                getData();
                gatheringFragment.refresh(mounthStr);
                paymentFragment.refresh(mounthStr);
                break;
        }
    }

    /**
     * Posts ownerId and yearMonth, wrapped by CommonHttpHead, to the endpoint code appended to
     * Apisite.common_url, then fills the four total fields from the reply.
     */
    public void getData() {
        // The wait dialog is hidden in both onSuccess and onError, so each request opens and
        // closes it once.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));    //用户ID
        params_body.put("yearMonth", mounthStr);

        JSONObject header = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010412")
                .upJson(header)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Hidden first, so the dialog closes even when parsing or the head
                            // check throws.
                            waitDialogHide();
                            BillStatisticsRes res = JsonUtil.from(response.body(), BillStatisticsRes.class);
                            // Success is the string "200". A null head or flag throws, and the
                            // catch below clears the totals and shows a message.
                            if (res.getHead().getBzflag().equals("200")) {
                                BillStatisticsRes.BillStatisticsModel data = res.getBody();
                                // Appending "" turns each value into text for setText.
                                txtMustAmount.setText(data.getNeedReceAmt() + "");
                                txtHasAmount.setText(data.getReceAmt() + "");
                                txtWaitAmount.setText(data.getWaitAmt() + "");
                                txtWaitSum.setText(data.getWaitQty() + "");
                            } else {
                                // On a non-200 flag the server message is shown, and the totals
                                // from the earlier month stay on screen.
                                SM.toast(AccountBookActivity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            txtMustAmount.setText("");
                            txtHasAmount.setText("");
                            txtWaitAmount.setText("");
                            txtWaitSum.setText("");
                            SM.toast(AccountBookActivity.this, "数据加载失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network or HTTP error the totals are left unchanged and no message
                        // is shown here; the base callback handles the rest.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }
}
