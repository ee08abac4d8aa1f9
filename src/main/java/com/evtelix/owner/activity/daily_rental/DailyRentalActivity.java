/*
 * Lists the owner's daily-rental buildings as groups of an ExpandableListView, with each
 * building's rooms as its children, and opens a room's detail screen on tap. The status, month and
 * keyword filters live in fields. Choosing a filter, searching, pulling down or resuming with
 * need_refesh set resets pageNo to 0 and calls getData, which replaces the list; a pull-up calls
 * it with the advanced pageNo and appends. A building's own load-more request goes through
 * getRoomData, which appends rooms to that group and keeps the next room page per buildingId in
 * roomPageNos; that map is cleared whenever the building list is replaced.
 */
package com.evtelix.owner.activity.daily_rental;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.DailyRentExAdapter;
import com.evtelix.owner.adapter.DialyRentBuildAdapter;
import com.evtelix.owner.data.res.DailyRentBuildRes;
import com.evtelix.owner.data.res.DailyRentRoomRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.MyTextViewRight;
import com.evtelix.owner.view.dialog.DialogChooseData;
import com.evtelix.owner.view.dialog.DialogChooseList;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DailyRentalActivity extends BaseActivity {

    @Bind(R.id.txt_daily_reantal_users)
    TextView txtDailyReantalUsers;
    @Bind(R.id.txt_daily_reantal_statistics)
    TextView txtDailyReantalStatistics;
    @Bind(R.id.expand_listview)
    ExpandableListView listview;
    @Bind(R.id.txt_state)
    MyTextViewRight txtState;
    @Bind(R.id.txt_time)
    MyTextViewRight txtTime;
    /**
     * Static, so all instances share it. onResume reloads only when it is true and clears it
     * first, so a later resume does not reload again.
     */
    public static boolean need_refesh = false;
    DailyRentExAdapter adapter;
    @Bind(R.id.edt_keyword)
    EditText edtKeyword;
    @Bind(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate, so the bound views
        // already exist while the base class's onCreate runs.
        setContentView(R.layout.activity_daily_reantal);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (need_refesh) {
            need_refesh = false;
            // pageNo restarts, so the building list is replaced rather than appended to, and the
            // rooms' pages start again with it.
            pageNo = 0;
            getData();
        }
    }

    @Override
    public void initView() {
        setTitle("日租管理");
        adapter = new DailyRentExAdapter(this, new ArrayList<DailyRentBuildRes.BodyBean>());
        listview.setAdapter(adapter);
        // pos is the group index in adapter.getDatas(). The same index is passed on, so
        // getRoomData appends the new rooms to that building.
        adapter.setLoadMore(new DialyRentBuildAdapter.LoadMore() {
            @Override
            public void loadMore(int pos) {
                getRoomData(pos, adapter.getDatas().get(pos).getBuildingId());
            }
        });
        listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent(DailyRentalActivity.this, DailyRentalUserDetailActivity.class);
                // contId comes from the room at childPosition inside the building at
                // groupPosition. Returning false leaves the click marked as not handled.
                intent.putExtra("contId", adapter.getDatas().get(groupPosition).getBdRooms().get(childPosition).getContId());
                startActivity(intent);
                return false;
            }
        });
        refreshLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // After a short page nothing more is requested and the pull-up spinner is ended at
                // once. Otherwise getData sends the pageNo that the last full page already
                // advanced.
                if (lastPageShown) {
                    refreshLayout.refreshComplete();
                    return;
                }
                getData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageNo = 0;
                getData();
            }
        });
        getData();
    }

    /**
     * These filter values are sent with every building and room request. Each starts empty and
     * changes only when the user picks a status or a month, or searches.
     */
    String contStatus = "";
    String keyWords = "";
    String month = "";
    /**
     * Next building page to request; 0 also tells the response handler to replace the list instead
     * of appending to it.
     */
    int pageNo = 0;
    /**
     * True when the last building page received was short, so pull-up has nothing more to load.
     */
    boolean lastPageShown = false;
    /**
     * Starting room page for a building that has not loaded more rooms yet, separate from pageNo.
     */
    int pageNoRoom = 1;
    /**
     * Next room page per buildingId.
     */
    Map<Integer, Integer> roomPageNos = new HashMap<>();

    @OnClick({R.id.txt_time, R.id.txt_search, R.id.txt_state, R.id.txt_daily_reantal_users, R.id.txt_daily_reantal_statistics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_time:
                DialogChooseData dialogChooseData = new DialogChooseData();
                dialogChooseData.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        // Keeps the first two dash-separated parts of the chosen value, so parts
                        // A-B-C become A-B. A value without a dash would make index 1 throw.
                        month = time.split("-")[0] + "-" + time.split("-")[1];
                        txtTime.setText(month);
                        pageNo = 0;
                        getData();
                    }
                });
                dialogChooseData.showDialog(this, txtTime, "选择时间", false, false);
                break;
            case R.id.txt_search:
                // The keyword is trimmed and kept until the next search, so it also applies to
                // later pages, refreshes and room loads.
                keyWords = edtKeyword.getText().toString().trim();
                pageNo = 0;
                getData();
                break;
            case R.id.txt_state:
                final DialogChooseList dialogChooseList = new DialogChooseList(this);
                dialogChooseList.showDialogSchool(getResources().getStringArray(R.array.contStatus), "选择出租状态");
                dialogChooseList.setOnItemSelect(new DialogChooseList.OnItemSelect() {
                    @Override
                    public void onchoose(String info) {
                        // Maps the picked label to the code sent as contStatus. A label matching
                        // none of the three leaves contStatus as it was, though the label is still
                        // shown and the list reloaded.
                        if (info.equals("已租")) {
                            contStatus = "1";
                        } else if (info.equals("退房")) {
                            contStatus = "2";
                        } else if (info.equals("全部")) {
                            contStatus = "";
                        }
                        txtState.setText(info);
                        pageNo = 0;
                        getData();
                    }
                });
                break;
            case R.id.txt_daily_reantal_users:
                doIntent(this, DailyRentalUsersActivity.class);
                break;
            case R.id.txt_daily_reantal_statistics:
                doIntent(this, DailyRentalStatisticsActivity.class);
                break;
        }
    }

    /**
     * Posts the owner id from stored preferences, the three filters and pageNo inside the common
     * request header, then fills the building list from the reply. Every call shows the wait
     * dialog, and both callbacks hide it.
     */
    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("contStatus", contStatus);
        params_body.put("yearMonth", month);
        params_body.put("keyWords", keyWords);
        params_body.put("pageNo", pageNo);

        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest postRequest = OkGo.post(Apisite.common_url + "0010339").upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The dialog and the pull spinner are ended before parsing, so a reply that
                    // fails to parse still leaves the screen usable; the exception is only
                    // printed.
                    waitDialogHide();
                    refreshLayout.refreshComplete();
                    DailyRentBuildRes res = JsonUtil.from(response.body(), DailyRentBuildRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        // A first page replaces the buildings, so the stored room pages no longer
                        // match and are dropped. Later pages are appended.
                        if (pageNo == 0) {
                            roomPageNos.clear();
                            adapter.setDatas(res.getBody());
                        } else {
                            adapter.getDatas().addAll(res.getBody());
                        }
                        adapter.notifyDataSetChanged();
                        // If CommonData.pagesize were 10, a reply of 10 buildings would move
                        // pageNo from 0 to 1 and leave pull-up enabled. A reply of 7 would set
                        // lastPageShown and keep pageNo, so pull-up stops requesting.
                        lastPageShown = res.getBody().size() != CommonData.pagesize;
                        if (res.getBody().size() == CommonData.pagesize) {
                            pageNo++;
                        }
                    } else {
                        // A bzflag other than 200 shows the server's errmsg and leaves the list,
                        // pageNo and lastPageShown unchanged.
                        SM.toast(DailyRentalActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a transport failure the dialog and spinner are ended too, and pageNo keeps
                // its value, so the same page is asked for next time.
                waitDialogHide();
                refreshLayout.refreshComplete();
                super.onError(response);
            }
        });
    }

    /**
     * index is the building's group position and buildingId its id. The filters sent match those
     * of the building list.
     */
    public void getRoomData(final int index, int buildingId) {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("buildingId", buildingId);
        params_body.put("contStatus", contStatus);
        params_body.put("yearMonth", month);
        params_body.put("keyWords", keyWords);
        // This sends the room page kept for this buildingId, not pageNo.
        final int bId = buildingId;
        // A building with no stored page starts at pageNoRoom. For example, the first call sends 1
        // and a reply of 20 rooms stores 2, so the next call sends 2. A reply of 12 stores
        // nothing, so the next call sends 1 again.
        final int roomPage = roomPageNos.containsKey(bId) ? roomPageNos.get(bId) : pageNoRoom;
        params_body.put("pageNo", roomPage);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest postRequest = OkGo.post(Apisite.common_url + "0010333").upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    DailyRentRoomRes res = JsonUtil.from(response.body(), DailyRentRoomRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        // Rooms are appended to the building's existing children, so earlier pages
                        // stay visible.
                        adapter.getDatas().get(index).getBdRooms().addAll(res.getBody());
                        // A full page is 20 rooms here. Only then does this building's room page
                        // advance.
                        if (res.getBody().size() == 20) {
                            roomPageNos.put(bId, roomPage + 1);
                        }
                        adapter.notifyDataSetChanged();

                    } else {
                        SM.toast(DailyRentalActivity.this, res.getHead().getErrmsg());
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
}
