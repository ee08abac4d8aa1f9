/*
 * Lets an owner edit or delete one building. The building passed in the launching intent is
 * fetched from the server, and its fields, region names and photos are shown; the edited values
 * are then posted back. Region and location are picked in ChooseAddressActivity and
 * BuildingMapActivity and come back through onActivityResult into the id and coordinate fields,
 * which editBuildInfo later sends. Server photos are tracked in bdImages so that a removed one can
 * be deleted by id at once. New local photos are uploaded first, and the upload callback then
 * triggers the save. initView must run before any request, since every request reads the data
 * field it sets.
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
import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.model.AddressMode;
import com.evtelix.owner.data.model.BdImagesModel;
import com.evtelix.owner.data.model.BuildindModel;
import com.evtelix.owner.data.model.PicPathModel;
import com.evtelix.owner.data.req.EditBuildInfoReq;
import com.evtelix.owner.data.reqBody.EditBuildInfoBody;
import com.evtelix.owner.data.res.AddressRes;
import com.evtelix.owner.data.res.BuildInfoDetailRes;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.fragment.RoomsFragment;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.uikit.StorageType;
import com.evtelix.owner.uikit.StorageUtil;
import com.evtelix.owner.util.FileUtil;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.util.UploadFileUtil;
import com.evtelix.owner.view.dialog.DialogDeleteSure;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 编辑楼栋信息
 */
public class EditBuildInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate, UploadFileUtil.OnUplaodFinish {

