/*
 * Edits a tenant record. initView reads rentId, roomId and a UserInfoData from the launching
 * intent and fills the form, and onViewClicked dispatches every tap. Saving copies the form into
 * the string fields and validates them in order. It then either posts them at once through
 * doSubmit or, when a new ID-card photo was picked, uploads both photos first and submits from the
 * onSuccess upload callback. Photo picks return through onActivityResult keyed by request code 1,
 * 2 or 3. Search hands a found user back to the caller with result code 1, cancel calls doLeave,
 * and each successful post sets refresh flags on other activities and finishes.
 */
package com.evtelix.owner.activity.room_manager;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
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
import com.evtelix.owner.activity.tenant.TenantRentActivity;
import com.evtelix.owner.data.model.PicPathModel;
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
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 编辑租客
 */
public class EditRenterInfoActivity extends BaseActivity implements UploadFileUtil.OnUplaodFinish {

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
    @Bind(R.id.txt_nationality)
    TextView edtNationality;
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
    /**
     * Form values snapshotted from the inputs when save is tapped. doSubmit sends these fields,
     * not the live widget text.
     */
    String name = "";
    String idCard = "";
    String birthday = "";
    /**
     * 1 for the man button and 2 otherwise, kept in step by the radio-group listener set in
     * initView.
     */
    int gender = 1;
    String race = "";
    String address = "";
    String phone = "";
    String certFace = ""; //身份证正面URL
    String certBack = "";//身份证反面URL
    String headPic = "";//头像URL

    /**
     * Local paths of newly picked ID-card photos. Both stay empty until the picker returns, and
     * either one being non-empty makes save upload photos before submitting.
     */
    String location_pic_zm = ""; //身份证正面相片本地地址
    String location_pic_fm = ""; //身份证反面相片本地地址

    /**
     * Read from the launching bundle in initView. rentId is the id sent by doLeave, and roomId
     * goes into every submit.
     */
    String rentId;
    String roomId;

    /**
     * Source of the prefilled values, and of ownerId and personId, which doSubmit sends unchanged.
     */
    UserInfoData userInfoData; //传入的用户信息


