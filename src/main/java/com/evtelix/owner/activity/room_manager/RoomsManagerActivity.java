/*
 * Lists the owner's buildings page by page, with pull-to-refresh and load-more. getData posts the
 * owner id and the shared pageNo, then either replaces the adapter's rows (page 0) or appends to
 * them. It uses the page size to decide whether to show the load-more footer and advance pageNo.
 * Pull-to-refresh and the static need_refresh flag reset pageNo to 0 before calling getData, while
 * the footer callback keeps the current page. Tapping a row opens that building's rooms.
 */
package com.evtelix.owner.activity.room_manager;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.MyApplication;
import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.RoomsManagerAdapter;
import com.evtelix.owner.data.model.LoginInfo;
import com.evtelix.owner.data.res.BuildingRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.ShareUtil;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RoomsManagerActivity extends BaseActivity {
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    RoomsManagerAdapter adapter;
    /**
     * The page to request next. It advances only after a full page of 20 rows, and every reload
     * sets it back to 0 first.
     */
    int pageNo = 0;
    @Bind(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;
    @Bind(R.id.txt_right_button)
    TextView txtRightButton;
    /**
     * Static flag read by onResume. When it is set, the list is reloaded from page 0.
     */
    public static boolean need_refresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        // Binding comes before super.onCreate, so the views are set when the base class's onCreate
        // runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (need_refresh) {
            // The reload starts again from page 0, so the list is replaced rather than appended to.
            pageNo = 0;
            getData();
            need_refresh = false;
        }
    }

    @Override
    public void initView() {
        setTitle("房屋");
        // With no stored login the add-building button is shown. With a login, it is shown only
        // when the login's enables list has no "PROPERTY" entry.
        LoginInfo loginInfo = ShareUtil.getUserInfo(this, "LoginInfo");
        if(loginInfo!=null){
            if(!loginInfo.getEnables().contains("PROPERTY")) {
                rightButtonAddBuild();
            }
        }else {
            rightButtonAddBuild();
        }
        // A global flag on MyApplication, set each time this screen is created.
        MyApplication.from_room_list_ac = true;
        need_refresh = false;
        adapter = new RoomsManagerAdapter(this, new ArrayList<>(), R.layout.item_room_manager);
        listview.setAdapter(adapter);
        // Load-more reuses the current pageNo, which the previous full page already advanced.
        listview.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {
                getData();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // The tapped row's building object is passed to BuildRoomsActivity under the key
                // "datas".
                bundle.putSerializable("datas", adapter.getData(i));
                doIntent(RoomsManagerActivity.this, BuildRoomsActivity.class, bundle);
            }
        });
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A pull resets paging so the result replaces the list instead of being appended.
                pageNo = 0;
                getData();
            }
        });


        getData();
    }

    public void rightButtonAddBuild() {
        setRightBtn("添加楼栋");
        setRightBtnColor();
        txtRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doIntent(RoomsManagerActivity.this, AddBuildingActivity.class);
            }
        });
    }

    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        // pageNo is sent as a string, for example "0".
        params_body.put("pageNo", "" + pageNo);
        JSONObject jsonHeader = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010204")
                .upJson(jsonHeader)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The refresh spinner and the wait dialog are closed first, so they
                            // close even if parsing then throws.
                            refreshLayout.refreshComplete();
                            waitDialogHide();
                            BuildingRes con = JsonUtil.from(response.body(), BuildingRes.class);
                            if (con.getHead().getBzflag().equals("200")) {
                                if (con.getBody().size() != 0) {
                                    // Only page 0 clears the list. Later pages append to the rows
                                    // already shown.
                                    if (pageNo == 0)
                                        adapter.clear();
                                    adapter.addAll(con.getBody());
                                    // Fewer than 20 rows marks the last page. With 20 rows, pageNo
                                    // goes from 0 to 1 and the footer stays. With 7 rows, the
                                    // footer is removed and pageNo is unchanged.
                                    if (con.getBody().size() < 20)
                                        listview.removeFootView();
                                    else {
                                        pageNo++;
                                        listview.showFootView();
                                    }
                                } else {
                                    // An empty page also removes the footer. For page 0 the list
                                    // is cleared.
                                    if (pageNo == 0)
                                        adapter.clear();
                                    listview.removeFootView();
                                }
                            } else {
                                // A non-200 flag leaves the rows, footer and pageNo unchanged and
                                // shows the server's message.
                                SM.toast(RoomsManagerActivity.this, con.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request closes the dialog and spinner but leaves pageNo and the
                        // rows as they were, so the next load-more asks for the same page.
                        waitDialogHide();
                        refreshLayout.refreshComplete();
                        super.onError(response);
                    }
                });
    }
}