    @Bind(R.id.edt_build_name)
    EditText edtBuildName;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.txt_provice)
    TextView txtProvice;
    @Bind(R.id.txt_city)
    TextView txtCity;
    @Bind(R.id.txt_district)
    TextView txtDistrict;
    @Bind(R.id.txt_renttype)
    TextView txtRenttype;
    @Bind(R.id.edt_address)
    EditText edtAddress;
    @Bind(R.id.img_location)
    ImageView imgLocation;
    @Bind(R.id.edt_floors)
    EditText edtFloors;
    @Bind(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snplMomentAddPhotos;
    /**
     * All of these start as empty strings and are filled by bindValue from the server record.
     * cityId, districtId and streetId can later be overwritten by the address picker result.
     */
    String buildingId = "", proviceId = "", cityId = "", districtId = "", streetId = "",bdAddress = "",locationX="",locationY="",bdName= "",floorsQuan="";
    /**
     * The building passed in by the caller. It supplies the building id for requests and the rent
     * type that is shown and sent.
     */
    BuildindModel data;
    /**
     * Coordinates sent as locationX and locationY. They come from the server record and are
     * replaced by the map picker's la and lg doubles, turned into strings.
     */
    String la_str="",lg_str="";
    /**
     * Server-side photos of the building, kept so that a path removed from the grid can be matched
     * back to its id for deletePic.
     */
    List<BuildInfoDetailRes.BodyBean.BdImagesBean> bdImages = new ArrayList<>();
    /**
     * Photo paths for the save request: existing http paths plus the paths returned by the upload.
     */
    List<PicPathModel> final_pic = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_build_info);
        ButterKnife.bind(this);
        manager.putActivity(this);
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initView() {
        setTitle("编辑楼栋");
        snplMomentAddPhotos.setDelegate(this);
        setRightBtn("删除");
        setRightBtnColor();
        // Fails if the intent lacks the "Bundle" extra. data must be set here before getData,
        // which reads its building id.
        data = (BuildindModel)getIntent().getBundleExtra("Bundle").getSerializable("datas");
        getData();
    }

    /**
     * Fills the form and the id fields from the detail response. The region names are not in the
     * response, so they are looked up in a cached address tree read from the app's file storage.
     * If that file is missing, the three region texts stay as the layout set them.
     */
    public void bindValue(BuildInfoDetailRes.BodyBean bean){
        edtBuildName.setText(bean.getBdName());
        edtAddress.setText(bean.getBdAddress());
        edtFloors.setText(bean.getFloorsQuan()+"");
        // The rent type comes from the passed-in building, not from the response. A value of 1
        // shows the short-rent label; any other value shows the long-rent label.
        if (data.getRentType() == 1){//短租
            txtRenttype.setText("短租");
        }else {//长租
            txtRenttype.setText("长租");
        }
        // Stored as strings, which is the form they take in the address-tree comparisons below and
        // in EditBuildInfoBody.
        buildingId  = bean.getBuildingId()+"";
        proviceId  = bean.getProviceId()+"";
        cityId  = bean.getCityId()+"";
        districtId  = bean.getDistrictId()+"";
        streetId  = bean.getStreetId()+"";
        la_str = bean.getLocationX();
        lg_str = bean.getLocationY();
        bdAddress  = bean.getBdAddress()+"";
        bdName = bean.getBdName();
        floorsQuan = bean.getFloorsQuan()+"";
        File file;
        String dir;
        dir = StorageUtil.getDirectoryByDirType(StorageType.TYPE_FILE)+"address";
        file = new File(dir);
        if(file.exists()){
            AddressRes res = JsonUtil.from(FileUtil.readFile(file),AddressRes.class);
            List<AddressMode> body = res.getBody();
            List<AddressMode> body_city = new ArrayList<>();
            List<AddressMode> body_district = new ArrayList<>();
            List<AddressMode> body_street = new ArrayList<>();
            if(body.size()!=0){
                // Only the first root node is searched. Its children are matched against cityId,
                // and the match's name goes into txtProvice. That match's children are matched
                // against districtId for txtCity, and theirs against streetId for txtDistrict. If
                // a level has no match, the next list stays empty and the lower texts are left
                // unset.
                body_city = body.get(0).getChilds();
                System.out.println("====="+"body_city======"+body_city.size());
                for (int i = 0;i<body_city.size();i++){
                    if (body_city.get(i).getId().equals(cityId)){
                        body_district = body_city.get(i).getChilds();
                        txtProvice.setText(body_city.get(i).getName());
                        break;
                    }
                }
                for (int i = 0;i<body_district.size();i++){
                    if (body_district.get(i).getId().equals(districtId)){
                        body_street = body_district.get(i).getChilds();
                        txtCity.setText(body_district.get(i).getName());
                        break;
                    }
                }
                for (int i = 0;i<body_street.size();i++){
                    if (body_street.get(i).getId().equals(streetId)){
                        txtDistrict.setText(body_street.get(i).getName());
                        break;
                    }
                }
            }
        }
        // Server paths are shown as they are. On save, a path starting with http is treated as
        // already uploaded, which is how these photos avoid a second upload.
        bdImages = bean.getBdImages();
        ArrayList<String> pics = new ArrayList<>();
        for (int i = 0;i<bdImages.size();i++){
            pics.add(bdImages.get(i).getPath());
        }
        snplMomentAddPhotos.setData(pics);
    }

    /**
     * Requests the building detail for the owner and for data's building id. On a bzflag of "200"
     * the body is bound into the form; otherwise the server's errmsg is toasted.
     */
    public void getData(){
        waitDialogShow("", true);
        Map<String,Object> params_body = new HashMap<>();
        params_body.put("ownerId",SM.spLoadString(this,"userId"));
        params_body.put("buildingId",data.getBuildingId());
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this,params_body);
        OkGo.<String>post(Apisite.common_url+"0010208")
                .upJson(jsonObject2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> result) {
                        try {
                            // The dialog is hidden before parsing, so it closes even when the
                            // parse throws and the exception is only printed.
                            waitDialogHide();
                            BuildInfoDetailRes res = JsonUtil.from(result.body(),BuildInfoDetailRes.class);
                            if(res.getHead().getBzflag().equals("200")){
                                // This local data shadows the field, so the passed-in building is
                                // left unchanged.
                                BuildInfoDetailRes.BodyBean data = res.getBody();
                                bindValue(data);
                            }else {
                                SM.toast(EditBuildInfoActivity.this,res.getHead().getErrmsg());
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
     * The picker is limited to the layout maximum, for example 9, counting the current list, which
     * is passed as already selected. onPermissionsGranted does nothing,
     * so after granting the user has to tap add again.
     */
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "book_window");
            startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, snplMomentAddPhotos.getMaxItemCount(), snplMomentAddPhotos.getData(), false), RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    /**
     * Tapping the add tile opens the picker, or asks for the permissions first.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    /**
     * If the removed path belongs to a server photo, deletePic is sent right away, before any save
     * and without waiting for its result. Local paths simply leave the grid. Either way, the item
     * is removed from the layout.
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        String delte_path = snplMomentAddPhotos.getData().get(position);
        for (int i = 0;i<bdImages.size();i++){
            if (delte_path != null && delte_path.equals(bdImages.get(i).getPath())){
                deletePic(bdImages.get(i).getId());
                break;
            }
        }
        snplMomentAddPhotos.removeItem(position);
    }

    /**
     * The current list is passed as both the preview and the selected images. onActivityResult
     * then replaces the grid with whatever selection the preview returns.
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, snplMomentAddPhotos.getMaxItemCount(), models, models, position, false), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the photo request code shows a denial toast.
        if (requestCode == RC_CHOOSE_PHOTO) {
            SM.toast(this, "您拒绝了「图片选择」所需要的相关权限!");
        }
    }

    /**
     * Request codes 1 and 3 belong to the picker and the preview. The map and the address picker
     * use 2 and 4 as literals in onViewClicked.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 3;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null ) {
            if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
                snplMomentAddPhotos.setData(BGAPhotoPickerActivity.getSelectedImages(data));
            } else if (requestCode == RC_PHOTO_PREVIEW) {
                snplMomentAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
            }else if (data != null && requestCode == 2) {
                // The map result carries a text address plus la and lg doubles. The doubles become
                // strings, so 30.5, for example, is stored as "30.5".
                String address = data.getExtras().getString("address");
                la_str = data.getExtras().getDouble("la")+"";
                lg_str = data.getExtras().getDouble("lg")+"";
                edtAddress.setText(address);
            }else if (data != null && requestCode == 4) {
                // The three picked levels map in order onto cityId, districtId and streetId, and
                // onto the provice, city and district texts. This is the same order as the lookup
                // in bindValue.
                AddressMode addressMode1 = (AddressMode) data.getExtras().getSerializable("data1");
                AddressMode addressMode2 = (AddressMode) data.getExtras().getSerializable("data2");
                AddressMode addressMode3 = (AddressMode) data.getExtras().getSerializable("data3");
                txtProvice.setText(addressMode1.getName());
                txtCity.setText(addressMode2.getName());
                txtDistrict.setText(addressMode3.getName());
                cityId = addressMode1.getId()+"";
                districtId= addressMode2.getId()+"";
                streetId = addressMode3.getId()+"";
            }
        }
    }

    @Override
    public void onSuccess(List<PicPathModel> path) {
        waitDialogHide();
        final_pic.addAll(path);
        waitDialogHide();
        editBuildInfo();
    }

    @Override
    public void onFail() {
        waitDialogHide();
    }

    @OnClick({R.id.txt_city, R.id.txt_provice, R.id.img_location, R.id.txt_district, R.id.txt_cancle, R.id.txt_save, R.id.txt_right_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_district:
            case R.id.txt_provice:
            case R.id.txt_city:
                // All three region texts open the same picker, which returns all three levels at
                // once under request code 4.
                Intent i1 = new Intent(this,ChooseAddressActivity.class);
                startActivityForResult(i1, 4);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                break;
            case R.id.img_location:
                Intent intent = new Intent(this,BuildingMapActivity.class);
                startActivityForResult(intent, 2);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                break;
            case R.id.txt_save:
                // Only floors and address are required; the building name may be empty.
                floorsQuan = edtFloors.getText().toString().toString();
                bdAddress = edtAddress.getText().toString().toString();
                bdName = edtBuildName.getText().toString().trim();
                if(StringUtil.isBlank(floorsQuan)){
                    SM.toast(this,"请输入楼栋数");
                    return;
                }
                if(StringUtil.isBlank(bdAddress)){
                    SM.toast(this,"请输入地址");
                    return;
                }
                ArrayList<String> pic_paths = snplMomentAddPhotos.getData();
                // Example: with one path starting with http and one local file, the first goes
                // straight into final_pic and the second is uploaded. onSuccess then appends the
                // uploaded path before editBuildInfo runs. With no local files, or no photos at
                // all, editBuildInfo is called directly.
                if(pic_paths.size()!=0){
                    List<File> files = new ArrayList<>();
                    // final_pic is rebuilt here, so paths from an earlier save attempt are dropped
                    // before new ones are added.
                    final_pic = new ArrayList<>();
                    for (int i = 0;i<pic_paths.size();i++){
                        if(!pic_paths.get(i).startsWith("http")) {
                            files.add(new File(pic_paths.get(i)));
                        }else {
                            PicPathModel data = new PicPathModel();
                            data.setPath(pic_paths.get(i));
                            final_pic.add(data);
                        }
                    }
                    if (files.size() != 0) {
                        waitDialogShow("正在上传图片...", true);
                        UploadFileUtil uploadFileUtil = new UploadFileUtil();
                        uploadFileUtil.doUploadFile(files);
                        uploadFileUtil.setOnUplaodFinish(this);
                    }else {
                        editBuildInfo();
                    }
                }else {
                    editBuildInfo();
                }
                break;
            case R.id.txt_cancle:
                finish();
                break;
            case R.id.txt_right_button:
                // Deletion only runs after the dialog's confirm choice; cancel does nothing.
                DialogDeleteSure dialogDeleteSure = new DialogDeleteSure();
                dialogDeleteSure.dialogWithSure(this,"楼栋删除提醒","该楼栋下所有房间数据将一并删除\n是否继续执行删除操作？");
                dialogDeleteSure.setOnPopClickListenner(new DialogDeleteSure.OnPopClickListenner(){
                    @Override
                    public void onConfig() {
                        deleteBuild();
                    }
                    @Override
                    public void onCancle() {

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request from the stored id, location and text fields rather than from the form,
     * so the save click must have copied the texts first. The image list is only set when
     * final_pic has entries. Photos removed earlier were already sent to deletePic.
     */
    public void editBuildInfo() {
        waitDialogShow("", true);
        waitDialogShow("正在添加房间...", true);
        EditBuildInfoBody editBuildInfoBody = new EditBuildInfoBody();
        editBuildInfoBody.setOwnerId(SM.spLoadString(this, "userId"));
        editBuildInfoBody.setBuildingId(buildingId);
        editBuildInfoBody.setProviceId(proviceId);
        editBuildInfoBody.setCityId(cityId);
        editBuildInfoBody.setDistrictId(districtId);
        editBuildInfoBody.setStreetId(streetId);
        editBuildInfoBody.setBdAddress(bdAddress);
        editBuildInfoBody.setLocationX(la_str);
        editBuildInfoBody.setLocationY(lg_str);
        editBuildInfoBody.setBdName(bdName);
        editBuildInfoBody.setRentType(data.getRentType());
        editBuildInfoBody.setFloorsQuan(floorsQuan);
        if(final_pic.size()!=0){
            List<BdImagesModel> path_list = new ArrayList<>();
            for(int i=0;i<final_pic.size();i++){
                BdImagesModel bdImagesModel=new BdImagesModel();
                bdImagesModel.setPath(final_pic.get(i).getPath());
                path_list.add(bdImagesModel);
            }
            editBuildInfoBody.setBdImages(path_list);
        }
        CommonHead commonHead = new CommonHead();
        commonHead.setSessionId(SM.spLoadString(this, "sessionId"));
        EditBuildInfoReq editBuildInfoReq = new EditBuildInfoReq();
        editBuildInfoReq.setBody(editBuildInfoBody);
        editBuildInfoReq.setHead(commonHead);
        OkGo.<String>post(Apisite.common_url+"0010210")
                .upJson(JsonUtil.parse(editBuildInfoReq))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> result) {
                        try {
                            waitDialogHide();
                            CommonRes res = JsonUtil.from(result.body(), CommonRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                // On success the rooms list is flagged for refresh, and the new
                                // name is returned with result code 2 before the activity
                                // finishes.
                                RoomsManagerActivity.need_refresh = true;
                                Intent intent = new Intent();
                                intent.putExtra("name",bdName);
                                EditBuildInfoActivity.this.setResult(2, intent);
                                finish();
                                SM.toast(EditBuildInfoActivity.this, "编辑成功");

                            } else {
                                SM.toast(EditBuildInfoActivity.this, res.getHead().getErrmsg());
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
     * Deletes the building, sending its rent type along. On success manager.exit() is called, both
     * room lists are flagged for refresh and RoomsManagerActivity is opened.
     */
    public void deleteBuild(){
        waitDialogShow("", true);
        Map<String,Object> params_body = new HashMap<>();
        params_body.put("ownerId",SM.spLoadString(this,"userId"));
        params_body.put("buildingId",data.getBuildingId());
        params_body.put("rentType",data.getRentType());
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this,params_body);
        OkGo.<String>post(Apisite.common_url+"0010211")
                .upJson(jsonObject2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> result) {
                        try {
                            waitDialogHide();
                            // BuildInfoDetailRes is assigned to a CommonRes variable, so it must
                            // be a subtype of CommonRes; only its head is read.
                            CommonRes res = JsonUtil.from(result.body(),BuildInfoDetailRes.class);
                            if(res.getHead().getBzflag().equals("200")){
                                manager.exit();
                                RoomsManagerActivity.need_refresh = true;
                                RoomsFragment.need_refresh = true;
                                EditBuildInfoActivity.this.doIntent(EditBuildInfoActivity.this,RoomsManagerActivity.class);
                            }else{
                                SM.toast(EditBuildInfoActivity.this, res.getHead().getErrmsg());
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
     * Sends a deletion with type 1 for one server photo id. The response is ignored, so the grid
     * has already changed whether or not the server removes the photo.
     */
    public void deletePic(int id){
        Map<String,Object> params_body = new HashMap<>();
        params_body.put("ownerId",SM.spLoadString(this,"userId"));
        params_body.put("id",id);
        params_body.put("type","1");
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this,params_body);
        OkGo.<String>post(Apisite.common_url+"0010209")
                .upJson(jsonObject2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> result) {

                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
