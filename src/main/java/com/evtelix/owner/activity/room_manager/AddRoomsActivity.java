/*
 * Collects a new room's details, optional photos and chosen assets, and posts them to the server.
 * initView reads the building, owner and rent-type ids from the launching intent and starts two
 * requests that load the room-type and orientation choices, each defaulting its field to the first
 * key returned. Save checks five text inputs and then either uploads the photos and posts the room
 * from the upload's onSuccess callback, or posts at once when there are none. onActivityResult
 * feeds the picker, preview and asset-screen results back into the photo layout and the asset
 * grid, and addRoom reads select_data and final_pic, which those paths fill.
 */
package com.evtelix.owner.activity.room_manager;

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
import com.evtelix.owner.adapter.AssetsAdapter;
import com.evtelix.owner.data.AssertForSubmit;
import com.evtelix.owner.data.AssertSelect;
import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.KeyValueData;
import com.evtelix.owner.data.model.AssertModel;
import com.evtelix.owner.data.model.PathModel;
import com.evtelix.owner.data.model.PicPathModel;
import com.evtelix.owner.data.model.TempAssertModel;
import com.evtelix.owner.data.req.AddRoomReq;
import com.evtelix.owner.data.reqBody.AddRoomBody;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.sp.SpRoomType;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.ShareUtil;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.util.UploadFileUtil;
import com.evtelix.owner.view.MyGridView;
import com.evtelix.owner.view.dialog.DialogChooseKeyValue;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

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
 * The activity is its own permission, photo-layout and upload-finish listener, so it passes this
 * to each of them.
 */
public class AddRoomsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate, UploadFileUtil.OnUplaodFinish {

    @Bind(R.id.txt_right_button)
    TextView txtRightButton;
    @Bind(R.id.txt_build_name)
    TextView txtBuildName;
    @Bind(R.id.edt_room_number)
    EditText edtRoomNumber;
    @Bind(R.id.edt_floor_num)
    EditText edtFloorNum;
    @Bind(R.id.edt_room_miler)
    EditText edtRoomMiler;
    @Bind(R.id.edt_rent_amount)
    EditText edtRentAmount;
    @Bind(R.id.edt_cash_pledge)
    EditText edtCashPledge;
    @Bind(R.id.add_asserts)
    ImageView addAsserts;
    @Bind(R.id.mygridview)
    MyGridView mygridview;
    @Bind(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snplMomentAddPhotos;

    @Bind(R.id.txt_room_type)
    TextView txtRoomType;
    @Bind(R.id.txt_room_direction)
    TextView txtRoomDirection;

    /**
     * Filled from the intent extras in initView; Bundle.getInt gives 0 when an extra is missing.
     */
    int buildingId = 0;
    int ownerId = 0;
    int rentType = 0;
    /**
     * The five free-text values are copied from the edit fields on each save press, while roomType
     * and orient hold the keys, not the display labels, of the chosen entries.
     */
    String roomNo = "";
    String floor = "";
    String size = "";
    String roomType = "";
    String orient = "";
    String rentPrice = "";
    String depositPrice = "";
    /**
     * Replaced as a whole by the asset screen's result; addRoom turns each entry into a submitted
     * asset, and an empty list means none are sent.
     */
    List<AssertModel> select_data = new ArrayList<>();
    /**
     * The choice dialogs receive whatever these lists hold when clicked, so a dialog opened before
     * its response arrives gets an empty list.
     */
    List<KeyValueData> keyValueDatas_type = new ArrayList<>();
    List<KeyValueData> keyValueDatas_direction = new ArrayList<>();

    /**
     * Mirrors select_data after each asset-screen result; the add-asset click reads it back to
     * preselect the current choice.
     */
    AssetsAdapter assetsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the bound fields are
        // non-null for anything that runs during the base class's creation.
        setContentView(R.layout.activity_add_room);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("添加房间");
        setRightBtnColor();
        setRightBtn("保存");
        snplMomentAddPhotos.setDelegate(this);
        // The launching intent must carry extras, since getExtras() is dereferenced directly for
        // all four values.
        String bdName = getIntent().getExtras().getString("bdName");
        txtBuildName.setText(bdName);
        buildingId = getIntent().getExtras().getInt("buildingId");
        rentType = getIntent().getExtras().getInt("rentType");
        ownerId = getIntent().getExtras().getInt("ownerId");  //房主id

        // The grid starts empty and is filled only from the asset screen's result.
        assetsAdapter = new AssetsAdapter(this, new ArrayList<AssertModel>(), R.layout.view_assets);
        mygridview.setAdapter(assetsAdapter);
        // Both lookups run at the same time, and their responses may arrive in either order.
        getRoomType();
        getRoomDirection();
    }

