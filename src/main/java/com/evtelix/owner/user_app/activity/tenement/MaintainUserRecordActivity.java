/*
 * Displays one maintenance record fetched from the server by its amId and lets the user open its
 * photos in a full-screen previewer. initView reads amId from the "Bundle" extra and calls
 * getData, whose success callback passes the record body to bindValue, which fills the text views
 * and the nine-photo grid. A tap on a photo reaches onClickNinePhotoItem through the grid's
 * delegate and opens the previewer either for one image or for the whole set at the clicked
 * position. Permission results go through EasyPermissions, and a denial for request code 1 shows a
 * toast.
 */
package com.evtelix.owner.user_app.activity.tenement;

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

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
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

public class MaintainUserRecordActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGANinePhotoLayout.Delegate {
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_maintain_user_record);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }
    /**
     * Record id from the launching intent. It is 0 if the bundle has no amId key.
     */
    int amId;
    @Override
    public void initView() {
        setTitle("维修记录");
        // The delegate is registered before any data arrives, so every tap on the grid reaches
        // onClickNinePhotoItem.
        mCurrentClickNpl.setDelegate(this);
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        amId = bundle.getInt("amId");
        getData(amId);

    }

    public void bindValue(MaintainDetailRes.MaintainDetailModel model) {
        // The building name and room number are joined directly, so "B" and "202" become "B202".
        txtName.setText(model.getBdName() + model.getRoomNo());
        // Appending "" turns a null value into the text "null" instead of passing null to setText.
        txtUserName.setText(model.getTenantName() + "");
        txtTel.setText(model.getPhone() + "");
        txtContent.setText(model.getContent());
        // Only status 3 shows the finished state and the fee with a yuan suffix. For any other
        // status txtAmount keeps whatever text the layout gave it.
        if (model.getStatus() == 3) {
            txtState.setText("维修完毕");
            txtAmount.setText(model.getFee() + "元");
        } else {
            txtState.setText("处理中");
        }
        txtResult.setText(model.getRepairContent() + "");
        txtTime.setText(model.getRepairTime());
        // The old image list feeds the photo grid, and its item count decides which preview form a
        // tap opens.
        mCurrentClickNpl.setData(model.getOldImages());
    }


    public void getData(int amId) {
        waitDialogShow("", true);
        final Map<String, Object> params_body = new HashMap<>();
        params_body.put("amId", amId);
        JSONObject Jsondata = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest post = OkGo.post(Apisite.common_url + "0010719");
        post.upJson(Jsondata).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    MaintainDetailRes res = JsonUtil.from(response.body(), MaintainDetailRes.class);
                    // Only a "200" head flag binds the record. Other flags show the server's error
                    // text.
                    if (res.getHead().getBzflag().equals("200")) {
                        bindValue(res.getBody());
                    } else {
                        SM.toast(MaintainUserRecordActivity.this, res.getHead().getErrmsg());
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
        // Pointing the field at the layout that reported the click makes the preview calls below,
        // and photoPreviewWrapper, work on the grid that was tapped.
        mCurrentClickNpl = ninePhotoLayout;
        // The previewer is given a window_book folder under external storage as its download
        // directory.
        final File downloadDir = new File(Environment.getExternalStorageDirectory(), "window_book");
        // One item opens a single-image preview, more than one opens the whole list at the clicked
        // index, and zero items opens nothing.
        if (mCurrentClickNpl.getItemCount() == 1) {
            // 预览单张图片
            startActivity(BGAPhotoPreviewActivity.newIntent(MaintainUserRecordActivity.this, downloadDir, mCurrentClickNpl.getCurrentClickItem()));
        } else if (mCurrentClickNpl.getItemCount() > 1) {
            // 预览多张图片
            startActivity(BGAPhotoPreviewActivity.newIntent(MaintainUserRecordActivity.this, downloadDir, mCurrentClickNpl.getData(), mCurrentClickNpl.getCurrentClickItemPosition()));
        }
    }


    /**
     * Uses the same preview branching as onClickNinePhotoItem, but only once
     * WRITE_EXTERNAL_STORAGE is granted. Otherwise it requests that permission with request code
     * 1.
     */
    private void photoPreviewWrapper() {
        if (mCurrentClickNpl == null) {
            return;
        }

        File downloadDir = new File(Environment.getExternalStorageDirectory(), "window_book");
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (mCurrentClickNpl.getItemCount() == 1) {
                // 预览单张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(MaintainUserRecordActivity.this, downloadDir, mCurrentClickNpl.getCurrentClickItem()));
            } else if (mCurrentClickNpl.getItemCount() > 1) {
                // 预览多张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(MaintainUserRecordActivity.this, downloadDir, mCurrentClickNpl.getData(), mCurrentClickNpl.getCurrentClickItemPosition()));
            }
        } else {
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", 1, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passing the raw result to EasyPermissions makes it call back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {


    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Request code 1 matches the code that photoPreviewWrapper uses when it asks for storage
        // permission.
        if (requestCode == 1) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }
}
