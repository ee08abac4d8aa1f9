/*
 * Shows one rented room to its tenant. initView reads a UserRoomModel from the launching intent,
 * and getContData posts its owner, room and contract ids; on a "200" flag it stores the returned
 * RoomModel and calls bindValue. bindValue fills the text fields, asset grid, photo grid and one
 * row per renter. It resolves the orientation label from a cached key/value list, or fetches,
 * caches and applies that list through getRoomDirection. roomModel is the shared state: it stays
 * null until the first successful response, and onViewClicked hands it to the rent-info screen.
 */
package com.evtelix.owner.user_app.activity.rooms;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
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
import com.evtelix.owner.adapter.RoomAssetsAdapter;
import com.evtelix.owner.data.KeyValueData;
import com.evtelix.owner.data.model.AssertModel;
import com.evtelix.owner.data.model.PicPathAddModel;
import com.evtelix.owner.data.model.RentersModel;
import com.evtelix.owner.data.model.RoomModel;
import com.evtelix.owner.data.model.UserRoomModel;
import com.evtelix.owner.data.res.RoomDetailRes;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements PermissionCallbacks to learn the outcome of the storage permission request, and
 * BGANinePhotoLayout.Delegate to receive taps on the photo grid.
 */
public class UserRoomDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGANinePhotoLayout.Delegate {

    @Bind(R.id.txt_room_name)
    TextView txtRoomName;
    @Bind(R.id.txt_address)
    TextView txtAddress;
    @Bind(R.id.txt_rent_end_data)
    TextView txtRentEndData;
    @Bind(R.id.ly_rentuser)
    LinearLayout lyRentuser;
    @Bind(R.id.txt_floor_num)
    TextView txtFloorNum;
    @Bind(R.id.txt_floor_size)
    TextView txtFloorSize;
    @Bind(R.id.txt_room_type)
    TextView txtRoomType;
    @Bind(R.id.txt_room_direction)
    TextView txtRoomDirection;
    @Bind(R.id.txt_rent_amount)
    TextView txtRentAmount;
    @Bind(R.id.txt_yajin_amount)
    TextView txtYajinAmount;
    @Bind(R.id.mygridview)
    MyGridView mygridview;
    @Bind(R.id.npl_item_moment_photos)
    BGANinePhotoLayout mCurrentClickNpl;
    @Bind(R.id.txt_show_rent_info)
    TextView txtShowRentInfo;
    /**
     * Set only by a successful contract response; until then it is null, and bindValue,
     * getRoomDirection's callback and the rent-info click all read it.
     */
    RoomModel roomModel;
    @Bind(R.id.ly_rentuser_child)
    LinearLayout lyRentuserChild;

    /**
     * Adapter over the room's asset list, rebuilt on each bindValue call.
     */
    RoomAssetsAdapter roomAssetsAdapter;

    /**
     * Layout and field binding happen before super.onCreate, so the views already exist if the
     * base class uses them during its own onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_room_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Expects the intent to carry a bundle under "Bundle" holding a serializable UserRoomModel
     * under "data". The title shows the room number at once, while every other field waits for the
     * network reply.
     */
    @Override
    public void initView() {
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        UserRoomModel userRoomModel = (UserRoomModel) bundle.getSerializable("data");
        setTitle(userRoomModel.getRoomNo());
        getContData(userRoomModel.getOwnerId(), userRoomModel.getRoomId(), userRoomModel.getContId());
    }

