/*
 * Edits a room passed in as a serialized RoomModel, then posts the edited record to the server, or
 * deletes the whole room or single pictures. initView reads the intent bundle and calls initValue,
 * which fills the fields and takes the orientation list from a stored cache or from a server
 * request. Saving checks rent and deposit, then splits the photo grid into hosted "http" paths and
 * local files. Local files are uploaded first, and doSubmit runs from the upload callback, or
 * directly when nothing needs uploading; picPathAddModel gathers both kinds of image between these
 * steps.
 */
package com.evtelix.owner.activity.room_manager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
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
import com.evtelix.owner.adapter.RoomAssetsAdapter;
import com.evtelix.owner.data.AssertSelect;
import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.KeyValueData;
import com.evtelix.owner.data.model.AssertModel;
import com.evtelix.owner.data.model.EditRoomInfoData;
import com.evtelix.owner.data.model.PicPathAddModel;
import com.evtelix.owner.data.model.PicPathModel;
import com.evtelix.owner.data.model.RoomModel;
import com.evtelix.owner.data.model.TempAssertModel;
import com.evtelix.owner.data.req.EditRoomInfoReq;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.LoginRes;
import com.evtelix.owner.data.sp.SpRoomType;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.BroadcastUtil;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.RoomUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.ShareUtil;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.util.UploadFileUtil;
import com.evtelix.owner.view.MyGridView;
import com.evtelix.owner.view.dialog.DialogChooseKeyValue;
import com.evtelix.owner.view.dialog.DialogDeleteSure;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 编辑房间信息
 */
public class EditRentInfoActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate, UploadFileUtil.OnUplaodFinish {

    /**
     * The generated binder assigns these fields directly, so they must stay non-private, and each
     * id must exist in activity_edt_rent_info or binding fails.
     */
    @Bind(R.id.txt_right_button)
    TextView txtRightButton;
    @Bind(R.id.txt_address)
    TextView txtAddress;
    @Bind(R.id.txt_room_num)
    TextView txtRoomNum;
    /**
     * Floor and size are editable, and doSubmit reads their text directly when it builds the
     * request.
     */
    @Bind(R.id.txt_floor_num)
    EditText txtFloorNum;
    @Bind(R.id.txt_floor_size)
    EditText txtFloorSize;
    @Bind(R.id.txt_room_type)
    TextView txtRoomType;
    @Bind(R.id.txt_room_direction)
    TextView txtRoomDirection;
    @Bind(R.id.edt_rent_amount)
    EditText edtRentAmount;
    @Bind(R.id.edt_yajin_amount)
    EditText edtYajinAmount;
    @Bind(R.id.img_add_assert)
    ImageView imgAddAssert;
    @Bind(R.id.mygridview)
    MyGridView mygridview;
    @Bind(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snplMomentAddPhotos;
    @Bind(R.id.edt_info)
    EditText edtInfo;
    @Bind(R.id.edt_tel)
    EditText edtTel;
    @Bind(R.id.img_right)
    ImageView imgRight;


    /**
     * Replaced in initValue and cleared or refilled by the assets result, so code must always go
     * through this field and never keep an older adapter.
     */
    RoomAssetsAdapter assetsAdapter;
    /**
     * Reloaded from the stored "room_type" entry on each click of the room type view.
     */
    List<KeyValueData> keyValueDatas_type = new ArrayList<>();
    /**
     * Filled from the stored "room_direction" entry in initValue, or appended to by the
     * getRoomDirection response.
     */
    List<KeyValueData> keyValueDatas_direction = new ArrayList<>();
    /**
     * Images to submit, rebuilt on each save: hosted images with their ids copied from data, then
     * paths of freshly uploaded files with no id.
     */
    List<PicPathAddModel> picPathAddModel = new ArrayList<>();
    /**
     * The room being edited; it supplies the ids for requests and the original image list used to
     * find image ids.
     */
    RoomModel data;

    /**
     * Keys, not labels, are held here and sent as they are; the dialogs and initValue update them.
     */
    String roomType = "";   //房间类型
    String orient = "";     //房间朝向
    /**
     * Captured at the save click so doSubmit can still use them after an asynchronous upload
     * finishes.
     */
    String rentPrice, depositPrice, lsRemark, ownerPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding run before super.onCreate, so any base-class setup that touches the
        // views finds them already bound.
        setContentView(R.layout.activity_edt_rent_info);
        // Registers this screen with manager, whose exit() deleteRoom calls after a successful
        // delete.
        manager.putActivity(this);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("编辑房间");
        Intent intent = getIntent();
        // The caller must put the RoomModel under "data" inside a Bundle extra named "Bundle";
        // without it the lines below throw a NullPointerException.
        Bundle bnd = intent.getBundleExtra("Bundle");
        data = (RoomModel) bnd.getSerializable("data");
        // The right-hand image becomes the delete button handled in onViewClicked.
        imgRight.setImageResource(R.mipmap.tab_del_icon);
        imgRight.setVisibility(View.VISIBLE);
        snplMomentAddPhotos.setDelegate(this);
        // Placeholder adapter with an empty list; initValue replaces it straight away with the
        // room's assets.
        assetsAdapter = new RoomAssetsAdapter(this, new ArrayList<AssertModel>(), R.layout.view_assets);
        mygridview.setAdapter(assetsAdapter);
        initValue();
    }

