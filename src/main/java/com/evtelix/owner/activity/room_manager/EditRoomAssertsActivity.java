/*
 * Lets the user edit an existing room asset, including its photos, and submit the change. On start
 * it reads the asset id from the launching intent, fetches the asset's current values and photos,
 * and fills the form, while the radio group keeps a status code in a field. Pressing the save
 * button validates the form and uploads any photos held as local paths. It then merges the
 * returned paths with the photos already held as http addresses and posts the whole change. A
 * successful save flags the info screen for refresh and closes this one, and photo picking and
 * previewing come back as activity results under request codes 1 and 3.
 */
package com.evtelix.owner.activity.room_manager;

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
import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.model.PicPathModel;
import com.evtelix.owner.data.req.RoomAssetChangeReq;
import com.evtelix.owner.data.reqBody.RoomAssetChange;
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
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class EditRoomAssertsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {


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
    @Bind(R.id.edt_reason)
    EditText edtReason;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    /**
     * Id of the asset being edited, set in initView and used both to load the asset and in the
     * change request.
     */
    Long rmAssetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindings are set up before super.onCreate, so the fields are already bound
        // while the base class's creation runs.
        setContentView(R.layout.activity_room_asset_change);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        setTitle("资产变更");
        setRightBtnColor();
        setRightBtn("保存");
        snplMomentAddPhotos.setDelegate(this);
        // The intent must carry a Bundle extra named "Bundle", or this dereference throws. A
        // missing id key inside it yields 0.
        rmAssetId = getIntent().getBundleExtra("Bundle").getLong("rmAssetId");
        getAssertInfo(rmAssetId);
        // Maps the three radio buttons to status 0, 1 and 2. Any other id leaves status unchanged,
        // and if the user never changes the selection the field's default of 0 is sent.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.rb_1) {
                    status = 0;
                } else if (checkedId == R.id.rb_2) {
                    status = 1;
                } else if (checkedId == R.id.rb_3) {
                    status = 2;

                }
            }
        });

    }

    private void choicePhotoWrapper() {
        // 直接调用 BGAPhotoPickerActivity.newIntent() 即可
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "book_window");

            // Only the remaining capacity can be picked: for example, with a maximum of 9 and 4
            // photos shown, the picker allows 5 more. The picker saves camera shots in a
            // book_window folder on external storage.
            startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir,
                    snplMomentAddPhotos.getMaxItemCount() - snplMomentAddPhotos.getItemCount(), null, false), 1);
        } else {
            // The permission request uses code 1, the same code onPermissionsDenied checks before
            // showing its toast.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removing a photo only changes the layout's list. The server sees the removal only when a
        // save submits the photos that remain.
        snplMomentAddPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview at the tapped photo with every current photo both listed and selected.
        // Whatever is still selected comes back under code 3.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, snplMomentAddPhotos.getMaxItemCount(),
                models, models, position, false), 3);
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
        // Code 1 is read only when the result is RESULT_OK. Its selection is appended after the
        // photos already shown.
        if (resultCode == RESULT_OK && requestCode == 1) {
            ArrayList<String> photos = snplMomentAddPhotos.getData();
            photos.addAll(BGAPhotoPickerActivity.getSelectedImages(data));
            snplMomentAddPhotos.setData(photos);
        } else if (requestCode == 3) {
            // The preview's selection replaces the whole list, so photos deselected there
            // disappear from the form.
            snplMomentAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }

    /**
     * picPathAddModel and status must already hold their final values, because they are read here
     * rather than passed in. The fourth argument is stored as the brand, matching getAssertInfo,
     * which puts the brand into edtType. The remark is read straight from edtReason.
     */
    public void getData(String aName, String aQty, String aPrice, String aBrand,String aModel) {
        waitDialogShow("", true);
        RoomAssetChange roomAssetChange = new RoomAssetChange();
        roomAssetChange.setOwnerId(SM.spLoadString(this, "userId"));
        roomAssetChange.setaName(aName);
        roomAssetChange.setaQty(aQty);
        roomAssetChange.setaPrice(aPrice);
        roomAssetChange.setaBrand(aBrand);
        roomAssetChange.setaModel(aModel);
        // Appending an empty string hands the setter the id as decimal text.
        roomAssetChange.setRmAssetId(rmAssetId + "");
        roomAssetChange.setStatus(status);
        roomAssetChange.setaImages(picPathAddModel);
        roomAssetChange.setRemark(edtReason.getText().toString().trim());
        CommonHead  head = new CommonHead();
        head.setSessionId(SM.spLoadString(EditRoomAssertsActivity.this,"sessionId"));
        RoomAssetChangeReq req = new RoomAssetChangeReq();
        req.setHead(head);
        req.setBody(roomAssetChange);
        OkGo.<String>post(Apisite.common_url + "0010713").upJson(JsonUtil.parse(req)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The dialog is hidden before parsing, so a malformed response that throws
                    // below still clears it. The exception is only printed.
                    waitDialogHide();
                    CommonRes commonRes = JsonUtil.from(response.body(), CommonRes.class);
                    // Only a bzflag of "200" counts as success: it marks AssertInfolActivity for
                    // refresh and finishes. The server's errmsg is shown in both cases.
                    if (commonRes.getHead().getBzflag().equals("200")) {
                        AssertInfolActivity.need_refesh = true;
                        finish();
                    }
                    SM.toast(EditRoomAssertsActivity.this, commonRes.getHead().getErrmsg());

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

    int status = 0;

    @OnClick(R.id.txt_right_button)
    public void onViewClicked() {
        final String name = edtName.getText().toString().trim();
        final String sum = edtSum.getText().toString().trim();
        final String price = edtrice.getText().toString().trim();
        final String type = edtType.getText().toString().trim();
        final String model = edtModel.getText().toString().trim();
        // Name, quantity and price are required and checked in that order, so only the first
        // missing one is reported. Brand, model and reason may be blank.
        if (StringUtil.isBlank(name)) {
            SM.toast(this, "请输入名称");
            return;
        } else if (StringUtil.isBlank(sum)) {
            SM.toast(this, "请输入数量");
            return;
        } else if (StringUtil.isBlank(price)) {
            SM.toast(this, "请输入单价");
            return;
        }
        // Builds a fresh list on every save, so paths from an earlier attempt, such as one whose
        // upload failed, are not sent twice.
        picPathAddModel = new ArrayList<>();
        ArrayList<String> pic_paths = snplMomentAddPhotos.getData();
        if (pic_paths.size() != 0) {
            List<File> files = new ArrayList<>();
            for (int i = 0; i < pic_paths.size(); i++) {
                // Paths starting with http are already on the server and are kept as they are; any
                // other path is treated as a local file to upload. For example, one remote and two
                // local photos give one kept path and two files, and after upload three paths,
                // with the remote one first.
                if (!pic_paths.get(i).startsWith("http")) {
                    files.add(new File(pic_paths.get(i)));
                } else {
                    picPathAddModel.add(pic_paths.get(i));
                }

            }

            waitDialogShow("正在上传图片...", true);
            UploadFileUtil uploadFileUtil = new UploadFileUtil();
            uploadFileUtil.doUploadFile(files);
            uploadFileUtil.setOnUplaodFinish(new UploadFileUtil.OnUplaodFinish() {
                @Override
                public void onSuccess(List<PicPathModel> path) {
                    // Uploaded paths are appended after the kept remote ones, so the saved order
                    // can differ from the order shown in the layout.
                    for (int i = 0; i < path.size(); i++) {
                        picPathAddModel.add(path.get(i).getPath());
                    }
                    waitDialogHide();
                    // The change is posted only after the upload succeeds. On failure nothing is
                    // sent and the form stays as it was.
                    getData(name, sum, price, type,model);
                }

                @Override
                public void onFail() {
                    waitDialogHide();
                    SM.toast(EditRoomAssertsActivity.this, "图片上传失败");
                }
            });
        } else {
            // With no photos at all, the change is posted at once with an empty image list.
            getData(name, sum, price, type,model);
        }
    }

    /**
     * Image paths sent with the change. onViewClicked rebuilds this list before each submission,
     * and getData reads it.
     */
    List<String> picPathAddModel = new ArrayList<>();

    /**
     * Loads the asset's current values by id to prefill the form. CommonHttpHead builds the
     * request from the given map.
     */
    public void getAssertInfo(Long rmAssetId) {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("rmAssetId", rmAssetId);
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(EditRoomAssertsActivity.this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010712").upJson(jsonObject2).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    AssertInfoRes infoRes = JsonUtil.from(response.body(), AssertInfoRes.class);
                    if (infoRes.getHead().getBzflag().equals("200")) {
                        AssertInfoRes.AssertInfo info = infoRes.getBody();
                        edtName.setText(info.getaName());
                        // The quantity becomes text by appending an empty string. The photo layout
                        // gets the stored image addresses, which the http check in onViewClicked
                        // later keeps as remote paths.
                        edtSum.setText(info.getaQty() + "");
                        edtrice.setText(info.getaPrice());
                        edtModel.setText(info.getaModel());
                        edtType.setText(info.getaBrand());
                        snplMomentAddPhotos.setData(info.getaImages());
                    } else {
                        // On any flag other than "200", the form stays unfilled and only the
                        // server's message is shown.
                        SM.toast(EditRoomAssertsActivity.this, infoRes.getHead().getErrmsg());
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
