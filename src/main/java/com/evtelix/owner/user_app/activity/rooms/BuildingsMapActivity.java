/*
 * Shows the room listings passed in by the caller as markers on a Baidu map, or the device's own
 * position when the list is empty. initView sets up the location layer and zoom, reads the
 * listings from the intent, and then either adds one marker per listing or asks LocationUtil for a
 * fix and marks it through updateLocation. Tapping a listing marker opens RoomListActivity with
 * that listing. The lifecycle overrides forward resume, pause and destroy to the MapView.
 */
package com.evtelix.owner.user_app.activity.rooms;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.model.RoomSource;
import com.evtelix.owner.data.res.RoomSourceRes;
import com.evtelix.owner.util.LocationUtil;
import com.evtelix.owner.util.SM;

import java.util.ArrayList;
import java.util.List;

/**
 * 建筑地图展示
 */
public class BuildingsMapActivity extends BaseActivity {


    @Bind(R.id.bmapView)
    MapView mMapView;
    /**
     * One icon shared by the location layer and every marker.
     */
    BitmapDescriptor mCurrentMarker;
    BaiduMap baiduMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_builds_map);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        setTitle("房源查询");

        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);

        // 修改为自定义marker
        mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.mipmap.map_location);
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING, true, mCurrentMarker);
        baiduMap.setMyLocationConfiguration(config);

        //设置缩放级别
        baiduMap.setMapStatus(
                MapStatusUpdateFactory
                        .zoomTo(15.0f));

        // The caller must put a serializable RoomSource under "data" inside a Bundle extra named
        // "Bundle".
        final RoomSource roomSource = (RoomSource) getIntent().getBundleExtra("Bundle").getSerializable("data");

        final List<RoomSourceRes.HousingModel> datas = roomSource.getBody();
        if (datas.size() == 0) {
            SM.toast(BuildingsMapActivity.this, "地图上暂未找到房源信息");
            // With no listings the map falls back to the device position. The marker click
            // listener is never set in this branch, so the location marker opens nothing.
            LocationUtil locationUtil = new LocationUtil();
            locationUtil.getLocation(BuildingsMapActivity.this);
            locationUtil.setOnLocationSuccess(new LocationUtil.OnLocationSuccess() {
                @Override
                public void onSuccess(BDLocation location) {
                    updateLocation(location.getLatitude(), location.getLongitude());
                }
            });
        } else {
            // Removes any overlays already on the map, so only the listings from this intent are
            // shown.
            baiduMap.clear();
            //添加多个Mark
            List<OverlayOptions> overlayOptions = new ArrayList<>();

            for (int i = 0; i < datas.size(); i++) {
                // getLocationX is used as latitude and getLocationY as longitude.
                LatLng ll = new LatLng(datas.get(i).getLocationX(), datas.get(i).getLocationY());


                Bundle bundle = new Bundle();
                // Each marker carries its own listing under "data", and the click handler passes
                // that bundle on as the intent extras.
                bundle.putSerializable("data", datas.get(i));

                OverlayOptions option = new MarkerOptions()
                        .position(ll)
                        .extraInfo(bundle)
                        .icon(mCurrentMarker)
                        .zIndex(9);

                overlayOptions.add(option);

                // The camera moves only to the last listing. With three listings, for example, it
                // centers on the third, and the others may lie off screen at zoom 15.
                if (i == datas.size() - 1) {
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(ll);
                    baiduMap.animateMapStatus(mapStatusUpdate);
                }
            }

            baiduMap.addOverlays(overlayOptions);
            //跳转到列表
            baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {

                    doIntent(BuildingsMapActivity.this, RoomListActivity.class, marker.getExtraInfo());
                    return false;
                }
            });

        }
    }

    /**
     * Places a single marker with the shared icon, taking x as latitude and y as longitude, and
     * pans the camera there. It attaches no extra info, so this marker carries no listing.
     */
    private void updateLocation(double x, double y) {

        LatLng latLng = new LatLng(x, y);

        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(mCurrentMarker)
                .zIndex(9);
        Marker marker = (Marker) (baiduMap.addOverlay(option));
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.animateMapStatus(mapStatusUpdate);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Turns off the location layer before the map view is destroyed.
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();

    }
}
