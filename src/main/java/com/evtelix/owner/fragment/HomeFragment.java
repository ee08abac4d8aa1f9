/*
 * Drives the home page: a banner carousel, a grid of menu tiles, summary counters and a header
 * image, where each tap leads to another activity. initViewsAndEvents sizes the banner, builds the
 * grid, shows any banner JSON cached in shared preferences, and registers a broadcast receiver
 * whose Type extra chooses which part to refresh. The network calls post a JSON body built by
 * CommonHttpHead to Apisite.common_url plus an endpoint code, and they update views only when the
 * response head's bzflag is "200". loadUserInfo stores the profile in the shared static
 * CommonData.userInfoModel, which the grid's click handler reads.
 */
package com.evtelix.owner.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.HtmlActivity;
import com.evtelix.owner.activity.account_book.AccountBookActivity;
import com.evtelix.owner.activity.bill.BillManagerActivity;
import com.evtelix.owner.activity.daily_rental.DailyRentalActivity;
import com.evtelix.owner.activity.meter_reading.owner.BuildChooseActivity;
import com.evtelix.owner.activity.more.MoreActivity;
import com.evtelix.owner.activity.property.PropertyActivity;
import com.evtelix.owner.activity.rental.RentalManagementActivity;
import com.evtelix.owner.activity.room_manager.RoomsManagerActivity;
import com.evtelix.owner.activity.tenant.TenantActivity;
import com.evtelix.owner.activity.tenant.TenantDueInActivity;
import com.evtelix.owner.activity.tenant.TenantExpireActivity;
import com.evtelix.owner.activity.tenant.TenantFurnishedActivity;
import com.evtelix.owner.activity.tenant.TenantOverdueActivity;
import com.evtelix.owner.activity.tenant.TenantRentActivity;
import com.evtelix.owner.activity.tenement.TenementActivity;
import com.evtelix.owner.activity.tenement.TenementManagementActivity;
import com.evtelix.owner.activity.tobe.UserInfoActivity;
import com.evtelix.owner.adapter.HomeItemAdapter;
import com.evtelix.owner.data.HomeMenuItemData;
import com.evtelix.owner.data.model.HomeMenuData;
import com.evtelix.owner.data.model.LoginInfo;
import com.evtelix.owner.data.model.UserInfoModel;
import com.evtelix.owner.data.res.BannerRes;
import com.evtelix.owner.data.res.HomeDataRes;
import com.evtelix.owner.data.res.UserInfoRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.uikit.ScreenUtil;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.ImageLoadUtil;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.ShareUtil;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.view.MyGridView;
import com.evtelix.owner.view.RoundImageView;
import com.evtelix.owner.view.dialog.DialogDeleteSure;
import com.evtelix.owner.view.imagecycleview.ADInfo;
import com.evtelix.owner.view.imagecycleview.ImageCycleView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 首页
 */

public class HomeFragment extends BaseLazyFragment {

    /**
     * These fields are filled by HomeFragment$$ViewBinder when ButterKnife.bind runs in
     * onCreateView, and they are set back to null by unbind in onDestroyView.
     */
    @Bind(R.id.img_cycle_view)
    ImageCycleView imgCycleView;
    @Bind(R.id.img_head)
    RoundImageView imgHead;
    @Bind(R.id.txt_month)
    TextView txtMonth;
    @Bind(R.id.txt_sum_yizu)
    TextView txtSumYizu;
    @Bind(R.id.txt_sum_zuke)
    TextView txtSumZuke;
    @Bind(R.id.txt_sum_daizu)
    TextView txtSumDaizu;
    @Bind(R.id.txt_sum_daoqi)
    TextView txtSumDaoqi;
    @Bind(R.id.gridview)
    MyGridView gridview;
    @Bind(R.id.ly_banner)
    RelativeLayout lyBanner;
    @Bind(R.id.txt_sum_due_in)
    TextView txtSumDueIn;
    @Bind(R.id.txt_sum_overdue)
    TextView txtSumOverdue;
    @Bind(R.id.txt_need_get)
    TextView txtNeedGet;
    @Bind(R.id.txt_has_get)
    TextView txtHasGet;
    @Bind(R.id.txt_has_bill)
    TextView txtHasBill;
    @Bind(R.id.txt_wait_bill)
    TextView txtWaitBill;


    /**
     * Replaced with a fresh list each time initMenuItem runs, and the adapter is built over that
     * list.
     */
    List<HomeMenuItemData> homeMenuItemDatas = new ArrayList<>();

