/*
 * Home screen of the user app, with a grid of eight labelled menu entries, an avatar and a search
 * field. initViewsAndEvents fills the grid and routes each tapped entry by its label to an
 * activity. It also registers a receiver for the "Refesh" action on the host activity, which
 * reloads the avatar through setHead. Avatar and search taps reach onViewClicked through
 * ButterKnife, whose fields live between bind in onCreateView and unbind in onDestroyView; the
 * receiver is unregistered in onDestroy.
 */
package com.evtelix.owner.user_app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.tobe.UserInfoActivity;
import com.evtelix.owner.adapter.HomeItemAdapter;
import com.evtelix.owner.data.HomeMenuItemData;
import com.evtelix.owner.data.model.LoginInfo;
import com.evtelix.owner.fragment.BaseLazyFragment;
import com.evtelix.owner.user_app.activity.cost.UserCostActivity;
import com.evtelix.owner.user_app.activity.hydroelectric.HydroelectricRecordActivity;
import com.evtelix.owner.user_app.activity.rooms.HousingActivity;
import com.evtelix.owner.user_app.activity.rooms.MyRoomsActivity;
import com.evtelix.owner.user_app.activity.tenement.UserTenementActivity;
import com.evtelix.owner.user_app.activity.wonderful_ac.UserWonderfulAcActivity;
import com.evtelix.owner.util.ImageLoadUtil;
import com.evtelix.owner.util.ShareUtil;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.view.MyGridView;
import com.evtelix.owner.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class UserHomeFragment extends BaseLazyFragment {

    List<HomeMenuItemData> homeMenuItemDatas = new ArrayList<>();
    @Bind(R.id.mygridview)
    MyGridView mygridview;
    @Bind(R.id.img_head)
    RoundImageView imgHead;
    @Bind(R.id.txt_keyword)
    TextView txtKeyword;
    HomeItemAdapter homeItemAdapter;

    /**
     * Kept in a field so the same instance can later be unregistered from the host activity.
     */
    BroadcastReceiver broadcastReceiver;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_user_home;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        // Clearing first keeps a repeat call from doubling the eight entries.
        homeMenuItemDatas.clear();
        homeMenuItemDatas.add(new HomeMenuItemData("我的房屋", R.mipmap.wdfw));
        homeMenuItemDatas.add(new HomeMenuItemData("我的费用", R.mipmap.wdfy));
        homeMenuItemDatas.add(new HomeMenuItemData("水电记录", R.mipmap.sdbx));
        homeMenuItemDatas.add(new HomeMenuItemData("物业报修", R.mipmap.wybx));
        homeMenuItemDatas.add(new HomeMenuItemData("房源查询", R.mipmap.fycx));
        homeMenuItemDatas.add(new HomeMenuItemData("精彩活动", R.mipmap.jchd));
        homeMenuItemDatas.add(new HomeMenuItemData("社区商城", R.mipmap.sqsc));
        homeMenuItemDatas.add(new HomeMenuItemData("更多", R.mipmap.more_user));
        // item_home_menu is the cell layout passed to the adapter.
        homeItemAdapter = new HomeItemAdapter(getActivity(), homeMenuItemDatas, R.layout.item_home_menu);
        mygridview.setAdapter(homeItemAdapter);
        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Menu entries are dispatched by their label
                switch (homeItemAdapter.getData(position).getName()) {
                    // Labels must match the ones added above exactly; a label that matches no case
                    // falls through to default and nothing opens.
                    case "我的房屋":
                        doIntent(MyRoomsActivity.class);
                        break;
                    case "我的费用":
                        doIntent(UserCostActivity.class);
                        break;
                    case "水电记录":
                        doIntent(HydroelectricRecordActivity.class);
                        break;
                    case "物业报修":
                        doIntent(UserTenementActivity.class);
                        break;
                    case "房源查询":
                        doIntent(HousingActivity.class);
                        break;
                    case "精彩活动":
                        doIntent(UserWonderfulAcActivity.class);
                        break;
                    case "社区商城":
                        break;
                    case "更多":
                        break;
                    default:
                        break;
                }
            }
        });

        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
        }
        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    // getInt returns 0 when Type is absent, so only an explicit Type of 1 reloads
                    // the avatar; a broadcast with no extras throws and is caught here.
                    int type = intent.getExtras().getInt("Type");
                    if (type == 1) {
                        setHead();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        IntentFilter intentFilter_tips_02 = new IntentFilter();
        // Only broadcasts with the action Refesh reach this receiver.
        intentFilter_tips_02.addAction("Refesh");
        // Registered with the hosting activity; a receiver from an earlier view is unregistered
        // above, and onDestroy unregisters the last one there.
        getActivity().registerReceiver(broadcastReceiver, intentFilter_tips_02);


    }

    /**
     * Reads the avatar address from the saved LoginInfo rather than from a server call; with no
     * saved info or a blank address, the current image stays.
     */
    public void setHead() {
        LoginInfo info = ShareUtil.getUserInfo(getActivity(), "LoginInfo");
        if (info != null) {
            if (!StringUtil.isBlank(info.getHeadImg())) {
                ImageLoadUtil.loadImgHead(getActivity(), info.getHeadImg(), imgHead, 80);
            }
        }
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound here, after the base class has produced the view; before this they are
        // null.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the view fields, so code running after this must not touch them.
        ButterKnife.unbind(this);
    }

    /**
     * Avatar taps open UserInfoActivity and search-text taps open HousingActivity, the same screen
     * as the grid's 房源查询 entry.
     */
    @OnClick({R.id.img_head, R.id.txt_keyword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                doIntent(UserInfoActivity.class);
                break;
            case R.id.txt_keyword:
                doIntent(HousingActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViewsAndEvents, which is done on the host activity, so
        // the receiver must be unregistered through that same activity.
        getActivity().unregisterReceiver(broadcastReceiver);

    }
}
