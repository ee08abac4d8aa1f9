/*
 * Lets the owner record the outcome of one repair request. initView reads the request id amId from
 * the launching intent, fetches its details with getData and tracks the radio choice in status.
 * bindValue then fills the read-only fields and the photo grid from the response. Submitting
 * checks that the fee and result text are not blank and posts them with amId, ownerId and status
 * through dealwithMaintain. On success, dealwithMaintain flags TenementActivity and closes the
 * screen. Tapping a photo opens the previewer when write-storage permission is held and requests
 * it otherwise.
 */
package com.evtelix.owner.activity.tenement;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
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
import com.evtelix.owner.util.StringUtil;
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

public class MaintainDealActivity extends BaseActivity implements  EasyPermissions.PermissionCallbacks, BGANinePhotoLayout.Delegate {
    @Bind(R.id.txt_build_name)
    TextView txtBuildName;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_tel)
    TextView txtTel;
    @Bind(R.id.txt_info)
    TextView txtInfo;
    @Bind(R.id.edt_amount)
    EditText edtAmount;
    @Bind(R.id.edt_info)
    EditText edtInfo;
    @Bind(R.id.npl_item_moment_photos)
    BGANinePhotoLayout mCurrentClickNpl;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    int amId;
    /**
     * Result code sent as status: 2 for the "no" button, 3 for any other checked button; it stays
     * 2 if the selection never changes.
     */
    int status = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding happen before super.onCreate, so the bound views are set for anything
        // the base class runs during its own onCreate.
        setContentView(R.layout.activity_maintain_deal);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("维修处理");
        // Requires a bundle extra named "Bundle"; a missing "amId" reads as 0, and that 0 is what
        // getData and the later submit send.
        amId = getIntent().getBundleExtra("Bundle").getInt("amId");
        getData(amId);
        // The listener is attached after getData starts, but the response arrives through an
        // asynchronous callback, so it is in place before bindValue can call radiogroup.check.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                if (i == R.id.rb_no) {
                    status = 2;
                } else {
                    status = 3;
                }
            }
        });
    }

    private void bindValue(MaintainDetailRes.MaintainDetailModel maintain) {
        // Building name and room number are joined with no separator, e.g. "A" and "101" show as
        // "A101".
        txtBuildName.setText(maintain.getBdName()+maintain.getRoomNo());
        txtName.setText(maintain.getTenantName());
        // Appending an empty string turns the phone value into a String, so setText receives text
        // rather than an int resource id.
        txtTel.setText(maintain.getPhone()+"");
        txtInfo.setText(maintain.getContent());
        // A request already at status 3 pre-checks the yes button, which fires the listener and
        // sets status to 3; otherwise status keeps its current value.
        if (maintain.getStatus() == 3)
            radiogroup.check(R.id.rb_yes);

        // Making the activity the grid's delegate routes photo taps to onClickNinePhotoItem.
        mCurrentClickNpl.setDelegate(this);
        mCurrentClickNpl.setData(maintain.getOldImages());

    }

    @OnClick({R.id.txt_back, R.id.txt_subimit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_subimit:
                String amount = edtAmount.getText().toString().trim();
                String info = edtInfo.getText().toString().trim();
                // The fee is checked before the result text, so with both blank only the fee
                // prompt shows; both values are sent as trimmed strings.
                if (StringUtil.isBlank(amount))
                    SM.toast(this,"请输入报修费用");
                else if (StringUtil.isBlank(info))
                    SM.toast(this,"请输入维修结果");
                else
                    dealwithMaintain(info,amount);
                break;
        }
    }
    /**
     * 0010719 维修详情
     *
     */
    public void getData( int amId) {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("amId",amId);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        String url = Apisite.common_url + "0010719";
        PostRequest request = OkGo.<String>post(url).upJson(jsonObject);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    MaintainDetailRes res = JsonUtil.from(response.body(), MaintainDetailRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        bindValue(res.getBody());
                    } else {
                        SM.toast(MaintainDealActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SM.toast(MaintainDealActivity.this, "返回数据异常");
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
        // Remembers the tapped grid so photoPreviewWrapper reads the same one.
        mCurrentClickNpl = ninePhotoLayout;
        // Without write-storage permission the wrapper runs instead, and it requests the
        // permission rather than previewing.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            photoPreviewWrapper();
            return;
        }
        // Previews use the "window_book" folder on external storage as their download directory.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "window_book");
        // One photo opens the single-image previewer, more than one opens the gallery at the
        // tapped position, and an empty grid opens nothing.
        if (mCurrentClickNpl.getItemCount() == 1) {
            // 预览單张图片
            startActivity(BGAPhotoPreviewActivity.newIntent(this,  downloadDir, mCurrentClickNpl.getCurrentClickItem()));
        } else if (mCurrentClickNpl.getItemCount() > 1) {
            // 预览多张图片
            startActivity(BGAPhotoPreviewActivity.newIntent(this,  downloadDir, mCurrentClickNpl.getData(),mCurrentClickNpl.getCurrentClickItemPosition()));
        }
    }

    /**
     * 大图预览
     */
    private void photoPreviewWrapper() {
        if (mCurrentClickNpl == null) {
            return;
        }

        File downloadDir = new File(Environment.getExternalStorageDirectory(), "window_book");
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (mCurrentClickNpl.getItemCount() == 1) {
                // 预览單张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(this,  downloadDir, mCurrentClickNpl.getCurrentClickItem()));
            } else if (mCurrentClickNpl.getItemCount() > 1) {
                // 预览多张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(this,  downloadDir, mCurrentClickNpl.getData(),mCurrentClickNpl.getCurrentClickItemPosition()));
            }
        } else {
            // Request code 1 is the value onPermissionsDenied checks before showing its refusal
            // toast.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", 1, perms);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, MaintainDealActivity.this);
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    //0010717 维修处理
    public void dealwithMaintain( String repairContent,String fee) {
        // status is whatever the radio selection holds at submit time, and fee is sent as the
        // trimmed text, not as a number.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("amId", amId);
        params_body.put("ownerId", SM.spLoadString(this,"userId"));
        params_body.put("status", status);
        params_body.put("repairContent", repairContent);
        params_body.put("fee", fee);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        String url = Apisite.common_url + "0010717";
        PostRequest request = OkGo.<String>post(url).upJson(jsonObject);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        // Sets TenementActivity's static need_refesh flag before closing; nothing
                        // is returned through an activity result.
                        TenementActivity.need_refesh = true;
                        finish();
                    } else {
                        SM.toast(MaintainDealActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SM.toast(MaintainDealActivity.this, "返回数据异常");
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
