/*
 * Attaches an occupant to the contract of a room passed in through the intent, in one of two ways.
 * Searching by phone posts the number to a lookup endpoint and, if a user id comes back, hands
 * that id to addRenter. Saving instead validates the typed form, uploads the two chosen ID photos
 * (zm first, then fm), stores the returned server paths in certFace and certBack, and only then
 * calls doSubmit with every field. Photo picking goes through choicePhotoWrapper with request
 * codes 1, 2 and 3, and onActivityResult routes the picked file back by that code; the head photo
 * is uploaded as soon as it is picked. Either successful request sets
 * RoomDetailActivity.need_refesh and closes the screen.
 */
package com.evtelix.owner.activity.room_manager;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.model.PicPathModel;
import com.evtelix.owner.data.model.RoomModel;
import com.evtelix.owner.data.model.UserInfoData;
import com.evtelix.owner.data.res.AddUserRes;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.SearchUserRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.IDCardUtil;
import com.evtelix.owner.util.ImageLoadUtil;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.util.UploadFileUtil;
import com.evtelix.owner.view.dialog.DialogChooseData;
import com.evtelix.owner.view.dialog.DialogChooseList;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @description 入住管理---添加人口
 */

public class AddRenterActivity extends BaseActivity implements UploadFileUtil.OnUplaodFinish {
    @Bind(R.id.edt_tel)
    EditText edtTel;
    @Bind(R.id.edt_name)
    EditText edtName;
    @Bind(R.id.rb_man)
    RadioButton rbMan;
    @Bind(R.id.rb_women)
    RadioButton rbWomen;
    @Bind(R.id.radiogroup_sex)
    RadioGroup radiogroupSex;
    @Bind(R.id.img_head)
    ImageView imgHead;
    @Bind(R.id.edt_idcard)
    EditText edtIdcard;
    @Bind(R.id.txt_birthday)
    TextView txtBirthday;
    @Bind(R.id.edt_address)
    EditText edtAddress;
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
    @Bind(R.id.txt_nationality)
    TextView txtNationality;

    /**
     * Set in initView from the intent extras; both doSubmit and addRenter read its contract id, so
     * either would throw if the extra had been absent.
     */
    RoomModel roomModel;

