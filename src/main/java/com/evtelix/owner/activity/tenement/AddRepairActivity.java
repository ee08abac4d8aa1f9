/*
 * Screen for creating or editing a repair request. The user picks a room through a chooser screen,
 * types a description and arranges photos in a sortable grid, then saves (status 0) or submits
 * (status 1). doCheck validates the input, uploads any local photos and hands remote and newly
 * uploaded paths to subimit, which posts the record and closes the screen on success. When opened
 * with intent flags equal to 2, the screen fills itself from a passed record, loads its images
 * with getData and shows a delete icon wired to deleteRecord. The room ids and amId are shared
 * fields, set by initView or onActivityResult and read by the request methods.
 */
package com.evtelix.owner.activity.tenement;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.evtelix.owner.data.res.LoginRes;
import com.evtelix.owner.data.res.MaintainDetailRes;
import com.evtelix.owner.data.res.UserRepairRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.user_app.activity.tenement.ChooseRepairRoomActivity;
import com.evtelix.owner.user_app.activity.tenement.UserTenementActivity;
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

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 添加报修
 */
public class AddRepairActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate   {
    @Bind(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snplMomentAddPhotos;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.edt_info)
    EditText edtInfo;
    @Bind(R.id.txt_room_name)
    TextView txtRoomName;
    @Bind(R.id.txt_cancle)
    TextView txtCancle;
    @Bind(R.id.txt_submit)
    TextView txtSubmit;
    @Bind(R.id.txt_save)
    TextView txtSave;
    /**
     * Zero means no room has been chosen yet, and doCheck refuses to send while buildId is 0.
     * These ids come from the passed record in edit mode or from the room chooser's result.
     */
    int buildId = 0;
    int roomId = 0;//房间id
    int ownerId = 0;
    /**
     * Id of the record being edited. It stays 0 for a new request, and subimit then leaves it out
     * of the body.
     */
    int amId=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding happen before super.onCreate, so the bound fields are already
        // set for anything the base class does during creation.
        setContentView(R.layout.activity_add_repair);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
        setTitle("报修登记");
        snplMomentAddPhotos.setDelegate(this);
        // Intent flags equal to 2 select edit mode. The passed serializable record fills the room
        // label, the ids and the text, the right icon becomes a visible delete button, and getData
        // fetches the record's stored images. Otherwise every field keeps its initial value and
        // the form starts empty.
        if (getIntent().getFlags()==2){
            imgRight.setImageResource(R.mipmap.delete_white);
            imgRight.setVisibility(View.VISIBLE);
            UserRepairRes.RepairModel   repairModel   = (UserRepairRes.RepairModel)getIntent().getExtras().getSerializable("data");
            // The label is the building name and the room number joined with no separator.
            txtRoomName.setText(repairModel.getBdName()+repairModel.getRoomNo());
            buildId = repairModel.getBuildingId();
            roomId = repairModel.getRoomId();
            edtInfo.setText(repairModel.getContent());
            amId=repairModel.getAmId();
            getData(repairModel.getAmId());
        }
    }


    /**
     * Posts the form with status 0 for save or 1 for submit, as chosen in onViewClicked. oldImages
     * carries the list doCheck built, so this call comes only after any upload has finished.
     */
    public void subimit(final int status,final String content){
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        // Sending amId only when it is nonzero lets the same request create a new record (no id)
        // or update the one being edited.
        if (amId != 0){
            params_body.put("amId",amId);
        }
        params_body.put("buildingId",buildId);
        params_body.put("roomId",roomId);
        params_body.put("ownerId",ownerId);
        params_body.put("content",content);
        params_body.put("oldImages",picPathAddModel);
        params_body.put("status",status);
        JSONObject httpHeader = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010720")
                .upJson(httpHeader)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            LoginRes baseRes = JsonUtil.from(response.body(), LoginRes.class);
                            // A head flag of "200" counts as success: it sets the tenement
                            // screen's static refresh flag and closes this screen. Any other flag
                            // shows the server's message and keeps the form open.
                            if (baseRes.getHead().getBzflag().equals("200")) {
                                UserTenementActivity.need_refesh = true;
                                finish();
                            } else {
                                SM.toast(AddRepairActivity.this, baseRes.getHead().getErrmsg());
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
     * One handler serves all five bound views by switching on the view id.
     */
    @OnClick({R.id.txt_save, R.id.txt_room_name, R.id.img_right, R.id.txt_cancle, R.id.txt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_save://0
                doCheck(0);
                break;
            case R.id.txt_room_name:
                // Opens the room chooser with type 2 in a bundle stored under the key "Bundle".
                // Its result comes back to onActivityResult as request code 5.
                Intent intent_room = new Intent(this, ChooseRepairRoomActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                intent_room.putExtra("Bundle", bundle);
                startActivityForResult(intent_room, 5);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.img_right:
                deleteRecord();
                break;
            case R.id.txt_cancle:
                finish();
                break;
            case R.id.txt_submit://1
                doCheck(1);
                break;
        }
    }

    /**
     * Image paths sent as oldImages: remote entries already present in the grid plus the paths
     * returned by the upload. doCheck replaces it with a new list on each attempt, so repeated
     * taps don't accumulate entries.
     */
    List<String> picPathAddModel = new ArrayList<>();
    public void doCheck(final int type) {
        // Checks run in order, content first and then room, so when both are missing only the
        // content message appears.
        final String content = edtInfo.getText().toString().trim();
        if (StringUtil.isBlank(content)) {
            SM.toast(AddRepairActivity.this, "请输入内容");
        } else if (buildId == 0) {
            SM.toast(AddRepairActivity.this, "请选择房间");
        } else {
            picPathAddModel = new ArrayList<>();
            // Grid entries starting with "http" are kept as they are, and every other entry is
            // treated as a local file path to upload. For example, a grid of one "http..." entry
            // and one local JPEG puts the first in picPathAddModel and the second in files.
            ArrayList<String> pic_paths = snplMomentAddPhotos.getData();
            if (pic_paths.size() != 0) {
                List<File> files = new ArrayList<>();
                for (int i = 0; i < pic_paths.size(); i++) {
                    if (pic_paths.get(i).startsWith("http")) {
                        picPathAddModel.add(pic_paths.get(i));
                    } else {
                        files.add(new File(pic_paths.get(i)));
                    }
                }
                // With local files present, submission waits for the upload callback. That
                // callback appends the returned paths after the remote ones and then calls
                // subimit; on failure it only shows a toast and submits nothing. Without local
                // files the request goes out straight away.
                if (files.size() != 0) {
                    waitDialogShow("正在上传图片...",true);
                    UploadFileUtil uploadFileUtil = new UploadFileUtil();
                    uploadFileUtil.doUploadFile(files);
                    uploadFileUtil.setOnUplaodFinish(new UploadFileUtil.OnUplaodFinish() {
                        @Override
                        public void onSuccess(List<PicPathModel> path) {
                            for (int i = 0; i < path.size(); i++) {
                                picPathAddModel.add(path.get(i).getPath());
                            }
                            waitDialogHide();
                            subimit(type,content);
                        }

                        @Override
                        public void onFail() {
                            waitDialogHide();
                            SM.toast(AddRepairActivity.this, "图片上传失败");
                        }
                    });
                } else {
                    subimit(type,content);
                }
            } else {
                subimit(type,content);
            }

        }
    }


    /**
     * Opens the photo picker only once both storage and camera permissions are held. Otherwise it
     * asks for them with request code 1, and a refusal is reported in onPermissionsDenied. Photos
     * taken with the camera go into a folder on external storage.
     */
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "book_window");
            // The photos shown are passed as already selected, so the picker gets the full maximum
            // and its result replaces the grid.
            startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, snplMomentAddPhotos.getMaxItemCount(), snplMomentAddPhotos.getData(), false), 1);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the grid's add cell goes through the permission check rather than opening the
        // picker directly.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        snplMomentAddPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview with request code 3, passing the current list both as all images and
        // as the selected ones, starting at the tapped position. onActivityResult then replaces
        // the grid with the preview's selection.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, snplMomentAddPhotos.getMaxItemCount(), models, models, position, false), 3);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only request code 1, the one used by choicePhotoWrapper, produces a message.
        if (requestCode == 1) {
            SM.toast(this, "您拒绝了「图片选择」所需要的相关权限!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the request code: 1 is the picker and is used only on RESULT_OK, 3 is the
        // preview, and 5 is the room chooser, which must return data. The chooser's extras
        // BuildName, BuildId, RoomId and ownerId replace the label and the ids that doCheck and
        // subimit read.
        if (resultCode == RESULT_OK && requestCode == 1) {
            snplMomentAddPhotos.setData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == 3) {
            snplMomentAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        } else if (data != null && requestCode == 5) {
            //选择回来的数据
            String buildName = data.getExtras().getString("BuildName");
            buildId = data.getExtras().getInt("BuildId"); //buildingId
            roomId=data.getExtras().getInt("RoomId");
            ownerId=data.getExtras().getInt("ownerId");
            txtRoomName.setText(buildName);
        }
    }


    /**
     * Deletes the record identified by amId. The icon that calls this is made visible only in edit
     * mode, where amId comes from the passed record. On success it sets the refresh flag and
     * closes the screen, like subimit.
     */
    public void deleteRecord(){
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("amId",amId);
        JSONObject httpHeader = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010721")
                .upJson(httpHeader)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            CommonRes baseRes = JsonUtil.from(response.body(), CommonRes.class);
                            if (baseRes.getHead().getBzflag().equals("200")) {
                                UserTenementActivity.need_refesh=true;
                                finish();
                            } else {
                                SM.toast(AddRepairActivity.this, baseRes.getHead().getErrmsg());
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
     * Fetches the stored record by id and loads its old images into the grid. A later save or
     * submit sends those entries through doCheck's remote/local split.
     */
    public void getData(int amId) {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("amId",amId);
        JSONObject httpHeader = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010719")
                .upJson(httpHeader)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            MaintainDetailRes baseRes = JsonUtil.from(response.body(), MaintainDetailRes.class);
                            if (baseRes.getHead().getBzflag().equals("200")) {
                                             snplMomentAddPhotos.setData(baseRes.getBody().getOldImages());
                            } else {
                                SM.toast(AddRepairActivity.this, baseRes.getHead().getErrmsg());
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
