/*
 * Shows one room's details so its rental listing can be published, and sends either a publish or a
 * withdraw request to the server. initView takes the RoomModel passed in the intent, and initValue
 * fills every view from it. Both requests read their ids from that model too, so it must be loaded
 * first. onViewClicked checks four inputs before doSubmit posts them, while cancleSubmit posts
 * only ids. On a "200" flag, both requests raise static refresh flags on other screens and close
 * this one. Taps on a photo go through photoPreviewWrapper, which opens a preview only when
 * storage permission is held and asks for it otherwise.
 */
package com.evtelix.owner.activity.room_manager;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.tenant.TenantRentActivity;
import com.evtelix.owner.adapter.RoomAssetsAdapter;
import com.evtelix.owner.data.KeyValueData;
import com.evtelix.owner.data.model.LoginInfo;
import com.evtelix.owner.data.model.PicPathAddModel;
import com.evtelix.owner.data.model.RoomModel;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.LoginRes;
import com.evtelix.owner.data.sp.SpRoomType;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.RoomUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.ShareUtil;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.view.MyGridView;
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

public class AddRentInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGANinePhotoLayout.Delegate {
    @Bind(R.id.txt_right_button)
    TextView txtRightButton;
    @Bind(R.id.txt_address)
    TextView txtAddress;
    @Bind(R.id.txt_room_num)
    TextView txtRoomNum;
    @Bind(R.id.txt_floor_num)
    TextView txtFloorNum;
    @Bind(R.id.txt_floor_size)
    TextView txtFloorSize;
    @Bind(R.id.txt_room_type)
    TextView txtRoomType;
    @Bind(R.id.txt_room_direction)
    TextView txtRoomDirection;
    @Bind(R.id.edt_rent_amount)
    EditText edtRentAmount;
    @Bind(R.id.edt_yajin_amount)
    EditText edtYajinAmount;
    @Bind(R.id.mygridview)
    MyGridView mygridview;
    @Bind(R.id.npl_item_moment_photos)
    BGANinePhotoLayout mCurrentClickNpl;
    @Bind(R.id.edt_info)
    EditText edtInfo;
    @Bind(R.id.edt_tel)
    EditText edtTel;
    @Bind(R.id.ly_action_root)
    LinearLayout lyActionRoot;
    /**
     * The room passed in through the intent. Every displayed value and every request id comes from
     * it, so it must be non-null before initValue or either request runs.
     */
    RoomModel data;
    RoomAssetsAdapter roomAssetsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because bind looks up every required
        // view id in it and fails if one is missing.
        setContentView(R.layout.activity_add_rent_info);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("发布租赁信息");
        // Callers must put the room under the key "data" inside a bundle extra named "Bundle". If
        // that extra is absent, getBundleExtra returns null and this chained call throws.
        data = (RoomModel) getIntent().getBundleExtra("Bundle").getSerializable("data");
        setRightBtn("发布");
        setRightBtnColor();
        LoginInfo loginInfo = ShareUtil.getUserInfo(this, "LoginInfo");
        // The stored login info pre-fills the phone field. If none is stored, edtTel stays empty
        // and the user has to type a number before submitting.
        if (loginInfo != null) {
            edtTel.setText(loginInfo.getPhoto());
        }
        initValue();
    }

    public void initValue() {
        // Values are turned into text by string concatenation, so a floor of 3 shows as "3楼" and a
        // size of 20 shows as "20㎡".
        txtRoomNum.setText(data.getBdName() + data.getRoomNo());
        txtAddress.setText(data.getBdAddress());
        txtFloorNum.setText(data.getFloor() + "楼");
        txtFloorSize.setText(data.getSize() + "㎡");
        RoomUtil roomUtil = new RoomUtil();
        txtRoomType.setText(roomUtil.getRoomType(this, data.getRoomType() + ""));
        SpRoomType direction = (SpRoomType) ShareUtil.getInfo(this, "room_direction");
        if (direction != null) {
            // Linear search of the stored direction list for the entry whose key equals the room's
            // orient as text. For example, an orient of 2 matches key "2" and shows that entry's
            // value. With no match, or no stored list, the field keeps its layout text.
            for (int i = 0; i < direction.getRoomType().size(); i++) {
                if (((KeyValueData) direction.getRoomType().get(i)).getKey().equals(data.getOrient() + "")) {
                    txtRoomDirection.setText(((KeyValueData) direction.getRoomType().get(i)).getValue());
                    break;
                }
            }
        }
        edtRentAmount.setText(data.getRentPrice() + "");
        edtYajinAmount.setText(data.getDepositPrice() + "");
        // Both amount fields are disabled, so the values checked and submitted later are the
        // room's existing prices as shown here.
        edtRentAmount.setEnabled(false);
        edtYajinAmount.setEnabled(false);

        // A publish status of 1 shows the save/cancel bar and hides the top-right publish button.
        // Any other status hides the bar and leaves the right button as setRightBtn left it.
        if (data.getPublishStatus() == 1) {
            lyActionRoot.setVisibility(View.VISIBLE);
            txtRightButton.setVisibility(View.GONE);
        } else {
            lyActionRoot.setVisibility(View.GONE);
        }
        //图片
        List<PicPathAddModel> picdata = data.getRmImages();
        // Collects the image paths in order for the nine-photo layout. getRmImages must return a
        // non-null list, because size() is called on it.
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < picdata.size(); i++) {
            arrayList.add(picdata.get(i).getPath());
        }
        mCurrentClickNpl.setData(arrayList);
        // With this activity as delegate, a tap on a photo calls onClickNinePhotoItem.
        mCurrentClickNpl.setDelegate(this);

        roomAssetsAdapter = new RoomAssetsAdapter(this, data.getRmAssets(), R.layout.view_assets);
        mygridview.setAdapter(roomAssetsAdapter);
    }

    /**
     * 提交发布信息
     */
    public void doSubmit(String rent_amount, String yajin_amount, String info, String tel) {
        // The body holds the owner id from preferences, the building and room ids from data, and
        // the four entered values. CommonHttpHead wraps it into the JSON that is posted to
        // common_url with the suffix "0010218".
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("buildingId", data.getBuildingId());
        params_body.put("roomId", data.getRoomId());
        params_body.put("rentPrice", rent_amount);
        params_body.put("depositPrice", yajin_amount);
        params_body.put("lsRemark", info);
        params_body.put("ownerPhone", tel);
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest<String> postRequest = OkGo.<String>post(Apisite.common_url + "0010218").upJson(jsonObject2);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    // The body is parsed as LoginRes and read through its CommonRes head. A bzflag
                    // of "200" counts as success.
                    CommonRes commonRes = (CommonRes) JsonUtil.from(response.body(), LoginRes.class);
                    if (commonRes.getHead().getBzflag().equals("200")) {
                        // These static flags make RoomDetailActivity and TenantRentActivity reload
                        // when shown again. The errmsg toast below appears on success and on
                        // failure alike. A parse exception is only printed, but the dialog has
                        // already been hidden.
                        RoomDetailActivity.need_refesh = true;
                        TenantRentActivity.need_refesh = true;
                        finish();
                    }
                    SM.toast(AddRentInfoActivity.this, commonRes.getHead().getErrmsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Hides the dialog on a network error before the default StringCallback handling
                // runs.
                waitDialogHide();
                super.onError(response);
            }
        });
    }

    @OnClick({R.id.txt_save, R.id.txt_cancle_add, R.id.txt_right_button})
    public void onViewClicked(View view) {
        // Save and the top-right button share the same checks and the publish request. Cancel goes
        // straight to the withdraw request with no checks.
        switch (view.getId()) {
            case R.id.txt_cancle_add:
                cancleSubmit();
                break;
            case R.id.txt_save:
            case R.id.txt_right_button:
                String rent_amount = edtRentAmount.getText().toString().trim();
                String yajin__amount = edtYajinAmount.getText().toString().trim();
                String info = edtInfo.getText().toString().trim();
                String tel = edtTel.getText().toString().trim();
                // The checks run in order and stop at the first blank field, showing one toast.
                // For example, if rent is filled and deposit is blank, only the second toast
                // appears and nothing is sent.
                if (StringUtil.isBlank(rent_amount)) {
                    SM.toast(this, "请输入押金");
                    return;
                }
                if (StringUtil.isBlank(yajin__amount)) {
                    SM.toast(this, "请输入租金");
                    return;
                }
                if (StringUtil.isBlank(info)) {
                    SM.toast(this, "请输入描述");
                    return;
                }
                if (StringUtil.isBlank(tel)) {
                    SM.toast(this, "请输入联系电话");
                    return;
                }
                // Hides the soft keyboard before the wait dialog and request start.
                SM.goneKeyboard(edtInfo);
                doSubmit(rent_amount, yajin__amount, info, tel);
                break;
            default:
                break;
        }
    }


    /**
     * Posts only the owner, building and room ids, with the suffix "0010220". On success it flags
     * only RoomDetailActivity for refresh, not TenantRentActivity.
     */
    public void cancleSubmit() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("buildingId", data.getBuildingId());
        params_body.put("roomId", data.getRoomId());
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest<String> postRequest = OkGo.<String>post(Apisite.common_url + "0010220").upJson(jsonObject2);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CommonRes commonRes = (CommonRes) JsonUtil.from(response.body(), LoginRes.class);
                    if (commonRes.getHead().getBzflag().equals("200")) {
                        RoomDetailActivity.need_refesh = true;
                        finish();
                    }
                    SM.toast(AddRentInfoActivity.this, commonRes.getHead().getErrmsg());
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
        // Stores the tapped layout so that photoPreviewWrapper reads the clicked item and data
        // from it.
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper();
    }

    /**
     * Request code that lets onPermissionsDenied tell a denial of this permission request apart
     * from others.
     */
    private static final int RC_PHOTO_PREVIEW = 1;

    private void photoPreviewWrapper() {
        if (mCurrentClickNpl == null) {
            return;
        }
        // The "window_book" folder under external storage is passed to the preview screen as its
        // download directory. That is why write permission is needed.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "window_book");
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // With one photo, only the clicked one is previewed. With more, the full list opens at
            // the clicked position. With zero, nothing opens.
            if (mCurrentClickNpl.getItemCount() == 1) {
                // 预览单张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, mCurrentClickNpl.getCurrentClickItem()));
            } else if (mCurrentClickNpl.getItemCount() > 1) {
                // 预览多张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, mCurrentClickNpl.getData(), mCurrentClickNpl.getCurrentClickItemPosition()));
            }
        } else {
            // The result comes back through onRequestPermissionsResult to EasyPermissions and then
            // to the callbacks below. onPermissionsGranted is empty, so after granting the user
            // must tap the photo again.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", RC_PHOTO_PREVIEW, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 将请求结果传递给 EasyPermission 库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a denial for the preview request code shows this toast. Other codes are ignored.
        if (requestCode == RC_PHOTO_PREVIEW) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }

    }
}
