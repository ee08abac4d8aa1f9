/*
 * Registers an occupant for a daily rental: the screen gathers the room, rental dates, personal
 * details, prices, payment choice and ID-card photos, then posts them to the server. Room choice
 * and picked photos return through onActivityResult by request code (1 front, 2 back, 3 head, 4
 * room) and are kept in fields. Pressing OK copies the form into string fields, checks them in
 * order and uploads the two ID photos, and only when that upload reports success does subimitData
 * build the request from those fields. A successful reply flags two other screens for refresh and
 * closes this one, first opening the payment chooser for non-cash payment.
 */
package com.evtelix.owner.activity.daily_rental;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.room_manager.BuildRoomsActivity;
import com.evtelix.owner.activity.tenant.ChoosePayTypeActivity;
import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.model.PicPathModel;
import com.evtelix.owner.data.model.RmUsersModel;
import com.evtelix.owner.data.req.DailyRentalUserReq;
import com.evtelix.owner.data.reqBody.DailyRentalUserBody;
import com.evtelix.owner.data.res.DailyRentRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.util.ImageLoadUtil;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.util.TimeUtil;
import com.evtelix.owner.util.UploadFileUtil;
import com.evtelix.owner.view.dialog.DialogChooseData;
import com.evtelix.owner.view.dialog.DialogChooseList;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity itself is the listener for the ID-photo upload, so its onSuccess triggers
 * submission; the head upload uses a separate anonymous listener so that its result never submits.
 */
public class DailyRentalUsersActivity extends BaseActivity implements UploadFileUtil.OnUplaodFinish {