    /**
     * Form values copied out of the views when save is tapped (phone also on search) and sent by
     * doSubmit; they start empty, so anything never set goes out as an empty string.
     */
    String name = "";
    String idCard = "";
    String birthday = "";
    /**
     * Starts at 1 and changes only when the radio group reports a new checked button.
     */
    int gender = 1;
    String race = "";
    String address = "";
    String phone = "";
    /**
     * certFace and certBack receive the server paths returned for the uploaded zm and fm photos;
     * headPic receives the path for the uploaded head photo and stays empty if no head upload has
     * succeeded.
     */
    String certFace = "";
    String certBack = "";
    String headPic = "";
    /**
     * Local file paths picked for the two ID photos; save refuses to go on while either is empty.
     */
    String location_pic_zm = "";
    String location_pic_fm = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the fields are already
        // filled if the base class's onCreate touches them.
        setContentView(R.layout.activity_add_user);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("添加人员");
        // Expects a Bundle extra named "Bundle" that holds a serialized RoomModel under "data";
        // without it this line throws.
        roomModel = (RoomModel) getIntent().getBundleExtra("Bundle").getSerializable("data");
        radiogroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Any checked id other than rb_man maps to 2.
                if (i == R.id.rb_man)
                    gender = 1;
                else
                    gender = 2;
            }
        });

        // Restricts typing in the ID card field to the ten digits plus X and x; the phone input
        // type makes the keyboard a numeric pad.
        edtIdcard.setKeyListener(new NumberKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }

            @Override
            protected char[] getAcceptedChars() {
                char[] numberChars = {
                        '0', '1', '2', '3', '4',
                        '5', '6', '7', '8', '9', 'X', 'x'
                };
                return numberChars;
            }
        });
    }

    //查询入住人信息
    public void searchUser(String phone) {
        // Shows the wait dialog; both callbacks below hide it again, whichever way the request
        // ends.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("phone", phone);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        // Posts the phone inside the common header-wrapped JSON. A reply whose head bzflag is
        // "200" and whose body id is non-zero passes that id on to addRenter, an id of 0 means no
        // match, and any other flag shows the server's errmsg.
        OkGo.<String>post(Apisite.common_url + "0010104")                           // 请求方式和请求url
                .upJson(jsonObject)                 // 上传JSON字符串
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            SearchUserRes res = (SearchUserRes) JsonUtil.from(response.body(), SearchUserRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                UserInfoData userInfoData = res.getBody();
                                if (userInfoData.getId() != 0) {
                                    addRenter("" + userInfoData.getId());                            // 根据id,请求添加入住人
                                } else {
                                    SM.toast(AddRenterActivity.this, "无查询结果");
                                }
                            } else {
                                SM.toast(AddRenterActivity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Hides the dialog on a transport failure so it does not stay on screen
                        // before the default error handling runs.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }

    /**
     * One handler for every click, dispatched by view id. Photo request codes are fixed here,
     * ly_zm 1, ly_fm 2 and img_head 3, and must match the branches in onActivityResult.
     */
    @OnClick({R.id.txt_birthday, R.id.txt_nationality, R.id.txt_right_button, R.id.txt_cancle, R.id.txt_save,
            R.id.txt_search, R.id.img_head, R.id.ly_zm, R.id.ly_fm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_search:   //按电话号码查询
                // Trimmed, so a phone made only of spaces counts as blank and is refused before
                // any request.
                phone = edtTel.getText().toString().trim();
                if (StringUtil.isBlank(phone)) {
                    SM.toast(this, "请输入电话号码");
                    return;
                }
                searchUser(phone);
                break;
            case R.id.img_head:
                choicePhotoWrapper(3);
                break;
            case R.id.txt_cancle:
                finish();
                break;
            case R.id.txt_save:
                // Copies every field at once, then checks them in order; the first failing check
                // shows its toast and returns, so at most one message appears per tap.
                name = edtName.getText().toString().trim();
                idCard = edtIdcard.getText().toString().trim();
                birthday = txtBirthday.getText().toString().trim();
                race = txtNationality.getText().toString().trim();
                address = edtAddress.getText().toString().trim();
                phone = edtTel.getText().toString().trim();
                try {
                    if (StringUtil.isBlank(name)) {
                        SM.toast(this, "请输入姓名");
                        return;
                    }
                    if (StringUtil.isBlank(idCard)) {
                        SM.toast(this, "请输入身份证号");
                        return;
                    }
                    // IDCardValidate returns an empty string for a valid number; any other text
                    // means the number is rejected.
                    if (!IDCardUtil.IDCardValidate(idCard).equals("")) {
                        SM.toast(this, "身份证号输入有误");
                        return;
                    }
                    if (StringUtil.isBlank(birthday)) {
                        SM.toast(this, "请输入生日");
                        return;
                    }
                    if (StringUtil.isBlank(race)) {
                        SM.toast(this, "请输入民族");
                        return;
                    }
                    if (StringUtil.isBlank(address)) {
                        SM.toast(this, "请输入居住地址");
                        return;
                    }
                    if (StringUtil.isBlank(phone)) {
                        SM.toast(this, "请输入电话号码");
                        return;
                    }
                    //身份证正面照
                    if (StringUtil.isBlank(location_pic_zm)) {
                        SM.toast(this, "请选择身份证正面照");
                        return;
                    }
                    //身份证反面照
                    if (StringUtil.isBlank(location_pic_fm)) {
                        SM.toast(this, "请选择身份证反面照");
                        return;
                    }
                    //上传图片
                    final ArrayList<String> pic_paths = new ArrayList<>();
                    pic_paths.add(location_pic_zm);
                    pic_paths.add(location_pic_fm);
                    if (pic_paths.size() != 0) {
                        List<File> files = new ArrayList<>();
                        for (int i = 0; i < pic_paths.size(); i++) {
                            files.add(new File(pic_paths.get(i)));
                        }
                        waitDialogShow("正在上传图片...", true);
                        UploadFileUtil uploadFileUtil = new UploadFileUtil();
                        uploadFileUtil.doUploadFile(files);
                        // This activity is the upload listener, so success continues into doSubmit
                        // and failure shows a toast.
                        uploadFileUtil.setOnUplaodFinish(this);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.txt_birthday:
                // Hides the keyboard before the date dialog opens; the chosen date is written into
                // txtBirthday, which save reads back as birthday.
                SM.goneKeyboard(edtAddress);
                DialogChooseData dialogChooseData = new DialogChooseData();
                dialogChooseData.showDialog(this, txtBirthday, "选择生日", false, true);
                dialogChooseData.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        txtBirthday.setText(time);
                    }
                });
                break;
            case R.id.txt_nationality:
                DialogChooseList dialogChooseList = new DialogChooseList(this);
                // The options come from the race string array resource; the picked item goes into
                // txtNationality, which save reads back as race.
                dialogChooseList.showDialogSchool(getResources().getStringArray(R.array.race), "选择民族");
                dialogChooseList.setOnItemSelect(new DialogChooseList.OnItemSelect() {
                    @Override
                    public void onchoose(String info) {
                        txtNationality.setText(info);
                    }
                });
                break;
            case R.id.ly_zm:
                choicePhotoWrapper(1);
                break;
            case R.id.ly_fm:
                choicePhotoWrapper(2);
                break;
        }
    }

    //添加入住人基本信息
    public void doSubmit() {
        // Reached only from the upload success callback, so certFace and certBack already hold
        // server paths; headPic is sent as it stands, empty if no head photo was uploaded.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("contId", roomModel.getContId());    //合同编号
        params_body.put("idCard", idCard);              //身份证号
        params_body.put("name", name);                  //姓名
        params_body.put("birthday", birthday);          //出生日期
        params_body.put("gender", gender);              //性别
        params_body.put("race", race);                  //民族
        params_body.put("address", address);            //地址
        params_body.put("certFace", certFace);               //身份证正面照
        params_body.put("certBack", certBack);               //身份证反面照
        params_body.put("headPic", headPic);                //头像
        params_body.put("phone", phone);                //电话号
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        // On a "200" flag, marks the room detail screen for refresh and finishes; any other flag
        // shows errmsg and keeps the form open for another try.
        OkGo.<String>post(Apisite.common_url + "0010310")                           // 请求方式和请求url
                .upJson(jsonObject)                 // 上传JSON字符串
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            AddUserRes res = (AddUserRes) JsonUtil.from(response.body(), AddUserRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                RoomDetailActivity.need_refesh = true;
                                finish();
                            } else {
                                SM.toast(AddRenterActivity.this, res.getHead().getErrmsg());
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
     * ROOT doubles as the request code. With both storage and camera permissions held, it opens
     * the picker limited to one image, saving camera shots under "book_window" in external
     * storage; otherwise it asks for the permissions with request code 1 and opens nothing in this
     * call, so the user must tap again.
     */
    private void choicePhotoWrapper(int ROOT) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "book_window");
            startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, 1, null, false), ROOT);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch requires RESULT_OK, so cancelling the picker keeps the earlier choice; for
        // codes 1 and 2 an empty selection is ignored as well.
        if (resultCode == RESULT_OK && requestCode == 1) {
            List<String> zmPics = BGAPhotoPickerActivity.getSelectedImages(data);
            if (zmPics.size() != 0) {
                // Only the first selected image is kept, which matches the picker's limit of one.
                location_pic_zm = zmPics.get(0);
                imgZm.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadFilePhoto(this, new File(location_pic_zm), imgZm, 180);
            }
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            List<String> fmPics = BGAPhotoPickerActivity.getSelectedImages(data);
            if (fmPics.size() != 0) {
                location_pic_fm = fmPics.get(0);
                imgFm.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadFilePhoto(this, new File(location_pic_fm), imgFm, 180);
            }
        } else if (resultCode == RESULT_OK && requestCode == 3) {
            // The head photo is shown and uploaded at once, with its own listener that writes
            // headPic; on failure it only hides the dialog and headPic keeps its previous value.
            List<String> headPics = BGAPhotoPickerActivity.getSelectedImages(data);
            List<File> files = new ArrayList<>();
            files.add(new File(headPics.get(0)));
            imgHead.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoadUtil.loadFilePhoto(this, new File(headPics.get(0)), imgHead, 180);
            waitDialogShow("正在上传图片...", true);
            UploadFileUtil uploadFileUtil = new UploadFileUtil();
            uploadFileUtil.doUploadFile(files);
            uploadFileUtil.setOnUplaodFinish(new UploadFileUtil.OnUplaodFinish() {
                @Override
                public void onSuccess(List<PicPathModel> path) {
                    waitDialogHide();
                    headPic = path.get(0).getPath();
                }

                @Override
                public void onFail() {
                    waitDialogHide();
                }
            });
        }
    }

    //上传图片成功回调参数
    @Override
    public void onSuccess(List<PicPathModel> path) {
        // Expects two results in zm, fm order. The upload dialog is hidden before doSubmit opens
        // its own.
        certFace = path.get(0).getPath();
        certBack = path.get(1).getPath();
        waitDialogHide();
        doSubmit();
    }

    //上传图片失败回调参数
    @Override
    public void onFail() {
        // Neither path field is cleared, so tapping save again retries the upload with the same
        // photos.
        waitDialogHide();
        SM.toast(this, "上传照片失败");
    }

    //添加入住人
    public void addRenter(String renterId) {
        // Links an existing user found by searchUser, sending the value SM.spLoadString returns
        // for "userId", the contract id and the renter id. It posts to the same endpoint path as
        // doSubmit but with this smaller body.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));    //业主编号
        params_body.put("contId", roomModel.getContId());    //合同编号
        params_body.put("renterId", renterId);              //入住人编号
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010310")                           // 请求方式和请求url
                .upJson(jsonObject)                 // 上传JSON字符串
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            CommonRes res = (CommonRes) JsonUtil.from(response.body(), CommonRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                // Same success handling as doSubmit: mark room detail for refresh,
                                // then close this screen.
                                RoomDetailActivity.need_refesh = true;
                                finish();
                            } else {
                                SM.toast(AddRenterActivity.this, res.getHead().getErrmsg());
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
