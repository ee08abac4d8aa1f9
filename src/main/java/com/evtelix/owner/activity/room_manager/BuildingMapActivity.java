/*
 * Lets the user pick a location on a map and returns it to the caller. initView sets up the map
 * and asks for the device location, whose result places a draggable marker. Tapping the map moves
 * the marker there. Ending a pan or a marker drag stores that point in la and lg and fetches a
 * readable address for it, which showPop writes to the label. Confirming sends address, la and lg
 * back with result code 1 and closes the screen.
 */
package com.evtelix.owner.activity.room_manager;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.evtelix.owner.R;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.model.GetLocation;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.LocationUtil;
import com.evtelix.owner.util.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class BuildingMapActivity extends BaseActivity {

    @Bind(R.id.bmapView)
    MapView mMapView;
    BaiduMap baiduMap;
    BitmapDescriptor mCurrentMarker;
    @Bind(R.id.txt_address)
    TextView txtAddress;
    /**
     * Latitude and longitude handed back on confirm. Both are 0 until the location fix or a map or
     * marker event sets them.
     */
    double la = 0,lg = 0;
    /**
     * Text shown in the label and returned on confirm. It is blanked when the address lookup
     * fails.
     */
    String address = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_building_map);

        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("房屋位置");
        setRightBtn("确认");
        setRightBtnColor();

        baiduMap = mMapView.getMap();
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.map_location);

        // 定位初始化
        MyLocationConfiguration config =
                new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING,
                        true, mCurrentMarker);
        baiduMap.setMyLocationConfiguration(config);
        // The map starts at zoom level 15.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15));

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // After any finished pan or zoom, the map centre replaces la and lg. The point
            // returned is therefore whichever of the centre or the dragged marker changed last.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

                //获取地图中心点经纬度
                LatLng latLng = mapStatus.target;
                la = latLng.latitude;
                lg = latLng.longitude;
                getAddress(la,lg);
            }
        });


        LocationUtil locationUtil = new LocationUtil();
        locationUtil.getLocation(this);
        locationUtil.setOnLocationSuccess(new LocationUtil.OnLocationSuccess() {
            @Override
            public void onSuccess(BDLocation location) {
                // The fix's own address string is shown at once, without a lookup. It is what
                // confirm returns unless a later lookup replaces it.
                la = location.getLatitude();
                lg = location.getLongitude();
                address = location.getAddrStr();
                updateLocation(location.getLatitude(),location.getLongitude());
                showPop();
            }
        });

    }

    /**
     * 更新定位
     */
    private void updateLocation(double la_double,double lg_double) {
        // Clearing every overlay keeps a single marker on the map. The drag and click listeners
        // below are set again on each call.
        baiduMap.clear();
        LatLng ll = new LatLng(la_double,lg_double);
        //定制Marker图标
        OverlayOptions options = new MarkerOptions()
                .position(ll)//设置位置
                .icon(mCurrentMarker)//设置图标样式
                .zIndex(9) //设置marker所在层级
                .draggable(true); //设置手势拖拽
        //将marker添加到地图上
        Marker marker = (Marker)(baiduMap.addOverlay(options));
        //更新定位
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ll);
        baiduMap.animateMapStatus(msu);



        /**
         *
         * Marker拖拽事件监听<br>
         * 拖拽过程中 marker 状态为 MARKER_DRAG，事件回调为 {@link #onMarkerDrag(Marker)}<br>
         * 拖拽结束后 marker 状态为 MARKER_DRAG_END，事件回调为 {@link #onMarkerDragEnd(Marker)}<br>
         * 开始拖拽 marker 状态为 MARKER_DRAG_START，事件回调为 {@link #onMarkerDragStart(Marker)}<br>
         */

        baiduMap.setOnMarkerDragListener(new BaiduMap.OnMarkerDragListener() {
            /**
             * 拖拽过程中 marker 状态为 MARKER_DRAG，事件回调为 {@link #onMarkerDrag(Marker)}<br>
             * @param marker
             */
            @Override
            public void onMarkerDrag(Marker marker) {

            }

            /**
             *
             * 拖拽结束后 marker 状态为 MARKER_DRAG_END，事件回调为 {@link #onMarkerDragEnd(Marker)}<br>
             * @param marker
             */

            @Override
            public void onMarkerDragEnd(Marker marker) {
                // Dropping the marker stores its position and looks up its address; the map itself
                // is not moved.
                LatLng latLng = marker.getPosition();
                la = latLng.latitude;
                lg = latLng.longitude;
                getAddress(la,lg);
            }

            /**
             *
             * 开始拖拽 marker 状态为 MARKER_DRAG_START，事件回调为 {@link #onMarkerDragStart(Marker)}<br>
             * @param marker
             */
            @Override
            public void onMarkerDragStart(Marker marker) {

            }
        });

        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                //地图点击事件处理
                updateLocation(latLng.latitude,latLng.longitude);

            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

    }

    /**
     * 显示地址
     */
    public void showPop() {
        txtAddress.setText(address);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Turns the location layer off before the map view is destroyed.
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    /**
     * 通过经纬度逆解析地址
     *
     * @param la
     * @param lg
     */
    private void getAddress(final double la, final double lg) {
        HttpParams params = new HttpParams();
        params.put("type", "1111");
        // The point is sent as "latitude,longitude" in one parameter; for example, 30.5 and 114.3
        // give "30.5,114.3".
        params.put("l", la + "," + lg);
        OkGo.<String>get(Apisite.regeocoding_url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            GetLocation getLocation = JsonUtil.from(response.body(), GetLocation.class);
                            // An empty list leaves the previous address and label in place.
                            if (getLocation.getAddrList().size() != 0) {
                                address = "";
                                for (int i = 0; i < getLocation.getAddrList().size(); i++) {
                                    // The first entry of type "poi" wins and is built from its
                                    // admName and addr. If that gives no text or no such entry
                                    // exists, the first entry's admName and name are used instead.
                                    if (getLocation.getAddrList().get(i).getType().equals("poi")) {
                                        address = getLocation.getAddrList().get(i).getAdmName() + getLocation.getAddrList().get(i).getAddr();
                                        break;
                                    }
                                }
                                if (StringUtil.isBlank(address)) {
                                    address = getLocation.getAddrList().get(0).getAdmName() + getLocation.getAddrList().get(0).getName();
                                }
                                showPop();
                            }

                            waitDialogHide();
                        } catch (Exception e) {
                            // A parse failure or missing field blanks the address rather than
                            // leaving the text of an earlier point.
                            e.printStackTrace();
                            address = "";
                            showPop();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request also blanks the label, so confirm then returns an empty
                        // address with the current coordinates.
                        address = "";
                        showPop();
                    }
                });
    }


    @OnClick(R.id.txt_right_button)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("address",address);
        intent.putExtra("la",la);
        intent.putExtra("lg",lg);
        // Result code 1 is not RESULT_OK (-1), so the caller must check for 1 to accept the
        // result.
        setResult(1,intent);
        finish();
    }
}
