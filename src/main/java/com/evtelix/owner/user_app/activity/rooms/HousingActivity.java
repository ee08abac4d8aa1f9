/*
 * Shows a paged list of rooms that match the current filter and sort state. searchRoom sends the
 * district, room type, rent range, asset type, sort and page values to the server, then appends
 * the rows it gets back. The list footer asks for the next page. The info text and search icon
 * open HousingFilterActivity with the current model, and onActivityResult turns the returned
 * selections into key lists and searches again from page 0. The sort labels toggle sortType and
 * also restart from page 0. The map icon passes the loaded rows that have a non-zero locationX to
 * BuildingsMapActivity.
 */
package com.evtelix.owner.user_app.activity.rooms;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.HousingAdapter;
import com.evtelix.owner.data.model.FinalFilterConditionModel;
import com.evtelix.owner.data.model.RoomSource;
import com.evtelix.owner.data.res.RoomSourceRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 房屋列表
 */

public class HousingActivity extends BaseActivity {

    @Bind(R.id.txt_info)
    TextView txtInfo;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.txt_order_price)
    TextView txtOrderPrice;
    @Bind(R.id.txt_order_distance)
    TextView txtOrderDistance;
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    @Bind(R.id.img_right)
    ImageView imgRight;
    /**
     * Adapter data is the set of rows loaded so far. A page-0 response replaces it, and later
     * pages add to it.
     */
    HousingAdapter adapter;
    /**
     * Holds the full key/value selections so they can be sent back to the filter screen for
     * display. The lists below hold only the keys that go into the request.
     */
    FinalFilterConditionModel model = new FinalFilterConditionModel();
    List<String> districtIds = new ArrayList<>();
    List<String> roomTypes = new ArrayList<>();
    List<String> typeIds = new ArrayList<>();
    /**
     * Starts empty and stays empty unless a filter result carries a rent entry.
     */
    String rentPriceScope = "";
    /**
     * Starts empty, so the first tap on price sends "0" and the next tap sends "1". Distance works
     * the same way with "2" and "3".
     */
    String sortType = "";//排序：0、1-按租金；2、3-按距离
    /**
     * The next page to request. It only goes up after a full page comes back, and any new query
     * resets it to 0 so that the response replaces the list.
     */
    int pageNo = 0;//0,1,2..

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_room_search);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("房源查询");
        imgRight.setImageResource(R.mipmap.header_map);
        imgRight.setVisibility(View.VISIBLE);
        // The list starts empty, and the searchRoom call just below fills it with page 0 under the
        // empty initial filters.
        adapter = new HousingAdapter(this, new ArrayList<RoomSourceRes.HousingModel>(), R.layout.item_housing);
        listview.setAdapter(adapter);
        searchRoom();
        // Fires when the footer is reached. It requests pageNo, which the previous full page has
        // already advanced.
        listview.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {
                searchRoom();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The tapped row object is passed to RoomListActivity under the "data" key.
                bundle.putSerializable("data", adapter.getData(position));
                doIntent(HousingActivity.this, RoomListActivity.class, bundle);
            }
        });
    }

    /**
     * Posts the current filter fields to the server. On success it clears the adapter for page 0,
     * then appends the rows and decides whether another page may follow.
     */
    public void searchRoom() {
        // The wait dialog is hidden again in both onSuccess and onError.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("districtIds", districtIds);//区域
        params_body.put("roomTypes", roomTypes);//户型
        params_body.put("rentPriceScope", rentPriceScope);//租金
        params_body.put("typeIds", typeIds);//房源类型
        params_body.put("sortType", sortType);//排序
        params_body.put("pageNo", pageNo);//0,1,2..
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010250")
                .upJson(jsonObject2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            RoomSourceRes res = JsonUtil.from(response.body(), RoomSourceRes.class);
                            // Rows are used only when bzflag is "200". Otherwise the server's
                            // errmsg is shown as a toast, and the list and pageNo stay as they
                            // were.
                            if (res.getHead().getBzflag().equals("200")) {
                                // 第一页时先清空旧数据
                                if (pageNo == 0) {
                                    adapter.clear();
                                }
                                // A full page means more may follow. With a page size of 10, 10
                                // rows move pageNo from 0 to 1 and show the footer. 7 rows, or
                                // none, remove the footer and leave pageNo unchanged, so
                                // auto-loading stops.
                                if (res.getBody().size() == CommonData.pagesize) {
                                    pageNo++;
                                    listview.showFootView();
                                } else {
                                    listview.removeFootView();
                                }
                                adapter.addAll(res.getBody());
                            } else {
                                SM.toast(HousingActivity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            // Any parse failure or missing head or body lands here. Removing the
                            // footer stops further auto-load requests, and the dialog was already
                            // hidden before parsing.
                            listview.removeFootView();
                            SM.toast(HousingActivity.this, "数据加载失败");
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error only hides the dialog, so the adapter and pageNo keep
                        // their previous state.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }

    @OnClick({R.id.txt_info, R.id.img_search, R.id.txt_order_price, R.id.txt_order_distance, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_info:
            case R.id.img_search:
                // Request code 1 is the one onActivityResult checks for. The current model goes
                // along so the filter screen can show the earlier choices.
                Intent intent = new Intent(this, HousingFilterActivity.class);
                intent.putExtra("data", model);
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.txt_order_price:
                txtOrderPrice.setTextColor(getResources().getColor(R.color.user_green));
                txtOrderDistance.setTextColor(getResources().getColor(R.color.black_txt));
                // Any value other than "0" becomes "0", including "" and the distance values.
                // Repeated taps alternate between "0" and "1".
                if (sortType.equals("0")) {
                    sortType = "1";
                } else {
                    sortType = "0";
                }
                // Resetting the page makes the response clear the list instead of appending the
                // re-sorted rows to the old order.
                pageNo = 0;
                searchRoom();
                break;
            case R.id.txt_order_distance:
                txtOrderDistance.setTextColor(getResources().getColor(R.color.user_green));
                txtOrderPrice.setTextColor(getResources().getColor(R.color.black_txt));
                // Mirrors price sorting: anything other than "2" becomes "2", and "2" becomes "3".
                if (sortType.equals("2")) {
                    sortType = "3";
                } else {
                    sortType = "2";
                }
                pageNo = 0;
                searchRoom();
                break;
            case R.id.img_right:
                List<RoomSourceRes.HousingModel> datas = new ArrayList<>();
                // Only rows already loaded into the adapter are checked. A row whose locationX is
                // exactly 0 is left off the map, and locationY is not looked at.
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (adapter.getData(i).getLocationX() != 0d) {
                        datas.add(adapter.getData(i));
                    }
                }
                RoomSource roomSource = new RoomSource();
                roomSource.setBody(datas);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", roomSource);
                doIntent(this, BuildingsMapActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Acts only when data is present and the request code is 1, and the result code is not
     * checked. Leaving the filter screen without OK returns no data, so the list is not reloaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1) {
                model = (FinalFilterConditionModel) data.getSerializableExtra("data");
                // Fresh lists hold just the keys of each selection, in the order the filter
                // returned them.
                districtIds = new ArrayList<>();
                for (int i = 0; i < model.getDistrictIds().size(); i++) {
                    districtIds.add(model.getDistrictIds().get(i).getKey());
                }
                roomTypes = new ArrayList<>();
                for (int i = 0; i < model.getRoomTypes().size(); i++) {
                    roomTypes.add(model.getRoomTypes().get(i).getKey());
                }
                typeIds = new ArrayList<>();
                for (int i = 0; i < model.getTypeIds().size(); i++) {
                    typeIds.add(model.getTypeIds().get(i).getKey());
                }
                rentPriceScope = "";
                // The loop leaves the key of the last entry. With no entry, rentPriceScope stays
                // empty.
                for (int i = 0; i < model.getRentPriceScope().size(); i++) {
                    rentPriceScope = model.getRentPriceScope().get(i).getKey();
                }
                // Restarts from page 0, so the first response of the new filter replaces the old
                // rows.
                pageNo = 0;
                searchRoom();
            }
        }
    }
}