    /**
     * Runs from the response callback once roomModel is set. Numbers become text by appending an
     * empty string: floor 5 shows "5", rent 1500 shows "1500元／月" and deposit 3000 shows "3000元".
     */
    private void bindValue() {
        txtRoomName.setText(roomModel.getBdName() + roomModel.getRoomNo());
        txtAddress.setText(roomModel.getBdAddress());
        txtFloorNum.setText(roomModel.getFloor() + "");
        txtFloorSize.setText(roomModel.getSize() + "");
        txtRentAmount.setText(roomModel.getRentPrice() + "元／月");
        txtYajinAmount.setText(roomModel.getDepositPrice() + "元");
        // The room type number is passed as a string for RoomUtil to turn into its display label.
        RoomUtil roomUtil = new RoomUtil();
        txtRoomType.setText(roomUtil.getRoomType(this, roomModel.getRoomType() + ""));


        // Orientation labels are cached under "room_direction". The room's orient number, as a
        // string, is compared with each cached key, and the first equal key's value is shown, so
        // orient 2 matches key "2". If no key matches, the field keeps its layout text; with no
        // cache the list is fetched instead.
        SpRoomType obj = ShareUtil.getInfo(this, "room_direction");
        if (obj != null) {
            for (int i = 0; i < obj.getRoomType().size(); i++) {
                if (obj.getRoomType().get(i).getKey().equals(roomModel.getOrient() + "")) {
                    txtRoomDirection.setText(obj.getRoomType().get(i).getValue());
                    break;
                }
            }
        } else {
            getRoomDirection();
        }

        List<AssertModel> assertModels = roomModel.getRmAssets();
        roomAssetsAdapter = new RoomAssetsAdapter(this,assertModels,R.layout.view_assets);
        mygridview.setAdapter(roomAssetsAdapter);


        // Only each image's path goes to the nine-photo layout, in the model's order.
        List<PicPathAddModel> picPathAddModelList = roomModel.getRmImages();
        ArrayList<String> imgs = new ArrayList<>();
        for (int i = 0; i < picPathAddModelList.size(); i++) {
            imgs.add(picPathAddModelList.get(i).getPath());
        }
        mCurrentClickNpl.setData(imgs);

        // One freshly inflated view_user row is appended to lyRentuserChild for each renter, in
        // list order, showing that renter's name.
        for (int i = 0; i < roomModel.getRenters().size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.view_user, null);

            ImageView img_head = (ImageView) view.findViewById(R.id.img_head);
            TextView txt_username = (TextView) view.findViewById(R.id.txt_username);
            txt_username.setText(roomModel.getRenters().get(i).getName());
            lyRentuserChild.addView(view);
            RentersModel rentersModel = roomModel.getRenters().get(i);
            // Gender 1 picks the male icon; any other value, 0 included, picks the female icon.
            if (roomModel.getRenters().get(i).getGender() == 1) {
                img_head.setImageResource(R.mipmap.list_man);
            } else {
                img_head.setImageResource(R.mipmap.list_girl);
            }
        }

