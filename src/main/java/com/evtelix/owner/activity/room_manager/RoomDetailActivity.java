/*
 * Shows one room's details to its owner and starts the screens that act on that room. doStart
 * passes roomId, rentStatus and buildingId as extras, and initView uses rentStatus to choose the
 * rented or unrented layout and one of two POST requests to load the room. A successful response
 * stores the body in bodyBean and calls bindValue to fill the views. onViewClicked hands bodyBean
 * to other activities, and the labels bindValue writes on the stop and publish buttons decide what
 * those buttons do. The static need_refesh flag makes onResume reload, and the enable and disable
 * requests set BuildRoomsActivity's flag and close this screen.
 */
package com.evtelix.owner.activity.room_manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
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
import com.evtelix.owner.activity.bill.RoomBillActivity;
import com.evtelix.owner.activity.meter_reading.MeterReadingActivity;
import com.evtelix.owner.activity.tenant.CheckOutActivity;
import com.evtelix.owner.adapter.RoomAssetsAdapter;
import com.evtelix.owner.data.KeyValueData;
import com.evtelix.owner.data.model.AssertModel;
import com.evtelix.owner.data.model.PicPathAddModel;
import com.evtelix.owner.data.model.RentersModel;
import com.evtelix.owner.data.model.RoomModel;
import com.evtelix.owner.data.res.BuildRoomPublishedRes;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.LoginRes;
import com.evtelix.owner.data.res.RoomDetailRes;
import com.evtelix.owner.data.sp.SpRoomType;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.RoomUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.ShareUtil;
import com.evtelix.owner.view.AutoWrapLinearLayout;
import com.evtelix.owner.view.MyGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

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
 * Implements the EasyPermissions callbacks for the storage permission that photo preview needs,
 * and BGANinePhotoLayout.Delegate to receive taps on room photos.
 */
