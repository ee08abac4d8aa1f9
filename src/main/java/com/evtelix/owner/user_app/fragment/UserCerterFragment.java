/*
 * Shows the signed-in user's profile and a menu of account actions. getUserInfo posts the stored
 * userId to the server on first visibility and again on every onResume; a successful reply is
 * stored in CommonData.userInfoModel and drawn by bindValue. On first visibility the saved
 * LoginInfo decides whether the role switch replaces the certification row. All menu taps arrive
 * at onViewClicked, which opens other screens or the share dialog, logs out, or switches role
 * through preference flags. The view fields are usable only between ButterKnife.bind in
 * onCreateView and unbind in onDestroyView.
 */
package com.evtelix.owner.user_app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.HtmlActivity;
import com.evtelix.owner.activity.MainActivity;
import com.evtelix.owner.activity.setting.SettingActivity;
import com.evtelix.owner.activity.tobe.LoginActivity;
import com.evtelix.owner.activity.tobe.UserInfoActivity;
import com.evtelix.owner.activity.usercerter.AboutUsActivity;
import com.evtelix.owner.activity.usercerter.CertificationActivity;
import com.evtelix.owner.activity.usercerter.FeelBackActivity;
import com.evtelix.owner.data.model.LoginInfo;
import com.evtelix.owner.data.model.UserInfoModel;
import com.evtelix.owner.data.res.UserInfoRes;
import com.evtelix.owner.fragment.BaseLazyFragment;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.user_app.activity.user_info.UserAddressActivity;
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
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UserCerterFragment extends BaseLazyFragment  {

    @Bind(R.id.img_head)
    RoundImageView imgHead;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_tel)
    TextView txtTel;
    @Bind(R.id.txt_dochange)
    TextView txtChange;
    @Bind(R.id.ly_renzhen)
    RelativeLayout lyRenzhen;
    @Bind(R.id.txt_state)
    TextView txt_state;
    /**
     * Set to true when the user-info screen is opened; this file neither reads nor resets it, and
     * being static it is shared by every instance.
     */
    public static boolean need_refesh = false;
    @Override
    protected int getContentViewLayoutID() {
        // Layout for this fragment; it must hold every id that the binder requires.
        return R.layout.fragment_user_certer;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {


    }

    @Override
    protected void onFirstUserVisible() {

        // With no saved login info, the layout's default visibility is kept and only the profile
        // request runs.
        LoginInfo info = ShareUtil.getUserInfo(getActivity(), "LoginInfo");
        if (info != null) {
            List<String> enables = info.getEnables();

            // Users with more than one role can switch to the other one
            if (enables.size() != 1) {
                // The test is size != 1, so an empty list also hides the certification row and
                // shows the switch.
                lyRenzhen.setVisibility(View.GONE);
                txtChange.setVisibility(View.VISIBLE);

                // OWNER is tested first: a list holding both OWNER and PROPERTY gets the 切换成房东
                // label, and with neither the switch keeps its layout text.
                if (enables.contains("OWNER")) {
                    txtChange.setText("切换成房东");
                } else if (enables.contains("PROPERTY")) {
                    txtChange.setText("切换成物管");
                }

            }


        }
        getUserInfo();
    }
    @Override
    protected void onUserVisible() {


    }

    @Override
    protected void onUserInvisible() {
    }
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        return view;
    }


    /**
     * Reads CommonData.userInfoModel, so it only makes sense after getUserInfo has stored a model;
     * a blank icon leaves the current avatar untouched.
     */
    public void bindValue(){
        txtTel.setText(CommonData.userInfoModel.getPhone());
        txtName.setText(CommonData.userInfoModel.getNickName());
        if (!StringUtil.isBlank(CommonData.userInfoModel.getIcon())){
            ImageLoadUtil.loadCover(getActivity(),CommonData.userInfoModel.getIcon(),imgHead);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.txt_address, R.id.txt_share, R.id.txt_help, R.id.txt_setting, R.id.ly_renzhen,
            R.id.ly_user_info,R.id.txt_service,R.id.txt_feel_back,R.id.txt_exit,R.id.txt_dochange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_address:
                doIntent(UserAddressActivity.class);
                break;
            case R.id.ly_user_info:
                need_refesh = true;
                doIntent(UserInfoActivity.class);
                break;
            case R.id.txt_share:
                DialogShare.dialogWithShare(getActivity());

                break;
            case R.id.txt_feel_back:
                doIntent(FeelBackActivity.class);
                break;
            case R.id.txt_service:
                doIntent(AboutUsActivity.class);
                break;
            case R.id.txt_help:
                // The help page address comes from CommonData.versionInfo, which must already be
                // loaded when this entry is tapped.
                HtmlActivity.start(getActivity(), CommonData.versionInfo.getA003(),"使用帮助");
                break;
            case R.id.txt_setting:
                doIntent(SettingActivity.class);
                break;
            case R.id.ly_renzhen:
                doIntent(CertificationActivity.class);
                break;
            case R.id.txt_exit:
                // Logout overwrites the stored sessionId, opens login and finishes the host
                // activity so that back does not return to it.
                SM.spSaveString(getActivity(), "sessionId","");
                doIntent(LoginActivity.class);
                getActivity().finish();
                break;
            case R.id.txt_dochange:
                // Role switch: starts MainActivity, sets IsOwner to true, sets PROPERTY from the
                // label, then finishes the host activity.
                doIntent(MainActivity.class);
                SM.spSaveBoolean(getActivity(), "IsOwner", true);

                // The label written in onFirstUserVisible decides the flag: 切换成物管 gives PROPERTY
                // true, while 切换成房东 or any other text gives false.
                if (txtChange.getText().toString().trim().equals("切换成物管")) {
                    SM.spSaveBoolean(getActivity(), "PROPERTY", true);
                } else {
                    SM.spSaveBoolean(getActivity(), "PROPERTY", false);
                }
                getActivity().finish();
                break;

        }
    }

    public void getUserInfo() {
        Map<String, Object> params_body = new HashMap<>();
        // userId comes from shared preferences, not from LoginInfo; the map is then wrapped with
        // the common header before being posted as JSON.
        params_body.put("userId", SM.spLoadString(getActivity(), "userId"));
        JSONObject headJson = CommonHttpHead.createHttpHeader(getActivity(), params_body);

        PostRequest<String> request = OkGo.<String>post(Apisite.common_url+"0010105").upJson(headJson);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The wait dialog is hidden first, so it closes even if parsing below throws.
                    waitDialogHide();
                    UserInfoRes assetDetailRes = JsonUtil.from(response.body(), UserInfoRes.class);
                    // Only bzflag "200" stores the model and redraws. Any other flag shows the
                    // server's errmsg as a toast, and a malformed body ends in the catch with just
                    // a stack trace.
                    if (assetDetailRes.getHead().getBzflag().equals("200")) {
                        UserInfoModel assetDetailModels = assetDetailRes.getBody();
                        CommonData.userInfoModel = assetDetailModels;
                        bindValue();
                    }else {
                        SM.toast(getActivity(),assetDetailRes.getHead().getErrmsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            @Override
            public void onError(Response<String> response) {
                // On network or HTTP failure the dialog is hidden and the base callback handles
                // the rest; the previously stored profile stays as it was.
                waitDialogHide();
                super.onError(response);
            }
        });
    }
}