    public void initValue() {
        // Building name and room number are joined with no separator.
        txtRoomNum.setText(data.getBdName() + data.getRoomNo());
        txtAddress.setText(data.getBdAddress());
        txtFloorNum.setText("" + data.getFloor());
        txtFloorSize.setText("" + data.getSize());
        assetsAdapter = new RoomAssetsAdapter(this, data.getRmAssets(), R.layout.view_assets);
        mygridview.setAdapter(assetsAdapter);


        // roomType starts as the model's own key, so saving without picking a new type resends the
        // original one.
        String room_type = new RoomUtil().getRoomType(this, "" + data.getRoomType());
        txtRoomType.setText(room_type);
        roomType = "" + data.getRoomType();

        SpRoomType room_direction = ShareUtil.getInfo(this, "room_direction");
        if (room_direction != null) {
            // Finds the cached entry whose key equals the model's orient as text, for example key
            // "2" for orient 2. It shows that entry's label and keeps its key; if no entry
            // matches, orient stays empty and the label is left as it is.
            for (int i = 0; i < room_direction.getRoomType().size(); i++) {
                if (room_direction.getRoomType().get(i).getKey().equals("" + data.getOrient())) {
                    txtRoomDirection.setText(room_direction.getRoomType().get(i).getValue());
                    orient = room_direction.getRoomType().get(i).getKey();
                    break;
                }
            }
            keyValueDatas_direction = room_direction.getRoomType();
        } else {
            // With no cache, the fetched list is used instead, and the first fetched key becomes
            // orient while orient is still blank.
            getRoomDirection();
        }
        edtRentAmount.setText("" + SM.removeZero(data.getRentPrice()));
        edtYajinAmount.setText("" + SM.removeZero(data.getDepositPrice()));
        edtInfo.setText("" + data.getLsRemark());
        edtTel.setText("" + data.getOwnerPhone());


        // Hosted image paths go into the grid as plain strings; save and delete later match these
        // strings against rmImages to get image ids back.
        List<PicPathAddModel> rmImages = data.getRmImages();
        List<String> pics = new ArrayList<>();
        for (int i = 0; i < rmImages.size(); i++) {
            pics.add(rmImages.get(i).getPath());
        }
        snplMomentAddPhotos.setData((ArrayList<String>) pics);
    }