    @Bind(R.id.txt_room_name)
    TextView txtRoomName;
    @Bind(R.id.txt_time_beg)
    TextView txtTimeBeg;
    @Bind(R.id.txt_time_end)
    TextView txtTimeEnd;
    @Bind(R.id.edt_name)
    EditText edtName;
    @Bind(R.id.edt_cardnum)
    EditText edtCardnum;
    @Bind(R.id.txt_nationality)
    TextView txtNationality;
    @Bind(R.id.txt_birthday)
    TextView txtBirthday;
    @Bind(R.id.edt_address)
    EditText edtAddress;
    @Bind(R.id.edt_tel)
    EditText edtTel;
    @Bind(R.id.edt_rentPrice)
    EditText edtRentPrice;
    @Bind(R.id.edt_depositPrice)
    EditText edtDepositPrice;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.radiogroup2)
    RadioGroup radiogroup2;
    @Bind(R.id.img_head)
    ImageView imgHead;
    @Bind(R.id.txt_zm)
    TextView txtZm;
    @Bind(R.id.img_zm)
    ImageView imgZm;
    @Bind(R.id.txt_fm)
    TextView txtFm;
    @Bind(R.id.img_fm)
    ImageView imgFm;

    /**
     * Zero means no room has been chosen. Both ids come from the launching extras or from the
     * request-code-4 result, and only buildId is checked before submission.
     */
    int buildId = 0;
    int roomId=0;

    /**
     * These mirror form values. Apart from timeBeg, timeEnd and race, which dialogs also set, they
     * are filled from the views only when OK is pressed, so subimitData must run after that step.
     */
    String timeBeg = "";
    String timeEnd = "";
    String rentPrice = "";
    String depositPrice = "";
    String name="";
    String idCard="";
    String race="";
    String address="";
    String phone="";
    String birthday="";

    /**
     * These defaults stand until a radio group's check changes, because the listeners in initView
     * assign only on a change.
     */
    String payWay = "3";
    String gender = "1";

    /**
     * certFace and certBack hold server paths returned by the ID upload, and the location_pic
     * fields hold local picker paths. head_path holds the server path from the head upload; it
     * stays empty if no head upload succeeded and is sent that way.
     */
    String certFace = "";
    String certBack = "";
    String head_path = "";
    String location_pic_zm = "";
    String location_pic_fm = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so any code the base
        // onCreate runs already finds the bound fields filled.
        setContentView(R.layout.activity_daily_reatal_user);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("人员登记");
        timeBeg= SM.getSaveDate2();
        timeEnd= TimeUtil.getNextDay(1);

        txtTimeBeg.setText(timeBeg);
        txtTimeEnd.setText(timeEnd);
        //可能已带入选定的房间
        Bundle bundle = getIntent().getExtras();
        // With no extras the room stays unset. Bundle.getInt returns 0 for an absent key, so a
        // bundle without the ids also leaves buildId at 0 and OK asks for a room.
        if (bundle != null) {
            String buildName=bundle.getString("BuildName");
            buildId=bundle.getInt("BuildId");
            roomId=bundle.getInt("RoomId");
            txtRoomName.setText(buildName);
        }

        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkId) {
                // Any checked id other than rb_man yields "0".
                if(checkId==R.id.rb_man){
                    gender="1";
                }else{
                    gender="0";
                }
            }
        });

        radiogroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkId) {
                // Any checked id other than rb_cash yields "0", which after a successful
                // submission routes to the payment chooser.
                if(checkId==R.id.rb_cash){
                    payWay="3";
                }else{
                    payWay="0";
                }
            }
        });
    }

    @OnClick({R.id.txt_choose_room, R.id.txt_time_beg, R.id.txt_time_end, R.id.txt_nationality, R.id.txt_birthday, R.id.img_head, R.id.txt_cancle, R.id.txt_ok, R.id.ly_zm, R.id.ly_fm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_choose_room:
                // Request code 4 is handled in onActivityResult, where the chosen room's name and
                // ids replace the current ones.
                Intent intent=new Intent(DailyRentalUsersActivity.this,ChooseLiveRoomActivity.class);
                startActivityForResult(intent,4);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.txt_cancle:
                finish();
                break;
            case R.id.img_head:
                    // The type doubles as the request code, so codes 1 to 3 must stay distinct
                    // from the room-chooser code 4.
                    choicePhotoWrapper(3);
                break;
            case R.id.txt_birthday:
                SM.goneKeyboard(txtBirthday);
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
                // The race chosen here is written to the field and to the text view; at OK the
                // field is read back from the text view, so the text is what counts.
                SM.goneKeyboard(txtBirthday);
                //选择民族
                DialogChooseList dialogList = new DialogChooseList(this);
                dialogList.showDialogSchool(getResources().getStringArray(R.array.race), "选择民族");
                dialogList.setOnItemSelect(new DialogChooseList.OnItemSelect() {
                    @Override
                    public void onchoose(String info) {
                        race=info;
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
            case R.id.txt_ok:
                //判断是否填写完整
                rentPrice=edtRentPrice.getText().toString().trim();
                depositPrice=edtDepositPrice.getText().toString().trim();
                name=edtName.getText().toString().trim();
                idCard=edtCardnum.getText().toString().trim();
                race=txtNationality.getText().toString().trim();
                birthday=txtBirthday.getText().toString().trim();
                address=edtAddress.getText().toString().trim();
                phone=edtTel.getText().toString().trim();
                // The checks run in this order and the first failure shows a toast and returns.
                // roomId is not checked, and the prices are not checked here for number format.
                if(buildId==0){
                    SM.toast(this,"请选择入住房间");return;
                }
                if(StringUtil.isBlank(name)){
                    SM.toast(this,"请输入姓名");return;
                }
                if(StringUtil.isBlank(idCard)){
                    SM.toast(this,"请输入身份证号");return;
                }
                if(StringUtil.isBlank(race)){
                    SM.toast(this,"请输入民族");return;
                }
                if(StringUtil.isBlank(birthday)){
                    SM.toast(this,"请输入生日");return;
                }
                if(StringUtil.isBlank(address)){
                    SM.toast(this,"请输入地址");return;
                }
                if(StringUtil.isBlank(phone)){
                    SM.toast(this,"请输入电话号码");return;
                }
                if(StringUtil.isBlank(rentPrice)){
                    SM.toast(this,"请输入房费");return;
                }
                if(StringUtil.isBlank(depositPrice)){
                    SM.toast(this,"请输入押金");return;
                }
                // Both ID photos are required, while the head photo is optional.
                if(StringUtil.isBlank(location_pic_zm)){
                    SM.toast(this,"请选择身份证正面照");return;
                }
                if(StringUtil.isBlank(location_pic_fm)){
                    SM.toast(this,"请选择身份证反面照");return;
                }

                //先上传身份证正反面照，成功后再提交数据
                ArrayList<String> pic_paths=new ArrayList<>();
                // The order matters: onSuccess reads result 0 as the front (certFace) and result 1
                // as the back (certBack).
                pic_paths.add(location_pic_zm); pic_paths.add(location_pic_fm);
                // The list always holds the two paths at this point, so an upload always starts
                // once validation passes.
                if(pic_paths.size()!=0){
                    List<File> files=new ArrayList<>();
                    for(int i=0;i<pic_paths.size();i++){
                        File file=new File(pic_paths.get(i));
                        files.add(file);
                    }
                    // The wait dialog is hidden again in onSuccess or onFail of this activity.
                    waitDialogShow("正在上传图片...",true);
                    UploadFileUtil util=new UploadFileUtil();
                    util.doUploadFile(files);
                    util.setOnUplaodFinish(this);
                }
                break;
            case R.id.txt_time_end:
                DialogChooseData dateEnd = new DialogChooseData();
                dateEnd.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        // The dates are stored in their fields as soon as they are chosen, unlike
                        // most values, which are read only at OK.
                        timeEnd=time;
                        txtTimeEnd.setText(time);
                    }
                });
                dateEnd.showDialog(this, txtTimeBeg, "选择租期结束日期", false, true);
                break;
            case R.id.txt_time_beg:
                DialogChooseData dateBeg = new DialogChooseData();
                dateBeg.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        timeBeg=time;
                        txtTimeBeg.setText(time);
                    }
                });
                dateBeg.showDialog(this, txtTimeBeg, "选择租期开始日期", false, true);
                break;
        }
    }

    /**
     * @param type 1是正面照 2是反面照 3是头像
     */
    private void choicePhotoWrapper(int type) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "book_window");
            // The picker is limited to one image, so each result list holds at most one path and
            // only index 0 is used.
            Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(this, takePhotoDir, 1, null, false);
            startActivityForResult(photoPickerIntent, type);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo results count only with RESULT_OK; a cancelled pick leaves the earlier path and
        // preview in place.
        if (resultCode == RESULT_OK && requestCode == 1) {
            List<String> pics = BGAPhotoPickerActivity.getSelectedImages(data);
            // An empty selection changes nothing.
            if (pics.size() != 0) {
                location_pic_zm = pics.get(0);
                imgZm.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadFilePhoto(this, new File(location_pic_zm), imgZm, 180);
            }
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            List<String> pics = BGAPhotoPickerActivity.getSelectedImages(data);
            if (pics.size() != 0) {
                location_pic_fm = pics.get(0);
                imgFm.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadFilePhoto(this, new File(location_pic_fm), imgFm, 180);
            }
        }else if (resultCode == RESULT_OK && requestCode == 3) {
            List<String> pics = BGAPhotoPickerActivity.getSelectedImages(data);
            if (pics.size() != 0) {
                String path = pics.get(0);
                // The head photo is previewed and uploaded at once, unlike the ID photos, which
                // wait for OK.
                imgHead.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoadUtil.loadFilePhoto(this, new File(path), imgHead, 100);
                waitDialogShow("正在上传头像", true);
                List<File> files = new ArrayList<>();
                files.add(new File(path));

                UploadFileUtil util = new UploadFileUtil();
                util.doUploadFile(files);
                util.setOnUplaodFinish(new UploadFileUtil.OnUplaodFinish() {
                    @Override
                    public void onSuccess(List<PicPathModel> path) {
                        waitDialogHide();
                        // An empty or failed result leaves head_path at its previous value, empty
                        // if no head upload has succeeded yet.
                        if (path.size() != 0) {
                            head_path = path.get(0).getPath();
                        }
                    }
                    @Override
                    public void onFail() {
                        waitDialogHide();
                    }
                });
            }
        } else if (data != null && requestCode == 4) {//选择的房间数据返回
            String buildName=data.getExtras().getString("BuildName");
            buildId=data.getExtras().getInt("BuildId");
            roomId=data.getExtras().getInt("RoomId");
            txtRoomName.setText(buildName);
        }
    }

    @Override
    public void onSuccess(List<PicPathModel> path) {
        // This expects at least two results, in the order the files were passed: front, then back.
        certFace=path.get(0).getPath();
        certBack=path.get(1).getPath();
        waitDialogHide();
        // Submission happens only after a successful upload. After a failure, pressing OK again
        // uploads both photos anew.
        subimitData();
    }

    @Override
    public void onFail() {
        // Nothing is submitted on failure, and the form keeps its values for a retry.
        waitDialogHide();
        SM.toast(this,"上传照片失败");
    }

    /**
     * Builds the request from the fields filled at OK and the upload results, with a single
     * RmUsersModel in the user list, then posts it.
     */
    public void subimitData(){
        waitDialogShow("",true);
        DailyRentalUserBody body=new DailyRentalUserBody();
        // The owner id is read through SM.spLoadString under the key "userId".
        body.setOwnerId(SM.spLoadString(this, "userId"));
        body.setBuildingId(buildId);
        body.setRoomId(roomId);
        body.setTenantSDate(timeBeg);
        body.setTenantEDate(timeEnd);
        body.setRentPrice(rentPrice);
        body.setDepositPrice(depositPrice);
        body.setPayWay(payWay);

        RmUsersModel rmUsers=new RmUsersModel();
        rmUsers.setAddress(address);
        rmUsers.setName(name);
        rmUsers.setIdCard(idCard);
        rmUsers.setPhone(phone);
        rmUsers.setBirthday(birthday);
        rmUsers.setGender(gender);
        rmUsers.setRace(race);
        rmUsers.setCertFace(certFace);
        rmUsers.setCertBack(certBack);
        rmUsers.setHeadPic(head_path);

        List<RmUsersModel> users=new ArrayList<>();
        users.add(rmUsers);
        body.setRmUsers(users);

        DailyRentalUserReq req=new DailyRentalUserReq();
        req.setBody(body);

        CommonHead head = new CommonHead();
        // The common head carries the session id from this context.
        head.setSessionId2(this);
        req.setHead(head);

        // The JSON is posted to the common base URL with this service code appended; the reply is
        // handled in the callbacks below.
        OkGo.<String>post(Apisite.common_url+"0010330").upJson(JsonUtil.parse(req)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> result) {
                try {
                    waitDialogHide();
                    DailyRentRes res = JsonUtil.from(result.body(), DailyRentRes.class);
                    // Only a bzflag of "200" counts as success; any other value shows the server's
                    // errmsg and keeps the screen open.
                    if (res.getHead().getBzflag().equals("200")) {
                        if(payWay .equals("0")){//非现金支付时跳转选择支付方式
                            Bundle bundle=new Bundle();
                            // A non-numeric price throws here. The catch below then reports it,
                            // sets the refresh flags and closes the screen, with no payment screen
                            // opened.
                            double dRentPrice=Double.parseDouble(rentPrice);
                            double dDepositPrice=Double.parseDouble(depositPrice);
                            // The amount is the sum as a double turned into text, for example rent
                            // "300" and deposit "50" give 300.0 + 50.0 = 350.0, sent as "350.0".
                            bundle.putString("Amount",dRentPrice+dDepositPrice+"");
                            bundle.putString("ContId",res.getBody().getContId()+"");
                            doIntent(DailyRentalUsersActivity.this,ChoosePayTypeActivity.class,bundle);
                        }

                        // The refresh flags are static, so the two screens see them whether or not
                        // the payment chooser was opened.
                        BuildRoomsActivity.need_refesh=true;
                        DailyRentalActivity.need_refesh=true;
                        DailyRentalUsersActivity.this.finish();

                    } else {
                        SM.toast(DailyRentalUsersActivity.this,res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    // Any exception while handling the reply lands here, for example a
                    // NullPointerException when the parsed reply or its head is null. The
                    // submission may have gone through, so the list screens are still told to
                    // refresh.
                    e.printStackTrace();
                    SM.toast(DailyRentalUsersActivity.this,"提交结果处理失败，请刷新列表查看");
                    BuildRoomsActivity.need_refesh=true;
                    DailyRentalActivity.need_refesh=true;
                    DailyRentalUsersActivity.this.finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The wait dialog is hidden first, and the default error handling then runs; the
                // screen stays open.
                waitDialogHide();
                super.onError(response);
            }
        });
    }
}
