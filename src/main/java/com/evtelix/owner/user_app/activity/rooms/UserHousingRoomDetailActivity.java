/*
 * Shows one rentable room to a user. initView reads the building id, name, address and a
 * serialized room record from the intent's nested "Bundle" extra and shows the room number at
 * once. getData then posts the room's lease id to a remote endpoint, and on success bindValue
 * fills the text fields, the asset grid and the image carousel. The room's orientation label comes
 * from a key/value list cached in shared preferences; if there is no cache, getRoomDirection
 * fetches the list, saves it and sets the label. Two buttons either call the owner or open a
 * booking screen with values read back from the displayed fields.
 */
package com.evtelix.owner.user_app.activity.rooms;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.HtmlActivity;
import com.evtelix.owner.adapter.RoomAssetsAdapter;
import com.evtelix.owner.data.KeyValueData;
import com.evtelix.owner.data.res.BuildRoomPublishedRes;
import com.evtelix.owner.data.res.HousingRoomDetailRes;
import com.evtelix.owner.data.sp.SpRoomType;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.ImageLoadUtil;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.RoomUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.ShareUtil;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.view.MyGridView;
import com.evtelix.owner.view.imagecycleview.ADInfo;
import com.evtelix.owner.view.imagecycleview.ImageCycleView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房源详情
 */

