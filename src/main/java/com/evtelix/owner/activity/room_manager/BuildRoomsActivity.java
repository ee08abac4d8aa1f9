/*
 * Shows the rooms of one building passed in by the launching screen and lets the user filter them
 * by keyword and rent status, page through them, edit the building or add a room. initView reads
 * the building model, fills the header and requests the first page. searchRoom posts the building
 * id, the filters and pageNo, then feeds the reply to the adapter. pageNo, keyWords and rentStatus
 * are shared by the search label, the status dialog, the list footer and onResume. Each new search
 * resets pageNo to 0 so that the reply replaces the list, while the footer reuses the current
 * values to append the next page.
 */
package com.evtelix.owner.activity.room_manager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.BuildRoomsAdapter;
import com.evtelix.owner.data.model.BuildindModel;
import com.evtelix.owner.data.model.LoginInfo;
import com.evtelix.owner.data.res.BuildDetailRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.ShareUtil;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.evtelix.owner.view.dialog.DialogChooseList;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BuildRoomsActivity extends BaseActivity {

    @Bind(R.id.txt_build_name)
    TextView txtBuildName;
    @Bind(R.id.txt_room_sum)
    TextView txtRoomSum;
    @Bind(R.id.txt_room_rent)
    TextView txtRoomRent;
    @Bind(R.id.txt_all)
    TextView txtAll;
    @Bind(R.id.rdt_keyword)
    EditText rdtKeyword;
    @Bind(R.id.img_edit)
    ImageView imgEdit;
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    String rentStatus = "";  //"1000:待租；1001:已租；1002:停租。为空是全部
    String keyWords = "";
    /**
     * Index of the next page to request. The reply handler in searchRoom raises it only when a
     * full page came back.
     */
    int pageNo = 0;
    /**
     * Public and static, so it can be set without a reference to this activity. onResume reloads
     * once when it is true, and initView clears it.
     */
    public static boolean need_refesh = false;
    /**
     * Building read from the launching intent. Its id, rent type and name feed every request and
     * the add-room and edit screens.
     */
    BuildindModel data;
    BuildRoomsAdapter adapter;

    /**
     * setContentView and bind run before super.onCreate, so the views are already bound when
     * BaseActivity.onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_build_rooms);

        ButterKnife.bind(this);
        manager.putActivity(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        need_refesh = false;
        // Expects a Bundle extra named "Bundle" that holds a serializable under "datas". Without
        // it, this line throws before any view is filled.
        data = (BuildindModel) getIntent().getBundleExtra("Bundle").getSerializable("datas");

        setTitle(data.getBdName());
        txtBuildName.setText(data.getBdName());
        txtRoomSum.setText(data.getBdRoomCount() + "");
        txtRoomRent.setText(data.getRoomCount() + "");

        setRightBtn("添加房间");
        setRightBtnColor();

        LoginInfo loginInfo = ShareUtil.getUserInfo(this,"LoginInfo");
        // 物业公司的账户进来没有修改按钮权限
        if(loginInfo != null && loginInfo.getEnables().contains("PROPERTY")){
            imgEdit.setVisibility(View.GONE);
        }

        // The adapter starts empty. searchRoom's request is asynchronous, so the building name and
        // id are set and the adapter is attached before the reply fills the list.
        adapter = new BuildRoomsAdapter(this,new ArrayList<>(),R.layout.item_build_rooms);
        searchRoom("","");
        adapter.setBuildingName(data.getBdName());
        adapter.setBuildingId(data.getBuildingId());
        listview.setAdapter(adapter);

        // Reaching the footer requests page pageNo with the last used filters. The footer is only
        // shown after a full page.
        listview.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {

                searchRoom(keyWords, rentStatus);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(need_refesh){
            // Clear the flag first so later resumes do not reload again. Restart from page 0 with
            // the current keyword and status.
            need_refesh = false;
            pageNo = 0;
            searchRoom(keyWords, rentStatus);
        }
    }

    /**
     * One handler serves four views and dispatches on view id.
     */
    @OnClick({R.id.txt_search, R.id.img_edit, R.id.txt_all,R.id.txt_right_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //搜索
            case R.id.txt_search:
                // The keyword is read only here and in the status dialog, so text typed without
                // pressing search does not affect footer paging.
                keyWords = rdtKeyword.getText().toString().toString();
                SM.goneKeyboard(rdtKeyword);
                pageNo = 0;
                searchRoom(keyWords, rentStatus);
                break;
            //弹出列表选择房间出租状态
            case R.id.txt_all:
                final DialogChooseList dialogChooseList = new DialogChooseList(this);
                // Labels come from R.array.rentStatus and are matched literally below. A label
                // outside the four leaves rentStatus and the label unchanged, but the search still
                // reruns from page 0.
                dialogChooseList.showDialogSchool(getResources().getStringArray(R.array.rentStatus), "选择出租类型");
                dialogChooseList.setOnItemSelect(new DialogChooseList.OnItemSelect() {
                    @Override
                    public void onchoose(String info) {
                        if (info.equals("待租")) {
                            rentStatus = "1000";
                            txtAll.setText("待租");
                        } else if (info.equals("已租")) {
                            rentStatus = "1001";
                            txtAll.setText("已租");
                        } else if (info.equals("停租")) {
                            rentStatus = "1002";
                            txtAll.setText("停租");
                        } else if (info.equals("全部")) {
                            rentStatus = "";
                            txtAll.setText("全部");
                        }
                        //传参 查询
                        keyWords = rdtKeyword.getText().toString().toString();
                        pageNo = 0;
                        searchRoom(keyWords, rentStatus);
                    }
                });
                break;
            //修改楼栋信息
            case R.id.img_edit:
                Bundle bundle = new Bundle();
                bundle.putSerializable("datas", data);

                Intent intent = new Intent(this, EditBuildInfoActivity.class);
                intent.putExtra("Bundle", bundle);
                // Request code 2 is the one onActivityResult checks to pick up the edited name.
                startActivityIfNeeded(intent, 2);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                break;
            //添加房间
            case R.id.txt_right_button:
                Intent intent_add = new Intent(this, AddRoomsActivity.class);
                // The add-room screen gets the building fields as separate extras, while the edit
                // screen receives the whole model.
                intent_add.putExtra("buildingId",data.getBuildingId());
                intent_add.putExtra("bdName",data.getBdName());
                intent_add.putExtra("ownerId",data.getOwnerId());
                intent_add.putExtra("rentType",data.getRentType());
                startActivity(intent_add);
                overridePendingTransition(R.anim.push_left_in ,R.anim.push_left_out);
                break;
        }
    }

    /**
     * 接受回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without an intent is ignored. For request 2, only the header label is updated,
        // from the "name" extra.
        if (data == null) return;
        if (requestCode == 2) {
            String name = data.getExtras().getString("name");
            txtBuildName.setText(name);
        }
    }


    /**
     * 查询当前用户的房间
     * @param keyWords
     * @param rentStatus
     */
    public void searchRoom(String keyWords, final String rentStatus) {
        // The progress dialog is hidden again in both callbacks.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("buildingId", data.getBuildingId());
        params_body.put("rentType", data.getRentType());
        params_body.put("keyWords", keyWords);
        params_body.put("rentStatus", rentStatus);
        // The callback reads pageNo again to decide whether to clear the list, so a value of 0
        // here means the reply replaces the list.
        params_body.put("pageNo", pageNo);

        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010206")   //
                .upJson(jsonObject)           //
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            BuildDetailRes res = JsonUtil.from(response.body(), BuildDetailRes.class);
                            // Only a head flag of "200" counts as success; any other flag shows
                            // the server's errmsg.
                            if (res.getHead().getBzflag().equals("200")) {
                                // A reply for page 0 replaces the list even when it is empty, so a
                                // filter with no matches clears the old rows. Replies for later
                                // pages append.
                                if (res.getBody().getBdRooms().size() != 0) {
                                    List<BuildDetailRes.BodyBean.BdRoomsBean> datas = res.getBody().getBdRooms();
                                    if (pageNo == 0)
                                        adapter.clear();

                                    adapter.addAll(datas);
                                } else {
                                    if (pageNo == 0 && res.getBody().getBdRooms().size() == 0)
                                        adapter.clear();
                                }

                                // A count of 0 leaves the header at the value from the model or an
                                // earlier reply.
                                if (res.getBody().getBdRoomCount() != 0) {
                                    txtRoomSum.setText(res.getBody().getBdRoomCount() + "");
                                }

                                // A page is measured in rooms, not in the floor groups the adapter
                                // holds, so each group's floorRooms are summed. If the total
                                // equals CommonData.pagesize, more rooms may follow, so pageNo
                                // advances and the footer is shown; a shorter page removes the
                                // footer. For example, groups of 4, 3 and 3 rooms make 10, which
                                // advances only when pagesize is 10.
                                int sum = 0;
                                for (int i = 0; i < res.getBody().getBdRooms().size(); i++) {
                                    sum = sum + res.getBody().getBdRooms().get(i).getFloorRooms().size();
                                }

                                if (sum == CommonData.pagesize) {
                                    pageNo++;
                                    listview.showFootView();
                                } else {
                                    listview.removeFootView();
                                }

                            } else {
                                SM.toast(BuildRoomsActivity.this, res.getHead().getErrmsg());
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


    // 请求 0030206 接口，成功时不处理返回结果
    public void ww() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));

        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0030206")   //
                .upJson(jsonObject)           //
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }


}
