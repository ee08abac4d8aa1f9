/*
 * Shows and edits the signed-in user's profile. Values live in the static
 * CommonData.userInfoModel: getUserInfo fetches it when no user id is cached, and bindValue copies
 * it into the bound views. A picked head image travels from choicePhotoWrapper to
 * onActivityResult, then through UploadFileUtil, then to uploadHeadImg. A CODE value found in
 * onResume goes through bindWeixinInfo and then getUserInfo.
 */
package com.evtelix.owner.activity.tobe;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.usercerter.EditUserNameActivity;
import com.evtelix.owner.data.model.LoginInfo;
import com.evtelix.owner.data.model.PicPathModel;
import com.evtelix.owner.data.model.UserInfoModel;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.UserInfoRes;
import com.evtelix.owner.fragment.MyFragment;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.BroadcastUtil;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.ImageLoadUtil;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.ShareUtil;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.util.UploadFileUtil;
import com.evtelix.owner.view.RoundImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 用户信息
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * Static, so it survives the trip to RealNameActivity. In this class it is set only by the
     * real-name row and cleared in initView and onResume.
     */
    public static  boolean need_refesh = false;

    @Bind(R.id.img_head)
    RoundImageView imgHead;
    @Bind(R.id.txt_choose_head)
    TextView txtChooseHead;
    @Bind(R.id.ly_exchange)
    RelativeLayout lyExchange;
    @Bind(R.id.txt_tel)
    TextView txtTel;
    @Bind(R.id.ly_tel)
    RelativeLayout lyTel;
    @Bind(R.id.txt_sex)
    TextView txtSex;
    @Bind(R.id.ly_sex)
    RelativeLayout lySex;
    @Bind(R.id.txt_nikename)
    TextView txtNikename;
    @Bind(R.id.ly_nikename)
    RelativeLayout lyNikename;
    @Bind(R.id.txt_level)
    TextView txtLevel;
    @Bind(R.id.ly_level)
    RelativeLayout lyLevel;
    @Bind(R.id.txt_qq)
    TextView txtQq;
    @Bind(R.id.ly_qq)
    RelativeLayout lyQq;
    @Bind(R.id.txt_weixin)
    TextView txtWeixin;
    @Bind(R.id.ly_weixin)
    RelativeLayout lyWeixin;
    @Bind(R.id.txt_realname)
    TextView txtRealname;
    @Bind(R.id.ly_real_name)
    RelativeLayout lyRealName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the @Bind fields are
        // already filled for anything the superclass runs during creation.
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("个人资料");

        // A userId of 0 means no profile is cached yet. In that case the server copy is fetched
        // and bound when it arrives; otherwise the cached model is shown at once.
        if (CommonData.userInfoModel.getUserId() != 0) {
            bindValue();
        } else {
            getUserInfo();
        }

        // Cleared after the first bind so a flag left set by an earlier instance does not cause an
        // extra rebind on the first onResume.
        need_refesh = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // True after the real-name row was tapped. It rebinds from the shared model, picking up
        // whatever changed there while this screen was hidden.
        if (need_refesh) {
            need_refesh = false;
            bindValue();
        }

        // bindWeixinInfo is reached only from here, and only when CODE holds a non-blank value.
        String code = SM.spLoadString(this, "CODE");

        if ( !code.equals("") && !StringUtil.isBlank(code)) {
            SM.spSaveString(this, "CODE", "");

            bindWeixinInfo(code);
        }
    }

    /**
     * Copies the cached CommonData.userInfoModel into the views. It makes no request itself, so
     * getUserInfo replaces the model first when fresh data is needed.
     */
    public void bindValue() {

        UserInfoModel userInfoModel = CommonData.userInfoModel;

        txtNikename.setText(userInfoModel.getNickName());
        txtLevel.setText(userInfoModel.getGradeName());
        txtTel.setText(userInfoModel.getPhone());
        // A gender of 1 shows 男; every other value, including 0, shows 女.
        txtSex.setText(userInfoModel.getGender() == 1 ? "男" : "女");

        // Approve values 0 to 3 map to not signed, under review, failed and approved. Any other
        // value leaves the previous text in place.
        switch (userInfoModel.getApprove()) {
            case 0:
                txtRealname.setText("未签约认证");
                break;
            case 1:
                txtRealname.setText("认证审核中");
                break;
            case 2:
                txtRealname.setText("认证失败");
                break;
            case 3:
                txtRealname.setText("已认证");
                break;
            default:break;
        }

        // A blank icon URL keeps whatever image the view already shows.
        if(!StringUtil.isBlank(userInfoModel.getIcon()))
            ImageLoadUtil.loadCover(this, userInfoModel.getIcon(), imgHead);

        // getIsBindThird is read by position: index 0 drives txtWeixin and index 1 drives txtQq,
        // so the list needs at least two entries. Only true changes a label; false leaves the
        // layout's text.
        if ((Boolean) userInfoModel.getIsBindThird().get(0))
            txtWeixin.setText("已绑定");

        if ((Boolean) userInfoModel.getIsBindThird().get(1))
            txtQq.setText("已绑定");
    }

    @OnClick({R.id.txt_choose_head, R.id.ly_exchange, R.id.ly_tel, R.id.ly_sex, R.id.ly_nikename, R.id.ly_level,
            R.id.ly_qq, R.id.ly_weixin, R.id.ly_real_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_choose_head:
                choicePhotoWrapper();
                break;
            case R.id.ly_nikename:
                doIntent(this, EditUserNameActivity.class);
                break;
            case R.id.ly_weixin:
                weixinSSO();
                break;
            case R.id.ly_real_name:
                // The flag is set before starting RealNameActivity so that onResume rebinds when
                // the user comes back.
                need_refesh = true;
                doIntent(this, RealNameActivity.class);
                break;
        }
    }

    private void choicePhotoWrapper() {

        // Storage write and camera must both be granted. Otherwise the request shows the rationale
        // text, and this tap does not open the picker.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "book_window");
            // Opens the picker with at most 1 image and nothing preselected; photos taken are
            // stored under book_window on external storage. Request code 1 is matched in
            // onActivityResult.
            Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(this, takePhotoDir, 1, null, false);
            startActivityForResult(photoPickerIntent, 1);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",1, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the picker started in choicePhotoWrapper. A cancelled pick, or any
        // other result code, is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            List<String> pics = BGAPhotoPickerActivity.getSelectedImages(data);
            // Only the first path is used, and an empty list ends the handler without an upload.
            if (pics.size() == 0) return;

            String path = pics.get(0);

            // The local file is shown in imgHead right away, before the upload finishes, and it
            // stays there if the upload fails.
            ImageLoadUtil.loadFilePhoto(this, new File(path), imgHead, 100);

            // This dialog stays up across both requests. It is closed in the failure branches
            // below or in uploadHeadImg's callbacks.
            waitDialogShow("正在上传头像", true);

            // 上传图片
            List<File> files = new ArrayList<>();
            files.add(new File(path));
            UploadFileUtil uploadFileUtil = new UploadFileUtil();
            uploadFileUtil.doUploadFile(files);
            uploadFileUtil.setOnUplaodFinish(new UploadFileUtil.OnUplaodFinish() {

                @Override
                public void onSuccess(List<PicPathModel> path) {
                    if (path.size() == 0) {
                        waitDialogHide();
                        SM.toast(UserInfoActivity.this, "头像上传失败");
                        return;
                    }

                    String final_path = path.get(0).getPath();
                    uploadHeadImg(final_path);
                }

                @Override
                public void onFail() {
                    waitDialogHide();
                    SM.toast(UserInfoActivity.this, "头像上传失败");
                }
            });
        }
    }

    /**
     * Sends the uploaded icon path with the stored userId to 0010108. CommonData.userInfoModel is
     * not changed here, so a later bindValue loads the icon URL the model still holds until
     * getUserInfo runs.
     */
    public void uploadHeadImg(final String path) {
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("userId",  SM.spLoadString(this,"userId"));
        params_body.put("icon",  path);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);

        OkGo.<String>post(Apisite.common_url + "0010108")
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is hidden first inside the try, so it closes even when
                            // parsing the body or reading its head throws; the other two callbacks
                            // do the same.
                            waitDialogHide();

                            CommonRes   res = JsonUtil.from(response.body(), CommonRes.class);

                            // Only bzflag "200" marks MyFragment for refresh, updates the saved
                            // login info and sends broadcast 1. The toast below runs for any
                            // parsed reply.
                            if (res.getHead().getBzflag().equals("200")) {
                                MyFragment.need_refesh = true;

                                // 更新登陆信息
                                LoginInfo loginInfo = ShareUtil.getUserInfo(UserInfoActivity.this, "LoginInfo");

                                if ( loginInfo != null) {
                                    loginInfo.setHeadImg(path);
                                    ShareUtil.saveUserInfo(loginInfo, "LoginInfo", UserInfoActivity.this);
                                }

                                BroadcastUtil.sendBroadcast(UserInfoActivity.this, 1);
                            }

                            SM.toast(UserInfoActivity.this, res.getHead().getErrmsg());
                        } catch (Exception e) {
                            // A parse failure is only printed, so the user sees no message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Hides the dialog opened by the caller, then hands the error to
                        // StringCallback's default handling.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }

    /**
     * Loads the profile for the stored userId. On bzflag 200 it replaces the shared
     * CommonData.userInfoModel before binding, so other code that reads that static sees the new
     * data too.
     */
    public void getUserInfo() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("userId",  SM.spLoadString(this,"userId"));
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);

        OkGo.<String>post(Apisite.common_url + "0010105")
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();

                            UserInfoRes res = JsonUtil.from(response.body(), UserInfoRes.class);

                            // Any other bzflag leaves the cached model and the views unchanged and
                            // only shows the server's errmsg.
                            if (res.getHead().getBzflag().equals("200")) {
                                UserInfoModel userInfoModel = res.getBody();
                                CommonData.userInfoModel = userInfoModel;

                                bindValue();
                            } else {
                                SM.toast(UserInfoActivity.this, res.getHead().getErrmsg());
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
     * Sends the code with type WX_MP and APP_ID to 0010137. The type matches the state that
     * weixinSSO puts in its request.
     */
    public void bindWeixinInfo(final String code) {
        waitDialogShow("", true);

        Map<String, Object> params_body = new HashMap<>();
        params_body.put("code", code);
        params_body.put("type", "WX_MP");
        params_body.put("appid", APP_ID);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);

        OkGo.<String>post(Apisite.common_url + "0010137")
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();

                            CommonRes res = JsonUtil.from(response.body(),CommonRes.class);

                            if (res.getHead().getBzflag().equals("200")) {
                                // The profile is reloaded so that bindValue can show the new bind
                                // state from isBindThird. The toast appears while that second
                                // request runs under its own dialog.
                                getUserInfo();
                                SM.toast(UserInfoActivity.this,"微信绑定成功");
                            } else {
                                SM.toast(UserInfoActivity.this, res.getHead().getErrmsg());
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
                } );
    }

    private IWXAPI api;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//微信APP_ID

    /**
     * Builds a fresh API instance on each tap and sends a SendAuth request with scope
     * snsapi_userinfo and state WX_MP. Nothing is returned to this method.
     */
    public void weixinSSO() {
        // send oauth request
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.registerApp(APP_ID);

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "WX_MP";
        api.sendReq(req);
    }
}
