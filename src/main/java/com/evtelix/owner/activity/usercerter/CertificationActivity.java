/*
 * Runs a screen where the user enters identity details, two ID-card images, an avatar, and
 * property details with photos, then submits them for review. initView sets a first status label
 * from CommonData.userInfoModel and calls getData, which loads the saved record from the server
 * and fills the form, keeping remote image paths in certFace, certBack, headPic and the photo
 * grid. Image picks come back through onActivityResult, keyed by the request code that
 * choicePhotoWrapper used. Submitting validates the form, uploads any local images through
 * UploadFileUtil, maps the returned paths in onSuccess, and only then calls submitData, which
 * posts everything and closes the screen on success.
 */
package com.evtelix.owner.activity.usercerter;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.HtmlActivity;
import com.evtelix.owner.data.model.PicPathModel;
import com.evtelix.owner.data.model.UserInfoModel;
import com.evtelix.owner.data.res.CertificationInfoRes;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.fragment.MyFragment;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.ImageLoadUtil;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.util.UploadFileUtil;
import com.evtelix.owner.view.RoundImageView;
import com.evtelix.owner.view.dialog.DialogChooseData;
import com.evtelix.owner.view.dialog.DialogChooseList;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Receives permission results from EasyPermissions, add/delete/tap events from the sortable photo
 * grid, and completion of the upload started on submit. The avatar upload uses its own listener,
 * so this class's onSuccess and onFail only see the submit upload.
 */
public class CertificationActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate, UploadFileUtil.OnUplaodFinish {

    @Bind(R.id.edt_name)
    EditText edtName;
    @Bind(R.id.edt_id_card)
    EditText edtIdCard;
    @Bind(R.id.edt_photo)
    EditText edtPhoto;
    @Bind(R.id.txt_zm)
    TextView txtZm;
    @Bind(R.id.img_zm)
    ImageView imgZm;
    @Bind(R.id.ly_zm)
    FrameLayout lyZm;
    @Bind(R.id.txt_fm)
    TextView txtFm;
    @Bind(R.id.img_fm)
    ImageView imgFm;
    @Bind(R.id.ly_fm)
    FrameLayout lyFm;
    @Bind(R.id.edt_build_name)
    EditText edtBuildName;
    @Bind(R.id.edt_build_address)
    EditText edtBuildAddress;
    @Bind(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snplMomentAddPhotos;
    @Bind(R.id.txt_birthday)
    TextView txtBirthday;
    @Bind(R.id.rb_man)
    RadioButton rbMan;
    @Bind(R.id.rb_women)
    RadioButton rbWomen;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.txt_nationality)
    TextView txtNationality;
    @Bind(R.id.edt_address)
    EditText edtAddress;
    @Bind(R.id.check_box)
    CheckBox checkBox;
    @Bind(R.id.txt_agrement)
    TextView txtAgrement;
    @Bind(R.id.txt_cancle)
    TextView txtCancle;
    @Bind(R.id.txt_doactin)
    TextView txtDoactin;
    @Bind(R.id.img_head)
    RoundImageView imgHead;
    @Bind(R.id.txt_state)
    TextView txtState;
    @Bind(R.id.txt_reason)
    TextView txtReason;
    @Bind(R.id.ly_reason)
    LinearLayout lyReason;
    @Bind(R.id.ly_action_root)
    LinearLayout lyActionRoot;

    /**
     * Remote paths of the two ID images. They are filled by getData or by upload results in
     * onSuccess, sent as certFace and certBack, and accepted by validation in place of a new local
     * pick.
     */
    String certFace = "";
    String certBack = "";

    /**
     * Form values copied during validation in onViewClicked and read by submitData. gender instead
     * follows the radio group and starts at "1", the value its listener gives rb_man.
     */
    String birthday = "";
    String gender = "1";
    String race = "";
    String address = "";
    /**
     * Remote avatar path, set by getData or by a finished avatar upload; a failed upload leaves it
     * unchanged.
     */
    String headPic = "";