    HomeItemAdapter homeItemAdapter;
    /**
     * Raw banner JSON read from the HomeBanner key. getBanner compares each response with it to
     * skip redrawing an unchanged banner.
     */
    String homeBanner = "";
    /**
     * Kept so a repeated initViewsAndEvents and onDestroy can unregister the receiver registered
     * last.
     */
    BroadcastReceiver broadcastReceiver;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewsAndEvents(View view) {

        // The cast needs lyBanner's parent to give it RelativeLayout params. The banner height is
        // half the screen width, multiplied before dividing: a 1080-pixel-wide screen gives 1080 *
        // 5 / 10 = 540.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lyBanner.getLayoutParams();
        layoutParams.height = ScreenUtil.screenWidth * 5 / 10;
        lyBanner.setLayoutParams(layoutParams);

        initMenuItem();

        txtMonth.setFocusable(true);
        txtMonth.setFocusableInTouchMode(true);
        txtMonth.requestFocus();//获取焦点


        // Showing the cached banner first lets the carousel appear before getBanner's request
        // returns. The cache stays empty until a successful response with records has been saved.
        homeBanner = SM.spLoadString(getActivity(), "HomeBanner");
        if (!StringUtil.isBlank(homeBanner) && !homeBanner.equals("")) {
            BannerRes bannerRes = JsonUtil.from(homeBanner, BannerRes.class);
            imgCycleView.setImageResources(bannerRes.getBody().getRecords(), imageCycleViewListener);
        }

        setHeadImg();
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
        }
        // Type 1 reloads the header image, 2 rebuilds the menu grid, and 4 refetches the profile.
        // Type 3 and any other value do nothing.
        broadcastReceiver = new BroadcastReceiver() {
            public void onReceive(Context arg0, Intent arg1) {
                try {
                    // A broadcast without extras makes getExtras return null, and the resulting
                    // exception is caught and printed below.
                    int type = arg1.getExtras().getInt("Type");
                    if (type == 1) {
                        setHeadImg();
                    } else if (type == 2) {
                        initMenuItem();
                    } else if (type == 3) {

                    } else if (type == 4) {
                        loadUserInfo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        IntentFilter filter_02 = new IntentFilter();
        filter_02.addAction("Refesh");
        // Registered on the activity, so it outlives the view: a receiver from an earlier view is
        // unregistered above, and onDestroy unregisters the last one.
        getActivity().registerReceiver(broadcastReceiver, filter_02);
    }


    /**
     * Reads the login record saved under LoginInfo. With no record or a blank image path, the
     * current header image is left as it is.
     */
    public void setHeadImg() {
        LoginInfo userInfo = ShareUtil.getUserInfo(getActivity(), "LoginInfo");
        if (userInfo != null && !StringUtil.isBlank(userInfo.getHeadImg())) {
            ImageLoadUtil.loadImgHead(getActivity(), userInfo.getHeadImg(), imgHead, 80);
        }
    }

    /**
     * Builds the grid from the saved menu when one exists, or else from eight default tiles.
     * Either way, a 更多 tile ends the list. Each call makes a new adapter and click listener, so a
     * type 2 broadcast picks up a changed saved menu.
     */
    public void initMenuItem() {
        homeMenuItemDatas = new ArrayList<HomeMenuItemData>();
        if (ShareUtil.getHomeMenuData(getActivity(), "homeMenuData") != null) {
            HomeMenuData homeMenuData = ShareUtil.getHomeMenuData(getActivity(), "homeMenuData");
            // The saved menu supplies its own tiles, and only the 更多 tile is appended here.
            homeMenuItemDatas = homeMenuData.getHomeMenuItemDatas();
            homeMenuItemDatas.add(new HomeMenuItemData("更多", R.mipmap.more));
        } else {
            homeMenuItemDatas.add(new HomeMenuItemData("房屋管理", R.mipmap.fangwuguanli));
            homeMenuItemDatas.add(new HomeMenuItemData("水电抄表", R.mipmap.shuidianchaobiao));
            homeMenuItemDatas.add(new HomeMenuItemData("账单管理", R.mipmap.zhangdanguanli));
            homeMenuItemDatas.add(new HomeMenuItemData("租赁发布", R.mipmap.zulinfabu));
            homeMenuItemDatas.add(new HomeMenuItemData("账本", R.mipmap.zhangben));
            homeMenuItemDatas.add(new HomeMenuItemData("资产", R.mipmap.zichan));
            homeMenuItemDatas.add(new HomeMenuItemData("物管", R.mipmap.wuguan));
            homeMenuItemDatas.add(new HomeMenuItemData("更多", R.mipmap.more));
        }


        homeItemAdapter = new HomeItemAdapter(getActivity(), homeMenuItemDatas, R.layout.item_home_menu);
        gridview.setAdapter(homeItemAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int postion, long id) {
                // While verify is 1, every grid tile is blocked and only the notice is shown; its
                // buttons do nothing. CommonData.userInfoModel is loaded in onFirstUserVisible.
                if (CommonData.userInfoModel.getVerify() == 1) {
                    DialogDeleteSure deleteDialog = new DialogDeleteSure();
                    deleteDialog.dialogWithSureOK(getActivity(), "温馨提示", "签约认证审核未完成前，仅能使用个人中心的功能");
                    deleteDialog.setOnPopClickListenner(new DialogDeleteSure.OnPopClickListenner() {
                        @Override
                        public void onConfig() {
                        }

                        @Override
                        public void onCancle() {
                        }
                    });
                } else {
                    // Tiles are dispatched by their display name, so a name with no case here does
                    // nothing when tapped. 日租 and 物业维修 can only come from a saved menu, because
                    // the defaults lack them.
                    HomeMenuItemData homeMenuItemData = homeItemAdapter.getData(postion);

                    switch (homeMenuItemData.getName()) {
                        case "房屋管理":
                            doIntent(RoomsManagerActivity.class);
                            break;
                        case "水电抄表":
                            doIntent(BuildChooseActivity.class);
                            break;
                        case "账单管理":
                            doIntent(BillManagerActivity.class);
                            break;
                        case "租赁发布":
                            doIntent(RentalManagementActivity.class);
                            break;
                        case "账本":
                            doIntent(AccountBookActivity.class);
                            break;
                        case "资产":
                            doIntent(PropertyActivity.class);
                            break;
                        case "物管":
                            doIntent(TenementManagementActivity.class);
                            break;
                        case "更多":
                            doIntent(MoreActivity.class);
                            break;
                        case "日租":
                            doIntent(DailyRentalActivity.class);
                            break;
                        case "物业维修":
                            doIntent(TenementActivity.class);
                            break;


                    }
                }
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        // The banner and the profile (read by the grid's verify check) are fetched only the first
        // time the page becomes visible; home figures are fetched here and again on every resume.
        getBanner();
        getHomeData();
        loadUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        getHomeData();
    }

    /**
     * Later visibility changes trigger no refresh; the counters rely on onResume instead.
     */
    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the view, and binding it here fills the @Bind fields through
        // HomeFragment$$ViewBinder.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // unbind nulls the bound fields after the base class has torn down the view.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * These ids match the 11 listeners HomeFragment$$ViewBinder installs, each wrapped in a
     * debouncing listener.
     */
    @OnClick({R.id.img_head, R.id.ly_yingshou, R.id.ly_yishou, R.id.ly_yichudan,
            R.id.ly_daichudan, R.id.ly_yizu_root, R.id.ly_zuke_root, R.id.ly_daizu_root,
            R.id.ly_daoqi_root, R.id.ly_due_in, R.id.ly_overdue})
    public void onViewClicked(View view) {
        Intent intent;
        // ly_yingshou and ly_yishou both open AccountBookActivity with no extras, so that screen
        // cannot tell which one was tapped.
        switch (view.getId()) {
            case R.id.img_head:
                doIntent(UserInfoActivity.class);
                break;
            case R.id.ly_yingshou:
                doIntent(AccountBookActivity.class);
                break;
            case R.id.ly_yishou:
                doIntent(AccountBookActivity.class);
                break;
            case R.id.ly_yichudan:
                // Built by hand instead of with doIntent so the status extra 5 can be passed. The
                // push-left transition is then applied explicitly.
                intent = new Intent(getActivity(), BillManagerActivity.class);
                intent.putExtra("status", 5);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                break;
            case R.id.ly_daichudan:
                doIntent(TenantDueInActivity.class);

                break;
            case R.id.ly_due_in:
                // Opens the same bill screen as ly_yichudan, but with status 1 and DueIn set to
                // true.
                intent = new Intent(getActivity(), BillManagerActivity.class);
                intent.putExtra("DueIn", true);
                intent.putExtra("status", 1);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                break;
            case R.id.ly_overdue:
                doIntent(TenantOverdueActivity.class);
                break;
            case R.id.ly_yizu_root:
                doIntent(TenantFurnishedActivity.class);
                break;
            case R.id.ly_zuke_root:
                doIntent(TenantActivity.class);
                break;
            case R.id.ly_daizu_root:
                doIntent(TenantRentActivity.class);
                break;
            case R.id.ly_daoqi_root:
                doIntent(TenantExpireActivity.class);
                break;
        }
    }

    /**
     * 广告
     */
    public void getBanner() {
        // Only getBanner shows the wait dialog. The other requests only hide it, so whichever
        // callback finishes first can close it.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("theme", "1");
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(getActivity(), params_body);

        // Each endpoint is selected by the code appended to Apisite.common_url.
        OkGo.<String>post(Apisite.common_url + "0010601")
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            BannerRes bannerRes = JsonUtil.from(response.body(), BannerRes.class);
                            if (bannerRes.getHead().getBzflag().equals("200")) {
                                // An unchanged response leaves the carousel alone, because
                                // initViewsAndEvents already showed the cached copy.
                                if (!homeBanner.equals(response.body())) {
                                    // An empty record list is shown but not saved, so the cache
                                    // keeps the last banner that had records.
                                    if (bannerRes.getBody().getRecords().size() != 0) {
                                        SM.spSaveString(getActivity(), "HomeBanner", response.body());
                                    }
                                    imgCycleView.setImageResources(bannerRes.getBody().getRecords(), imageCycleViewListener);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception thrown while parsing or applying the response is
                            // printed, and the banner is left as it was.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The dialog is hidden before the base error handling runs.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }

    /**
     * 获取首页信息
     */
    public void getHomeData() {
        Map<String, Object> params_body = new HashMap<String, Object>();
        // ownerId is the userId saved in shared preferences.
        params_body.put("ownerId", SM.spLoadString(getActivity(), "userId"));
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(getActivity(), params_body);

        OkGo.<String>post(Apisite.common_url + "0010240")
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            HomeDataRes homeDataRes = JsonUtil.from(response.body(), HomeDataRes.class);
                            if (homeDataRes.getHead().getBzflag().equals("200")) {
                                HomeDataRes.HomeData homeData = homeDataRes.getBody();
                                // Numbers are turned into text by appending an empty string. The
                                // month label gets the 月账单 suffix, so a month of 3 becomes 3月账单.
                                txtMonth.setText(homeData.getMonth() + "月账单");
                                txtSumYizu.setText(homeDataRes.getBody().getRentedRoom() + "");
                                txtSumZuke.setText(homeData.getRenterCount() + "");
                                txtSumDaizu.setText(homeDataRes.getBody().getWaitRentRoom() + "");
                                txtSumDaoqi.setText(homeData.getWillOverdueRoom() + "");
                                txtSumDueIn.setText(homeDataRes.getBody().getWaitQty() + "");
                                txtSumOverdue.setText(homeData.getOverduecnt() + "");
                                txtNeedGet.setText(homeDataRes.getBody().getNeedReceAmt() + "");
                                txtHasGet.setText(homeData.getReceAmt() + "");
                                txtHasBill.setText(homeDataRes.getBody().getLetRoomCount() + "");
                                txtWaitBill.setText(homeData.getWaitRoomCount() + "");
                            } else {
                                // On a non-200 head, the server's errmsg is shown as a toast and
                                // the counters keep their previous text.
                                SM.toast(getActivity(), homeDataRes.getHead().getErrmsg());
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

    /**
     * Created with the fragment, so it already exists when initViewsAndEvents and getBanner pass
     * it to the carousel.
     */
    private ImageCycleView.ImageCycleViewListener imageCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(ADInfo info, int postion, View imageView) {
            // Banners without a link ignore taps. Otherwise the link and title are passed to
            // HtmlActivity.start.
            if (!StringUtil.isBlank(info.getLink())) {
                HtmlActivity.start(getActivity(), info.getLink(), info.getTitle());
            }
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoadUtil.loadCover(getActivity(), imageURL, imageView);
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters from the activity the receiver that initViewsAndEvents registered last.
        super.onDestroy();
        //解绑广播
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        Map<String, Object> params_body = new HashMap<String, Object>();
        // The profile is requested for the userId saved in shared preferences.
        params_body.put("userId", SM.spLoadString(getActivity(), "userId"));
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(getActivity(), params_body);

        OkGo.<String>post(Apisite.common_url + "0010105")
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            UserInfoRes userInfoRes = JsonUtil.from(response.body(), UserInfoRes.class);
                            if (userInfoRes.getHead().getBzflag().equals("200")) {
                                UserInfoModel userInfoModel = userInfoRes.getBody();
                                // Replaces the shared profile that the grid's verify check reads.
                                // A failed request keeps any earlier value.
                                CommonData.userInfoModel = userInfoModel;
                            } else {
                                SM.toast(getActivity(), userInfoRes.getHead().getErrmsg());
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
