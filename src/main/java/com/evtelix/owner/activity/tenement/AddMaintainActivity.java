/*
 * Lets an owner record a repair by choosing a room, a repaired object, a location from a
 * server-loaded grid, a fee, a note, and before and after photos, then sends the record to the
 * server. Pickers for the room, the asset and the photos return through onActivityResult under
 * request codes 1 to 6, which fill the ids, the old_pic and new_pic path lists and the two photo
 * grids. On save, onViewClicked validates the form and submit uploads all photos in one batch. The
 * upload callback onSuccess splits the returned paths back into old and new images and calls
 * addMaintain, which posts the record and closes the screen when the server reports bzflag 200.
 */
package com.evtelix.owner.activity.tenement;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.EditText;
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
import com.evtelix.owner.activity.room_manager.AssetsActivity;
import com.evtelix.owner.adapter.ChooseMaintainLocationAdapter;
import com.evtelix.owner.data.AssertSelect;
import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.KeyValueData;
import com.evtelix.owner.data.model.AssertModel;
import com.evtelix.owner.data.model.PicPathModel;
import com.evtelix.owner.data.model.TempAssertModel;
import com.evtelix.owner.data.req.AddMaintainReq;
import com.evtelix.owner.data.reqBody.AddMaintainBody;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.util.UploadFileUtil;
import com.evtelix.owner.view.MyGridView;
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

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AddMaintainActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate, UploadFileUtil.OnUplaodFinish {
    @Bind(R.id.mygridview)
    MyGridView mygridview;
    @Bind(R.id.txt_choose_room)
    TextView txtChooseRoom;
    @Bind(R.id.txt_choose_class)
    TextView txtChooseClass;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snplMomentAddPhotos;
    @Bind(R.id.snpl_moment_add_photos2)
    BGASortableNinePhotoLayout snplMomentAddPhotos2;
    @Bind(R.id.edt_name)
    EditText edtName;
    @Bind(R.id.txt_amount)
    EditText txtAmount;
    @Bind(R.id.edt_record)
    EditText edtRecord;
    /**
     * Holds the location options loaded by getData; the option at its selected index supplies the
     * position that addMaintain sends.
     */
    ChooseMaintainLocationAdapter adapter;

    /**
     * Both ids stay 0 until a room is picked (request code 5), and the save check treats a roomId
     * of 0 as no room chosen.
     */
    int buildId = 0;
    int roomId = 0;
    /**
     * A value of 1 means an asset picked from the list (rmAssetId) and 2 means a name typed into
     * edtName; it starts at 1 and the radio listener switches it.
     */
    int repairType = 1;
    String rmAssetId = "";
    /**
     * Local paths picked for the before and after grids, uploaded by submit; each picker or
     * preview result replaces the whole list.
     */
    List<String> old_pic = new ArrayList<>();
    List<String> new_pic = new ArrayList<>();
    /**
     * Server paths returned by the upload, split out of one result list in onSuccess and sent in
     * the request body.
     */
    List<String> oldImages = new ArrayList<>();
    List<String> newImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate, so the @Bind fields
        // are already set while the superclass's onCreate runs.
        setContentView(R.layout.activity_add_maintain);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("维修登记");
        setRightBtn("保存");
        setRightBtnColor();

        // The adapter starts with no options; getData fills it once the server answers.
        adapter = new ChooseMaintainLocationAdapter(AddMaintainActivity.this, new ArrayList<KeyValueData>(), R.layout.view_assets);

        mygridview.setAdapter(adapter);
        snplMomentAddPhotos.setDelegate(this);
        snplMomentAddPhotos2.setDelegate(this);

        // Keeps repairType and the visible input in step: the asset chooser shows for type 1 and
        // the free-text name shows for type 2, so only one source of the repair object is editable
        // at a time.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                if (checkedId == R.id.rb_1) {
                    repairType = 1;
                    txtChooseClass.setVisibility(View.VISIBLE);
                    edtName.setVisibility(View.GONE);
                } else {
                    repairType = 2;
                    txtChooseClass.setVisibility(View.GONE);
                    edtName.setVisibility(View.VISIBLE);
                }
            }
        });
        // Loads the location options asynchronously; the grid stays empty until a response
        // arrives, and stays empty on error.
        getData();
    }


    @OnClick({R.id.txt_choose_room, R.id.img_maintain_info, R.id.txt_choose_class, R.id.txt_right_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_maintain_info:
                doIntent(AddMaintainActivity.this, MaintainInfoActivity.class);
                break;

            case R.id.txt_choose_room:
                // The room choice returns through onActivityResult under request code 5, where
                // BuildName, BuildId and RoomId are read.
                Intent intent1 = new Intent(AddMaintainActivity.this, ChooseRoomActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                intent1.putExtra("Bundle", bundle);
                startActivityForResult(intent1, 5);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;

            case R.id.txt_choose_class:
                // The asset screen receives an empty TempAssertModel list under "data", and its
                // selection comes back under request code 6.
                Intent intent = new Intent(this, AssetsActivity.class);
                TempAssertModel tempAssertModel=new TempAssertModel();
                List<AssertModel> assertModels = new ArrayList<>();
                tempAssertModel.setAssertModels(assertModels);
                intent.putExtra("data", tempAssertModel);
                startActivityForResult(intent, 6);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.txt_right_button:
                String repairContent=edtRecord.getText().toString();
                String fee=txtAmount.getText().toString();
                // The checks run in a fixed order and only the first failure is shown: room, fee,
                // record, before photos, after photos, then the repair object for the current type
                // (a typed name for type 2, a picked rmAssetId for type 1). submit starts the
                // upload only when every check passes.
                if (roomId ==0){
                    SM.toast(AddMaintainActivity.this,"请选择房间");
                }else if (StringUtil.isBlank(fee)){
                    SM.toast(AddMaintainActivity.this,"请输入金额");
                }else if (StringUtil.isBlank(repairContent)) {
                    SM.toast(AddMaintainActivity.this, "请输入维修记录");
                } else if (old_pic.size() == 0) {
                    SM.toast(AddMaintainActivity.this, "请选择旧照片");
                } else if (new_pic.size() == 0) {
                    SM.toast(AddMaintainActivity.this, "请选择新照片");
                } else {
                    if (repairType ==2){
                        String aName=edtName.getText().toString();
                        if (StringUtil.isBlank(aName)){
                            SM.toast(AddMaintainActivity.this,"请输入维修对象");
                        }else {
                            submit();
                        }
                    }else {
                        if (StringUtil.isBlank(rmAssetId)){
                            SM.toast(AddMaintainActivity.this,"请选择维修对象");
                        }else {
                            submit();
                        }
                    }
                }
                break;
        }
    }

    public void submit(){
        // Old paths go first and new paths after them; onSuccess depends on this order when it
        // counts the first old_pic.size() uploaded results as old images.
        ArrayList<String> pic_paths = new ArrayList<>();
        pic_paths.addAll(old_pic);
        pic_paths.addAll(new_pic);
        // The save checks already require at least one photo in each list, so this branch is
        // always taken when submit is reached from onViewClicked.
        if (pic_paths.size() != 0) {
            List<File> files = new ArrayList<>();
            for (int i = 0; i < pic_paths.size(); i++) {
                files.add(new File(pic_paths.get(i)));
            }
            waitDialogShow("正在上传图片...",true);
            UploadFileUtil uploadFileUtil = new UploadFileUtil();
            uploadFileUtil.doUploadFile(files);
            // The listener is registered after doUploadFile is called, and this activity's
            // onSuccess or onFail receives the outcome.
            uploadFileUtil.setOnUplaodFinish(AddMaintainActivity.this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 2 come from the photo picker for the before and after grids, 3 and 4
        // from the preview screen for the same grids, 5 from the room chooser and 6 from the asset
        // chooser. Each photo result replaces both the path list and the grid contents.
        if (resultCode == RESULT_OK && requestCode == 1) {
            //老图片
            old_pic = BGAPhotoPickerActivity.getSelectedImages(data);
            snplMomentAddPhotos.setData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            //新图片
            new_pic = BGAPhotoPickerActivity.getSelectedImages(data);
            snplMomentAddPhotos2.setData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == 3) {
            //老图片
            old_pic = BGAPhotoPickerActivity.getSelectedImages(data);
            snplMomentAddPhotos.setData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == 4) {
            //新图片
            new_pic = BGAPhotoPickerActivity.getSelectedImages(data);
            snplMomentAddPhotos2.setData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (data != null && requestCode == 5) {
            //选择房间
            String BuildName = data.getExtras().getString("BuildName");
            buildId = data.getExtras().getInt("BuildId");
            roomId = data.getExtras().getInt("RoomId");
            txtChooseRoom.setText(BuildName);

        } else if (data != null && requestCode ==6){
            //返回维修资产
            AssertSelect assertSelect = (AssertSelect) data.getExtras().getSerializable("data");
            String maintain_class="";
            // Each name is followed by a space, so assets "A" and "B" give "A B ". rmAssetId is
            // overwritten for each item, so it ends up holding the id of the last selected asset
            // only.
            for (int i = 0; i < assertSelect.getSelect_data().size(); i++) {
                maintain_class = maintain_class + assertSelect.getSelect_data().get(i).getaName() + " ";
                rmAssetId=""+assertSelect.getSelect_data().get(i).getAssetId();
            }
            txtChooseClass.setText(maintain_class);

        }
    }


    public void addMaintain() {
        waitDialogShow("", true);
        CommonHead head = new CommonHead();
        head.setSessionId2(this);
        AddMaintainReq req = new AddMaintainReq();
        req.setHead(head);
        AddMaintainBody body = new AddMaintainBody();

        body.setOwnerId(SM.spLoadString(AddMaintainActivity.this, "userId"));
        // The position is the key of the location option at the adapter's current index.
        body.setPosition(adapter.getData(adapter.getIndex()).getKey());
        body.setBuildingId(buildId+"");
        body.setRoomId(roomId+"");
        body.setRepairType(repairType+"");
        body.setRmAssetId(rmAssetId+"");
        // 自定义维修对象时取输入框中的名称
        body.setaName(repairType == 2 ? edtName.getText().toString().trim() : txtChooseClass.getText().toString().trim());
        // These hold the server paths filled by onSuccess just before this call, not local file
        // paths.
        body.setOldImages(oldImages);
        body.setNewImages(newImages);
        body.setFee(txtAmount.getText().toString().trim());
        body.setRepairContent(edtRecord.getText().toString());
        req.setBody(body);

        PostRequest request = OkGo.
                <String>post(Apisite.common_url + "0010704")     // 请求方式和请求url
                .upJson(com.evtelix.owner.util.JsonUtil.parse(req));

        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    // The dialog is hidden before parsing, so a malformed body that throws here
                    // still leaves no dialog open.
                    CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                    // On bzflag 200, MaintainListActivity.need_refresh is set and this screen
                    // finishes; the server's errmsg is shown as a toast in either case.
                    if (res.getHead().getBzflag().equals("200")) {
                        MaintainListActivity.need_refresh = true;
                        finish();
                    }
                    SM.toast(AddMaintainActivity.this, res.getHead().getErrmsg());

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

    public void getData() {
        waitDialogShow("", true);
        // An empty parameter map is passed, so the request carries only what createHttpHeader
        // builds around it.
        Map<String, Object> params_body = new HashMap<String, Object>();

        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(AddMaintainActivity.this, params_body);
        PostRequest request = OkGo.
                <String>post(Apisite.common_url + "0030213")     // 请求方式和请求url
                .upJson(jsonObject2);

        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    List<KeyValueData> keyValueDatas_type = new ArrayList<KeyValueData>();
                    org.json.JSONObject jsonObject = new org.json.JSONObject(response.body());
                    org.json.JSONObject jsonObj_body = jsonObject.getJSONObject("body");
                    org.json.JSONObject jsonObj_head = jsonObject.getJSONObject("head");
                    // Each key/value pair of body becomes one grid option, so {"1":"Kitchen"}
                    // becomes KeyValueData("1","Kitchen"). A non-string value makes the cast
                    // throw, and the catch then skips addAll, so no options are added.
                    if (jsonObj_head.getString("bzflag").equals("200")) {

                        for (Iterator iterator = jsonObj_body.keys(); iterator.hasNext(); ) {
                            String key = String.valueOf(iterator.next());
                            String value = (String) jsonObj_body.get(key);
                            System.out.println("=key==" + key + "=value=" + value);
                            keyValueDatas_type.add(new KeyValueData(key, value));
                        }
                    }
                    // When the flag is not 200 the list is still empty, so addAll adds nothing.
                    adapter.addAll(keyValueDatas_type);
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



    //------------------相片选择器----------------

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        System.out.println("===position===" + position + "====" + view);
        // Which grid was tapped decides the value passed on: 1 for the before grid and 2 for the
        // after grid, which choicePhotoWrapper also uses as the request code.
        if (sortableNinePhotoLayout == snplMomentAddPhotos) {
            //老
            choicePhotoWrapper(1);
        } else {
            //新
            choicePhotoWrapper(2);

        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        if (sortableNinePhotoLayout == snplMomentAddPhotos) {
            snplMomentAddPhotos.removeItem(position);
        } else {
            snplMomentAddPhotos2.removeItem(position);
        }
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        if (sortableNinePhotoLayout == snplMomentAddPhotos) {
            // Opens the preview at the tapped photo with all of the grid's paths as both shown and
            // selected; the result returns as request code 3 for the before grid or 4 for the
            // after grid.
            startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, snplMomentAddPhotos.getMaxItemCount(), models, models, position, false), 3);
        } else {
            startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, snplMomentAddPhotos2.getMaxItemCount(), models, models, position, false), 4);
        }


    }

    /**
     * 选择相册中的图片或调用摄像头拍照
     *
     * @param index 用于老图片或新增图片
     */
    @AfterPermissionGranted(1)
    private void choicePhotoWrapper(int index) {
        // 拍照后照片的存放目录
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Both storage and camera permission are needed; if either is missing the picker does not
        // open and the permissions are requested instead.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Photos taken with the camera are stored in an "snp" folder under external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "snp");
            // The photos shown go in as already selected, since the picker's result replaces the
            // grid.
            if (index == 1) {
                //老图片
                startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, snplMomentAddPhotos.getMaxItemCount(), snplMomentAddPhotos.getData(), false), index);
            } else {
                //新图片
                startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, snplMomentAddPhotos2.getMaxItemCount(), snplMomentAddPhotos2.getData(), false), index);
            }
        } else {
            // Permission request code 1 matches the @AfterPermissionGranted value on this method.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }

    //------------------相片选择器----------------

    @Override
    public void onSuccess(List<PicPathModel> path) {
        // For example, 2 old and 3 new local paths are uploaded as 5 files, so results 0 and 1 go
        // to oldImages and results 2 to 4 go to newImages. Both lists are cleared first so that a
        // repeated save does not add to a previous upload's results.
        int old_pic_size = old_pic.size();
        oldImages.clear();
        newImages.clear();
        for (int i = 0; i < path.size(); i++) {
            if (i < old_pic_size) {
                //前部分放的是旧图片
                oldImages.add(path.get(i).getPath());
            } else {
                newImages.add(path.get(i).getPath());

            }
        }
        // The record is posted only after the upload succeeds, because the body needs these server
        // paths.
        addMaintain();
    }

    @Override
    public void onFail() {
        // The dialog opened by submit is closed and nothing is posted; the form keeps its values
        // for another save attempt.
        waitDialogHide();
        SM.toast(this, "图片上传失败");
    }
}