public class RoomDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGANinePhotoLayout.Delegate {


    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.txt_room_name)
    TextView txtRoomName;
    @Bind(R.id.txt_address)
    TextView txtAddress;
    @Bind(R.id.textView4)
    TextView textView4;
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
    /**
     * Starts as the layout bound from npl_item_moment_photos; onClickNinePhotoItem reassigns it to
     * the layout that was tapped before the preview is built.
     */
    @Bind(R.id.npl_item_moment_photos)
    BGANinePhotoLayout mCurrentClickNpl;
    @Bind(R.id.txt_chaobiao)
    TextView txtChaobiao;
    @Bind(R.id.txt_zhangdang)
    TextView txtZhangdang;
    @Bind(R.id.txt_rent_info)
    TextView txtRentInfo;
    @Bind(R.id.txt_tuifang)
    TextView txtTuifang;
    @Bind(R.id.ly_has_rent)
    LinearLayout lyHasRent;
    @Bind(R.id.txt_fabuzuping)
    TextView txtFabuzuping;
    @Bind(R.id.txt_zupingdengji)
    TextView txtZupingdengji;
    @Bind(R.id.txt_history)
    TextView txtHistory;
    @Bind(R.id.txt_stop)
    TextView txtStop;
    @Bind(R.id.ly_un_rent)
    LinearLayout lyUnRent;
    @Bind(R.id.ly_rentuser)
    LinearLayout lyRentUser;
    /**
     * Holds one inflated view_user entry per renter and is emptied before each rebuild in
     * bindValue.
     */
    @Bind(R.id.ly_rentuser_child)
    AutoWrapLinearLayout lyRentuserChild;
    @Bind(R.id.txt_rent_end_data)
    TextView txtRentEndData;
    /**
     * Kept as a field so the grid's item click can read the tapped asset's rmAssetId by position.
     */
    RoomAssetsAdapter roomAssetsAdapter;
    /**
     * Empty until initView reads the "roomId" extra; getData, getContData and cancleSubmit send
     * this value rather than bodyBean's.
     */
    String roomId = "";
    /**
     * Null until the first successful load. bindValue reads it throughout, and onViewClicked
     * passes it to other screens as "data".
     */
    RoomModel bodyBean;
    String buildingId = "";
    /**
     * Static, so it is shared by every instance. onResume reloads when it is true and clears it;
     * initView clears it so a value left over from an earlier instance does not cause an extra
     * reload.
     */
    public static boolean need_refesh = false;

    /**
     * Filled by getRoomDirection with the key/value pairs from the direction request; entries are
     * appended, never removed.
     */
    List<KeyValueData> keyValueDatas_direction = new ArrayList<>();


    /**
     * mContext must be an Activity, because after starting the screen it is cast to Activity to
     * apply the slide-in transition. Any other Context fails with a ClassCastException once
     * startActivity has been called.
     */
    public static void doStart(Context mContext, String roomId, int rentStatus, String buildingId) {
        Intent intent = new Intent(mContext, RoomDetailActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("rentStatus", rentStatus);
        intent.putExtra("buildingId", buildingId);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before ButterKnife.bind, because the binder looks up every bound
        // id in that view hierarchy.
        setContentView(R.layout.activity_room_detail);
        ButterKnife.bind(this);
        manager.putActivity(this);
        // super.onCreate runs last, after the layout is inflated and the fields are bound.
        super.onCreate(savedInstanceState);
    }

    /**
     * Chooses the first layout and the load request from the rentStatus extra. getExtras() is
     * dereferenced directly, so the screen must be started with extras, as doStart does.
     */
    @Override
    public void initView() {
        setTitle("");
        imgRight.setImageResource(R.mipmap.room_list_edit);
        imgRight.setVisibility(View.VISIBLE);
        // Resets the shared static flag so a value left true by another instance does not trigger
        // a second getData from onResume.
        need_refesh = false;
        roomId = getIntent().getExtras().getString("roomId");
        buildingId = getIntent().getExtras().getString("buildingId");
        int rentStatus = getIntent().getExtras().getInt("rentStatus");
        // Status 4 shows the rented layout and loads through getContData (0010313). Status 1 shows
        // the same layout through getData (0010302). Any other value, including 0 when the extra
        // is missing, shows the unrented layout and uses getData.
        if (rentStatus == 4) {
            lyHasRent.setVisibility(View.VISIBLE);
            lyUnRent.setVisibility(View.GONE);
            lyRentUser.setVisibility(View.VISIBLE);
            getContData();
        } else if (rentStatus == 1) {
            lyHasRent.setVisibility(View.VISIBLE);
            lyUnRent.setVisibility(View.GONE);
            lyRentUser.setVisibility(View.VISIBLE);
            getData();
        } else {
            lyHasRent.setVisibility(View.GONE);
            lyUnRent.setVisibility(View.VISIBLE);
            lyRentUser.setVisibility(View.GONE);
            getData();
        }
        // Routes taps on photo cells to onClickNinePhotoItem on this activity.
        mCurrentClickNpl.setDelegate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload always goes through getData, even when the screen first loaded through
        // getContData.
        if (need_refesh) {
            need_refesh = false;
            getData();
        }
    }

    /**
     * Called only from the success handlers of getData and getContData, after bodyBean has been
     * assigned. It rewrites every data view, so calling it again after a reload replaces the
     * earlier values.
     */
    public void bindValue() {
        setTitle(bodyBean.getRoomNo());
        // Building name and room number are joined with no separator; for example "North" and
        // "301" display as "North301". onItemClick later sends this same text as roomName.
        txtRoomName.setText(bodyBean.getBdName() + bodyBean.getRoomNo());
        txtAddress.setText(bodyBean.getBdAddress());
        // Appending "" passes a String, so a numeric getter value is never treated by setText as a
        // string resource id.
        txtFloorNum.setText(bodyBean.getFloor() + "");
        txtFloorSize.setText(bodyBean.getSize() + "");
        txtRentAmount.setText(bodyBean.getRentPrice() + "元／月");
        txtYajinAmount.setText(bodyBean.getDepositPrice() + "元");
        // When rentPrice is 0 and get_$10 holds exactly two entries, the first entry's value
        // replaces the rent and the second's replaces the deposit. For example, values 1500 and
        // 3000 display as "1500元／月" and "3000元". Any other count keeps the 0 values written above.
        if (bodyBean.getRentPrice() == 0) {
            if (bodyBean.getFeeUis() != null && bodyBean.getFeeUis().get_$10() != null && bodyBean.getFeeUis().get_$10().size() == 2) {
                txtRentAmount.setText(bodyBean.getFeeUis().get_$10().get(0).getValue() + "元／月");
                txtYajinAmount.setText(bodyBean.getFeeUis().get_$10().get(1).getValue() + "元");
            }
        }
        txtRoomType.setText(new RoomUtil().getRoomType(this, bodyBean.getRoomType() + ""));
        // Looks up the cached direction list and shows the value of the first entry whose key
        // equals orient as a string. If nothing matches, the text view keeps its previous content.
        // Without a cache, getRoomDirection fetches the list and fills the text when its response
        // arrives.
        SpRoomType room_direction = (SpRoomType) ShareUtil.getInfo(this, "room_direction");
        if (room_direction != null) {
            for (int i = 0; i < room_direction.getRoomType().size(); i++) {
                if (room_direction.getRoomType().get(i).getKey().equals(bodyBean.getOrient() + "")) {
                    txtRoomDirection.setText(room_direction.getRoomType().get(i).getValue());
                    break;
                }
            }
        } else {
            getRoomDirection();
        }


        List<AssertModel> rmAssets = bodyBean.getRmAssets();
        // The adapter is rebuilt on every bind so the grid always reflects the latest rmAssets.
        roomAssetsAdapter = new RoomAssetsAdapter(this, rmAssets, R.layout.view_assets);
        mygridview.setAdapter(roomAssetsAdapter);
        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Bundle bundle = new Bundle();
                bundle.putString("roomName", txtRoomName.getText().toString().trim());
                // The position from the click indexes the adapter's data, so the asset id always
                // belongs to the tapped cell.
                bundle.putLong("rmAssetId", roomAssetsAdapter.getData(arg2).getRmAssetId());
                bundle.putString("roomId", roomId);
                doIntent(RoomDetailActivity.this, AssertInfolActivity.class, bundle);
            }
        });


        List<PicPathAddModel> rmImages = bodyBean.getRmImages();
        // Only the path of each image goes to the nine-photo layout, in server order; those paths
        // are what the preview receives later.
        ArrayList<String> pics = new ArrayList<String>();
        for (int i = 0; i < rmImages.size(); i++) {
            pics.add(rmImages.get(i).getPath());
        }
        mCurrentClickNpl.setData(pics);
        // Status 1 switches to the rented layout and builds the renter entries, and status 0
        // switches to the unrented one, whatever layout the screen opened with. Any other status
        // keeps the layout chosen in initView.
        if (bodyBean.getRentStatus() == 1) {
            lyHasRent.setVisibility(View.VISIBLE);
            lyUnRent.setVisibility(View.GONE);
            lyRentUser.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated binds, such as the onResume reload, from stacking
            // duplicate renter entries.
            lyRentuserChild.removeAllViews();
            for (int i2 = 0; i2 < bodyBean.getRenters().size(); i2++) {

                // Inflating with a null parent drops the layout_* attributes of view_user's root,
                // so the added entry uses the parent's default layout params.
                View v1 = getLayoutInflater().inflate(R.layout.view_user, null);
                ImageView img_head = (ImageView) v1.findViewById(R.id.img_head);
                TextView txt_username = (TextView) v1.findViewById(R.id.txt_username);
                txt_username.setText(bodyBean.getRenters().get(i2).getName());
                lyRentuserChild.addView(v1);
                // A final copy per iteration lets each entry's click listener open its own renter
                // rather than the last one in the loop.
                final RentersModel rentersModel2 = bodyBean.getRenters().get(i2);
                // Gender 1 gets the man icon; every other value, including 0, gets the girl icon.
                if (bodyBean.getRenters().get(i2).getGender() == 1) {
                    img_head.setImageResource(R.mipmap.list_man);
                } else {
                    img_head.setImageResource(R.mipmap.list_girl);
                }
                v1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Ids are sent as strings by appending "", so RoomRenterActivity receives
                        // all five values as String extras.
                        bundle.putString("personId", rentersModel2.getRenterId() + "");
                        bundle.putString("rentId", rentersModel2.getId() + "");
                        bundle.putString("ownerId", bodyBean.getOwnerId() + "");
                        bundle.putString("roomId", bodyBean.getRoomId() + "");
                        bundle.putString("haveCont", rentersModel2.getHaveCont() + "");
                        doIntent(RoomDetailActivity.this, RoomRenterActivity.class, bundle);
                    }
                });
            }
            // The start and end dates are joined with " 至 ", for example "2024-01-01 至 2024-12-31"
            // for those two values.
            txtRentEndData.setText(bodyBean.getTenantSDate() + " 至 " + bodyBean.getTenantEDate());
        } else if (bodyBean.getRentStatus() == 0) {
            lyHasRent.setVisibility(View.GONE);
            lyUnRent.setVisibility(View.VISIBLE);
            lyRentUser.setVisibility(View.GONE);
            lyRentuserChild.removeAllViews();
        }
        // Usable 1 shows "立即停用" and any other value shows "立即启用". onViewClicked compares this
        // exact text to choose between cancleRent and startRent, so the strings in the two places
        // must stay identical.
        if(bodyBean.getUsable() == 1){
            txtStop.setText("立即停用");
        }else{
            txtStop.setText("立即启用");
        }
        // Only a non-null leaseInfo with publishStatus 1 changes the label. onViewClicked checks
        // for "已发布" to decide between adding and editing the listing.
        if (bodyBean.getLeaseInfo() != null && bodyBean.getLeaseInfo().getPublishStatus() == 1) {  //1：已发布
            txtFabuzuping.setText("已发布");
        }
    }


    /**
     * Posts ownerId, roomId and buildingId to 0010302 behind a wait dialog. A bzflag of "200"
     * stores the body and binds it; any other flag hands errmsg to SM.toast.
     */
    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("roomId", roomId);
        params_body.put("buildingId", buildingId);
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010302")
                .upJson(jsonObject2)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is hidden before parsing, so a parse or bind exception,
                            // which is only printed, still leaves the screen usable.
                            waitDialogHide();
                            RoomDetailRes res = JsonUtil.from(response.body(), RoomDetailRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                bodyBean = res.getBody();
                                bindValue();
                            } else {
                                SM.toast(RoomDetailActivity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failures only hide the dialog and defer to the default
                        // StringCallback handling, so the views keep whatever they showed before.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }

    /**
     * Same flow as getData, but it posts to 0010313 without buildingId. It is called only from
     * initView when rentStatus is 4.
     */
    public void getContData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("roomId", roomId);
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010313")
                .upJson(jsonObject2)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            RoomDetailRes res = JsonUtil.from(response.body(), RoomDetailRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                bodyBean = res.getBody();
                                bindValue();
                            } else {
                                SM.toast(RoomDetailActivity.this, res.getHead().getErrmsg());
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
     * Every id listed here also gets a debounced listener in the binder. Two cases choose their
     * target from a label bindValue wrote and one from bodyBean's rentStatus, so behaviour depends
     * on the last successful load.
     */
    @OnClick({R.id.img_right, R.id.add_user, R.id.txt_chaobiao, R.id.txt_zhangdang, R.id.txt_rent_info, R.id.txt_tuifang, R.id.txt_fabuzuping, R.id.txt_zupingdengji, R.id.txt_history, R.id.txt_stop})
    public void onViewClicked(View view) {
        // Every case except txt_zhangdang receives the whole RoomModel as "data". While bodyBean
        // is null, the cases that call its getters do nothing.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bodyBean);
        switch (view.getId()) {
            case R.id.img_right:
                doIntent(RoomDetailActivity.this, EditRentInfoActivity.class, bundle);
                break;
            case R.id.add_user:
                doIntent(this, AddRenterActivity.class, bundle);
                break;
            case R.id.txt_chaobiao:
                doIntent(this, MeterReadingActivity.class, bundle);
                break;
            case R.id.txt_zhangdang:
                if (bodyBean == null) break;
                Bundle bundle2 = new Bundle();
                // The bill screen gets the room id as an int from bodyBean rather than the String
                // roomId field, together with the combined building and room name.
                bundle2.putInt("roomId", bodyBean.getRoomId());
                bundle2.putString("buildName", bodyBean.getBdName() + bodyBean.getRoomNo());
                doIntent(this, RoomBillActivity.class, bundle2);
                break;
            case R.id.txt_rent_info:
                doIntent(this, RentInfoActivity.class, bundle);
                break;
            case R.id.txt_tuifang:
                doIntent(this, CheckOutActivity.class, bundle);
                break;
            case R.id.txt_fabuzuping:
                // Until the label reads "已发布", the whole RoomModel goes to AddRentInfoActivity.
                // Once it is published, ten fields are copied into a BdRoomsBean, and
                // EditRoomInfoActivity receives that bean with buildingId as an int.
                if (!txtFabuzuping.getText().toString().equals("已发布")) {
                    doIntent(this, AddRentInfoActivity.class, bundle);
                } else {
                    if (bodyBean == null) break;
                    Bundle bundle1 = new Bundle();
                    BuildRoomPublishedRes.BodyBean.BdRoomsBean bdRoomsBean = new BuildRoomPublishedRes.BodyBean.BdRoomsBean();
                    bdRoomsBean.setRoomNo(bodyBean.getRoomNo());
                    bdRoomsBean.setFloor(bodyBean.getFloor());
                    bdRoomsBean.setSize(bodyBean.getSize());
                    bdRoomsBean.setDepositPrice(bodyBean.getDepositPrice());
                    bdRoomsBean.setRentPrice(bodyBean.getRentPrice());
                    bdRoomsBean.setLsRemark(bodyBean.getLsRemark());
                    bdRoomsBean.setOwnerPhone(bodyBean.getOwnerPhone());
                    bdRoomsBean.setRoomType(bodyBean.getRoomType());
                    bdRoomsBean.setRoomId(bodyBean.getRoomId());
                    bdRoomsBean.setOrient(bodyBean.getOrient());
                    bundle1.putSerializable("data", bdRoomsBean);
                    bundle1.putInt("buildingId", bodyBean.getBuildingId());
                    doIntent(RoomDetailActivity.this, EditRoomInfoActivity.class, bundle1);
                }
                break;
            case R.id.txt_zupingdengji:
                if (bodyBean == null) break;
                // A room whose loaded rentStatus is 4 opens RentInfoActivity; any other status
                // opens the registration screen. Both receive the full model.
                if (bodyBean.getRentStatus() == 4) {
                    doIntent(this, RentInfoActivity.class, bundle);
                } else {
                    doIntent(this, RoomRentalRegistrationActivity.class, bundle);
                }
                break;
            case R.id.txt_history:
                doIntent(this, RentHistoryActivity.class, bundle);
                break;
            case R.id.txt_stop:
                if (bodyBean == null) break;
                // The label set in bindValue decides the request: "立即停用" sends cancleRent
                // (0010221); the other label sends startRent (0010222).
                if(txtStop.getText().toString().equals("立即停用")){
                    cancleRent();
                }else{
                    startRent();
                }
                break;
        }
    }


    /**
     * 图片预览，没有存储权限时先申请权限
     */
    private void photoPreviewWrapper() {
        if (mCurrentClickNpl == null) {
            return;
        }
        // The directory is the save location passed to the preview activity.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "window_book"); // 保存到window_book文件夹
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        // With the permission granted, one photo opens by its clicked item and several open at the
        // clicked position. Otherwise a request is made with code 1. onPermissionsGranted does
        // nothing, so after a grant the preview opens only on a later tap.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Code 1 is the request made by photoPreviewWrapper; denials for any other code are
        // ignored.
        if (requestCode == 1) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes the clicked layout as the current one. One photo opens the single view; several open
     * the list at the clicked position; none opens nothing. The preview goes through the
     * permission check of photoPreviewWrapper.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper();
    }


    /** Loads the room types (0030203) and caches them under "room_type", where RoomUtil reads them. */
    public static void getRoomType(final Context context) {
        Map<String, Object> params_body = new HashMap<String, Object>();
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(context, params_body);
        OkGo.<String>post(Apisite.common_url + "0030203")
                .upJson(jsonObject2)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response.body());
                            JSONObject jsonObj_body = jsonObject.getJSONObject("body");
                            JSONObject jsonObj_head = jsonObject.getJSONObject("head");
                            if (jsonObj_head.getString("bzflag").equals("200")) {
                                List<KeyValueData> keyValueDatas_type = new ArrayList<>();
                                // Each key of the body object becomes one KeyValueData in
                                // iteration order, with the value read as a String.
                                for (Iterator<String> it = jsonObj_body.keys(); it.hasNext(); ) {
                                    String key = String.valueOf(it.next());
                                    String value = (String) jsonObj_body.get(key);
                                    System.out.println("=key==" + key + "=value=" + value);
                                    keyValueDatas_type.add(new KeyValueData(key, value));
                                }
                                SpRoomType spRoomType = new SpRoomType();
                                spRoomType.setRoomType(keyValueDatas_type);
                                ShareUtil.saveInfo(spRoomType, "room_type", context);

                            } else {
                                SM.toast(context, jsonObj_head.getString("errmsg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Called only from bindValue when no "room_direction" cache exists, so bodyBean is already set
     * when the response is matched against orient. It posts to 0030204, caches the pairs under
     * "room_direction" for later binds, and then shows the matching direction.
     */
    public void getRoomDirection() {
        Map<String, Object> params_body = new HashMap<String, Object>();
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0030204")
                .upJson(jsonObject2)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject;
                        try {
                            waitDialogHide();
                            jsonObject = new JSONObject(response.body());
                            JSONObject jsonObj_body = jsonObject.getJSONObject("body");
                            JSONObject jsonObj_head = jsonObject.getJSONObject("head");
                            if (jsonObj_head.getString("bzflag").equals("200")) {

                                for (Iterator<String> it = jsonObj_body.keys(); it.hasNext(); ) {
                                    String key = String.valueOf(it.next());
                                    String value = (String) jsonObj_body.get(key);
                                    System.out.println("=key==" + key + "=value=" + value);
                                    // Entries are appended to the field list, and the whole list
                                    // is what gets cached and searched below.
                                    keyValueDatas_direction.add(new KeyValueData(key, value));
                                }
                                SpRoomType spRoomType = new SpRoomType();
                                spRoomType.setRoomType(keyValueDatas_direction);
                                ShareUtil.saveInfo(spRoomType, "room_direction", RoomDetailActivity.this);
                                for (int i = 0; i < keyValueDatas_direction.size(); i++) {
                                    // The first key equal to orient as a string wins; if no key
                                    // matches, the direction text is left unchanged.
                                    if (keyValueDatas_direction.get(i).getKey().equals(bodyBean.getOrient() + "")) {
                                        txtRoomDirection.setText(keyValueDatas_direction.get(i).getValue());
                                        break;
                                    }
                                }

                            } else {
                                SM.toast(RoomDetailActivity.this, jsonObj_head.getString("errmsg"));
                            }

                        } catch (JSONException e) {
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
     * Posts ownerId and bodyBean's room id to 0010221. onViewClicked calls it only after checking
     * that bodyBean is not null.
     */
    public void cancleRent() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("roomId", bodyBean.getRoomId());
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(RoomDetailActivity.this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010221")
                .upJson(jsonObject2)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            CommonRes res = JsonUtil.from(response.body(), LoginRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                // On bzflag "200", it marks the room list for reload and closes
                                // this screen. errmsg is handed to SM.toast whether or not the
                                // request succeeded.
                                BuildRoomsActivity.need_refesh = true;
                                finish();
                            }
                            SM.toast(RoomDetailActivity.this, res.getHead().getErrmsg());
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
     * Mirrors cancleRent with endpoint 0010222 and the same outcome: a list-reload flag and finish
     * on success, and errmsg passed to SM.toast in either case.
     */
    public void startRent() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("roomId", bodyBean.getRoomId());
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(RoomDetailActivity.this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010222")
                .upJson(jsonObject2)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            CommonRes res = JsonUtil.from(response.body(), LoginRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                BuildRoomsActivity.need_refesh = true;
                                finish();
                            }
                            SM.toast(RoomDetailActivity.this, res.getHead().getErrmsg());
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
     * Unlike cancleRent and startRent, it sends the intent's roomId and buildingId strings, so it
     * does not depend on bodyBean having loaded. It posts to 0010220 and, on success, also marks
     * the room list for reload and finishes.
     */
    public void cancleSubmit() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("buildingId", buildingId);
        params_body.put("roomId", roomId);

        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(RoomDetailActivity.this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010220")
                .upJson(jsonObject2)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            CommonRes res = JsonUtil.from(response.body(), LoginRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                BuildRoomsActivity.need_refesh = true;
                                finish();
                            }
                            SM.toast(RoomDetailActivity.this, res.getHead().getErrmsg());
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
