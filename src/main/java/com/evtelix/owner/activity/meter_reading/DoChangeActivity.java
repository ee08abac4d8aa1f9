/*
 * Records a meter replacement for a room: it loads the old meter's reading and record id, lets the
 * user attach one photo each of the old and new meter, uploads both photos and posts the readings
 * with the returned server paths. initView reads the launch Bundle and calls getData. Add-photo
 * taps go through choicePhotoWrapper, which asks for storage and camera permission first, to the
 * picker, and onActivityResult stores the chosen paths in old_pic and new_pic. onViewClicked
 * validates and starts UploadFileUtil, whose onSuccess passes the uploaded paths to subimitData,
 * so recordId from getData and both picture fields must be set before submitting.
 */
package com.evtelix.owner.activity.meter_reading;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.model.PicPathModel;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.DoChangeOldInfoRes;
import com.evtelix.owner.data.res.LoginRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.util.UploadFileUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as delegate for both photo grids and as the upload listener; grid callbacks tell the two
 * grids apart by comparing the grid argument with the bound fields.
 */
public class DoChangeActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate, UploadFileUtil.OnUplaodFinish {

    /**
     * 申明控件
     */

    @Bind(R.id.edt_old_sum)
    EditText edtOldSum;
    /**
     * Decides optType in subimitData: rb_1 sends "1", and any other checked id, including none
     * checked, sends "2".
     */
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;