    @OnClick({R.id.txt_room_type, R.id.txt_right_button, R.id.add_asserts, R.id.txt_room_direction})
    public void onViewClicked(View view) {
        // Four views share this handler, and the case is chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.txt_room_type:
                // Choosing an entry replaces the default set when the types loaded, showing its
                // value and storing its key in roomType.
                DialogChooseKeyValue dialogChooseList = new DialogChooseKeyValue(this);
                dialogChooseList.showDialogSchool(keyValueDatas_type, "请选择房间类型");
                dialogChooseList.setOnItemSelect(new DialogChooseKeyValue.OnItemSelect() {
                    @Override
                    public void onchoose(KeyValueData info) {
                        txtRoomType.setText(info.getValue());
                        roomType = info.getKey();
                    }
                });
                break;
            case R.id.txt_room_direction:
                // Works the same way as the type dialog, but for orient.
                DialogChooseKeyValue dialogChooseDirection = new DialogChooseKeyValue(this);
                dialogChooseDirection.showDialogSchool(keyValueDatas_direction, "请选择房间朝向");
                dialogChooseDirection.setOnItemSelect(new DialogChooseKeyValue.OnItemSelect() {
                    @Override
                    public void onchoose(KeyValueData info) {
                        txtRoomDirection.setText(info.getValue());
                        orient = info.getKey();
                    }
                });
                break;
            case R.id.add_asserts:
                // The asset screen gets the grid's current assets so it can preselect them, and
                // its result comes back with request code 5.
                Intent intent = new Intent(this, AssetsActivity.class);
                TempAssertModel tempAssertModel = new TempAssertModel();
                List<AssertModel> assertModels = new ArrayList<>();
                // The list is rebuilt from the adapter's entries, so it matches exactly what the
                // grid shows.
                for (int i = 0; i < assetsAdapter.getCount(); i++) {
                    assertModels.add(assetsAdapter.getData(i));
                }

                tempAssertModel.setAssertModels(assertModels);
                intent.putExtra("data", tempAssertModel);
                startActivityForResult(intent, 5);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.txt_right_button:

                // Trimming makes input made only of spaces count as blank.
                roomNo = edtRoomNumber.getText().toString().trim();
                floor = edtFloorNum.getText().toString().trim();
                size = edtRoomMiler.getText().toString().trim();
                rentPrice = edtRentAmount.getText().toString().trim();
                depositPrice = edtCashPledge.getText().toString().trim();

                // Checks run in form order and stop at the first empty field, and only presence is
                // checked, not number format. For example, room "101" with an empty floor toasts
                // the floor prompt and sends nothing.
                if (StringUtil.isBlank(roomNo)) {
                    SM.toast(this, "请输入房号");
                    return;
                }
                if (StringUtil.isBlank(floor)) {
                    SM.toast(this, "请输入楼层");
                    return;
                }

                if (StringUtil.isBlank(size)) {
                    SM.toast(this, "请输入面积");
                    return;
                }

                if (StringUtil.isBlank(rentPrice)) {
                    SM.toast(this, "请输入租金");
                    return;
                }

                if (StringUtil.isBlank(depositPrice)) {
                    SM.toast(this, "请输入押金");
                    return;
                }
                // With photos, the room is posted later from onSuccess of the upload.
                // With no photos, it is posted at once.
                ArrayList<String> pic_paths = snplMomentAddPhotos.getData();
                if (pic_paths.size() != 0) {
                    // Each selected path becomes a File, in the order the layout holds them.
                    List<File> files = new ArrayList<>();
                    for (int i = 0; i < pic_paths.size(); i++) {
                        files.add(new File(pic_paths.get(i)));
                    }
                    // The dialog is hidden again in onSuccess or onFail.
                    waitDialogShow("正在上传图片...", true);
                    UploadFileUtil uploadFileUtil = new UploadFileUtil();
                    uploadFileUtil.doUploadFile(files);
                    uploadFileUtil.setOnUplaodFinish(this);
                } else {
                    addRoom();
                }


                break;
        }
    }

    /**
     * 拍照或照片选择
     */
    private void choicePhotoWrapper() {
        // 拍照后照片的存放目录
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Both storage and camera access are needed. Without them the request goes out with code
        // 1, and granting does nothing further, so the user taps add again.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Photos taken with the camera are stored in this folder at the root of external
            // storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "book_window");
            // The picker's limit is the full total, since the current paths are passed so they
            // stay selected and its result replaces the list.
            startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, snplMomentAddPhotos.getMaxItemCount(),
                    snplMomentAddPhotos.getData(), false), 1);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the add tile always goes through the permission check first.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The layout itself is changed, so the next save reads the list without the removed photo.
        snplMomentAddPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The same list is passed as both the full and the selected set, opening at the tapped
        // position, and the preview's result, with code 3, replaces the layout data.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, snplMomentAddPhotos.getMaxItemCount(), models, models, position, false),
                3);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Code 1 is the one passed to requestPermissions in choicePhotoWrapper.
        if (requestCode == 1) {
            SM.toast(this, "您拒绝了「图片选择」所需要的相关权限!");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no result intent comes back, nothing changes for any request code.
        if (data != null)
            if (resultCode == RESULT_OK && requestCode == 1) {
                // The picker result replaces the whole list, which matches the picker being
                // launched with the full limit and the current paths.
                snplMomentAddPhotos.setData(BGAPhotoPickerActivity.getSelectedImages(data));
            } else if (requestCode == 3) {
                snplMomentAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
            } else if (requestCode == 5) {
                // The asset screen returns an AssertSelect under "data", and the grid is cleared
                // and refilled so that it matches select_data exactly.
                AssertSelect assertSelect = (AssertSelect) data.getExtras().getSerializable("data");
                select_data = assertSelect.getSelect_data();
                assetsAdapter.clear();
                assetsAdapter.addAll(select_data);
            }
    }


    //获取房间类型
    public void getRoomType() {
        // The wait dialog opened here is hidden on success or on error.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        final JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0030203")
                .upJson(jsonObject2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            // waitDialogHide runs before parsing, so a malformed response does not
                            // leave the dialog showing.
                            JSONObject jsonObject = new JSONObject(response.body());
                            JSONObject jsonObj_body = jsonObject.getJSONObject("body");
                            JSONObject jsonObj_head = jsonObject.getJSONObject("head");
                            // A bzflag of "200" marks a successful reply; any other value shows
                            // the server's errmsg.
                            if (jsonObj_head.getString("bzflag").equals("200")) {
                                Iterator<String> it = jsonObj_body.keys();
                                // The body is a flat object of key-to-label pairs, and each value
                                // must be a JSON string for the cast.
                                while (it.hasNext()) {
                                    String key = String.valueOf(it.next());
                                    String value = (String) jsonObj_body.get(key);
                                    keyValueDatas_type.add(new KeyValueData(key, value));
                                    // Only the first key yielded by keys() becomes the default.
                                    // With pairs "1"→"A" and "2"→"B" yielded in that order,
                                    // roomType becomes "1", "A" is shown, and the list holds both.
                                    if (StringUtil.isBlank(roomType)) {
                                        roomType = key;
                                        txtRoomType.setText(value);
                                    }

                                }
                                // The loaded list is also stored under "room_type" through
                                // ShareUtil.
                                SpRoomType spRoomType = new SpRoomType();
                                spRoomType.setRoomType(keyValueDatas_type);
                                ShareUtil.saveInfo(spRoomType, "room_type", AddRoomsActivity.this);

                            } else {
                                SM.toast(AddRoomsActivity.this, jsonObj_head.getString("errmsg"));
                            }

                        } catch (JSONException e) {
                            // A JSONException, such as a missing body or head, is only printed,
                            // and the list stays as far as it had been filled.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The dialog is hidden before the default error handling runs.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }

    //房间朝向
    public void getRoomDirection() {
        Map<String, Object> params_body = new HashMap<>();
        final JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0030204")
                .upJson(jsonObject2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            JSONObject jsonObject = new JSONObject(response.body());
                            JSONObject jsonObj_body = jsonObject.getJSONObject("body");
                            JSONObject jsonObj_head = jsonObject.getJSONObject("head");
                            if (jsonObj_head.getString("bzflag").equals("200")) {
                                Iterator<String> it = jsonObj_body.keys();
                                while (it.hasNext()) {
                                    String key = String.valueOf(it.next());
                                    String value = (String) jsonObj_body.get(key);
                                    System.out.println("=key==" + key + "=value=" + value);
                                    keyValueDatas_direction.add(new KeyValueData(key, value));
                                    // The same first-key default applies to orient and the
                                    // direction label.
                                    if (StringUtil.isBlank(orient)) {
                                        orient = key;
                                        txtRoomDirection.setText(value);
                                    }

                                }
                                // The direction list is stored with the same SpRoomType wrapper,
                                // under "room_direction".
                                SpRoomType spRoomType = new SpRoomType();
                                spRoomType.setRoomType(keyValueDatas_direction);
                                ShareUtil.saveInfo(spRoomType, "room_direction", AddRoomsActivity.this);

                            } else {
                                SM.toast(AddRoomsActivity.this, jsonObj_head.getString("errmsg"));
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

    /**
     * Relies on save having filled the text fields, and on final_pic holding the uploaded paths or
     * being empty when there were no photos.
     */
    public void addRoom() {
        waitDialogShow("正在添加房间...", true);
        AddRoomBody addRoomBody = new AddRoomBody();
        // ownerId, roomNo and floor are sent as strings, while buildingId and rentType are sent as
        // ints.
        addRoomBody.setOwnerId("" + ownerId);
        addRoomBody.setBuildingId(buildingId);
        addRoomBody.setRentType(rentType);
        addRoomBody.setRoomNo("" + roomNo);
        addRoomBody.setFloor("" + floor);
        addRoomBody.setSize(size);
        addRoomBody.setRoomType(roomType);
        addRoomBody.setOrient(orient);
        addRoomBody.setRentPrice(rentPrice);
        addRoomBody.setDepositPrice(depositPrice);


        // Assets are attached only when at least one is selected.
        if (select_data.size() != 0) {
            int assert_size = select_data.size();
            List<AssertForSubmit> assertForSubmits = new ArrayList<>();
            for (int i = 0; i < assert_size; i++) {
                AssertModel assertModel = select_data.get(i);
                // Each asset is sent with its id as a string and its name, with the remaining
                // three fields as empty strings.
                AssertForSubmit d = new AssertForSubmit("" + assertModel.getAssetId(), assertModel.getaName(),"","","");
                assertForSubmits.add(d);
            }
            addRoomBody.setRmAssets(assertForSubmits);
        }
        // final_pic starts empty and only the upload's onSuccess replaces it, so photos are
        // attached only after a successful upload.
        if (final_pic.size()!=0)
        {
            List<PathModel> path_list = new ArrayList<>();
            for (int i=0;i<final_pic.size();i++)
            {
                PathModel pathModel = new PathModel();
                pathModel.setPath(final_pic.get(i).getPath());
                path_list.add(pathModel);
            }
            addRoomBody.setRmImages(path_list);
        }
        CommonHead commonHead = new CommonHead();
        // Unlike the two lookups, this request is built as an AddRoomReq whose head carries the
        // stored sessionId, and it is serialized through JsonUtil.
        commonHead.setSessionId(SM.spLoadString(this, "sessionId"));
        AddRoomReq addRoomReq = new AddRoomReq();
        addRoomReq.setBody(addRoomBody);
        addRoomReq.setHead(commonHead);
        OkGo.<String>post(Apisite.common_url + "0010207")
                .upJson(JsonUtil.parse(addRoomReq))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                            if (res.getHead().getBzflag().equals("200")) {

                                // After a successful add, both room lists are flagged to refresh
                                // and this screen closes; on failure the errmsg is shown and the
                                // form stays for correction.
                                RoomsManagerActivity.need_refresh = true;
                                BuildRoomsActivity.need_refesh = true;
                                finish();
                            } else {
                                SM.toast(AddRoomsActivity.this, res.getHead().getErrmsg());
                            }


                        } catch (Exception e) {
                            // Any exception, including a reply without a head, is only printed,
                            // and the dialog was already hidden first.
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
     * Holds the server paths returned by the photo upload, and addRoom reads them.
     */
    List<PicPathModel> final_pic = new ArrayList<>();

    @Override
    public void onSuccess(List<PicPathModel> path) {
        waitDialogHide();
        final_pic = path;
        addRoom();
    }

    @Override
    public void onFail() {
        // Hides the dialog opened before the upload started.
        waitDialogHide();
        // The room is not posted after a failed upload. The photos stay so saving can be retried.
        SM.toast(this, "图片上传失败，请重试");
    }
}
