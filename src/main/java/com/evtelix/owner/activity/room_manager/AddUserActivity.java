/*
 * Shows a form for adding a person to a room or editing one, and returns the result to the calling
 * screen through setResult with code 1. initView fills the form when the intent carries a "data"
 * record and keeps that record's stored photo paths and renter id. Saving validates the inputs in
 * a fixed order. Newly picked ID photos are then uploaded through UploadFileUtil, and this class's
 * onSuccess stores the returned paths before calling doSubmit. doSubmit posts every form field
 * plus the ownerId and roomId extras. A search by phone can instead return an existing person with
 * the same result code. The picked local paths, the server photo paths and the form values are
 * fields shared across these steps.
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
import com.evtelix.owner.data.model.UserInfoData;
import com.evtelix.owner.data.res.AddUserRes;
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

public class AddUserActivity extends BaseActivity implements UploadFileUtil.OnUplaodFinish {
    /**
     * These are set by ButterKnife.bind in onCreate and stay null until then. Their ids must match
     * the ones the generated binder looks up.
     */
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
     * Form values are copied here from the views when save is pressed. They are read again in
     * doSubmit and in its success handler to build the returned record.
     */
    String name = "";
    String idCard = "";
    String birthday = "";
    /**
     * Holds 1 for the man button and 2 for any other checked id. It changes only through the
     * RadioGroup listener set in initView.
     */
    int gender = 1;
    String race = "";
    String address = "";
    String phone = "";
    /**
     * Unlike location_pic_zm and location_pic_fm, these three hold paths returned by the server,
     * either from the edit record or from an upload. They are sent as they are by doSubmit.
     */
    String certFace = "";
    String certBack = "";
    String headPic = "";
    /**
     * Empty for a new person. In edit mode it holds the record's renter id, and doSubmit sends it
     * only when it is not blank.
     */
    String personId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so anything the superclass runs
        // during creation already sees the bound view fields.
        setContentView(R.layout.activity_add_user);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initView() {
        setTitle("添加人员");
        radiogroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // For example, checking rb_women passes its id, which is not rb_man, so gender
                // becomes 2.
                if (checkedId==R.id.rb_man){
                    gender=1;
                }else{
                    gender=2;
                }
            }
        });
        // The key listener lets only digits and X or x into the ID field. TYPE_CLASS_PHONE picks a
        // phone-style keypad for it.
        edtIdcard.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                char[] numberChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                        'X', 'x'};
                return numberChars;
            }
            //输出键盘类型
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }
        });
        // getExtras() is dereferenced directly, so the intent must carry extras. A missing "data"
        // entry means add mode, and doSubmit reads ownerId and roomId from the same bundle.
        UserInfoData userInfoData = (UserInfoData) getIntent().getExtras().getSerializable("data");
        if (userInfoData!=null){
            System.out.println("=======1111111111111=======");
            edtName.setText(userInfoData.getName());
            edtTel.setText(userInfoData.getPhone());
            edtIdcard.setText(userInfoData.getIdCard());
            txtBirthday.setText(userInfoData.getBirthday());
            edtNationality.setText(userInfoData.getRace());
            edtAddress.setText(userInfoData.getAddress());
            // Keeping the stored front path in certFace lets a save with no new picks resubmit it
            // without uploading anything.
            if(!StringUtil.isBlank(userInfoData.getCertFace())){
                imgZm.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadCover(this,userInfoData.getCertFace(),imgZm);
                certFace = userInfoData.getCertFace();
            }
            if(!StringUtil.isBlank(userInfoData.getCertBack())){
                imgFm.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadCover(this,userInfoData.getCertBack(),imgFm);
                certBack = userInfoData.getCertBack();
            }
            if(!StringUtil.isBlank(userInfoData.getHeadPic())){
                imgHead.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoadUtil.loadCover(this,userInfoData.getHeadPic(),imgHead);
                headPic = userInfoData.getHeadPic();
            }
            // Only a gender other than 1 changes the radio group. The check fires the listener,
            // which sets gender to 2, while 1 keeps the default.
            if(userInfoData.getGender()!=1){
                radiogroupSex.check(R.id.rb_women);
            }
            personId = userInfoData.getRenterId();
        }else{
            System.out.println("=======2222222222=======");
        }
    }
    //查询成员
    public void searchUser(String phone){
        // Looks up a person by phone. On flag "200" with a non-zero id, it hands the record back
        // to the caller with result code 1, the same code doSubmit uses. An id of 0 is treated as
        // no match.
        waitDialogShow("",true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("phone",phone);
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this,params_body);
        OkGo.<String>post(Apisite.common_url+"0010104")
                .upJson(jsonObject2)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {
                        try{
                            // The dialog is hidden before parsing, so it closes even when parsing
                            // throws into the catch below.
                            waitDialogHide();
                            SearchUserRes res = JsonUtil.from(response.body(),SearchUserRes.class);
                            if(res.getHead().getBzflag().equals("200")){
                                UserInfoData userInfoData = res.getBody();
                                if(userInfoData.getId()!=0){
                                    Intent intent = new Intent();
                                    intent.putExtra("data",userInfoData);
                                    setResult(1,intent);
                                    finish();
                                }else{
                                    SM.toast(AddUserActivity.this,"无查询结果");
                                }
                            }else{
                                SM.toast(AddUserActivity.this,res.getHead().getErrmsg());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        // On a network or HTTP error the dialog is hidden and handling is left to
                        // StringCallback; nothing is returned to the caller.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }

    @OnClick({R.id.txt_save, R.id.txt_cancle, R.id.txt_search,R.id.img_head,R.id.txt_birthday,R.id.txt_nationality,R.id.ly_zm,R.id.ly_fm,R.id.txt_right_button})
    public void onViewClicked(View view) {
        // txt_right_button is bound to this method but has no case here, so its clicks fall to
        // default and do nothing.
        switch (view.getId()) {
            case R.id.txt_save:
                // All six values are read and trimmed before any check runs. Because of that, the
                // shared fields are updated even when validation then stops the save.
                name = edtName.getText().toString().trim();
                idCard = edtIdcard.getText().toString().trim();
                birthday = txtBirthday.getText().toString().trim();
                race=edtNationality.getText().toString().trim();
                address = edtAddress.getText().toString().trim();
                phone = edtTel.getText().toString().trim();
                // Checks run in this order: name, ID number and its validity, birthday, race,
                // address, phone. The first failing check shows its message and ends the save.
                if(StringUtil.isBlank(name)){
                    SM.toast(AddUserActivity.this,"请输入姓名");
                    return;
                }
                if(StringUtil.isBlank(idCard)){
                    SM.toast(AddUserActivity.this,"请输入身份证号");
                    return;
                }
                // This try spans every remaining step.
                try {
                    // IDCardValidate returns "" for a valid number. Any other string, including the
                    // one for an impossible birth date, counts as invalid.
                    if(!IDCardUtil.IDCardValidate(idCard).equals("")){
                        SM.toast(AddUserActivity.this,"身份证号输入有误");
                        return;
                    }

                if(StringUtil.isBlank(birthday)){
                    SM.toast(AddUserActivity.this,"请输入生日");
                    return;
                }
                if(StringUtil.isBlank(race)){
                    SM.toast(AddUserActivity.this,"请输入民族");
                    return;
                }
                if(StringUtil.isBlank(address)){
                    SM.toast(AddUserActivity.this,"请输入居住地址");
                    return;
                }
                if(StringUtil.isBlank(phone)){
                    SM.toast(AddUserActivity.this,"请输入电话号码");
                    return;
                }
                    // When certFace is set and no new photo is picked, certFace and certBack are
                    // sent as they stand and no photo is uploaded. A new person needs both photos.
                    if(!StringUtil.isBlank(certFace) && StringUtil.isBlank(location_pic_zm) && StringUtil.isBlank(location_pic_fm)){
                        doSubmit();
                    }else{
                        //上传图片
                        if(StringUtil.isBlank(location_pic_zm) && StringUtil.isBlank(certFace)){
                            SM.toast(AddUserActivity.this,"请选择身份证正面照");
                            return;
                        }
                        if(StringUtil.isBlank(location_pic_fm) && StringUtil.isBlank(certFace)){
                            SM.toast(AddUserActivity.this,"请选择身份证反面照");
                            return;
                        }
                        // Order matters: the front goes before the back, and onSuccess reads the
                        // paths in that order, skipping a side that was not picked.
                        ArrayList<String> pic_paths = new ArrayList<>();
                        // For example, editing with certFace set and only a new back photo gives
                        // pic_paths = [back]. onSuccess then skips the front and assigns path[0]
                        // to certBack.
                        if(!StringUtil.isBlank(location_pic_zm)) pic_paths.add(location_pic_zm);
                        if(!StringUtil.isBlank(location_pic_fm)) pic_paths.add(location_pic_fm);
                        // By the checks above, the list holds one or two paths here. Each path
                        // becomes a File for the upload.
                        if(pic_paths.size() != 0){
                            List<File> files = new ArrayList<>();
                            for(int i=0;i<pic_paths.size();i++){
                                files.add(new File(pic_paths.get(i)));
                            }
                            waitDialogShow("正在上传图片...",true);
                            UploadFileUtil uploadFileUtil = new UploadFileUtil();
                            uploadFileUtil.doUploadFile(files);
                            uploadFileUtil.setOnUplaodFinish(this);
                        }
                    }
                }catch (ParseException ex){
                    ex.printStackTrace();
                }
                break;
            case R.id.txt_cancle:
                finish();
                break;
            case R.id.txt_search:
                // The phone is read into the shared field here as well, and must not be blank
                // before the search is sent.
                phone = edtTel.getText().toString().trim();
                if(StringUtil.isBlank(phone)){
                    SM.toast(AddUserActivity.this,"请输入电话号码");
                    return;
                }
                searchUser(phone);
                break;
            case R.id.img_head:
                // The number passed becomes the request code that onActivityResult switches on: 3
                // for the head photo, 1 for the front, 2 for the back.
                choicePhotoWrapper(3);
                break;
            case R.id.txt_birthday:
                SM.goneKeyboard(edtIdcard);
                DialogChooseData dialogChooseData = new DialogChooseData();
                // The chosen date is written into txtBirthday. At save time that text is validated
                // and sent as the birthday.
                dialogChooseData.showDialog(this,txtBirthday, "选择生日", false, true);
                dialogChooseData.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        txtBirthday.setText(time);
                    }
                });
                break;
            case R.id.txt_nationality:
                DialogChooseList dialogChooseList = new DialogChooseList(AddUserActivity.this);
                // The list entries come from the R.array.race resource. The chosen entry replaces
                // the text of edtNationality.
                dialogChooseList.showDialogSchool(getResources().getStringArray(R.array.race), "选择民族");
                dialogChooseList.setOnItemSelect(new DialogChooseList.OnItemSelect() {
                    @Override
                    public void onchoose(String info) {
                        edtNationality.setText(info);
                    }
                });
                break;
            case R.id.ly_zm:
                choicePhotoWrapper(1);
                break;
            case R.id.ly_fm:
                choicePhotoWrapper(2);
                break;
            default:
                break;
        }
    }
    //添加成员
    public void doSubmit(){
        // Sends the current field values, so the photo paths must already hold the server paths
        // from the upload or the edit record before this runs.
        waitDialogShow("",true);
        Map<String, Object> params_body = new HashMap<>();
        // personId is sent only in edit mode. Without it, the request carries no id for the
        // person.
        if(!StringUtil.isBlank(personId)){
            params_body.put("personId",personId);
        }
        // Bundle.getInt returns 0 when the key is absent, so a missing ownerId or roomId is sent
        // as 0.
        params_body.put("ownerId",getIntent().getExtras().getInt("ownerId"));
        params_body.put("idCard",idCard);
        params_body.put("name",name);
        params_body.put("birthday",birthday);
        params_body.put("gender",gender);
        params_body.put("race",race);
        params_body.put("address",address);
        params_body.put("certFace",certFace);
        params_body.put("certBack",certBack);
        params_body.put("headPic",headPic);
        params_body.put("phone",phone);
        params_body.put("roomId",getIntent().getExtras().getInt("roomId"));
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this,params_body);
        OkGo.<String>post(Apisite.common_url+"0010115")
                .upJson(jsonObject2)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {
                        try{
                            waitDialogHide();
                            AddUserRes res = JsonUtil.from(response.body(),AddUserRes.class);
                            if(res.getHead().getBzflag().equals("200")){
                                // The record returned to the caller is built from the local
                                // fields. Only the renter id comes from the response, turned into
                                // text: an id of 57 becomes "57".
                                UserInfoData userInfoData = new UserInfoData();
                                userInfoData.setIdCard(idCard);
                                userInfoData.setName(name);
                                userInfoData.setBirthday(birthday);
                                userInfoData.setRenterId(res.getBody().getId()+"");
                                userInfoData.setPhone(phone);
                                userInfoData.setCertFace(certFace);
                                userInfoData.setCertBack(certBack);
                                userInfoData.setGender(gender);
                                userInfoData.setAddress(address);
                                userInfoData.setHeadPic(headPic);
                                userInfoData.setRace(race);
                                Intent intent = new Intent();
                                intent.putExtra("data",userInfoData);
                                setResult(1,intent);
                                finish();
                            }else{
                                SM.toast(AddUserActivity.this,res.getHead().getErrmsg());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            SM.toast(AddUserActivity.this,"保存失败");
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
     * Opens the photo picker only when both storage and camera permission are held. Otherwise it
     * asks for them with request code 1 and returns without opening the picker.
     */
    private void choicePhotoWrapper(int type) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "book_window");

            // The 1 limits the picker to a single image. Taken photos are written under the
            // book_window folder on external storage.
            Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(this, takePhotoDir, 1, null, false);
            startActivityForResult(photoPickerIntent, type);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",1, perms);
        }
    }
    /**
     * These hold the local file paths of the picked ID photos and stay empty until a pick
     * succeeds. A non-empty value means save must upload that side.
     */
    String location_pic_zm = "",location_pic_fm = "";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 sets the front photo and code 2 sets the back. Each only stores the path and
        // shows a preview; uploading waits until save.
        if (resultCode == RESULT_OK && requestCode == 1) {
            List<String> pics = BGAPhotoPickerActivity.getSelectedImages(data);
            if(pics.size()!=0) {
                location_pic_zm = pics.get(0);
                imgZm.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadFilePhoto(this,new File(location_pic_zm),imgZm, 180);
            }
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            List<String> pics = BGAPhotoPickerActivity.getSelectedImages(data);
            if(pics.size()!=0){
                location_pic_fm = pics.get(0);
                imgFm.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadFilePhoto(this,new File(location_pic_fm),imgFm, 180);
            }
        }else if(resultCode == RESULT_OK && requestCode == 3) {
            // The head photo is uploaded right after it is picked, and its own callback stores the
            // returned path in headPic. It never passes through this class's onSuccess.
            List<String> pics = BGAPhotoPickerActivity.getSelectedImages(data);
            List<File> files = new ArrayList<>();
            files.add(new File(pics.get(0)));
            imgHead.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoadUtil.loadFilePhoto(this,new File(pics.get(0)),imgHead, 180);
            waitDialogShow("正在上传图片...",true);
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

    /**
     * Paths arrive in upload order: the front first, then the back, each only if it was picked.
     * The submit starts only after they are stored.
     */
    @Override
    public void onSuccess(List<PicPathModel> path) {
        // When both sides were picked, i moves from 0 to 1, so certFace gets path[0] and certBack
        // gets path[1].
        int i = 0;
        if(!StringUtil.isBlank(location_pic_zm)) certFace = path.get(i++).getPath();
        if(!StringUtil.isBlank(location_pic_fm)) certBack = path.get(i).getPath();
        waitDialogHide();
        doSubmit();
    }

    @Override
    public void onFail() {
        // On failure, certFace and certBack keep their old values and nothing is submitted, so
        // pressing save again repeats the upload.
        waitDialogHide();
        SM.toast(this, "上传照片失败");
    }
}
