/*
 * Lets the user submit identity papers. On start it fills the form from the server's stored
 * record; on submit it checks each text field and the ID number, uploads the two picked ID photos
 * when needed, and posts the whole record. At submit, control takes one of two paths:
 * onViewClicked either calls doSubmit at once, or starts an UploadFileUtil upload whose onSuccess
 * callback stores the returned server paths in certFace and certBack and then calls doSubmit. Form
 * values live in the String fields, which onViewClicked refreshes from the views before validating
 * and doSubmit reads afterwards. Photo picks come back through onActivityResult, keyed by request
 * code 1 or 2.
 */
package com.evtelix.owner.activity.tobe;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.model.LoginInfo;
import com.evtelix.owner.data.model.PicPathModel;
import com.evtelix.owner.data.res.CertificationInfoRes;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.fragment.MyFragment;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.IDCardUtil;
import com.evtelix.owner.util.ImageLoadUtil;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.ShareUtil;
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
 * 实名认证
 */
public class RealNameActivity extends BaseActivity implements UploadFileUtil.OnUplaodFinish{

    /**
     * Server-side paths of the uploaded ID images. A non-blank certFace with no local photo picked
     * means submit skips the upload and sends these paths as they are.
     */
    String name = "";
    String idCard = "";
    String birthday = "";
    /**
     * Sent as gender. It starts as "1", and the radio listener sets "1" for rb_man and "2" for any
     * other checked button.
     */
    String gender = "1";
    String race = "";
    String address = "";
    String phone = "";
    String certFace = "";
    String certBack = "";
    /**
     * Local file paths picked for the front (zm) and back (fm) ID photos. When either is set, or
     * certFace is blank, both are uploaded on submit.
     */
    String location_pic_zm = "";
    String location_pic_fm = "";
    @Bind(R.id.edt_name)
    EditText edtName;
    @Bind(R.id.edt_id_card)
    EditText edtIdCard;
    @Bind(R.id.edt_tel)
    EditText edtTel;
    @Bind(R.id.txt_birthday)
    TextView txtBirthday;
    @Bind(R.id.txt_nationality)
    TextView txtNationality;
    @Bind(R.id.edt_address)
    EditText edtAddress;
    @Bind(R.id.img_fm)
    ImageView imgFm;
    @Bind(R.id.img_zm)
    ImageView imgZm;
    @Bind(R.id.txt_doactin)
    TextView txtDoactin;
    @Bind(R.id.radiogroup)
    RadioGroup radioGroup;
    @Bind(R.id.txt_state)
    TextView txtState;
    @Bind(R.id.txt_reason)
    TextView txtReason;
    @Bind(R.id.ly_reason)
    LinearLayout lyReason;
    /**
     * Replaced by the response body in getUserInfo; the empty instance keeps the field non-null
     * until that reply arrives.
     */
    CertificationInfoRes.BodyBean userInfoModel = new CertificationInfoRes.BodyBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and field binding happen before super.onCreate, so the views are already bound
        // when the base class's onCreate runs.
        setContentView(R.layout.activity_real_name);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("实名认证");

        // Initial state text comes from the cached CommonData model; getUserInfo overwrites it
        // when the server returns an approve value from 0 to 3.
        if(CommonData.userInfoModel.isCertValidFlag()){
            txtState.setText("认证通过");
        }else {
            txtState.setText("待认证");
        }

