/*
 * Lets an owner view and change a published rental listing for one room, or withdraw it. The
 * screen first fills from the listing passed in the intent, then reloads the room's full detail
 * from the server and overwrites the fields. Rent, deposit, remark and phone are sent back on
 * save, while cancel withdraws the listing. Both of those requests set
 * RoomsPublishedActivity.needRefresh and close the screen on success. The photo grid opens a
 * full-screen preview once the storage permission is granted. All three server calls share the
 * same owner, building and room identifiers.
 */
package com.evtelix.owner.activity.room_manager;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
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
import com.evtelix.owner.data.model.RoomModel;
import com.evtelix.owner.data.res.BuildRoomPublishedRes;
import com.evtelix.owner.data.res.CommonRes;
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
import com.evtelix.owner.view.dialog.DialogChooseKeyValue;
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

public class EditRoomInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGANinePhotoLayout.Delegate {
    /**
     * Static, so one value is shared by every instance; initView clears it, and onResume reloads
     * the room and clears it again whenever it is true.
     */
    public static boolean refresh=false;
    @Bind(R.id.ly_info_root)
    LinearLayout lyInfoRoot;
    @Bind(R.id.ly_message_root)
    LinearLayout lyMessageRoot;
    @Bind(R.id.img_tip)
    ImageView imgTip;
    @Bind(R.id.img_tip2)
    ImageView imgTip2;
    @Bind(R.id.txt_info)
    LinearLayout txtInfo;
    @Bind(R.id.edt_room_num)
    TextView edtRoomNum;
    @Bind(R.id.edt_floor_num)
    TextView edtFloorNum;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.edt_size)
    TextView edtSize;
    @Bind(R.id.txt_room_type)
    TextView txtRoomType;
    @Bind(R.id.txt_room_direction)
    TextView txtRoomDirection;
    @Bind(R.id.edt_zujin)
    EditText edtZujin;
    @Bind(R.id.edt_yajin)
    EditText edtYajin;
    @Bind(R.id.mygridview)
    MyGridView mygridview;
    @Bind(R.id.txt_message)
    LinearLayout txtMessage;
    @Bind(R.id.edt_remark)
    EditText edtRemark;
    @Bind(R.id.txt_tel)
    EditText edtTel;

    /**
     * Listing row handed in through the intent; its room id is reused by all three requests and
     * its values fill the screen until the server reply arrives.
     */
    BuildRoomPublishedRes.BodyBean.BdRoomsBean data;

    /**
     * Starts as the bound grid and is replaced in onClickNinePhotoItem by whichever grid was
     * tapped, which the preview then reads from.
     */
    @Bind(R.id.npl_item_moment_photos)
    BGANinePhotoLayout mCurrentClickNpl;
    List<KeyValueData> keyValueDatas_type = new ArrayList<>();
    String roomType="";
    /**
     * Read from the intent bundle and sent unchanged in the detail, cancel and save requests.
     */
    int buildingId=0;
    /**
     * Holds a freshly constructed model until getData succeeds, so the right button passes that
     * empty model if tapped before the reply.
     */
    RoomModel roomModel = new RoomModel();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before super.onCreate, so the bound fields are already set when
        // the base class's onCreate runs.
        setContentView(R.layout.activity_edit_room_info);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
        // Fills the screen from intent data, then calls getData, whose bindValue overwrites most
        // of the same fields; for example a size of 45 first shows as "45" and then as "45㎡".
        setTitle("修改租赁发布信息");
        setRightBtn("编辑房间");
        refresh=false;
        mCurrentClickNpl.setDelegate(this);
        // Requires the intent extras to hold a nested Bundle under "Bundle" with an int
        // "buildingId" and a serializable "data"; without them the following lines throw before
        // anything is shown.
        Bundle bundle = getIntent().getExtras().getBundle("Bundle");
        buildingId=bundle.getInt("buildingId");
        data = (BuildRoomPublishedRes.BodyBean.BdRoomsBean)bundle.getSerializable("data");
        edtRoomNum.setText(data.getRoomNo());
        edtFloorNum.setText(""+data.getFloor());
        edtSize.setText(""+data.getSize());

        edtYajin.setText(""+data.getDepositPrice());
        edtZujin.setText(""+data.getRentPrice());
        // Rent and deposit are shown but cannot be edited here; they still carry values from data,
        // so the save checks on them normally pass.
        edtYajin.setEnabled(false);
        edtZujin.setEnabled(false);
        edtRemark.setText(data.getLsRemark());
        edtTel.setText(data.getOwnerPhone());

        // The numeric room type is turned into a string before RoomUtil maps it to a display
        // label.
        String roomType = new RoomUtil().getRoomType(this, "" + data.getRoomType());
        txtRoomType.setText(roomType);
        getData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload happens only when the flag is set, so returning from an ordinary screen keeps the
        // current field values.
        if(refresh){
            getData();
            refresh=false;
        }

    }

    /**
     * Single handler for every bound click, dispatched on the tapped view's id.
     */
    @OnClick({R.id.txt_right_button,R.id.txt_info, R.id.txt_cancle, R.id.txt_save,R.id.txt_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_right_button:
                // Sends the loaded server model, not the intent row, to EditRentInfoActivity under
                // the key "data".
                Bundle bundle=new Bundle();
                bundle.putSerializable("data",roomModel);
                doIntent(EditRoomInfoActivity.this,EditRentInfoActivity.class,bundle);
                break;
            case R.id.txt_info:
                // Toggles the info section; the arrow icon points right when the section is
                // collapsed and down when it is expanded.
                if (lyInfoRoot.getVisibility() == View.VISIBLE) {
                    lyInfoRoot.setVisibility(View.GONE);
                    imgTip.setImageResource(R.mipmap.to_right);
                } else {
                    imgTip.setImageResource(R.mipmap.to_down);
                    lyInfoRoot.setVisibility(View.VISIBLE);
                }

                break;


            case R.id.txt_room_type:
                SpRoomType sp1 = ShareUtil.getInfo(EditRoomInfoActivity.this, "room_type");
                if (sp1 != null) {

                    keyValueDatas_type = sp1.getRoomType();
                    showRoomType();
                }
                break;
            case R.id.txt_save:
                // Values are trimmed before checking, so input made only of spaces counts as
                // blank.
                String telPhone = edtTel.getText().toString().trim();
                String txtMessage = edtRemark.getText().toString().trim();
                String zuJin = edtZujin.getText().toString().trim();
                String ya_jin = edtYajin.getText().toString().trim();
                // Checks run in order phone, remark, rent, deposit, and only the first blank one
                // is reported; with a phone entered and an empty remark, only the remark prompt
                // appears and nothing is sent.
                if (StringUtil.isBlank(telPhone)) {
                    SM.toast(EditRoomInfoActivity.this, "请输入联系电话");

                } else {
                    if (StringUtil.isBlank(txtMessage)) {
                        SM.toast(EditRoomInfoActivity.this, "请输入描述信息");

                    } else {
                        if (StringUtil.isBlank(zuJin)) {
                            SM.toast(EditRoomInfoActivity.this, "请输入租金");

                        } else {
                            if (StringUtil.isBlank(ya_jin)) {
                                SM.toast(EditRoomInfoActivity.this, "请输入押金");
                            } else {
                                editPublishInfo();
                            }
                        }
                    }
                }


                break;
            case R.id.txt_cancle:
                // Withdraws the listing straight away, with no confirmation step.
                canclePublish();

                break;
            case R.id.txt_message:
                // Same toggle as the info section, applied to the message section and its own
                // arrow icon.
                if (lyMessageRoot.getVisibility() == View.VISIBLE) {
                    lyMessageRoot.setVisibility(View.GONE);
                    imgTip2.setImageResource(R.mipmap.to_right);
                } else {
                    lyMessageRoot.setVisibility(View.VISIBLE);
                    imgTip2.setImageResource(R.mipmap.to_down);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Opens a picker over keyValueDatas_type; the chosen entry's value becomes the label and its
     * key is stored in roomType.
     */
    public void showRoomType() {
        DialogChooseKeyValue dialog = new DialogChooseKeyValue(EditRoomInfoActivity.this);
        dialog.showDialogSchool(keyValueDatas_type, "请选择房间类型");
        dialog.setOnItemSelect(new DialogChooseKeyValue.OnItemSelect() {
            @Override
            public void onchoose(KeyValueData info) {
                txtRoomType.setText(info.getValue());
                roomType = info.getKey();
            }
        });
    }


    /**
     * The tapped position and paths are not used directly; the preview reads the current item and
     * data back from the grid itself.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper();
    }


    /**
     * 预览图片需要访问你设备上的照片权限。这里通过EasyPermissions加载权限。
     */
    private void photoPreviewWrapper() {
        // Returns without doing anything when there is no grid to preview.
        if (mCurrentClickNpl == null) {
            return;
        }

        // 图片预览时保存图片的目录
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "window_book");

        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // A single image opens the one-item preview and several open the gallery at the tapped
            // position; a grid with no items opens nothing.
            if (mCurrentClickNpl.getItemCount() == 1) {
                // 预览单张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir,
                        mCurrentClickNpl.getCurrentClickItem()));
            } else if (mCurrentClickNpl.getItemCount() > 1) {
                // 预览多张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir,
                        mCurrentClickNpl.getData(),
                        mCurrentClickNpl.getCurrentClickItemPosition()));
            }
        } else {
            // Request code 1 is the value onPermissionsDenied checks before showing its refusal
            // toast.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", 1, perms);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Empty, so after granting, the preview is not reopened; the user has to tap the photo again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }





    /**
     * Loads the room's full detail: the owner id comes from the stored "userId" and the room and
     * building ids come from the intent. The map is wrapped by CommonHttpHead into the JSON sent,
     * and a reply with bzflag "200" replaces roomModel and redraws the screen.
     */
    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("roomId",data.getRoomId());
        params_body.put("buildingId",buildingId);

        final JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(EditRoomInfoActivity.this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010302")                     // 请求方式和请求url
                .upJson(jsonObject2)                           // 可以添加上传的 json 字符串
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is hidden before parsing, so a parse or binding exception
                            // caught below does not leave it on screen.
                            waitDialogHide();
                            RoomDetailRes resp = JsonUtil.from(response.body(), RoomDetailRes.class);
                            if (resp.getHead().getBzflag().equals("200")) {
                                roomModel=resp.getBody();
                                bindValue(roomModel);
                            } else {
                                // Any other flag shows the server's message and leaves the screen
                                // and roomModel as they were.
                                SM.toast(EditRoomInfoActivity.this, resp.getHead().getErrmsg());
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
     * Fills every field from the server model; leaseInfo and the image list must be non-null,
     * because both are read without checks.
     */
    public void bindValue(RoomModel roomModel){
        edtRoomNum.setText(roomModel.getRoomNo());
        edtFloorNum.setText(""+roomModel.getFloor());
        edtSize.setText(roomModel.getSize() + "㎡");
        edtYajin.setText(""+roomModel.getDepositPrice());
        edtZujin.setText(""+roomModel.getRentPrice());
        edtRemark.setText(roomModel.getLeaseInfo().getLsRemark());
        edtTel.setText(roomModel.getLeaseInfo().getOwnerPhone());

        // The direction label comes from the "room_direction" list saved in preferences, not from
        // the server.
        SpRoomType roomDirection = ShareUtil.getInfo(EditRoomInfoActivity.this, "room_direction");
        if (roomDirection != null) {
            for (int i = 0; i < roomDirection.getRoomType().size(); i++) {
                // Matches the first entry whose key equals the orientation as a string, so orient
                // 3 matches key "3"; if nothing matches or no list is saved, the label keeps its
                // old text.
                if (roomDirection.getRoomType().get(i).getKey().equals("" + roomModel.getOrient())) {
                    String name = roomDirection.getRoomType().get(i).getValue();
                    txtRoomDirection.setText(name);
                    break;
                }
            }
        }

        String roomType = "";
        RoomUtil util = new RoomUtil();
        roomType = util.getRoomType(this, "" + roomModel.getRoomType());
        txtRoomType.setText( roomType);
        List<AssertModel> assets = roomModel.getRmAssets();
        // A new adapter is built on each load, so a reload replaces the asset grid instead of
        // adding to it.
        RoomAssetsAdapter adapter = new RoomAssetsAdapter(this, assets, R.layout.view_assets);
        mygridview.setAdapter(adapter);

        List<PicPathAddModel>rmImages= roomModel.getRmImages();
        // Image paths are collected in server order, and setData replaces the grid's previous
        // images.
        ArrayList<String> picArr = new ArrayList<>();
        for (int i = 0; i < rmImages.size(); i++) {
            picArr.add(rmImages.get(i).getPath());
        }
        mCurrentClickNpl.setData(picArr);
    }




/**
 * Withdraws this room's listing with the same three identifiers that getData sends.
 */
public void canclePublish(){
    waitDialogShow("", true);
    Map<String, Object> params_body = new HashMap<>();
    params_body.put("ownerId", SM.spLoadString(this, "userId"));
    params_body.put("roomId",data.getRoomId());
    params_body.put("buildingId",buildingId);


    JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(EditRoomInfoActivity.this, params_body);
    OkGo.<String>post(Apisite.common_url + "0010220")                     // 请求方式和请求url
            .upJson(jsonObject2)                           // 可以添加上传的 json 字符串
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        waitDialogHide();
                        CommonRes resp = JsonUtil.from(response.body(), CommonRes.class);
                        if (resp.getHead().getBzflag().equals("200")) {
                            // Marks the published-rooms list for reload before closing, so it
                            // shows the withdrawal when it comes back into view.
                            RoomsPublishedActivity.needRefresh = true;
                            finish();

                        } else {
                            // On any other flag the screen stays open and shows the server's
                            // message.
                            SM.toast(EditRoomInfoActivity.this, resp.getHead().getErrmsg());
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
     * Sends the trimmed rent, deposit, remark and phone as strings along with the three
     * identifiers; the values were checked as non-blank in onClick.
     */
    public void editPublishInfo(){
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("buildingId",buildingId);
        params_body.put("roomId",data.getRoomId());

        params_body.put("rentPrice",edtZujin.getText().toString().trim());
        params_body.put("depositPrice",edtYajin.getText().toString().trim());
        params_body.put("lsRemark",edtRemark.getText().toString().trim());
        params_body.put("ownerPhone",edtTel.getText().toString().trim());




        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(EditRoomInfoActivity.this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010219")                     // 请求方式和请求url
                .upJson(jsonObject2)                           // 可以添加上传的 json 字符串
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            CommonRes resp = JsonUtil.from(response.body(), CommonRes.class);
                            // A "200" flag marks the published-rooms list for reload and closes
                            // the screen.
                            if (resp.getHead().getBzflag().equals("200")) {
                                RoomsPublishedActivity.needRefresh = true;
                                finish();
                            }
                            // Runs after the if whatever the flag, so the server's message is
                            // shown on success as well as on failure.
                            SM.toast(EditRoomInfoActivity.this, resp.getHead().getErrmsg());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures only hide the dialog, so the screen stays open with the edits
                        // still in place.
                        waitDialogHide();
                        super.onError(response);
                    }
                });

    }

}
