/*
 * Edits an existing asset. initView reads the asset id from the launching intent and loads the
 * asset's name, quantity, price, brand, model and images into the form. The photo grid's delegate
 * callbacks open the picker or preview and write the results back through onActivityResult. Saving
 * validates the five fields and uploads any local photos. It merges their server paths with images
 * already on the server and posts the update; on success it marks two list screens for refresh and
 * finishes.
 */
package com.evtelix.owner.activity.room_manager;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.property.PropertyLibActivity;
import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.model.PicPathModel;
import com.evtelix.owner.data.req.AddAssertReq;
import com.evtelix.owner.data.reqBody.AddAssert;
import com.evtelix.owner.data.res.AssertInfoRes;
import com.evtelix.owner.data.res.CommonRes;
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

import pub.devrel.easypermissions.EasyPermissions;

public class EditAssertsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {


    @Bind(R.id.txt_right_button)
    TextView txtRightButton;
    @Bind(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snplMomentAddPhotos;
    @Bind(R.id.edt_name)
    EditText edtName;
    @Bind(R.id.edt_sum)
    EditText edtSum;
    @Bind(R.id.edt_price)
    EditText edtrice;
    @Bind(R.id.edt_type)
    EditText edtType;
    @Bind(R.id.edt_model)
    EditText edtModel;
    /**
     * The image list sent with the save request. onViewClicked rebuilds it on every save attempt,
     * so a retry after a failed upload does not add the same images twice.
     */
    List<String> picPathAddModel = new ArrayList<>();
    /**
     * The asset id is read once in initView. It is sent as the integer assetId when loading and as
     * the string rmAssetId when saving.
     */
    int rmAssetId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_asserts);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("修改资产类型");
        setRightBtnColor();
        setRightBtn("保存");
        snplMomentAddPhotos.setDelegate(this);
        // The intent must carry a bundle extra named "Bundle". Without it getBundleExtra returns
        // null and this line throws. A missing rmAssetId key yields 0.
        rmAssetId = getIntent().getBundleExtra("Bundle").getInt("rmAssetId");
        getAssertInfo(rmAssetId);
    }

    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Camera shots are stored in a book_window directory under the external storage root.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "book_window");
            // The picker may add only as many photos as the grid still has room for. For example,
            // a limit of 9 with 4 shown allows 5. Request code 1 is matched in onActivityResult.
            startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, snplMomentAddPhotos.getMaxItemCount() - snplMomentAddPhotos.getItemCount(), null, false), 1);
        } else {
            // Request code 1 is the code that onPermissionsDenied checks before showing its toast.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        snplMomentAddPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The grid's list is passed as both all and selected images, opening at the tapped
        // position. Request code 3 brings the outcome back.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, snplMomentAddPhotos.getMaxItemCount(), models, models, position, false), 3);
    }

    /**
     * Granting does not reopen the picker; the user must tap the add item again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            SM.toast(this, "您拒绝了「图片选择」所需要的相关权限!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 1) {
            // New picks are appended to the photos already in the grid rather than replacing them.
            ArrayList<String> photos = snplMomentAddPhotos.getData();
            photos.addAll(BGAPhotoPickerActivity.getSelectedImages(data));
            snplMomentAddPhotos.setData(photos);

        } else if (requestCode == 3) {
            snplMomentAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));

        }
    }
    /**
     * Sends the save request itself. picPathAddModel must already hold the final image list when
     * this is called.
     */
    public void getData(String aName,String aQty, String aPrice, String aBrand, String aModel){
        waitDialogShow("", true);
        AddAssert body = new AddAssert();
        // The owner id comes from the stored "userId" value, and the session id below comes from
        // "sessionId".
        body.setOwnerId(SM.spLoadString(this, "userId"));
        body.setaName(aName);
        body.setaQty(aQty);
        body.setaPrice(aPrice);
        body.setaBrand(aBrand);
        body.setaModel(aModel);
        body.setRmAssetId(rmAssetId+"");

        body.setaImages(picPathAddModel);
        CommonHead commonHead = new CommonHead();
        commonHead.setSessionId(SM.spLoadString(this, "sessionId"));

        AddAssertReq req = new AddAssertReq();
        req.setHead(commonHead);
        req.setBody(body);
        OkGo.<String>post(Apisite.common_url+"0010707")
                .upJson(JsonUtil.parse(req))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                            // On "200" the two list screens are flagged to reload and this screen
                            // finishes. The server message is shown as a toast in both cases.
                            if (res.getHead().getBzflag().equals("200")) {
                                AssetsActivity.need_refesh = true;
                                PropertyLibActivity.need_refesh = true;
                                finish();
                            }
                            SM.toast(EditAssertsActivity.this, res.getHead().getErrmsg());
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

    @OnClick(R.id.txt_right_button)
    public void onViewClicked() {
        // The fields are trimmed and checked in order: name, quantity, price, brand, model. Only
        // the first blank one is reported, and nothing is sent.
        String name = edtName.getText().toString().trim();
        String sum = edtSum.getText().toString().trim();
        String price = edtrice.getText().toString().trim();
        // edtType holds the brand: it is sent as aBrand and loaded from getaBrand.
        String type = edtType.getText().toString().trim();
        String model = edtModel.getText().toString().trim();

        if(StringUtil.isBlank(name)){
            SM.toast(this,"请输入名称");
        }else if(StringUtil.isBlank(sum)){
            SM.toast(this,"请输入数量");
        }else if(StringUtil.isBlank(price)){
            SM.toast(this,"请输入单价");
        }else if(StringUtil.isBlank(type)){
            SM.toast(this,"请输入品牌");

        }else if(StringUtil.isBlank(model)){
            SM.toast(this,"请输入型号");
        }else{
            picPathAddModel = new ArrayList<>();
            ArrayList<String> pic_paths = snplMomentAddPhotos.getData();
            if(pic_paths.size()!=0){
                List<File> files = new ArrayList<>();
                for(int i=0;i<pic_paths.size();i++){
                    // Paths starting with "http" are already on the server and are kept as they
                    // are; all others are local files to upload. For a grid of remote A, local B
                    // and remote C, the list becomes A, C and then B's uploaded path.
                    if(!pic_paths.get(i).startsWith("http")){
                        files.add(new File(pic_paths.get(i)));
                    }else{
                        picPathAddModel.add(pic_paths.get(i));
                    }

                }
                waitDialogShow("正在上传图片...",true);
                UploadFileUtil uploadFileUtil = new UploadFileUtil();
                uploadFileUtil.doUploadFile(files);
                uploadFileUtil.setOnUplaodFinish(new UploadFileUtil.OnUplaodFinish() {
                    @Override
                    public void onSuccess(List<PicPathModel> path) {
                        for(int i=0;i<path.size();i++){
                            picPathAddModel.add(path.get(i).getPath());
                        }
                        waitDialogHide();
                        // The save runs only after the upload reports success, so every uploaded
                        // path is already in picPathAddModel.
                        getData(name,sum,price,type,model);
                    }

                    @Override
                    public void onFail() {
                        // After an upload failure no save request is sent, and the user can tap
                        // save again.
                        waitDialogHide();
                        SM.toast(EditAssertsActivity.this,"图片上传失败");
                    }
                });
            }else{
                getData(name,sum,price,type,model);
            }
        }
    }
    /**
     * Loads one asset by id and fills the form with it. Errors are shown as a toast from the
     * server message.
     */
    public void getAssertInfo(int rmAssetId) {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("assetId", rmAssetId);//资产编号 Integer
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010709")
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            AssertInfoRes res = JsonUtil.from(response.body(), AssertInfoRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                AssertInfoRes.AssertInfo assertInfo = res.getBody();
                                edtName.setText(assertInfo.getaName());
                                // Concatenating with "" turns the quantity into a String whatever
                                // its type, so setText never reads it as a resource id.
                                edtSum.setText(""+assertInfo.getaQty());
                                edtrice.setText(assertInfo.getaPrice());
                                edtModel.setText(assertInfo.getaModel());
                                edtType.setText(assertInfo.getaBrand());
                                // Images loaded here fill the grid. On save, any whose path starts
                                // with "http" is kept without being uploaded again.
                                snplMomentAddPhotos.setData(assertInfo.getaImages());

                            } else {
                                SM.toast(EditAssertsActivity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            // A parse error is only printed; the dialog was already hidden above,
                            // and the form stays empty.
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