    @OnClick({R.id.txt_room_type, R.id.txt_room_direction, R.id.txt_save, R.id.txt_cancle,R.id.img_add_assert,R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_room_type:
                // The type dialog opens only when the "room_type" entry is stored; otherwise the
                // click does nothing.
                SpRoomType spRoomType = ShareUtil.getInfo(this, "room_type");
                if (spRoomType != null) {
                    keyValueDatas_type = spRoomType.getRoomType();
                    System.out.println("=========" + keyValueDatas_type.size());
                    showRoomType();
                }
                break;
            case R.id.txt_room_direction:
                // Shows whatever keyValueDatas_direction holds at that moment, which is an empty
                // list while the direction request is still pending.
                showRoomDirection();
                break;
            case R.id.txt_save:
                rentPrice = edtRentAmount.getText().toString().trim();
                depositPrice = edtYajinAmount.getText().toString().trim();
                lsRemark = edtInfo.getText().toString().trim();
                ownerPhone = edtTel.getText().toString().trim();
                // Only rent and deposit are required; floor, size, description and phone may be
                // empty.
                if (StringUtil.isBlank(rentPrice)) {
                    SM.toast(this, "请输入租金");
                    return;
                }
                if (StringUtil.isBlank(depositPrice)) {
                    SM.toast(this, "请输入押金");
                    return;
                }
                //重新保存时清空上次收集的图片
                picPathAddModel.clear();
                // Grid entries starting with "http" count as hosted, and every other entry is
                // treated as a local file path. For example, with grid ["http…/a.jpg",
                // "/sdcard/b.jpg"], a gets its id from the rmImages entry whose path matches and
                // is added now; b is uploaded, and onSuccess appends its new path before
                // submitting.
                final ArrayList<String> pic_paths = snplMomentAddPhotos.getData();
                if (pic_paths.size() != 0) {
                    List<File> files = new ArrayList<>();
                    for (int i = 0; i < pic_paths.size(); i++) {
                        if (pic_paths.get(i).startsWith("http")) {     //说明是从后台拉取的图片，不需要重新上传，只需要重新设置
                            PicPathAddModel temp_data = new PicPathAddModel();
                            temp_data.setPath(pic_paths.get(i));
                            List<PicPathAddModel> rmImages = data.getRmImages();
                            // Matching is by exact string equality; if no original path matches,
                            // the entry is sent with no id.
                            for (int j = 0; j < rmImages.size(); j++) {
                                if (pic_paths.get(i).equals(rmImages.get(j).getPath())) {
                                    temp_data.setId(rmImages.get(j).getId());
                                    break;
                                }
                            }
                            picPathAddModel.add(temp_data);
                        } else {
                            files.add(new File(pic_paths.get(i)));
                        }
                    }
                    // With local files, submission waits for the upload callback; onSuccess or
                    // onFail ends the wait dialog.
                    if (files.size() != 0) {
                        waitDialogShow("正在上传图片...", true);
                        UploadFileUtil uploadFileUtil = new UploadFileUtil();
                        uploadFileUtil.doUploadFile(files);
                        uploadFileUtil.setOnUplaodFinish(this);
                    } else {
                        doSubmit();
                    }
                } else {
                    doSubmit();
                }
                break;
            case R.id.txt_cancle:
                finish();
                break;
            case R.id.img_add_assert:       //添加配套
                // Sends a snapshot of the current assets plus the room id to AssetsActivity; the
                // result comes back with request code 5.
                Intent intent = new Intent(this, AssetsActivity.class);
                TempAssertModel tempAssertModel = new TempAssertModel();
                List<AssertModel> assertModels = new ArrayList<>();
                for (int i = 0; i < assetsAdapter.getCount(); i++) {
                    assertModels.add(assetsAdapter.getData(i));
                }
                tempAssertModel.setAssertModels(assertModels);
                tempAssertModel.setRoomId(data.getRoomId());
                intent.putExtra("data", tempAssertModel);
                startActivityForResult(intent, 5);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);//第一个参数是跳入该窗口的动画效果，第二个参数是该界面跳走后的动画效果
                break;
            case R.id.img_right:
                // A room that lists any renters cannot be deleted, and only an OK notice is shown.
                // Otherwise deleteRoom runs only after the user confirms.
                if (data.getRenters().size() != 0) {
                    DialogDeleteSure dialogDeleteSure = new DialogDeleteSure();
                    dialogDeleteSure.dialogWithSureOK(this, "温馨提示", "该房间已有租客，不能删除");
                    dialogDeleteSure.setOnPopClickListenner(new DialogDeleteSure.OnPopClickListenner() {
                        @Override
                        public void onConfig() {

                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                } else {
                    DialogDeleteSure dialogDeleteSure = new DialogDeleteSure();
                    dialogDeleteSure.dialogWithSure(this, "温馨提示", "是否确定要删除该房间");
                    dialogDeleteSure.setOnPopClickListenner(new DialogDeleteSure.OnPopClickListenner() {
                        @Override
                        public void onConfig() {
                            deleteRoom();
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                }

                break;
        }
    }

    /**
     * 显示择房间类型
     */
    public void showRoomType() {
        // Choosing an item updates only the label and roomType; nothing is sent to the server
        // until save.
        DialogChooseKeyValue dialogChooseList = new DialogChooseKeyValue(this);
        dialogChooseList.showDialogSchool(keyValueDatas_type, "请选择房间类型");
        dialogChooseList.setOnItemSelect(new DialogChooseKeyValue.OnItemSelect() {
            @Override
            public void onchoose(KeyValueData info) {
                txtRoomType.setText(info.getValue());
                roomType = info.getKey();
            }
        });
    }

    /**
     * 显示房间朝向
     */
    public void showRoomDirection() {
        // Same as the type dialog, but for orient; the chosen key is sent on the next save.
        DialogChooseKeyValue dialogChooseList = new DialogChooseKeyValue(this);
        dialogChooseList.showDialogSchool(keyValueDatas_direction, "请选择房间朝向");
        dialogChooseList.setOnItemSelect(new DialogChooseKeyValue.OnItemSelect() {
            @Override
            public void onchoose(KeyValueData info) {
                txtRoomDirection.setText(info.getValue());
                orient = info.getKey();
            }
        });
    }


    /**
     * 获取房间朝向列表
     */
    public void getRoomDirection() {
        // Posts an empty body; CommonHttpHead.createHttpHeader wraps it with the request header.
        Map<String, Object> params_body = new HashMap<>();
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest request = OkGo.post(Apisite.common_url + "0030204")//
                .upJson(jsonObject2);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    JSONObject jsonObj_body = jsonObject.getJSONObject("body");
                    JSONObject jsonObj_head = jsonObject.getJSONObject("head");
                    // A head bzflag of "200" means success. Each key and value pair in the body
                    // becomes one list entry, with the value read as a String.
                    if (jsonObj_head.getString("bzflag").equals("200")) {
                        Iterator iter = jsonObj_body.keys();
                        while (iter.hasNext()) {
                            String key = String.valueOf(iter.next());
                            String value = (String) jsonObj_body.get(key);
                            keyValueDatas_direction.add(new KeyValueData(key, value));
                            if (StringUtil.isBlank(orient)) {
                                orient = key;
                                txtRoomDirection.setText(value);
                            }
                        }
                        // Caches the fetched list under "room_direction", so later screens take it
                        // from initValue without a request.
                        SpRoomType spRoomType = new SpRoomType();
                        spRoomType.setRoomType(keyValueDatas_direction);
                        com.evtelix.owner.util.ShareUtil.saveInfo(spRoomType, "room_direction", EditRentInfoActivity.this);
                    } else {
                        SM.toast(EditRentInfoActivity.this, jsonObj_head.getString("errmsg"));
                    }
                } catch (JSONException e) {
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

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // A grid entry that matches an original hosted path is deleted on the server at once,
        // before any save; a local entry is only removed from the grid.
        String ddd = snplMomentAddPhotos.getData().get(position);
        for (int i = 0; i < data.getRmImages().size(); i++) {
            if (TextUtils.equals(data.getRmImages().get(i).getPath(), ddd)) {
                deletePic(data.getRmImages().get(i).getId());
                break;
            }
        }
        snplMomentAddPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens a preview of the grid with request code 3, and its result replaces the grid
        // contents.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, snplMomentAddPhotos.getMaxItemCount(), models, models, position, false), 3);
    }


    private void choicePhotoWrapper() {
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        // Storage and camera permission are both required; without them a request is made with
        // code 1, and the picker does not open in this call.
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "snp");

            // Limits the selection to free slots: with a maximum of 9 and 4 photos present, at
            // most 5 more can be picked.
            startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, snplMomentAddPhotos.getMaxItemCount() - snplMomentAddPhotos.getItemCount(), null, false), 1);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent, such as most cancellations, is ignored for every request code.
        if (data == null) {
            return;
        }
        // Request 1 appends the picked images to the existing grid list rather than replacing it.
        if (resultCode == RESULT_OK && requestCode == 1) {
            ArrayList<String> dd = snplMomentAddPhotos.getData();
            dd.addAll(BGAPhotoPickerActivity.getSelectedImages(data));
            snplMomentAddPhotos.setData(dd);
        } else if (requestCode == 3) {
            snplMomentAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        } else if (requestCode == 5) {
            // Request 5 replaces the assets with the selection returned by AssetsActivity.
            AssertSelect assertSelect = (AssertSelect) data.getExtras().getSerializable("data");
            List<AssertModel> select_data = assertSelect.getSelect_data();
            assetsAdapter.clear();
            assetsAdapter.addAll(select_data);
        }
    }

    @Override
    public void onSuccess(List<PicPathModel> path) {
        // Called when the upload finishes; each uploaded path is appended with no id after the
        // hosted entries gathered at save, and then the record is submitted.
        for (int i = 0; i < path.size(); i++) {
            PicPathAddModel data = new PicPathAddModel();
            data.setPath(path.get(i).getPath());
            picPathAddModel.add(data);
        }
        waitDialogHide();
        doSubmit();
    }

    @Override
    public void onFail() {
        // A failed upload ends the save without submitting; the hosted entries stay in
        // picPathAddModel until the next save clears them.
        waitDialogHide();
        SM.toast(this, "上传图片失败");
    }

    public void doSubmit() {
        // Floor and size are read from the fields at this point, while rent, deposit, description
        // and phone come from the save click. ownerId is the stored "userId", and the session id
        // goes in the head.
        waitDialogShow("", true);
        EditRoomInfoData editRoomInfoData = new EditRoomInfoData();
        // Room and building ids are sent as text, while the room number is copied unchanged from
        // the model.
        editRoomInfoData.setRoomId("" + data.getRoomId());                                   //房间ID
        editRoomInfoData.setOwnerId(SM.spLoadString(this, "userId"));
        editRoomInfoData.setBuildingId("" + data.getBuildingId());
        editRoomInfoData.setRoomNo(data.getRoomNo());
        editRoomInfoData.setFloor(txtFloorNum.getText().toString().trim());
        editRoomInfoData.setSize(txtFloorSize.getText().toString().trim());
        editRoomInfoData.setRoomType(roomType);
        editRoomInfoData.setOrient(orient);
        editRoomInfoData.setRentPrice(rentPrice);
        editRoomInfoData.setDepositPrice(depositPrice);
        editRoomInfoData.setLsRemark(lsRemark);
        editRoomInfoData.setOwnerPhone(ownerPhone);
        List<AssertModel> asserts = new ArrayList<>();
        // Assets come from the adapter's current contents, so changes returned from AssetsActivity
        // are included.
        for (int i = 0; i < assetsAdapter.getCount(); i++) {
            asserts.add(assetsAdapter.getData(i));
        }


        editRoomInfoData.setRmAssets(asserts);
        // When the grid is empty, picPathAddModel was cleared at save, so an empty image list is
        // sent.
        editRoomInfoData.setRmImages(picPathAddModel);

        CommonHead commonHead = new CommonHead();
        commonHead.setSessionId(SM.spLoadString(this, "sessionId"));

        EditRoomInfoReq req = new EditRoomInfoReq();
        req.setHead(commonHead);
        req.setBody(editRoomInfoData);
        PostRequest request = OkGo.post(Apisite.common_url + "0010216")//
                .upJson(JsonUtil.parse(req));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CommonRes res = JsonUtil.from(response.body(), LoginRes.class);
                    // On success, static refresh flags are set on two other screens and this one
                    // finishes; the server's message is shown as a toast in both outcomes.
                    if (res.getHead().getBzflag().equals("200")) {
                        RoomDetailActivity.need_refesh = true;
                        EditRoomInfoActivity.refresh = true;
                        finish();
                    }
                    SM.toast(EditRentInfoActivity.this, res.getHead().getErrmsg());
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

    //删除整个房间
    public void deleteRoom() {
        // Sends the owner and room ids. On success it calls manager.exit(), sets refresh flags on
        // two list screens, and sends broadcast code 3.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("roomId", data.getRoomId());
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest request = OkGo.post(Apisite.common_url + "0010217")//
                .upJson(jsonObject2);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CommonRes res = JsonUtil.from(response.body(), LoginRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        manager.exit();
                        RoomsManagerActivity.need_refresh = true;
                        BuildRoomsActivity.need_refesh = true;
                        BroadcastUtil.sendBroadcast(EditRentInfoActivity.this, 3);
                    }
                    SM.toast(EditRentInfoActivity.this, res.getHead().getErrmsg());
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

    //删除图片
    public void deletePic(Long id) {
        // Sends the owner id, the image id and a type of "2". The response is ignored, so the grid
        // entry is removed whether or not the server call succeeds.
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("id", id);
        params_body.put("type", "2");
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest request = OkGo.post(Apisite.common_url + "0010209")//
                .upJson(jsonObject2);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

}
