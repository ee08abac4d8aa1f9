/*
 * Shows one renter's details, fetched from the server by person and owner ids, and lets the user
 * preview the head and identity photos or open an editor. initView reads the ids from the
 * launching intent's "Bundle" extra and calls searchUser. On success, searchUser stores the body
 * in userInfoData and calls bindValue, which fills the text views and records the image paths that
 * onViewClicked later opens. Two static flags, set elsewhere, make onResume either reload the data
 * or close the screen.
 */
package com.evtelix.owner.activity.room_manager;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.model.UserInfoData;
import com.evtelix.owner.data.res.SearchUserRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.ImageLoadUtil;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RoomRenterActivity extends BaseActivity {

    @Bind(R.id.txt_tel)
    TextView txtTel;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_sex)
    TextView txtSex;
    @Bind(R.id.img_head)
    ImageView imgHead;
    @Bind(R.id.txt_card_num)
    TextView txtCardNum;
    @Bind(R.id.txt_fmily)
    TextView txtFmily;
    @Bind(R.id.txt_address)
    TextView txtAddress;
    @Bind(R.id.img_zm)
    ImageView imgZm;
    @Bind(R.id.img_fm)
    ImageView imgFm;
    @Bind(R.id.txt_right_button)
    TextView txtRightButton;
    /**
     * The three image paths stay empty until bindValue sees a non-blank URL. onViewClicked treats
     * empty as no photo.
     */
    String zmPath = "";
    String headPic = "";
    String fmPath = "";
    /**
     * Starts as an empty object, so the edit button has something to pass even before the first
     * response arrives. Each successful search replaces it.
     */
    UserInfoData userInfoData = new UserInfoData();
    String rentId = "";
    String personId = "";
    String ownerId = "";
    String roomId = "";
    /**
     * Static, so another screen can set it. onResume reloads the renter when need_refesh is set
     * and closes this screen when need_refesh2 is set, clearing each flag before acting.
     */
    public static boolean need_refesh = false;
    public static boolean need_refesh2 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content and bindings are set up before super.onCreate, so the @Bind fields already hold
        // views when the base class's onCreate runs.
        setContentView(R.layout.activity_room_renter);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("人员详情");
        setRightBtn("修改");
        setRightBtnColor();
        // Both flags are reset on creation, so a value left over from an earlier instance neither
        // reloads nor closes this one.
        need_refesh = false;
        need_refesh2 = false;
        Bundle data = getIntent().getBundleExtra("Bundle");
        personId = data.getString("personId");
        ownerId = data.getString("ownerId");
        roomId = data.getString("roomId");
        rentId = data.getString("rentId");
        try {
            // A "haveCont" of "1" hides the edit button. When the key is absent, getString returns
            // null, equals throws, and the catch leaves the button visible.
            if(data.getString("haveCont").equals("1")){
                txtRightButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchUser(personId, ownerId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If both flags are set, a reload is started and then the screen closes anyway.
        if (need_refesh) {
            need_refesh = false;
            searchUser(personId, ownerId);
        }
        if (need_refesh2) {
            need_refesh2 = false;
            finish();
        }
    }

    public void bindValue() {
        txtName.setText(userInfoData.getName());
        txtTel.setText(userInfoData.getPhone());
        // Only 1 shows 男. A value of 0, 2 or any other shows 女.
        if (userInfoData.getGender() == 1) {
            txtSex.setText("男");
        } else {
            txtSex.setText("女");
        }
        txtFmily.setText(userInfoData.getRace());
        txtAddress.setText(userInfoData.getAddress());
        txtCardNum.setText(userInfoData.getIdCard());
        // Each path is set only for a non-blank URL, so a later response with a blank URL keeps
        // the earlier path and image.
        if (!StringUtil.isBlank(userInfoData.getCertFace())) {
            zmPath = userInfoData.getCertFace();
            ImageLoadUtil.loadImgHead(this, userInfoData.getCertFace(), imgZm, 120);
        }
        if (!StringUtil.isBlank(userInfoData.getCertBack())) {
            fmPath = userInfoData.getCertBack();
            ImageLoadUtil.loadImgHead(this, userInfoData.getCertBack(), imgFm, 120);
        }
        if (!StringUtil.isBlank(userInfoData.getHeadPic())) {
            headPic = userInfoData.getHeadPic();
            ImageLoadUtil.loadImgHead(this, userInfoData.getHeadPic(), imgHead, 120);
        }
    }

    public void searchUser(String personId, String ownerId) {
        // The wait dialog is hidden in both callbacks. In onSuccess it is hidden before parsing,
        // so a parse failure still closes it.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("personId", personId);
        params_body.put("ownerId", ownerId);
        JSONObject jsonHeader = CommonHttpHead.createHttpHeader(this, params_body);
        // personId and ownerId go into the JSON built by CommonHttpHead, which is posted to the
        // common URL with 0010116 appended.
        OkGo.<String>post(Apisite.common_url + "0010116")
                .upJson(jsonHeader)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            SearchUserRes con = JsonUtil.from(response.body(), SearchUserRes.class);
                            // Only a head flag of "200" counts as success. Any other flag shows
                            // the server's errmsg as a toast.
                            if (con.getHead().getBzflag().equals("200")) {
                                userInfoData = con.getBody();
                                // A body whose personId is 0 counts as no match. The toast reports
                                // no result, and the views keep their earlier values.
                                if (userInfoData.getPersonId() != 0)
                                    bindValue();
                                else {
                                    SM.toast(RoomRenterActivity.this, "无查询结果");
                                }
                            } else {
                                SM.toast(RoomRenterActivity.this, con.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            // Parse and null errors are only printed, so the screen shows nothing
                            // new and no message.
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

    @OnClick({R.id.txt_right_button, R.id.img_head, R.id.img_zm, R.id.img_fm})
    public void onViewClicked(View view) {
        // Previews are given a window_book folder on external storage as their save location.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "window_book");
        switch (view.getId()) {
            case R.id.img_head:
                // A blank head photo ignores the tap silently, unlike the two ID photos, which
                // toast a not-found message.
                if (!StringUtil.isBlank(headPic)) {
                    startActivity(BGAPhotoPreviewActivity.newIntent(RoomRenterActivity.this, downloadDir, headPic));
                }
                break;
            case R.id.img_zm:
                if (!StringUtil.isBlank(zmPath)) {
                    startActivity(BGAPhotoPreviewActivity.newIntent(RoomRenterActivity.this, downloadDir, zmPath));
                } else {
                    SM.toast(RoomRenterActivity.this, "找不到身份证正面照图片");
                }
                break;
            case R.id.img_fm:
                if (!StringUtil.isBlank(fmPath)) {
                    startActivity(BGAPhotoPreviewActivity.newIntent(RoomRenterActivity.this, downloadDir, fmPath));
                } else {
                    SM.toast(RoomRenterActivity.this, "找不到身份证反面照图片");
                }
                break;
            case R.id.txt_right_button:
                Bundle bundle = new Bundle();
                // The editor receives the current userInfoData together with rentId and roomId.
                // This screen reacts to the editor only through the static flags checked in
                // onResume.
                bundle.putSerializable("userInfoData", userInfoData);
                bundle.putString("rentId", rentId);
                bundle.putString("roomId",roomId);
                doIntent(this, EditRenterInfoActivity.class, bundle);
                break;
        }
    }

}
