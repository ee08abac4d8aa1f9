/*
 * Shows the tenant profile for one viewing reservation. initView registers the activity as the
 * photo grid's delegate and loads the record for the reserveId passed in the intent. The response
 * fills one of two layouts: the approved layout when an ID front photo exists, otherwise the plain
 * name and phone layout. Tapping a grid photo opens a preview, but only once
 * write-external-storage permission is held; otherwise EasyPermissions asks for it.
 * mCurrentClickNpl is shared by the load step, the click delegate and the preview step.
 */
package com.evtelix.owner.activity.rental;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.res.OrderUserInfoRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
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
 * 租客档案
 */
public class OrderUserInfoActivity extends BaseActivity  implements EasyPermissions.PermissionCallbacks, BGANinePhotoLayout.Delegate {

    /**
     * txtName and txtPhoto belong to lyUnapprove and are filled only when the tenant has no ID
     * front photo.
     */
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_photo)
    TextView txtPhoto;
    @Bind(R.id.ly_unapprove)
    LinearLayout lyUnapprove;
    /**
     * These fields belong to lyApprove and are filled only when an ID front photo exists.
     */
    @Bind(R.id.txt_user_photo)
    TextView txtUserPhoto;
    @Bind(R.id.txt_istrue)
    TextView txtIstrue;
    @Bind(R.id.txt_user_name)
    TextView txtUserName;
    @Bind(R.id.txt_user_sex)
    TextView txtUserSex;

    /**
     * Binding happens before super.onCreate because initView uses mCurrentClickNpl straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_user_info);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("租客档案");
        // Registering the delegate routes photo taps to onClickNinePhotoItem.
        mCurrentClickNpl.setDelegate(this);
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        // reserveId comes from the Bundle built in OrderRecordActivity under the same key.
        int reserveId = bundle.getInt("reserveId");
        getData(reserveId);
    }

    public void getData(int reserveId) {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("reserveId", reserveId);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(OrderUserInfoActivity.this, params_body);
        PostRequest postRequest = OkGo.<String>post(Apisite.common_url + "0010256").upJson(jsonObject);
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    OrderUserInfoRes res = JsonUtil.from(response.body(), OrderUserInfoRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        OrderUserInfoRes.OrderUserInfo orderUserInfo = res.getBody();
                        // A non-blank certFace selects the approved layout. Neither layout is
                        // hidden in code, so the layout XML is expected to start both as not
                        // visible.
                        if (!StringUtil.isBlank(orderUserInfo.getCertFace())) {
                            lyApprove.setVisibility(View.VISIBLE);
                            txtUserName.setText(orderUserInfo.getName());
                            txtUserPhoto.setText(orderUserInfo.getPhone());
                            // Only gender 1 shows "男"; every other value shows "女".
                            txtUserSex.setText(orderUserInfo.getGender() == 1 ? "男" : "女");
                            // isIsApprove chooses the verified or unverified label independently
                            // of whether photos exist.
                            if (orderUserInfo.isIsApprove())
                                txtIstrue.setText("已认证");
                            else
                                txtIstrue.setText("未认证");
                            // The grid gets the front photo first and the back second, so it holds
                            // two items and a tap takes the multi-photo preview path.
                            ArrayList<String> pic = new ArrayList<>();
                            pic.add(orderUserInfo.getCertFace());
                            pic.add(orderUserInfo.getCertBack());
                            mCurrentClickNpl.setData(pic);
                        } else {
                            lyUnapprove.setVisibility(View.VISIBLE);
                            txtName.setText(orderUserInfo.getName());
                            txtPhoto.setText(orderUserInfo.getPhone());
                        }
                    } else {
                        SM.toast(OrderUserInfoActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SM.toast(OrderUserInfoActivity.this, "数据加载失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                super.onError(response);
            }
        };
        postRequest.execute(stringCallback);
    }

    /**
     * Bound to the photo grid, then reassigned in onClickNinePhotoItem to the grid that was
     * tapped.
     */
    @Bind(R.id.npl_item_moment_photos)
    BGANinePhotoLayout mCurrentClickNpl;
    @Bind(R.id.ly_approve)
    LinearLayout lyApprove;

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Stores the tapped grid so photoPreviewWrapper can read its items and click position.
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper();
    }

    /**
     * 打开图片预览界面，预览 mCurrentClickNpl 中的图片
     */
    private void photoPreviewWrapper() {
        if (mCurrentClickNpl == null) {
            return;
        }
        // Directory handed to the preview activity for its images.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "window_book");
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // One item opens a single-image preview of the clicked item; more than one opens the
            // full list at the clicked position. An empty grid opens nothing.
            if (mCurrentClickNpl.getItemCount() == 1) {
                // 预览单张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, mCurrentClickNpl.getCurrentClickItem()));
            } else if (mCurrentClickNpl.getItemCount() > 1) {
                // 预览多张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, mCurrentClickNpl.getData(), mCurrentClickNpl.getCurrentClickItemPosition()));
            }
        } else {
            // Request code 1 must match the check in onPermissionsDenied.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", 1, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only denials of the preview request, code 1, show the refusal message.
        if (requestCode == 1) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }
}