public class UserHousingRoomDetailActivity extends BaseActivity {

    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_address)
    TextView txtAddress;
    @Bind(R.id.txt_info)
    TextView txtInfo;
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

    @Bind(R.id.img_cycle_view)
    ImageCycleView imgAd;


    /**
     * The room record passed in by the caller: its leaseId keys the detail request, and its
     * ownerPhone is the number dialed.
     */
    BuildRoomPublishedRes.BodyBean.BdRoomsBean data;
    RoomAssetsAdapter roomAssetsAdapter;
    int buildingId = 0;
    String bdName = "";
    String address = "";
    /**
     * Stays 0 until a detail response has been bound, so a booking made before then sends 0.
     */
    int ownerId = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_room_detail_user);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("房屋详情");
        // The caller must put a Bundle under the key "Bundle" holding buildingId, bdName, address
        // and data; a missing extra or record throws here or at the next use of data.
        Bundle bundle = this.getIntent().getExtras().getBundle("Bundle");
        buildingId = bundle.getInt("buildingId");
        bdName = bundle.getString("bdName");
        address = bundle.getString("address");
        data = (BuildRoomPublishedRes.BodyBean.BdRoomsBean) bundle.getSerializable("data");

        txtName.setText(data.getRoomNo());
        txtName.setFocusable(true);
        txtName.setFocusableInTouchMode(true);
        txtName.requestFocus();

        // The detail request runs only after data is set, because it reads the lease id from it.
        getData();
    }

    /**
     * The parameter shadows the data field, so in this method data means the fetched model, not
     * the intent record.
     */
    public void bindValue(HousingRoomDetailRes.RoomModel data) {

        // The building name and room number are joined with no separator, e.g. "Tower" and "101"
        // give "Tower101"; this text later becomes BdName for booking.
        txtName.setText(bdName + data.getRoomNo());
        txtAddress.setText(address);
        if (StringUtil.isBlank(data.getRemark())) {
            txtInfo.setText("暂无房间描述");
        } else {
            txtInfo.setText(data.getRemark());
        }
        txtFloorNum.setText(data.getFloor() + "层");
        txtFloorSize.setText(data.getSize() + "㎡");
        // The numeric room type is turned into a string key before it is looked up.
        txtRoomType.setText(new RoomUtil().getRoomType(this, data.getRoomType() + ""));


        // The list cached under "room_direction" holds orientation code/label pairs. If the cache
        // exists but has no matching code, the label stays as laid out and no fetch is made.
        SpRoomType room_direction = ShareUtil.getInfo(this, "room_direction");
        if (room_direction != null) {

            for (int i = 0; i < room_direction.getRoomType().size(); i++) {

                if (room_direction.getRoomType().get(i).getKey().equals(data.getOrient() + "")) {
                    txtRoomDirection.setText(room_direction.getRoomType().get(i).getValue());
                    break;
                }
            }
        } else {
            // The network lookup runs only when nothing is cached at all.
            getRoomDirection(data.getOrient());
        }
        ownerId = data.getOwnerId();
        txtRentAmount.setText(data.getRentPrice() + "元/月");
        // Both amounts are shown unformatted with the same per-month suffix.
        txtYajinAmount.setText(data.getDepositPrice() + "元/月");


        //房间资产
        roomAssetsAdapter = new RoomAssetsAdapter(this, data.getRmAssets(), R.layout.view_assets);
        mygridview.setAdapter(roomAssetsAdapter);

        //房间图片
        ArrayList<ADInfo> infoList = new ArrayList<>();

        // Each image URL is used as both the display path and the click link, and its index is
        // used as the id.
        if (data.getRmImages() != null) {
            for (int i = 0; i < data.getRmImages().size(); i++) {
                ADInfo info = new ADInfo();
                info.setPath(data.getRmImages().get(i));
                info.setLink(data.getRmImages().get(i));
                info.setId(i);
                info.setTitle("房源图片");
                infoList.add(info);
            }
        }
        // With no images, one placeholder with an empty path and link keeps the carousel from
        // being empty. displayImage shows the banner drawable for it, and onImageClick ignores it.
        if (infoList.size() == 0) {
            ADInfo info = new ADInfo();
            info.setPath("");
            info.setLink("");
            info.setId(0);
            info.setTitle("房源图片");
            infoList.add(info);
        }


        imgAd.setImageResources(infoList, imageCycleViewListener);

    }

    /**
     * Set when the activity is constructed, so it exists before bindValue hands it to the
     * carousel.
     */
    private ImageCycleView.ImageCycleViewListener imageCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        //加载图片
        @Override
        public void displayImage(String imageURL, ImageView imageView) {

            // A blank URL falls back to the bundled banner image instead of a remote load.
            if (StringUtil.isBlank(imageURL)) {
                ImageLoadUtil.loadDrawPhoto(UserHousingRoomDetailActivity.this, R.mipmap.banner, imageView);
            } else {
                ImageLoadUtil.loadCover(UserHousingRoomDetailActivity.this, imageURL, imageView);
            }

        }


        //点击跳转
        @Override
        public void onImageClick(ADInfo info, int postion, View imageView) {
            // Only entries with a link open a web page, and the title is passed along.
            if (!StringUtil.isBlank(info.getLink())) {
                HtmlActivity.start(UserHousingRoomDetailActivity.this, info.getLink(), info.getTitle());
            }
        }

    };

    /**
     * 房间具体信息
     */
    public void getData() {
        // The dialog is hidden in both onSuccess and onError.
        waitDialogShow("", true);

        Map<String, Object> map_body = new HashMap<String, Object>();
        // The request body carries only the lease id; createHttpHeader wraps it with the common
        // header.
        map_body.put("leaseId", data.getLeaseId());

        //包装HEAD数据
        JSONObject object = CommonHttpHead.createHttpHeader(this, map_body);

        OkGo.<String>post(Apisite.common_url + "0010253").upJson(object).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    HousingRoomDetailRes res = JsonUtil.from(response.body(), HousingRoomDetailRes.class);
                    // Only a head flag of "200" binds data; any other flag shows the server's
                    // error message. Any exception in parsing or binding is caught and printed,
                    // which leaves only the room number from initView on screen.
                    if (res.getHead().getBzflag().equals("200")) {
                        bindValue(res.getBody());
                    } else {
                        SM.toast(UserHousingRoomDetailActivity.this, res.getHead().getErrmsg());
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

    //获取房源朝向
    List<KeyValueData> keyValueDatas_direction = new ArrayList<>();

    /**
     * direction is the room's orientation code, matched against the string keys of the fetched
     * list.
     */
    public void getRoomDirection(int direction) {

        //获取所有参数
        Map<String, Object> map_body = new HashMap<String, Object>();

        //包装HEAD数据
        JSONObject object = CommonHttpHead.createHttpHeader(this, map_body);

        OkGo.<String>post(Apisite.common_url + "0030204").upJson(object).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    JSONObject jsonObject = new JSONObject(response.body());
                    JSONObject jsonObj_body = jsonObject.getJSONObject("body");
                    JSONObject jsonObj_head = jsonObject.getJSONObject("head");
                    if (jsonObj_head.getString("bzflag").equals("200")) {


                        // Each key in the response body becomes an orientation code, and its
                        // value, cast to String, becomes the label.
                        Iterator<String> sIterator = jsonObj_body.keys();

                        while (sIterator.hasNext()) {
                            String key = String.valueOf(sIterator.next());
                            String value = (String) jsonObj_body.get(key);
                            keyValueDatas_direction.add(new KeyValueData(key, value));
                        }

                        //使用Sp保存房间朝向
                        SpRoomType spRoomType = new SpRoomType();
                        spRoomType.setRoomType(keyValueDatas_direction);
                        // Saving the list lets later bindValue calls use the cached path instead
                        // of fetching again.
                        ShareUtil.saveInfo(spRoomType, "room_direction", UserHousingRoomDetailActivity.this);


                        for (int i = 0; i < keyValueDatas_direction.size(); i++) {

                            // The int is compared as text, e.g. 3 matches the key "3". With no
                            // match the label is left unchanged.
                            if (keyValueDatas_direction.get(i).getKey().equals(direction + "")) {
                                txtRoomDirection.setText(keyValueDatas_direction.get(i).getValue());
                                break;
                            }
                        }


                    } else {
                        SM.toast(UserHousingRoomDetailActivity.this, jsonObj_head.getString("errmsg"));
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
     * Both buttons come here, and the branch is chosen by view id.
     */
    @OnClick({R.id.txt_docall, R.id.txt_yuyue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_docall:
                // ACTION_CALL dials at once rather than opening the dialer with the number filled
                // in.
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri uri = Uri.parse("tel:" + this.data.getOwnerPhone());
                intent.setData(uri);
                startActivity(intent);
                break;
            case R.id.txt_yuyue:

                Bundle bundle = new Bundle();
                // The lease id comes from the intent record, while ownerId comes from the fetched
                // model. The keys here are capitalized differently from the ones initView reads.
                bundle.putInt("LeaseId", data.getLeaseId());
                bundle.putInt("ownerId", ownerId);
                // The name, address and room type are read from the views, so they are the bound
                // values only after bindValue has run.
                bundle.putString("BdName", txtName.getText().toString());
                bundle.putString("Address", txtAddress.getText().toString());
                bundle.putString("RoomType", txtRoomType.getText().toString().trim());

                doIntent(this, BookSeeRoomActivity.class, bundle);
                break;
        }
    }
}
