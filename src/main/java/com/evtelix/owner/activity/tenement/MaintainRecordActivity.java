/*
 * Shows one maintenance record fetched by its amId, lets the user preview its photos, and deletes
 * it from the top-right image. initView reads amId from the intent and calls getData, whose
 * successful response is written to the views by bindValue. Tapping a photo opens a preview, after
 * a storage permission check that may first ask for the permission. deleteRecord posts the same
 * amId; on success it sets TenementActivity's refresh flag and finishes.
 */
package com.evtelix.owner.activity.tenement;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.MaintainDetailRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class MaintainRecordActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGANinePhotoLayout.Delegate {


    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_user_name)
    TextView txtUserName;
    @Bind(R.id.txt_tel)
    TextView txtTel;
    @Bind(R.id.txt_content)
    TextView txtContent;
    @Bind(R.id.npl_item_moment_photos)
    BGANinePhotoLayout mCurrentClickNpl;
    @Bind(R.id.txt_state)
    TextView txtState;
    @Bind(R.id.txt_amount)
    TextView txtAmount;
    @Bind(R.id.txt_result)
    TextView txtResult;
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.img_right)
    ImageView imgRight;

    /**
     * Id of the shown record, set once in initView and sent by both getData and deleteRecord.
     */
    int amId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate runs, so the fields are ready by then.
        setContentView(R.layout.activity_maintain_record);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("维修记录");
        // The right-hand image serves as the delete control; a tap calls deleteRecord at once.
        imgRight.setImageResource(R.mipmap.delete_white);
        imgRight.setVisibility(View.VISIBLE);
        // Registering this activity as delegate routes photo taps to onClickNinePhotoItem.
        mCurrentClickNpl.setDelegate(this);
        // Expects an extra named "Bundle" that holds "amId". Bundle.getInt returns 0 when that key
        // is absent.
        amId = getIntent().getBundleExtra("Bundle").getInt("amId");
        getData(amId);
    }

    public void bindValue(MaintainDetailRes.MaintainDetailModel model) {
        // Building name and room number are joined with no separator, so "B1" and "302" show as
        // "B1302".
        txtName.setText(model.getBdName() + model.getRoomNo());
        // Appending "" makes the value a String, so setText treats it as text whatever its type; a
        // null value shows as "null".
        txtUserName.setText(model.getTenantName() + "");
        txtTel.setText(model.getPhone() + "");
        txtContent.setText(model.getContent());
        // Status 3 shows as finished; every other status shows as in progress.
        if (model.getStatus() == 3) {
            txtState.setText("维修完毕");
        } else {
            txtState.setText("处理中");
        }
        // The fee is shown followed by the yuan sign 元.
        txtAmount.setText(model.getFee() + "元");
        txtResult.setText(model.getRepairContent());
        txtTime.setText(model.getRepairTime());
        mCurrentClickNpl.setData(model.getOldImages());
    }


    public void getData(int amId) {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("amId", amId);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);

        // Posts the wrapped amId to endpoint code 0010719.
        PostRequest<String> request = OkGo.<String>post(Apisite.common_url + "0010719");
        request.upJson(jsonObject)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            MaintainDetailRes res = JsonUtil.from(response.body(), MaintainDetailRes.class);
                            // On bzflag "200" the body fills the views; otherwise errmsg is
                            // toasted and the views stay empty.
                            if (res.getHead().getBzflag().equals("200")) {
                                bindValue(res.getBody());
                            } else {
                                SM.toast(MaintainRecordActivity.this, res.getHead().getErrmsg());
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

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

        // The tapped grid is remembered so that photoPreviewWrapper works on the same one.
        mCurrentClickNpl = ninePhotoLayout;
        // Without storage permission, control goes to photoPreviewWrapper, which asks for it. With
        // the permission, the preview opens directly below.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            photoPreviewWrapper();
            return;
        }
        // A "window_book" folder under external storage is handed to the preview as its directory.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "window_book");
        // A single photo opens on its own; more than one passes the whole list and the tapped
        // position. With zero photos nothing opens.
        if (mCurrentClickNpl.getItemCount() == 1) {
            startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, mCurrentClickNpl.getCurrentClickItem()));
        } else if (mCurrentClickNpl.getItemCount() > 1) {
            startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, mCurrentClickNpl.getData(), mCurrentClickNpl.getCurrentClickItemPosition()));
        }
    }

    private void photoPreviewWrapper() {
        // Returns early when no grid has been tapped yet.
        if (mCurrentClickNpl == null) {
            return;
        }
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "window_book");
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (mCurrentClickNpl.getItemCount() == 1) {
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, mCurrentClickNpl.getCurrentClickItem()));
            } else if (mCurrentClickNpl.getItemCount() > 1) {
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, mCurrentClickNpl.getData(), mCurrentClickNpl.getCurrentClickItemPosition()));
            }
        } else {
            // Request code 1 is the code that onPermissionsDenied checks.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", 1, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing opens on grant; a later tap then takes the direct preview path.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a refusal of request code 1 shows the toast.
        if (requestCode == 1) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.img_right)
    public void onViewClicked() {

        deleteRecord();

    }


    public void deleteRecord() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        // Uses the amId read in initView, so it deletes the record this screen loaded.
        params_body.put("amId", amId);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);

        PostRequest<String> request = OkGo.<String>post(Apisite.common_url + "0010721");
        request.upJson(jsonObject)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                // Flags TenementActivity for a refresh, then closes this screen.
                                TenementActivity.need_refesh = true;
                                finish();
                            } else {
                                SM.toast(MaintainRecordActivity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a transport error only the dialog is hidden and the screen stays
                        // open.
                        waitDialogHide();
                        super.onError(response);
                    }
                });

    }

}