        // Registered before getUserInfo runs, so radioGroup.check(R.id.rb_women) in its reply also
        // sets gender to "2". For example, a stored gender of 2 gives gender "2" even if the user
        // never touches the group.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                if (i==R.id.rb_man){
                    gender = "1";
                }else {
                    gender = "2";
                }
            }
        });

        // Prefills the phone from the locally stored LoginInfo's getPhoto value; a successful
        // getUserInfo reply later replaces it with the server's phone.
        LoginInfo loginInfo = ShareUtil.getUserInfo(this,"LoginInfo");
        if (loginInfo!=null){
            edtTel.setText(loginInfo.getPhoto());
        }

        // Limits keyed input to digits and X or x and asks for a phone-style keypad.
        edtIdCard.setKeyListener(new NumberKeyListener() {

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }

            @Override
            protected char[] getAcceptedChars() {
                char[] numberChars = new char[]{
                        '0','1','2','3','4','5','6','7','8','9','X','x'
                };
                return numberChars;
            }
        });


        // Called last so that all the listeners above are in place when the reply fills the form.
        getUserInfo();
    }

    @OnClick({R.id.txt_birthday, R.id.txt_nationality, R.id.ly_zm,R.id.ly_fm,R.id.txt_doactin,R.id.txt_right_button})
    public void onViewClicked(View view) {
        // txt_doactin and txt_right_button share the submit path; getUserInfo labels the right
        // button only when approve is 3.
        switch (view.getId()) {
            case R.id.txt_doactin:
            case R.id.txt_right_button:

                // Values are re-read and trimmed on every submit, so a name made only of spaces
                // counts as blank below.
                name = edtName.getText().toString().trim();
                idCard = edtIdCard.getText().toString().trim();
                birthday = txtBirthday.getText().toString().trim();
                race = txtNationality.getText().toString().trim();
                address = edtAddress.getText().toString().trim();
                phone = edtTel.getText().toString().trim();

                // Checks run in form order, and the first blank value stops the submit with its
                // own prompt, so only one message shows at a time.
                if (StringUtil.isBlank(name)) {
                    SM.toast(this, "请输入姓名");
                    return;
                }

                if (StringUtil.isBlank(idCard)) {
                    SM.toast(this, "请输入身份证号");
                    return;
                }
                try {
                    // IDCardValidate returns an empty string for a valid number and a message
                    // otherwise, an impossible birth date included.
                    if (!IDCardUtil.IDCardValidate(idCard).equals("")){
                        SM.toast(this, "身份证号输入有误");
                        return;
                    }
                } catch (ParseException e) {
                    // A ParseException ends the submit without any prompt to the user.
                    e.printStackTrace();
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

                // With no server image path yet, or once a new local photo is picked, both local
                // photos are required and are uploaded first. onSuccess then calls doSubmit.
                if (StringUtil.isBlank(certFace) || !StringUtil.isBlank(location_pic_zm)
                        || !StringUtil.isBlank(location_pic_fm)){
                    // Example: after getUserInfo has stored certFace and certBack, picking only a
                    // new zm photo still enters this branch and demands an fm photo too, because
                    // both are uploaded together.
                    if (StringUtil.isBlank(location_pic_zm)) {
                        SM.toast(this, "请选择身份证正面照");
                        return;
                    }

                    if (StringUtil.isBlank(location_pic_fm)) {
                        SM.toast(this, "请选择身份证反面照");
                        return;
                    }

                    // Files are queued zm first, then fm; onSuccess reads the returned paths by
                    // that same position.
                    List<File> files = new ArrayList<>();
                    List<String> pic_paths = new ArrayList<>();
                    pic_paths.add(location_pic_zm);
                    pic_paths.add(location_pic_fm);

                    if (pic_paths.size() != 0) {
                        for (int i = 0; i < pic_paths.size(); i++) {
                            files.add(new File(pic_paths.get(i)));
                        }

                        // The wait dialog stays up until onSuccess or onFail hides it.
                        waitDialogShow("正在上传图片...", true);
                        UploadFileUtil uploadFileUtil = new UploadFileUtil();
                        uploadFileUtil.doUploadFile(files);
                        uploadFileUtil.setOnUplaodFinish(this);
                    }

                }else {
                    // Reached only when certFace is non-blank and no local photo was picked, so
                    // the server's earlier paths are sent again unchanged.
                    doSubmit();
                }

                break;

            case R.id.txt_birthday:
                // The dialog receives txtBirthday, and the chosen text is also written back
                // through onchoose; submit reads birthday from that view's text.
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
                // Choices come from the R.array.race resource; the picked entry becomes
                // txtNationality's text, which submit reads as race.
                dialogChooseList.showDialogSchool(getResources().getStringArray(R.array.race), "选择民族");
                dialogChooseList.setOnItemSelect(new DialogChooseList.OnItemSelect() {
                    @Override
                    public void onchoose(String info) {
                        txtNationality.setText(info);
                    }
                });
                break;
            case R.id.ly_zm:
                // 1 and 2 become request codes, and onActivityResult maps 1 to the zm photo and 2
                // to the fm photo.
                choicePhotoWrapper(1);
                break;
            case R.id.ly_fm:
                choicePhotoWrapper(2);
                break;
        }
    }


    /**
     * Posts the form to endpoint 0010103 using the values the latest onViewClicked left in the
     * fields, plus the paths onSuccess stored when an upload ran; headPic is always sent empty.
     */
    public void doSubmit() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("userId", SM.spLoadString(this, "userId"));

        params_body.put("idCard",idCard);
        params_body.put("name",name);
        params_body.put("birthday",birthday);
        params_body.put("gender",gender);
        params_body.put("race",race);
        params_body.put("address",address);
        params_body.put("certFace",certFace);
        params_body.put("certBack",certBack);
        params_body.put("headPic","");
        params_body.put("phone",phone);

        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010103")
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Hidden first inside the try, so the dialog closes even when the body
                            // fails to parse; such an exception is only printed.
                            waitDialogHide();
                            CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                            // Only a bzflag of exactly "200" counts as success; any other value
                            // shows the server's errmsg and keeps the screen open.
                            if (res.getHead().getBzflag().equals("200")) {
                                // The papers now wait for review (approve 1); flags both screens to
                                // reload their data before this one closes.
                                CommonData.userInfoModel.setApprove(1);
                                UserInfoActivity.need_refesh = true;
                                MyFragment.need_refesh = true;
                                finish();
                                SM.toast(RealNameActivity.this, "实名认证资料提交成功");
                            } else {
                                SM.toast(RealNameActivity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Hides the dialog before the base callback handles the error, so a failed
                        // request does not leave the dialog showing.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }

    /**
     * 带权限控制的选择照片
     */
    private void choicePhotoWrapper(int type) {
        // Both storage write and camera permissions are needed before the picker opens. If either
        // is missing, this call only requests them with request code 1 and returns without opening
        // the picker.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        if (EasyPermissions.hasPermissions(this, perms)) {

            // Camera shots are saved under the book_window folder in external storage; the 1
            // passed to newIntent limits the pick to one image.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "book_window");
            Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(this, takePhotoDir, 1, null, false);
            startActivityForResult(photoPickerIntent, type);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both branches need RESULT_OK, so a cancelled pick keeps any earlier path and preview; an
        // empty selection does the same.
        if (resultCode == RESULT_OK && requestCode == 1) {
            List<String> pics1 = BGAPhotoPickerActivity.getSelectedImages(data);
            if (pics1.size() != 0) {
                // Only the first selected image is kept, and it replaces any earlier pick for that
                // side.
                location_pic_zm = pics1.get(0);
                imgZm.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadFilePhoto(this, new File(location_pic_zm), imgZm, 180);
            }
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            List<String> pics2 = BGAPhotoPickerActivity.getSelectedImages(data);
            if (pics2.size() != 0) {
                location_pic_fm = pics2.get(0);
                imgFm.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadFilePhoto(this, new File(location_pic_fm), imgFm, 180);
            }
        }
    }


    @Override
    public void onSuccess(List<PicPathModel> path) {
        // path needs at least two entries. Index 0 goes to certFace and index 1 to certBack,
        // because the zm file was queued before the fm file.
        certFace = path.get(0).getPath();
        certBack = path.get(1).getPath();

        waitDialogHide();

        // The fields from the submit that started the upload are still set, so doSubmit sends them
        // together with the new paths.
        doSubmit();
    }

    @Override
    public void onFail() {
        // certFace and certBack are left unchanged, so the next submit tap uploads both local
        // photos again.
        waitDialogHide();
        SM.toast(this, "上传照片失败");
    }

    /**
     * Loads the stored record from endpoint 0010106 and copies it into userInfoModel and the form
     * views.
     */
    public void getUserInfo() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("userId", SM.spLoadString(this, "userId"));

        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010106")
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            CertificationInfoRes res = JsonUtil.from(response.body(), CertificationInfoRes.class);

                            if (res.getHead().getBzflag().equals("200")) {
                                userInfoModel = res.getBody();

                                edtName.setText(userInfoModel.getName());
                                edtIdCard.setText(userInfoModel.getIdCard());
                                edtTel.setText(userInfoModel.getPhone());

                                txtBirthday.setText(userInfoModel.getBirthday());
                                // Only gender 2 changes the group; any other value leaves both the
                                // group and gender as they were.
                                if (userInfoModel.getGender() == 2){
                                    radioGroup.check(R.id.rb_women);
                                }
                                txtNationality.setText(userInfoModel.getRace());

                                // approve values 0 to 3 set the state text. For example, 2 reveals
                                // lyReason with the server's reason, and 3 hides txtDoactin and
                                // labels the right button instead. Any other value leaves the text
                                // set in initView.
                                switch (userInfoModel.getApprove()){
                                    case 0:
                                        txtState.setText("待认证");
                                        break;
                                    case 1:
                                        txtState.setText("认证审核中");
                                        txtDoactin.setText("重新提交认证资料");
                                        break;
                                    case 2:
                                        txtState.setText("认证失败");
                                        lyReason.setVisibility(View.VISIBLE);
                                        txtReason.setText(userInfoModel.getReason());
                                        break;
                                    case 3:
                                        txtState.setText("认证通过");
                                        txtDoactin.setVisibility(View.GONE);
                                        setRightBtn("变更");
                                        setRightBtnColor();
                                        break;
                                }

                                // Server paths are kept only when both sides exist; submit can
                                // then skip the upload if no new photo is picked. With either side
                                // missing, certFace keeps its earlier value, which is blank on
                                // first load, so both photos must be picked.
                                if (!StringUtil.isBlank(userInfoModel.getCertFace())
                                        &&!StringUtil.isBlank(userInfoModel.getCertBack())){
                                    imgZm.setVisibility(View.VISIBLE);
                                    imgFm.setVisibility(View.VISIBLE);
                                    ImageLoadUtil.loadCover(RealNameActivity.this,
                                            userInfoModel.getCertFace(), imgZm);
                                    ImageLoadUtil.loadCover(RealNameActivity.this,
                                            userInfoModel.getCertBack(), imgFm);

                                    certFace = userInfoModel.getCertFace();
                                    certBack = userInfoModel.getCertBack();
                                }

                                edtAddress.setText(userInfoModel.getAddress());
                            } else {
                                SM.toast(RealNameActivity.this, res.getHead().getErrmsg());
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
