/*
 * Fragment for the "mine" page. It shows the user's phone, nickname, avatar and certification
 * state from the shared CommonData.userInfoModel and routes taps to the profile, account,
 * feedback, about, share, help, settings and certification screens, the user-mode switch and
 * logout. The profile is fetched on every onResume, and also on first visibility when no cached
 * user id exists. Each successful fetch replaces the shared model and rebinds the views. An edit
 * box with a button lets the user change Apisite.common_url, which then clears the session and
 * opens the login screen.
 */
package com.evtelix.owner.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.HtmlActivity;
import com.evtelix.owner.activity.account.AccountActivity;
import com.evtelix.owner.activity.setting.SettingActivity;
import com.evtelix.owner.activity.tobe.LoginActivity;
import com.evtelix.owner.activity.tobe.UserInfoActivity;
import com.evtelix.owner.activity.usercerter.AboutUsActivity;
import com.evtelix.owner.activity.usercerter.CertificationActivity;
import com.evtelix.owner.activity.usercerter.FeelBackActivity;
import com.evtelix.owner.data.model.LoginInfo;
import com.evtelix.owner.data.model.UserInfoModel;
import com.evtelix.owner.data.res.UserInfoRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.user_app.activity.MainUserActivity;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.ImageLoadUtil;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.ShareUtil;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.view.RoundImageView;
import com.evtelix.owner.view.dialog.DialogShare;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyFragment extends BaseLazyFragment {

    @Bind(R.id.img_head)
    RoundImageView imgHead;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_tel)
    TextView txtTel;
    @Bind(R.id.ly_user_info)
    LinearLayout lyUserInfo;
    @Bind(R.id.txt_amount)
    TextView txtAmount;
    @Bind(R.id.ly_account)
    RelativeLayout lyAccount;
    @Bind(R.id.txt_feel_back)
    TextView txtFeelBack;
    @Bind(R.id.txt_service)
    TextView txtService;
    @Bind(R.id.txt_help)
    TextView txtHelp;
    @Bind(R.id.txt_share)
    TextView txtShare;
    @Bind(R.id.txt_setting)
    TextView txtSetting;
    @Bind(R.id.txt_exit)
    TextView txtExit;
    @Bind(R.id.txt_ip)
    EditText txtIp;
    @Bind(R.id.button)
    Button button;
    @Bind(R.id.txt_state)
    TextView txtState;
    @Bind(R.id.ly_renzhen)
    RelativeLayout lyRenzhen;
    /**
     * Static flag set to true before opening the profile, account and certification screens; this
     * class only sets it.
     */
    public static boolean need_refesh = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {

    }

    @Override
    protected void onFirstUserVisible() {
        // A non-zero user id means the shared model is already filled, so it is bound at once.
        // Otherwise a wait dialog covers the fetch, and the reply hides it.
        if (CommonData.userInfoModel.getUserId() != 0)//先读取缓存
        {
            bindValue();
        } else {
            waitDialogShow("", true);
            getUserInfo();
        }
        LoginInfo loginInfo = ShareUtil.getUserInfo(getActivity(), "LoginInfo");
        // When the stored login's enables list contains "PROPERTY", the certification and account
        // rows are hidden.
        if (loginInfo != null && loginInfo.getEnables().contains("PROPERTY")) {
            lyRenzhen.setVisibility(View.GONE);
            lyAccount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        txtIp.setText(Apisite.common_url);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes the base URL for every later request built from Apisite.common_url. The
                // stored sessionId is blanked, and the login screen replaces this activity.
                Apisite.common_url = txtIp.getText().toString().trim();
                SM.spSaveString(getActivity(), "sessionId", "");
                doIntent(LoginActivity.class);
                getActivity().finish();
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is fetched on every resume, so changes made in screens opened from
        // onViewClicked show up on return.
        getUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void bindValue() {
        txtTel.setText(CommonData.userInfoModel.getPhone());
        txtName.setText(CommonData.userInfoModel.getNickName());
        // The avatar is loaded only when an icon is present, so a blank icon leaves imgHead as it
        // was.
        if (!StringUtil.isBlank(CommonData.userInfoModel.getIcon())) {
            ImageLoadUtil.loadCover(getActivity(), CommonData.userInfoModel.getIcon(), imgHead);
        }

        // Verify codes 0 to 3 map to not signed or certified, under review, failed and certified.
        // Any other value leaves txtState's previous text in place.
        switch (CommonData.userInfoModel.getVerify()) {
            case 0:
                txtState.setText("未签约认证");
                break;
            case 1:
                txtState.setText("认证审核中");
                break;
            case 2:
                txtState.setText("认证失败");
                break;
            case 3:
                txtState.setText("已认证");
                break;
        }
    }

    @OnClick({R.id.ly_user_info, R.id.ly_account, R.id.txt_feel_back, R.id.txt_service, R.id.txt_share, R.id.txt_help, R.id.txt_setting, R.id.ly_renzhen, R.id.txt_change, R.id.txt_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_user_info:
                need_refesh = true;
                doIntent(UserInfoActivity.class);
                break;
            case R.id.ly_account:
                need_refesh = true;
                doIntent(AccountActivity.class);
                break;
            case R.id.txt_feel_back:
                doIntent(FeelBackActivity.class);
                break;
            case R.id.txt_service:
                doIntent(AboutUsActivity.class);
                break;
            case R.id.txt_share:
                DialogShare.dialogWithShare(getActivity());
                break;
            case R.id.txt_help:
                // The help page address is CommonData.versionInfo.getA003(), so versionInfo must
                // be loaded before this tap.
                HtmlActivity.start(getActivity(), CommonData.versionInfo.getA003(), "使用帮助");
                break;
            case R.id.txt_setting:
                doIntent(SettingActivity.class);
                break;
            case R.id.ly_renzhen:
                need_refesh = true;
                doIntent(CertificationActivity.class);
                break;
            case R.id.txt_change:
                doIntent(MainUserActivity.class);
                // Switches to the user app: IsOwner is saved as false and this activity is
                // finished.
                SM.spSaveBoolean(getActivity(), "IsOwner", false);
                getActivity().finish();
                break;
            case R.id.txt_exit:
                // Logout blanks the stored sessionId before opening the login screen and finishing
                // this activity.
                SM.spSaveString(getActivity(), "sessionId", "");
                doIntent(LoginActivity.class);
                getActivity().finish();
                break;
        }
    }

    /**
     * Posts the saved userId to endpoint 0010105. On flag "200", the reply body becomes the shared
     * CommonData.userInfoModel and the views are rebound; other flags toast the server's errmsg.
     * waitDialogHide runs on every reply and only dismisses a dialog that is showing.
     */
    public void getUserInfo() {
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("userId", SM.spLoadString(getActivity(), "userId"));
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(getActivity(), params_body);
        PostRequest postRequest = OkGo.post(Apisite.common_url + "0010105").upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    UserInfoRes userInfoRes = JsonUtil.from(response.body(), UserInfoRes.class);
                    if (userInfoRes.getHead().getBzflag().equals("200")) {
                        UserInfoModel userInfoModel = userInfoRes.getBody();
                        CommonData.userInfoModel = userInfoModel;
                        bindValue();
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
