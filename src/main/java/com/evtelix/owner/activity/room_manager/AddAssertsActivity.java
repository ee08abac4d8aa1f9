/*
 * Lets the owner enter a custom asset (name, quantity, price, type, model) with photos, then posts
 * it to the server. Photos are held by the sortable photo layout and are filled from a picker
 * screen (request code 1) or a preview screen (request code 3). On confirm, name and quantity are
 * checked and any photos are uploaded first. The returned server paths are collected in
 * picPathAddModel, and getData builds the request from them. A "200" reply flags the asset list
 * screens to refresh and closes this screen.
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
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.util.UploadFileUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The permission callbacks handle the camera and storage request, and the photo layout delegate
 * routes add, delete and tap events on photo cells to this activity.
 */
public class AddAssertsActivity extends BaseActivity  implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate{

    @Bind(R.id.txt_right_button)
    TextView txtRightButton;

    @Bind(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snplMomentAddPhotos;

    @Bind(R.id.edt_name)
    EditText edtName;

    @Bind(R.id.edt_sum)
    EditText edtSum;

    /**
     * Holds the price input; its text is sent as the asset price.
     */
    @Bind(R.id.edt_price)
    EditText edtrice;

    @Bind(R.id.edt_type)
    EditText edtType;

    @Bind(R.id.edt_model)
    EditText edtModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_asserts);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("自定义资产");
        setRightBtnColor();
        setRightBtn("确定");
        // Registering as delegate is what makes the three photo callbacks below fire.
        snplMomentAddPhotos.setDelegate(this);
    }

    private void choicePhotoWrapper() {
        // Both permissions are asked for because the picker can take a new photo into a folder on
        // external storage, as well as choose existing ones.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "book_window");
            // The picker may only fill the free slots. With a maximum of 9 and 4 photos shown, it
            // allows 5 more. The selection comes back to onActivityResult under code 1.
            Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(this, takePhotoDir, snplMomentAddPhotos.getMaxItemCount() - snplMomentAddPhotos.getItemCount(), null, false);
            startActivityForResult(photoPickerIntent, 1);
        } else {
            // Request code 1 is matched in onPermissionsDenied. When permission is granted nothing
            // reopens the picker, so the user taps add again.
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
        // Opens the preview on the current list at the tapped photo; the kept selection comes back
        // under code 3.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, snplMomentAddPhotos.getMaxItemCount(), models, models, position, false),3);
    }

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
        // Code 1 carries picker results, which are added to the shown photos. Code 3 carries
        // preview results, which replace the layout's whole photo list.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // New picks are appended after the photos already shown, and the combined list is set
            // back on the layout.
            ArrayList<String> photos = snplMomentAddPhotos.getData();
            photos.addAll(BGAPhotoPickerActivity.getSelectedImages(data));
            snplMomentAddPhotos.setData(photos);
        } else if (requestCode == 3) {
            snplMomentAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }

    @OnClick(R.id.txt_right_button)
    public void onViewClicked() {

        //上传资产
        String name=edtName.getText().toString().trim();
        String sum=edtSum.getText().toString().trim();
        String price=edtrice.getText().toString().trim();
        String type=edtType.getText().toString().trim();
        String model=edtModel.getText().toString().trim();

        if(StringUtil.isBlank(name))
        {
            SM.toast(this,"请输入名称");
            return;
        }

        if(StringUtil.isBlank(sum))
        {
            SM.toast(this,"请输入数量");
            return;
        }

        // Reset on each submit, so image paths from an earlier attempt are not sent again.
        picPathAddModel = new ArrayList<>();
        ArrayList<String> pic_paths = snplMomentAddPhotos.getData();

        // With no photos the asset is posted at once, with an empty image list.
        if (pic_paths.size() == 0) {

            getData(name,sum,price,type,model);
            return;
        }
        List<File> files = new ArrayList<>();
        for (int i = 0; i < pic_paths.size(); i++) {
            // Each entry in the layout's data is a local file path, wrapped here for upload.
            File file = new File(pic_paths.get(i));
            files.add(file);
        }
        waitDialogShow("正在上传图片...", true);
        UploadFileUtil uploadFileUtil = new UploadFileUtil();
        uploadFileUtil.doUploadFile(files);
        uploadFileUtil.setOnUplaodFinish(new UploadFileUtil.OnUplaodFinish() {
            @Override
            public void onSuccess(List<PicPathModel> path) {

                // Server paths are appended in the order the upload reports them, and getData
                // reads them from picPathAddModel.
                for (int i = 0; i < path.size(); i++) {
                    picPathAddModel.add(path.get(i).getPath());
                }
                waitDialogHide();

                getData(name, sum, price, type, model);
            }

            @Override
            public void onFail() {
                // Nothing is posted on upload failure; the user can tap confirm again to retry.
                waitDialogHide();
                SM.toast(AddAssertsActivity.this, "图片上传失败");
            }
        });
    }

   /**
    * Shared between the upload callback in onViewClicked and getData: it holds the server-side
    * image paths for the current submission.
    */
   List<String> picPathAddModel = new ArrayList<>();

    /**
     * Owner id and session id come from saved preferences under "userId" and "sessionId". The type
     * field's text is passed in as aBrand and sent as the brand. The request goes to common_url
     * plus "0010707".
     */
    public void getData(String aName,String aQty,String aPrice,String aBrand,String aModel) {
        waitDialogShow("",true);
        AddAssert addAssert = new AddAssert();
        addAssert.setOwnerId(SM.spLoadString(this, "userId"));
        addAssert.setaName(aName);
        addAssert.setaQty(aQty);
        addAssert.setaPrice(aPrice);
        addAssert.setaBrand(aBrand);
        addAssert.setaModel(aModel);
        addAssert.setaImages(picPathAddModel);

        CommonHead commonHead = new CommonHead();
        commonHead.setSessionId(SM.spLoadString(this,"sessionId"));

        AddAssertReq addAssertReq = new AddAssertReq();
        addAssertReq.setHead(commonHead);
        addAssertReq.setBody(addAssert);

        PostRequest request = OkGo.<String>post(Apisite.common_url + "0010707").upJson(JsonUtil.parse(addAssertReq));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CommonRes commonRes = JsonUtil.from(response.body(), CommonRes.class);

                    // On "200" both asset list screens are marked for refresh and the screen
                    // finishes. The server's message is toasted either way. If the reply cannot be
                    // parsed, the exception is only printed; the dialog has already been hidden.
                    if(commonRes.getHead().getBzflag().equals("200"))
                    {
                        AssetsActivity.need_refesh=true;
                        PropertyLibActivity.need_refesh=true;
                        finish();
                    }
                    SM.toast(AddAssertsActivity.this, commonRes.getHead().getErrmsg());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Hides the wait dialog on a network error so the screen is usable again.
                waitDialogHide();
                super.onError(response);
            }
        });

    }



}
