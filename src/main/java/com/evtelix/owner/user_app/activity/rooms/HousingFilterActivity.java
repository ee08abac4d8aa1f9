/*
 * Screen where the user picks room search filters. getData posts a request with an empty body.
 * From the response's assets, roomTypes, districts and rentPriceScopes objects it builds a
 * key/value list for each grid with its own adapter. It then restores the selections passed in
 * under the "data" extra. Reset empties all four selections in place, and OK packs them into a
 * FinalFilterConditionModel returned with result code 1. The adapters stay null until a successful
 * response, so both buttons do nothing before then.
 */
package com.evtelix.owner.user_app.activity.rooms;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.HousingFilterAdapter;
import com.evtelix.owner.adapter.HousingFilterMultiAdapter;
import com.evtelix.owner.data.KeyValueData;
import com.evtelix.owner.data.model.FinalFilterConditionModel;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.view.MyGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 房源筛选
 */

public class HousingFilterActivity extends BaseActivity {

    @Bind(R.id.gw_area)
    MyGridView gwArea;
    @Bind(R.id.gw_room_type)
    MyGridView gwRoomType;
    @Bind(R.id.gw_room_price)
    MyGridView gwRoomPrice;
    @Bind(R.id.gw_room_assets)
    MyGridView gwRoomAssets;
    /**
     * Selections in the assets grid are returned as typeIds, and the other three grids keep their
     * own names.
     */
    HousingFilterMultiAdapter roomAreaAdapter;
    HousingFilterMultiAdapter roomTypeAdapter;
    /**
     * Rent price uses HousingFilterAdapter, while the other three grids use
     * HousingFilterMultiAdapter.
     */
    HousingFilterAdapter roomPriceAdapter;
    HousingFilterMultiAdapter roomAssetsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_housing_filter);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        setTitle("房源筛选");
        getData();
    }

    @OnClick({R.id.txt_reset, R.id.txt_ok})
    public void onViewClicked(View view) {
        // The adapters are only created after a successful response. If the request fails, bzflag
        // is not "200" or parsing throws before all four exist, the buttons are ignored.
        if (roomAreaAdapter == null || roomTypeAdapter == null || roomPriceAdapter == null || roomAssetsAdapter == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_reset:
                // Each grid gets a new empty selection list and is redrawn. The screen stays open,
                // so nothing is applied until OK is pressed.
                roomAreaAdapter.setSelect_data(new ArrayList<KeyValueData>());
                roomTypeAdapter.setSelect_data(new ArrayList<KeyValueData>());
                roomPriceAdapter.setSelect_data(new ArrayList<KeyValueData>());
                roomAssetsAdapter.setSelect_data(new ArrayList<KeyValueData>());
                roomAreaAdapter.notifyDataSetChanged();
                roomTypeAdapter.notifyDataSetChanged();
                roomPriceAdapter.notifyDataSetChanged();
                roomAssetsAdapter.notifyDataSetChanged();
                break;
            case R.id.txt_ok:
                // Selections are read from the adapters at the moment OK is pressed, with the
                // assets grid feeding typeIds.
                FinalFilterConditionModel model = new FinalFilterConditionModel();
                model.setDistrictIds(roomAreaAdapter.getSelect_data());
                model.setRentPriceScope(roomPriceAdapter.getSelect_data());
                model.setTypeIds(roomAssetsAdapter.getSelect_data());
                model.setRoomTypes(roomTypeAdapter.getSelect_data());
                Intent intent = new Intent();
                intent.putExtra("data", model);
                // Result code 1 is set, though HousingActivity only checks the request code and
                // that data is not null.
                setResult(1, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取筛选条件（资产、户型、区域、租金）并回显上个页面的选择结果
     */
    public void getData() {
        // The dialog is hidden in both onSuccess and onError.
        waitDialogShow("", true);
        // The body has no parameters, so only the common header fields from createHttpHeader are
        // sent.
        Map<String, Object> params_body = new HashMap<String, Object>();

        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010251")
                .upJson(jsonObject2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            // A missing body, head or option group makes getJSONObject throw, and
                            // the catch below handles it.
                            org.json.JSONObject jsonObject = new org.json.JSONObject(response.body());
                            org.json.JSONObject jsonObj_body = jsonObject.getJSONObject("body");
                            org.json.JSONObject jsonObj_head = jsonObject.getJSONObject("head");
                            if (jsonObj_head.getString("bzflag").equals("200")) {
                                List<KeyValueData> keyValueDatas_assets = new ArrayList<KeyValueData>();
                                org.json.JSONObject assets = jsonObj_body.getJSONObject("assets");
                                // Each key becomes a KeyValueData. For example, an entry "k":"v"
                                // gives key "k", which is what HousingActivity later sends, and
                                // label "v". A value that is not a string fails the cast, and the
                                // catch handles that too.
                                Iterator it = assets.keys();
                                while (it.hasNext()) {
                                    // 获得key
                                    String key =String.valueOf(it.next());
                                    String value = (String) assets.get(key);
                                    keyValueDatas_assets.add(new KeyValueData(key, value));
                                }
                                roomAssetsAdapter = new HousingFilterMultiAdapter(HousingFilterActivity.this, keyValueDatas_assets, R.layout.item_housing_filter_edit);
                                gwRoomAssets.setAdapter(roomAssetsAdapter);

                                List<KeyValueData> keyValueDatas_type = new ArrayList<KeyValueData>();
                                org.json.JSONObject roomTypes = jsonObj_body.getJSONObject("roomTypes");
                                Iterator it2 = roomTypes.keys();
                                while (it2.hasNext()) {
                                    // 获得key
                                    String key =String.valueOf(it2.next());
                                    String value = (String) roomTypes.get(key);
                                    keyValueDatas_type.add(new KeyValueData(key, value));
                                }
                                roomTypeAdapter = new HousingFilterMultiAdapter(HousingFilterActivity.this, keyValueDatas_type, R.layout.item_housing_filter_edit);
                                gwRoomType.setAdapter(roomTypeAdapter);

                                List<KeyValueData> keyValueDatas_districts = new ArrayList<KeyValueData>();
                                org.json.JSONObject districts = jsonObj_body.getJSONObject("districts");
                                Iterator it3 = districts.keys();
                                while (it3.hasNext()) {
                                    // 获得key
                                    String key =String.valueOf(it3.next());
                                    String value = (String) districts.get(key);
                                    keyValueDatas_districts.add(new KeyValueData(key, value));
                                }
                                roomAreaAdapter = new HousingFilterMultiAdapter(HousingFilterActivity.this, keyValueDatas_districts, R.layout.item_housing_filter_edit);
                                // Each grid gets its adapter as soon as its list is built, so a
                                // failure in a later group leaves the earlier grids filled.
                                gwArea.setAdapter(roomAreaAdapter);

                                List<KeyValueData> keyValueDatas_price = new ArrayList<KeyValueData>();
                                org.json.JSONObject rentPriceScopes = jsonObj_body.getJSONObject("rentPriceScopes");
                                Iterator it4 = rentPriceScopes.keys();
                                while (it4.hasNext()) {
                                    // 获得key
                                    String key =String.valueOf(it4.next());
                                    String value = (String) rentPriceScopes.get(key);
                                    keyValueDatas_price.add(new KeyValueData(key, value));
                                }
                                roomPriceAdapter = new HousingFilterAdapter(HousingFilterActivity.this, keyValueDatas_price, R.layout.item_housing_filter_edit);
                                gwRoomPrice.setAdapter(roomPriceAdapter);
                                //回显上个页面的选择结果
                                FinalFilterConditionModel model=(FinalFilterConditionModel) getIntent().getSerializableExtra("data");
                                roomAreaAdapter.setSelect_data(model.getDistrictIds());
                                roomTypeAdapter.setSelect_data(model.getRoomTypes());
                                roomPriceAdapter.setSelect_data(model.getRentPriceScope());
                                roomAssetsAdapter.setSelect_data(model.getTypeIds());
                            }

                        } catch (Exception e) {
                            // Failures are only printed. The dialog is already hidden, and the
                            // click guard above decides whether the buttons still respond.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Hides the dialog, and the adapters stay null, so reset and OK do nothing
                        // on this screen.
                        waitDialogHide();
                        super.onError(response);
                    }
                });

    }
}