    /**
     * Old meter photo grid; request codes 1 and 3 fill it, and its first item is kept in old_pic.
     */
    @Bind(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snplMomentAddPhotos;
    /**
     * New meter photo grid; request codes 2 and 4 fill it, and its first item is kept in new_pic.
     */
    @Bind(R.id.snpl_moment_add_photos2)
    BGASortableNinePhotoLayout snplMomentAddPhotos2;
    @Bind(R.id.edt_new_sum)
    EditText edtNewSum;
    @Bind(R.id.edt_info)
    EditText edtInfo;


    /**
     * 定义 参数
     */
    String name = "";
    int roomID = 0;
    int buildId = 0;
    /**
     * Value 3 picks the water meter title and any other the electricity meter title; getData also
     * sends it to the server.
     */
    int type = 0;
    /**
     * Local path of the old meter photo before upload; empty means none chosen, which blocks
     * submission.
     */
    String old_pic = "";
    String new_pic = "";
    /**
     * Picker request code to open once the permission request below is granted.
     */
    int pick_index = 1;
    /**
     * Filled by getData from the server; stays 0 if that request fails or has not returned, and
     * subimitData sends it unchanged.
     */
    int recordId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /**
         * 实例化控件 写在 super之前
         */

        setContentView(R.layout.activity_do_change);//设置该Activity关联的xml布局
        // Fills the @Bind fields; initView and every handler dereference them, so nothing that
        // reads them may run before this.
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);//调用父类中的onCreate(savedInstanceState)方法
    }

    @Override
    public void initView() {
        // getBundleExtra gives null if the launching Intent has no "Bundle" extra, so callers must
        // always supply one.
        Bundle bundle = getIntent().getBundleExtra("Bundle");//取出bundle
        name = bundle.getString("name");
        roomID = bundle.getInt("roomID");
        buildId = bundle.getInt("buildId");
        type = bundle.getInt("type");
        setRightBtn("提交");
        setRightBtnColor();
        if (type == 3) {
            setTitle("水表变更");
        } else {
            setTitle("电表变更");
        }
        // Both grids report to this activity, which routes each event by which grid sent it.
        snplMomentAddPhotos.setDelegate(this);
        snplMomentAddPhotos2.setDelegate(this);

        //获取数据
        getData();
    }

    /**
     * 提交
     */

    @OnClick(R.id.txt_right_button)
    public void onViewClicked() {
        // Checks run in order and only the first gap is reported: with both readings and the
        // remark filled but no old photo, only the old photo prompt shows.
        String old_sum = edtOldSum.getText().toString().trim();
        String new_sum = edtNewSum.getText().toString().trim();
        String info = edtInfo.getText().toString().trim();
        if (StringUtil.isBlank(old_sum)) {
            SM.toast(this, "请输入旧表读数");
        } else if (StringUtil.isBlank(new_sum)) {
            SM.toast(this, "请输入新表读数");
        } else if (StringUtil.isBlank(info)) {
            SM.toast(this, "请输入备注信息");
        } else if (StringUtil.isBlank(old_pic)) {
            SM.toast(this, "请拍摄旧表照片");
        } else if (StringUtil.isBlank(new_pic)) {
            SM.toast(this, "请拍摄新表照片");
        } else {
            // Index 0 is the old photo and index 1 the new; onSuccess reads the uploaded paths
            // back by these same positions.
            ArrayList<String> pic_paths = new ArrayList<>();
            pic_paths.add(old_pic);
            pic_paths.add(new_pic);

            if (pic_paths.size() != 0) {
                List<File> files = new ArrayList<>();
                for (int i = 0; i < pic_paths.size(); i++) {
                    files.add(new File(pic_paths.get(i)));
                }
                waitDialogShow("正在上传图片...", true);
                UploadFileUtil uploadFileUtil = new UploadFileUtil();
                // Completion comes back through this activity's onSuccess or onFail.
                uploadFileUtil.doUploadFile(files);
                uploadFileUtil.setOnUplaodFinish(this);
            }
        }
    }

    /**
     * 拍照
     */

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        System.out.println("===position===" + position + "====" + view);
        // The old grid opens the picker with request code 1 and the new grid with code 2;
        // onActivityResult uses that code to pick which grid to fill.
        if (sortableNinePhotoLayout == snplMomentAddPhotos) {
            choicePhotoWrapper(1);
        } else {
            choicePhotoWrapper(2);
        }

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // After removal, old_pic becomes the grid's new first item, or empty when the grid is now
        // empty, so onViewClicked sees the deletion.
        if (sortableNinePhotoLayout == snplMomentAddPhotos) {
            snplMomentAddPhotos.removeItem(position);
            old_pic = snplMomentAddPhotos.getItemCount() > 0 ? snplMomentAddPhotos.getData().get(0) : "";
        } else {
            snplMomentAddPhotos2.removeItem(position);
            new_pic = snplMomentAddPhotos2.getItemCount() > 0 ? snplMomentAddPhotos2.getData().get(0) : "";
        }
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        if (sortableNinePhotoLayout == snplMomentAddPhotos) {
            // Preview uses codes 3 for the old grid and 4 for the new; models is passed as both
            // the shown and the selected list, and the returned selection replaces the grid's
            // contents.
            startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, snplMomentAddPhotos.getMaxItemCount(), models, models, position, false), 3);
        } else {
            startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, snplMomentAddPhotos2.getMaxItemCount(), models, models, position, false), 4);
        }
    }

    /**
     * Called by EasyPermissions once request code 1 is granted; pick_index restores which grid the
     * user was adding to.
     */
    @AfterPermissionGranted(1)
    private void choicePhotoAfterGrant() {
        choicePhotoWrapper(pick_index);
    }

    /**
     * index is both the picker request code and the grid selector: 1 means the old grid, any other
     * value the new one.
     */
    private void choicePhotoWrapper(int index) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Camera shots are saved in an snp folder under external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "snp");

            if (index == 1) {
                // The picker may select only as many images as the grid still has room for: with a
                // limit of 3 and 1 already shown it allows 2.
                startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, snplMomentAddPhotos.getMaxItemCount() - snplMomentAddPhotos.getItemCount(), null, false), index);
            } else {
                startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, snplMomentAddPhotos2.getMaxItemCount() - snplMomentAddPhotos2.getItemCount(), null, false), index);
            }

        } else {
            // Saved so choicePhotoAfterGrant can reopen the same picker after the user grants
            // access.
            pick_index = index;
            // Request code 1 must match the @AfterPermissionGranted(1) on choicePhotoAfterGrant,
            // or the picker is not reopened after granting.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 and 2 come from the picker and count only on RESULT_OK; codes 3 and 4 come from
        // the preview.
        if (resultCode == RESULT_OK && requestCode == 1) {
            List<String> pics = BGAPhotoPickerActivity.getSelectedImages(data);
            if (pics.size() != 0) {
                // Only the first selected path becomes old_pic, while the grid shows every
                // selected image.
                old_pic = pics.get(0);
                snplMomentAddPhotos.setData(BGAPhotoPickerActivity.getSelectedImages(data));
            }
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            List<String> pics = BGAPhotoPickerActivity.getSelectedImages(data);
            if (pics.size() != 0) {
                new_pic = pics.get(0);
                snplMomentAddPhotos2.setData(BGAPhotoPickerActivity.getSelectedImages(data));
            }
        } else if (requestCode == 3) {
            List<String> pics = BGAPhotoPickerActivity.getSelectedImages(data);
            if (pics.size() != 0) {
                old_pic = pics.get(0);
                snplMomentAddPhotos.setData(BGAPhotoPickerActivity.getSelectedImages(data));
            }
        } else if (requestCode == 4) {
            List<String> pics = BGAPhotoPickerActivity.getSelectedImages(data);
            if (pics.size() != 0) {
                new_pic = pics.get(0);
                snplMomentAddPhotos2.setData(BGAPhotoPickerActivity.getSelectedImages(data));
            }
        }
    }

    @Override
    public void onSuccess(List<PicPathModel> path) {
        // Uploaded paths are read by position, index 0 the old photo and index 1 the new, matching
        // the order files were added in onViewClicked.
        subimitData(path.get(0).getPath(), path.get(1).getPath());
    }

    @Override
    public void onFail() {

    }

    //提交数据
    public void subimitData(String old_pic, String new_pic) {
        // The parameters shadow the fields and carry the uploaded server paths, not the local
        // files.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("recordId", recordId);

        if (radiogroup.getCheckedRadioButtonId() == R.id.rb_1) {
            params_body.put("optType", "1");
        } else {
            params_body.put("optType", "2");
        }
        // Both readings are sent as the trimmed text, without parsing into numbers.
        params_body.put("digit", edtNewSum.getText().toString().trim());
        params_body.put("image", new_pic);
        params_body.put("remark", edtInfo.getText().toString().trim());
        params_body.put("oldDigit", edtOldSum.getText().toString().trim());
        params_body.put("oldImage", old_pic);

        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010232")
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is hidden before parsing, so a malformed body still
                            // clears it; the exception is printed and the user told.
                            waitDialogHide();
                            CommonRes res = JsonUtil.from(response.body(), LoginRes.class);
                            // Flag "200" marks success: the meter list is flagged to reload and
                            // this screen closes; any other flag shows the server's errmsg and
                            // keeps the form for another try.
                            if (res.getHead().getBzflag().equals("200")) {
                                MeterReadingActivity.need_refresh = true;
                                finish();
                            } else {
                                SM.toast(DoChangeActivity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            SM.toast(DoChangeActivity.this, "提交结果未知，请刷新后确认");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The dialog is hidden on network failure as well, before the default
                        // error handling runs.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }

    //获取数据
    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        // Requests the current record of the given meter type for this room.
        params_body.put("roomId", roomID);
        params_body.put("type", type);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010239")
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            DoChangeOldInfoRes res = JsonUtil.from(response.body(), DoChangeOldInfoRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                // The old reading is shown in its editable field, with "" turning
                                // the number into text, and recordId is kept for submission.
                                edtOldSum.setText("" + res.getBody().getOldDigit());
                                recordId = res.getBody().getRecordId();
                            } else {
                                SM.toast(DoChangeActivity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            // Parse failures are only printed: the old reading stays blank and
                            // recordId stays 0.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Hides the dialog when the request fails, then defers to the default
                        // handling.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }
}