    /**
     * One dispatcher for all nine clickable views, switching on the clicked view's id.
     */
    @OnClick({R.id.txt_save,R.id.txt_right_button,R.id.txt_cancle,R.id.txt_search,R.id.img_head,R.id.txt_birthday,R.id.txt_nationality,R.id.ly_zm,R.id.ly_fm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //保存时检查各项信息
            case R.id.txt_save:
                // All six inputs are read before any check, so the fields hold the current text
                // even when validation stops early.
                name = edtName.getText().toString().trim();
                idCard = edtIdcard.getText().toString().trim();
                birthday = txtBirthday.getText().toString().trim();
                race = edtNationality.getText().toString().trim();
                address = edtAddress.getText().toString().trim();
                phone = edtTel.getText().toString().trim();

                // Checks run in a fixed order, and the first failure shows one toast and returns,
                // so nothing is sent until every required value is present.
                if(StringUtil.isBlank(name)){
                    SM.toast(this,"请输入姓名");
                    return;
                }
                if(StringUtil.isBlank(idCard)){
                    SM.toast(this,"请输入身份证号");
                    return;
                }

                try {
                    // An empty string from IDCardValidate means the number passed; any other text,
                    // an impossible birth date's included, counts as an error.
                    String iderr = IDCardUtil.IDCardValidate(idCard);
                    if(!iderr.equals("")){
                        SM.toast(this,"身份证号输入有误");
                        return;
                    }
                    if(StringUtil.isBlank(birthday)){
                        SM.toast(this,"请输入生日");
                        return;
                    }
                    if(StringUtil.isBlank(race)){
                        SM.toast(this,"请输入民族");
                        return;
                    }
                    if(StringUtil.isBlank(address)){
                        SM.toast(this,"请输入居住地址");
                        return;
                    }
                    if(StringUtil.isBlank(phone)){
                        SM.toast(this,"请输入电话号码");
                        return;
                    }


                    // If neither photo was replaced, certFace and certBack still hold the URLs
                    // loaded in initView and are sent as they are.
                    if(StringUtil.isBlank(location_pic_zm) && StringUtil.isBlank(location_pic_fm)) //无选取新图片  则不需要上传图片  直接提交
                    {
                        doSubmit();

                    }else //有选择新图片，先上传图片，再提交
                    {
                        // Once one photo is replaced the other must be too, because the upload
                        // callback reads two results.
                        if (StringUtil.isBlank(location_pic_zm)) {
                            SM.toast(this, "请选择身份证正面照");
                            return;
                        }
                        if (StringUtil.isBlank(location_pic_fm)) {
                            SM.toast(this, "请选择身份证反面照");
                            return;
                        }

                        //上传照片
                        ArrayList<String> pic_paths = new ArrayList<>();
                        // Front is added before back. onSuccess relies on this order, reading
                        // index 0 as certFace and index 1 as certBack.
                        pic_paths.add(location_pic_zm);
                        pic_paths.add(location_pic_fm);


                        if (pic_paths.size() == 0) {
                            return;
                        }

                        List<File> files = new ArrayList<>();
                        for (int i = 0; i < pic_paths.size(); i++) {
                            files.add(new File(pic_paths.get(i)));
                        }

                        // The wait dialog stays up until onSuccess or onFail hides it.
                        waitDialogShow("正在上传图片...", true);
                        UploadFileUtil uploadFile = new UploadFileUtil();
                        uploadFile.doUploadFile(files); //执行上传
                        // The listener is this activity, so the upload result arrives in onSuccess
                        // or onFail below.
                        uploadFile.setOnUplaodFinish(this);
                    }
                } catch (ParseException e) {
                    // IDCardValidate can throw ParseException. The exception is only printed, and
                    // no toast or request follows.
                    e.printStackTrace();
                }
                break;
            //取消
            case R.id.txt_cancle:
                // Cancel does not just close the screen: it posts the rent id to the leave
                // endpoint.
                doLeave();
               break;
            case R.id.txt_right_button:

                break;
            //查询用户
            case R.id.txt_search:
                // Search uses only the phone input, refreshing the phone field from it.
                phone = edtTel.getText().toString().trim();
                if(StringUtil.isBlank(phone)){
                    SM.toast(this,"请输入电话号码");
                    return;
                }
                searchUser(phone);
                break;
            //选择头像
            case R.id.img_head:
                // Request code 3 routes the picked picture to the head-picture upload in
                // onActivityResult.
                choicePhotoWrapper(3);
                break;
            //选择生日
            case R.id.txt_birthday:
                // The ID-number keyboard is hidden so it does not cover the date dialog.
                SM.goneKeyboard(edtIdcard);
                DialogChooseData chooseDataDlg = new DialogChooseData();
                // The picked date is written to txtBirthday, which save later reads as the
                // birthday.
                chooseDataDlg.showDialog(this, txtBirthday, "选择生日", false, true);
                chooseDataDlg.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        txtBirthday.setText(time);
                    }
                });
                break;
            //选择民族
            case R.id.txt_nationality:
                DialogChooseList dialogChooseList = new DialogChooseList(this);
                // Options come from the race string array. The chosen text goes into
                // edtNationality and is read as race on save.
                dialogChooseList.showDialogSchool(getResources().getStringArray(R.array.race), "选择民族");
                dialogChooseList.setOnItemSelect(new DialogChooseList.OnItemSelect() {
                    @Override
                    public void onchoose(String info) {
                        edtNationality.setText(info);
                    }
                });
                break;
            //选择身份证正面照片
            case R.id.ly_zm:
                choicePhotoWrapper(1);
                break;
             //选择身份证反面照片
            case R.id.ly_fm:
                choicePhotoWrapper(2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_renter);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Expects the intent to carry a bundle under "Bundle" with a UserInfoData under
     * "userInfoData", and neither is null-checked.
     */
    @Override
    public void initView() {
        setTitle("人员编辑");
        // The listener is set before the prefill below, so checking rb_women for a stored gender
        // of 2 also sets gender to 2. Any other stored gender leaves the default 1.
        radiogroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                if(i == R.id.rb_man)
                    gender = 1;
                 else
                    gender = 2;

            }
        });

        Bundle bundle = getIntent().getBundleExtra("Bundle");
        rentId = bundle.getString("rentId");  //租客id
        roomId = bundle.getString("roomId");  //房源id
        userInfoData = (UserInfoData) bundle.getSerializable("userInfoData");
        //将个人信息填写到输入框

        edtTel.setText(userInfoData.getPhone());
        edtName.setText(userInfoData.getName());
        edtIdcard.setText(userInfoData.getIdCard());
        txtBirthday.setText(userInfoData.getBirthday());
        edtNationality.setText(userInfoData.getRace());
        edtAddress.setText(userInfoData.getAddress());

        if(userInfoData.getGender()== 2)
            radiogroupSex.check(R.id.rb_women);

        // Existing ID-card and head URLs are copied into the fields only when non-blank, so a save
        // without new photos resends them. A blank one stays an empty string.
        if(!StringUtil.isBlank(userInfoData.getCertFace())){
            imgZm.setVisibility(View.VISIBLE);
            certFace = userInfoData.getCertFace();
            ImageLoadUtil.loadImgHead(this,userInfoData.getCertFace(),imgZm,120);
        }
        if(!StringUtil.isBlank(userInfoData.getCertBack())){
            imgFm.setVisibility(View.VISIBLE);
            certBack = userInfoData.getCertBack();
            ImageLoadUtil.loadImgHead(this,userInfoData.getCertBack(),imgFm,120);
        }
        if(!StringUtil.isBlank(userInfoData.getHeadPic())){
            headPic = userInfoData.getHeadPic();
            imgHead.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoadUtil.loadImgHead(this,userInfoData.getHeadPic(),imgHead,120);
        }

    }




    //根据电话号码查询用户基本信息
    public void searchUser(String phone) {

        // Posts the phone to endpoint 0010104, wrapped in the common header built by
        // CommonHttpHead.
        waitDialogShow("", true);

        // 1、封装请求报文体body数据
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("phone",phone);

        // 2、封装请求报文头head数据，并加载到请求头中
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);

        // 3、提交请求
        PostRequest request = OkGo.post(Apisite.common_url + "0010104");
        ((PostRequest) request.upJson(jsonObject)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();

                    SearchUserRes res = JsonUtil.from(response.body(), SearchUserRes.class);
                    // A head bzflag of "200" means success, and any other value shows the server's
                    // errmsg.
                    if (res.getHead().getBzflag().equals("200") ) {
                        UserInfoData userInfoData = res.getBody();
                        // An id of 0 in the returned body is treated as no match.
                        if(userInfoData.getId() != 0) {  //有查询结果
                            Intent intent = new Intent();
                            intent.putExtra("data",userInfoData);
                            // The found user goes back to the caller under "data" with result code
                            // 1 instead of filling this form.
                            setResult(1, intent);
                            finish();

                        }else{
                            SM.toast(EditRenterInfoActivity.this,"无查询结果");
                        }

                    } else {
                        SM.toast(EditRenterInfoActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On network failure the dialog is hidden before the default handling runs.
                waitDialogHide();
                super.onError(response);
            }
        });
    }




    //提交租客信息
    public void doSubmit() {

        // Sends the snapshotted form fields, ownerId and personId from userInfoData, and roomId to
        // endpoint 0010115. gender goes as an int and the rest as strings.
        waitDialogShow("", true);

        // 1、封装请求报文体body数据
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("ownerId",userInfoData.getOwnerId());
        params_body.put("idCard",idCard);
        params_body.put("personId",userInfoData.getPersonId());
        params_body.put("name",name);
        params_body.put("birthday",birthday);
        params_body.put("gender",gender);
        params_body.put("race",race);
        params_body.put("address",address);
        params_body.put("certFace",certFace);
        params_body.put("certBack",certBack);
        params_body.put("headPic",headPic);
        params_body.put("phone",phone);
        params_body.put("roomId",roomId);
        // 2、封装请求报文头head数据，并加载到请求头中
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);

        // 3、提交请求
        PostRequest request = OkGo.post(Apisite.common_url + "0010115");
        ((PostRequest) request.upJson(jsonObject)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();

                    AddUserRes res = JsonUtil.from(response.body(), AddUserRes.class);
                    if (res.getHead().getBzflag().equals("200") ) {
                        // On success three screens are flagged to reload and this one closes. On
                        // failure the form stays open with the server message.
                        RoomDetailActivity.need_refesh = true;
                        TenantRentActivity.need_refesh = true;
                        RoomRenterActivity.need_refesh = true;
                        finish();
                    } else {
                        SM.toast(EditRenterInfoActivity.this, res.getHead().getErrmsg());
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
     * type becomes the picker's request code: 1 for the front ID photo, 2 for the back, 3 for the
     * head picture. Without storage and camera permission it only asks for them, with request code
     * 1, and opens no picker.
     */
    private void choicePhotoWrapper(int type) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Photos taken with the camera are stored under a book_window folder in external
            // storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "book_window");
            startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, 1, null, false), type);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 1 and 2 only record the local path and show a preview, and their upload waits
        // until save. An empty selection leaves the old path in place.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            List<String> pics1 = BGAPhotoPickerActivity.getSelectedImages(data);
            if (pics1.size() == 0)
                return;


            // Only the first selected path is used.
            this.location_pic_zm = pics1.get(0);
            imgZm.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadFilePhoto(this,new File(this.location_pic_zm),imgZm,180);
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            List<String> pics2 = BGAPhotoPickerActivity.getSelectedImages(data);
            if (pics2.size() == 0) {
                return;
            }
            this.location_pic_fm = pics2.get(0);
            imgFm.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadFilePhoto(this,new File(this.location_pic_fm),imgFm,180);

        }else if (requestCode == 3 && resultCode == RESULT_OK) {
            // Unlike codes 1 and 2, the head picture is uploaded at once, and headPic is replaced
            // only when that upload succeeds.
            List<String> pics2 = BGAPhotoPickerActivity.getSelectedImages(data);

            List<File> files = new ArrayList<>();
            files.add(new File(pics2.get(0)));
            imgHead.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoadUtil.loadFilePhoto(this,new File(pics2.get(0)),imgHead,180);
            waitDialogShow("正在上传图片...", true);
            UploadFileUtil uploadFile = new UploadFileUtil();
            uploadFile.doUploadFile(files); //执行上传
            uploadFile.setOnUplaodFinish(new UploadFileUtil.OnUplaodFinish() {
                @Override
                public void onSuccess(List<PicPathModel> path) {
                    waitDialogHide();
                    headPic = path.get(0).getPath();
                }
                @Override
                public void onFail() {
                    // On failure headPic keeps its previous URL even though the preview already
                    // shows the new picture.
                    waitDialogHide();
                }
            });
        }
    }


    /**
     * Called for the two-photo upload started on save. Index 0 is the front and 1 the back,
     * matching the order they were added, and the form is then submitted with the new URLs.
     */
    @Override
    public void onSuccess(List<PicPathModel> path) {
        this.certFace = path.get(0).getPath();
        this.certBack = path.get(1).getPath();
        waitDialogHide();
        doSubmit();
    }

    @Override
    public void onFail() {
        // Nothing is submitted on failure. The picked local paths remain, so tapping save again
        // retries the upload.
        SM.toast(this, "上传照片失败");
        waitDialogHide();
    }



    //租客离开
    public void doLeave() {

        // Posts the rent id to endpoint 0010316. On success it flags the same screens as doSubmit,
        // except that RoomRenterActivity is flagged through need_refesh2, and then closes.
        waitDialogShow("", true);
        // 1、封装请求报文体body数据
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("id", rentId);

        // 2、封装请求报文头head数据，并加载到请求头中
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);

        // 3、提交请求
        PostRequest request = OkGo.post(Apisite.common_url + "0010316");
        ((PostRequest) request.upJson(jsonObject)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();

                    CommonRes commonRes = JsonUtil.from(response.body(), CommonRes.class);
                    if (commonRes.getHead().getBzflag().equals("200") ) {
                        RoomDetailActivity.need_refesh = true;
                        RoomRenterActivity.need_refesh2 = true;
                        TenantRentActivity.need_refesh = true;
                        finish();
                    } else {
                        SM.toast(EditRenterInfoActivity.this, commonRes.getHead().getErrmsg());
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