        // Contract dates take precedence. Only when the contract's start date is blank does the
        // text fall back to the room's own tenant start and end dates, shown as "start至end".
        if (StringUtil.isBlank(roomModel.getContInfo().getTenantSDate())) {
            txtRentEndData.setText(roomModel.getTenantSDate() + "至" + roomModel.getTenantEDate());
        } else {
            txtRentEndData.setText(roomModel.getContInfo().getTenantSDate() + "至" + roomModel.getContInfo().getTenantEDate());
        }


    }


    /**
     * 获取合同详情
     */
    public void getContData(int ownerId,int roomId ,int contId) {

        // The wait dialog shown here is hidden at the start of either callback. CommonHttpHead
        // wraps the three ids into the JSON that is posted to the fixed endpoint suffix.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("ownerId", ownerId);
        params_body.put("roomId",roomId);
        params_body.put("contId",contId);

        JSONObject jsonHeader = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest request = OkGo.<String>post(Apisite.common_url + "0010302").upJson(jsonHeader);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    // Any exception while parsing or binding, including one thrown inside
                    // bindValue, reaches the catch below and shows a generic load-failure toast.
                    RoomDetailRes res = JsonUtil.from(response.body(), RoomDetailRes.class);
                    // Only the flag "200" counts as success. Any other flag shows the server's
                    // errmsg and leaves roomModel as it was.
                    if (res.getHead().getBzflag().equals("200")) {


                        roomModel = res.getBody();
                        bindValue();

                    } else {
                        SM.toast(UserRoomDetailActivity.this, res.getHead().getErrmsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    SM.toast(UserRoomDetailActivity.this, "数据加载失败");

                }

            }

            // Hides the dialog before the default error handling, so a failed request does not
            // leave it on screen.
            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                super.onError(response);
            }
        });
    }


    /**
     * Called by the photo layout on a tap; it stores that layout first. One photo opens a
     * single-image preview, more than one opens a gallery at the tapped position, and zero opens
     * nothing. Both kinds of preview use the window_book folder on external storage as their
     * download directory.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        mCurrentClickNpl = ninePhotoLayout;
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "window_book");
        if (mCurrentClickNpl.getItemCount() == 1) {
            // 预览单张图片
            startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, mCurrentClickNpl.getCurrentClickItem()));
        } else if (mCurrentClickNpl.getItemCount() > 1) {
            // 预览多张图片
            startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, mCurrentClickNpl.getData(), mCurrentClickNpl.getCurrentClickItemPosition()));
        }
    }


    /**
     * Makes the same single-or-gallery choice as onClickNinePhotoItem, but only while
     * WRITE_EXTERNAL_STORAGE is held. Otherwise it requests that permission with code 1 and
     * returns without a preview, so another tap is needed after granting.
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
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, mCurrentClickNpl.getCurrentClickItem()));
            } else if (mCurrentClickNpl.getItemCount() > 1) {
                // 预览多张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, mCurrentClickNpl.getData(), mCurrentClickNpl.getCurrentClickItemPosition()));
            }
        } else {
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", 1, perms);
        }
    }

    /**
     * Forwards the system result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Code 1 is the request code photoPreviewWrapper uses, so only that denial shows the toast.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Passes the current roomModel to the rent-info screen under "data"; before the contract
     * response arrives, that value is null.
     */
    @OnClick(R.id.txt_show_rent_info)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", roomModel);

        doIntent(this, UserRoomRentInfoActivity.class, bundle);
    }

    /**
     * Orientation key/value pairs filled by getRoomDirection's callback. Entries are only ever
     * appended, never removed.
     */
    List<KeyValueData> keyValueDatas_direction = new ArrayList<>();

    /**
     * Posts an empty body to fetch the orientation map. It caches the map under "room_direction"
     * for later bindValue calls, then applies the matching label for the current roomModel.
     */
    public void getRoomDirection() {

        Map<String, Object> params_body = new HashMap<String, Object>();

        JSONObject jsonHeader = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest request = OkGo.<String>post(Apisite.common_url + "0030204").upJson(jsonHeader);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {


                    waitDialogHide();
                    // The body must be a flat JSON object with string values: the String cast
                    // below throws otherwise, and only JSONException is caught here.
                    JSONObject jsonObjectRes = new JSONObject(response.body());
                    JSONObject JsonObj_body = jsonObjectRes.getJSONObject("body");
                    JSONObject JsonObj_head = jsonObjectRes.getJSONObject("head");
                    if (JsonObj_head.getString("bzflag").equals("200")) {

                        // Pairs are added in the order the JSONObject yields its keys.
                        Iterator it = JsonObj_body.keys();
                        // 遍历jsonObject数据，添加到列表
                        while (it.hasNext()) {
                            String key = String.valueOf(it.next());
                            String value = (String) JsonObj_body.get(key);
                            System.out.println("=key==" + key + "=value=" + value);
                            keyValueDatas_direction.add(new KeyValueData(key, value));
                        }

                        // The whole accumulated list is saved, so the next bindValue finds it in
                        // the cache instead of asking the server.
                        SpRoomType spRoomType = new SpRoomType();
                        spRoomType.setRoomType(keyValueDatas_direction);

                        ShareUtil.saveInfo(spRoomType, "room_direction", UserRoomDetailActivity.this);

                        // Uses the same rule as bindValue: the first key equal to the orient
                        // number as a string supplies the label.
                        for (int i = 0; i < keyValueDatas_direction.size(); i++) {
                            if (keyValueDatas_direction.get(i).getKey().equals(roomModel.getOrient() + "")) {
                                txtRoomDirection.setText(keyValueDatas_direction.get(i).getValue());
                                break;
                            }
                        }

                    } else {

                        SM.toast(UserRoomDetailActivity.this, JsonObj_head.getString("errmsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }

            // Hides the dialog before the default error handling, as getContData does.
            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                super.onError(response);

            }
        });

    }
}