    /**
     * Local file paths of newly picked ID images. A non-blank value means the image is uploaded on
     * submit, and which of the two are set decides how onSuccess assigns the returned paths.
     */
    String location_pic_zm = "";
    String location_pic_fm = "";
    /**
     * Remote room-photo URLs to submit. They are rebuilt on each submit from grid entries starting
     * with http, then extended with the uploaded paths.
     */
    List<String> room_pic = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so anything the base class runs
        // during its own onCreate finds the view fields already populated.
        setContentView(R.layout.activity_certification);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("房东签约认证");
        snplMomentAddPhotos.setDelegate(this);
        // Any checked id other than rb_man maps to "2", including a cleared group, which reports
        // id -1.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                if (i == R.id.rb_man) {
                    gender = "1";
                } else {
                    gender = "2";
                }
            }
        });
        // The cached user model gives a first status while getData runs; getData then overwrites
        // the label from the server's verify value. A code outside 0 to 3 leaves the label
        // untouched here.
        UserInfoModel userInfoModel = CommonData.userInfoModel;
        if (userInfoModel.getVerify() == 0) {
            txtState.setText("未认证");
        } else if (userInfoModel.getVerify() == 1) {
            txtState.setText("待认证");
        } else if (userInfoModel.getVerify() == 2) {
            txtState.setText("认证失败");
            lyReason.setVisibility(View.VISIBLE);
            txtReason.setText(userInfoModel.getEstAuthReason());
        } else if (userInfoModel.getVerify() == 3) {
            txtState.setText("已认证");
        }
        getData();
    }

    /**
     * Posts an empty body wrapped by CommonHttpHead to endpoint 0010113 and fills the form from
     * the reply. A wait dialog covers the request and is hidden in both callbacks.
     */
    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010113").upJson(jsonObject2).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Hiding the dialog first means a parse failure, caught below, still dismisses
                    // it.
                    waitDialogHide();
                    CertificationInfoRes res = JsonUtil.from(response.body(), CertificationInfoRes.class);
                    // Only a bzflag of "200" fills the form; any other flag shows the server's
                    // errmsg and leaves the fields as they were.
                    if (res.getHead().getBzflag().equals("200")) {
                        CertificationInfoRes.BodyBean userInfoModel = res.getBody();
                        //数据填充
                        edtName.setText(userInfoModel.getName());
                        edtPhoto.setText(userInfoModel.getPhone());
                        edtIdCard.setText(userInfoModel.getIdCard());
                        txtBirthday.setText(userInfoModel.getBirthday());
                        // Gender 2 checks rb_women, which fires the radio listener and sets gender
                        // to "2". Any other value leaves both the group and the gender field
                        // unchanged.
                        if (userInfoModel.getGender() == 2) {
                            radiogroup.check(R.id.rb_women);
                        }
                        txtNationality.setText(userInfoModel.getRace());
                        edtAddress.setText(userInfoModel.getAddress());
                        if (!StringUtil.isBlank(userInfoModel.getHeadPic())) {
                            headPic = userInfoModel.getHeadPic();
                            //头像加载
                            ImageLoadUtil.loadCover(CertificationActivity.this, userInfoModel.getHeadPic(), imgHead);
                        }
                        //证件照

                        if (!StringUtil.isBlank(userInfoModel.getCertFace()) && !StringUtil.isBlank(userInfoModel.getCertBack())) {
                            // Both ID images must be present for either to be shown and kept. With
                            // both stored, validation passes without re-picking. For example,
                            // picking only a new front image later replaces certFace after the
                            // upload, while certBack keeps the server's URL.
                            imgZm.setVisibility(View.VISIBLE);
                            imgFm.setVisibility(View.VISIBLE);
                            ImageLoadUtil.loadCover(CertificationActivity.this, userInfoModel.getCertFace(), imgZm);
                            ImageLoadUtil.loadCover(CertificationActivity.this, userInfoModel.getCertBack(), imgFm);
                            certFace = userInfoModel.getCertFace();
                            certBack = userInfoModel.getCertBack();
                        }

                        edtBuildAddress.setText(userInfoModel.getBdAddress());
                        edtBuildName.setText(userInfoModel.getBdName());
                        // Grid entries loaded here are URLs. On submit, those starting with http
                        // go straight into room_pic and are not uploaded again.
                        snplMomentAddPhotos.setData(userInfoModel.getImages());
                        // The server's verify code sets the label again, with different wording
                        // from initView. Code 3 hides lyActionRoot and shows a right-hand button
                        // whose click runs the same validation and submission as txt_doactin.
                        switch (userInfoModel.getVerify()) {
                            case 0: //未认证
                                txtState.setText("待认证");
                                break;
                            case 1://待认证
                                txtState.setText("认证审核中");
                                txtDoactin.setText("重新提交认证资料");
                                break;
                            case 2://认证失败
                                txtState.setText("认证失败");
                                lyReason.setVisibility(View.VISIBLE);
                                txtReason.setText(userInfoModel.getEstateReason());
                                break;
                            case 3://认证成功
                                txtState.setText("认证通过");
                                lyActionRoot.setVisibility(View.GONE);
                                setRightBtn("变更");
                                setRightBtnColor();
                                break;
                            default:
                                break;
                        }
                    } else {
                        SM.toast(CertificationActivity.this, res.getHead().getErrmsg());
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

    @OnClick({R.id.txt_cancle, R.id.img_head, R.id.txt_birthday, R.id.txt_nationality, R.id.ly_zm, R.id.ly_fm, R.id.txt_agrement, R.id.txt_doactin, R.id.txt_right_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_right_button:
            case R.id.txt_doactin:
                // Values are read trimmed. birthday, race and address are kept in fields because
                // submitData reads those from the fields rather than from the views.
                String name = edtName.getText().toString().trim();
                String idcard = edtIdCard.getText().toString().trim();
                String tel = edtPhoto.getText().toString().trim();
                birthday = txtBirthday.getText().toString().trim();
                race = txtNationality.getText().toString().trim();
                address = edtAddress.getText().toString().trim();
                boolean idAgree = checkBox.isChecked();
                String buildName = edtBuildName.getText().toString().trim();
                String buildAddress = edtBuildAddress.getText().toString().trim();
                // Checks run in a fixed order and stop at the first failure with a single toast:
                // the agreement box, both ID images, each text field in turn, then at least one
                // room photo.
                if (!idAgree) {
                    SM.toast(CertificationActivity.this, "是否同意示例应用商户平台服务协议");
                    return;
                }
                // An ID image passes if either a new local pick or a remote path from the server
                // exists.
                if (StringUtil.isBlank(location_pic_zm) && StringUtil.isBlank(certFace)) {
                    SM.toast(CertificationActivity.this, "请选择身份证正面照");
                    return;
                }
                if (StringUtil.isBlank(location_pic_fm) && StringUtil.isBlank(certBack)) {
                    SM.toast(CertificationActivity.this, "请选择身份证反面照");
                    return;
                }
                if (StringUtil.isBlank(name)) {
                    SM.toast(CertificationActivity.this, "请输入姓名");
                    return;
                }
                if (StringUtil.isBlank(idcard)) {
                    SM.toast(CertificationActivity.this, "请输入身份证号码");
                    return;
                }
                if (StringUtil.isBlank(tel)) {
                    SM.toast(CertificationActivity.this, "请输入手机号码");
                    return;
                }
                if (StringUtil.isBlank(birthday)) {
                    SM.toast(CertificationActivity.this, "请输入生日");
                    return;
                }
                if (StringUtil.isBlank(race)) {
                    SM.toast(CertificationActivity.this, "请输入民族");
                    return;
                }
                if (StringUtil.isBlank(address)) {
                    SM.toast(CertificationActivity.this, "请输入居住地址");
                    return;
                }

                if (StringUtil.isBlank(buildName)) {
                    SM.toast(CertificationActivity.this, "请输入房源名称");
                    return;
                }
                if (StringUtil.isBlank(buildAddress)) {
                    SM.toast(CertificationActivity.this, "请输入房源地址");
                    return;
                }
                if (snplMomentAddPhotos.getData().size() == 0) {
                    SM.toast(CertificationActivity.this, "请选择房源照片");
                    return;
                }
                ArrayList<String> pic_paths = snplMomentAddPhotos.getData();
                if (pic_paths.size() == 0) {
                    submitData();
                } else {
                    // Files are added in a fixed order: the new front image, the new back image,
                    // then local room photos in grid order. onSuccess reads the results back by
                    // this same order.
                    List<File> files = new ArrayList<>();

                    if (!StringUtil.isBlank(location_pic_zm)) {
                        files.add(new File(location_pic_zm));
                    }
                    if (!StringUtil.isBlank(location_pic_fm)) {
                        files.add(new File(location_pic_fm));
                    }
                    // room_pic is reset so repeated submits do not duplicate URLs; entries
                    // starting with http are already remote and go straight into it.
                    room_pic = new ArrayList<>();
                    for (int i = 0; i < pic_paths.size(); i++) {
                        if (!pic_paths.get(i).startsWith("http")) {
                            files.add(new File(pic_paths.get(i)));
                        } else {
                            room_pic.add(pic_paths.get(i));
                        }
                    }


                    // With nothing local to upload, for example when every image came from
                    // getData, the request is sent directly.
                    if (files.size() == 0) {
                        submitData();
                    } else {
                        waitDialogShow("正在上传图片...", true);
                        // Completion is reported through this activity's onSuccess or onFail, set
                        // as the listener just after the upload starts.
                        UploadFileUtil uploadFileUtil = new UploadFileUtil();
                        uploadFileUtil.doUploadFile(files);
                        uploadFileUtil.setOnUplaodFinish(this);
                    }
                }
                break;
            case R.id.txt_agrement:
                // Opens the agreement page at the address held in
                // CommonData.versionInfo.getA002().
                HtmlActivity.start(CertificationActivity.this, CommonData.versionInfo.getA002(), "服务协议");
                break;
            case R.id.ly_zm:
                // Request codes 1 and 2 route the picked image to the front or back slot in
                // onActivityResult, and the limit of 1 allows one image per slot.
                choicePhotoWrapper(1, 1);
                break;
            case R.id.ly_fm:
                choicePhotoWrapper(2, 1);
                break;
            case R.id.txt_nationality:

                DialogChooseList dialogChooseList = new DialogChooseList(CertificationActivity.this);
                // Choices come from the race string array. The picked text goes straight into
                // txtNationality and is read back at submit.
                dialogChooseList.showDialogSchool(getResources().getStringArray(R.array.race), "选择民族");
                dialogChooseList.setOnItemSelect(new DialogChooseList.OnItemSelect() {
                    @Override
                    public void onchoose(String info) {
                        txtNationality.setText(info);
                    }
                });
                break;
            case R.id.txt_birthday:
                SM.goneKeyboard(edtAddress);
                DialogChooseData dialogChooseData = new DialogChooseData();
                dialogChooseData.showDialog(CertificationActivity.this, txtBirthday, "选择生日", false, true);
                dialogChooseData.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        txtBirthday.setText(time);
                    }
                });
                break;
            case R.id.img_head:
                // Code 4 leads to the avatar branch of onActivityResult, which uploads the image
                // at once instead of waiting for submit.
                choicePhotoWrapper(4, 1);
                break;
            case R.id.txt_cancle:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 使用BGAPhotoPicker作为照片选择器
     * type 同时作为请求码：1 身份证正面，2 身份证反面，3 房源照片，4 头像
     */
    private void choicePhotoWrapper(int type, int pic_sum) {
        // Storage and camera permissions are checked together. Without them, a request is made
        // with code 1 and no picker opens. Because onPermissionsGranted does nothing, the user
        // must tap again after granting.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 拍照后照片的存放目录
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "book_window");
            // Only room photos (code 3) pass the current grid list as the preselection. The picker
            // then returns the whole new selection, and onActivityResult replaces the grid with
            // it.
            if (type == 3) {
                startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, pic_sum, snplMomentAddPhotos.getData(), false), type);
            } else {
                startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, pic_sum, null, false), type);
            }
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The current grid items are preselected and count toward the limit, so the limit is the
        // grid maximum. For example, a maximum of 9 with 4 items already in the grid allows 5 more.
        choicePhotoWrapper(3, snplMomentAddPhotos.getMaxItemCount());
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removing the item from the grid is enough, because room_pic is rebuilt from the grid on
        // each submit.
        snplMomentAddPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int potion, String model, ArrayList<String> models) {
        // The preview also uses request code 3, so confirming it replaces the grid data the same
        // way a fresh pick does.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, snplMomentAddPhotos.getMaxItemCount(), models, models, potion, false), 3);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Code 1 is the only code choicePhotoWrapper uses when requesting permissions.
        if (requestCode == 1) {
            SM.toast(CertificationActivity.this, "您拒绝了「图片选择」所需要的相关权限!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless RESULT_OK, so a cancelled picker leaves every slot unchanged.
        if (resultCode == RESULT_OK && requestCode == 4) {
            List<String> pics1 = BGAPhotoPickerActivity.getSelectedImages(data);
            if (pics1.size() != 0) {
                String path = pics1.get(0);
                // The local file is shown immediately, but headPic only changes once the upload
                // returns a path, so a failed upload keeps the previous remote avatar.
                ImageLoadUtil.loadFilePhoto(CertificationActivity.this, new File(path), imgHead, 100);
                waitDialogShow("正在上传头像", true);
                List<File> files = new ArrayList<>();
                files.add(new File(path));
                UploadFileUtil uploadFileUtil = new UploadFileUtil();
                uploadFileUtil.doUploadFile(files);
                // A separate listener keeps the avatar result away from the activity's onSuccess,
                // which assigns results by position to the ID and room images.
                uploadFileUtil.setOnUplaodFinish(new UploadFileUtil.OnUplaodFinish() {
                    @Override
                    public void onSuccess(List<PicPathModel> path) {
                        waitDialogHide();
                        if (path.size() != 0) {
                            headPic = path.get(0).getPath();
                        }
                    }

                    @Override
                    public void onFail() {
                        waitDialogHide();
                        SM.toast(CertificationActivity.this, "上传照片失败");
                    }
                });
            }


        } else if (resultCode == RESULT_OK && requestCode == 1) {
            List<String> pics1 = BGAPhotoPickerActivity.getSelectedImages(data);
            if (pics1.size() != 0) {
                // Only the local path is stored here; certFace is replaced after the upload on
                // submit.
                location_pic_zm = pics1.get(0);
                imgZm.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadFilePhoto(CertificationActivity.this, new File(location_pic_zm), imgZm, 180);
            }

        } else if (resultCode == RESULT_OK && requestCode == 2) {
            List<String> pics2 = BGAPhotoPickerActivity.getSelectedImages(data);
            if (pics2.size() != 0) {
                location_pic_fm = pics2.get(0);
                imgFm.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadFilePhoto(CertificationActivity.this, new File(location_pic_fm), imgFm, 180);
            }

        } else if (resultCode == RESULT_OK && requestCode == 3) {
            // The grid takes the picker's whole returned list rather than adding to its existing
            // items.
            snplMomentAddPhotos.setData(BGAPhotoPickerActivity.getSelectedImages(data));
        }
    }

    /**
     * Results are assigned by position, matching the order in which files were added on submit.
     * With a new front, a new back and two local room photos, index 0 becomes certFace, 1 becomes
     * certBack, and 2 and 3 are appended to room_pic after its http URLs. With only a new back
     * image, pic_sum is still 0, so index 0 goes to certBack.
     */
    @Override
    public void onSuccess(List<PicPathModel> path) {
        int pic_sum = 0;
        if (!StringUtil.isBlank(location_pic_zm)) {
            certFace = path.get(0).getPath();
            pic_sum++;
        }
        if (!StringUtil.isBlank(location_pic_fm)) {
            certBack = path.get(pic_sum).getPath();
            pic_sum++;
        }
        for (int i = pic_sum; i < path.size(); i++) {
            room_pic.add(path.get(i).getPath());
        }
        // The dialog is hidden here because submitData immediately shows its own.
        waitDialogHide();
        submitData();
    }

    @Override
    public void onFail() {
        // Nothing is submitted, and the local paths stay set, so pressing submit again rebuilds
        // the file list and retries every upload.
        waitDialogHide();
        SM.toast(CertificationActivity.this, "上传照片失败");
    }

    /**
     * Posts the form to endpoint 0010114. Every image field sent must be a remote path, with room
     * photos taken from room_pic, so this runs only once uploads have finished or when none were
     * needed.
     */
    public void submitData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("name", edtName.getText().toString());
        params_body.put("gender", gender);
        params_body.put("race", race);
        params_body.put("birthday", birthday);
        params_body.put("idCard", edtIdCard.getText().toString());
        params_body.put("phone", edtPhoto.getText().toString().trim());
        params_body.put("address", address);
        params_body.put("headPic", headPic);

        params_body.put("certFace", certFace);
        params_body.put("certBack", certBack);
        params_body.put("bdName", edtBuildName.getText().toString().trim());
        params_body.put("bdAddress", edtBuildAddress.getText().toString());
        params_body.put("images", room_pic);
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010114").upJson(jsonObject2).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                    // A "200" flag marks MyFragment for refresh and closes the screen. The
                    // server's message is shown in a toast on success and failure alike.
                    if (res.getHead().getBzflag().equals("200")) {
                        MyFragment.need_refesh = true;
                        finish();
                    }
                    SM.toast(CertificationActivity.this, res.getHead().getErrmsg());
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
