/*
 * Shows a paged, filterable list of bills for one room. initView reads the room from the intent,
 * sets up the adapter, the pull-to-refresh handler and the auto-load footer, and then calls
 * getBillInfo. getBillInfo is the single loader: it posts roomId, status and pageNo, then either
 * replaces the adapter's rows (page 0) or extends them. The filter dialog, pull-to-refresh and the
 * need_refresh check in onResume all reset pageNo to 0 before loading, while the footer callback
 * loads the next page. Tapping a row opens a different screen depending on the bill's status and
 * type.
 */
package com.evtelix.owner.activity.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.tenant.CheckOutHistoryActivity;
import com.evtelix.owner.adapter.BillAdapter;
import com.evtelix.owner.data.res.BillInfoRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.evtelix.owner.view.dialog.DialogChooseList;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.weavey.loading.lib.LoadingLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 账单
 */

public class RoomBillActivity extends BaseActivity {
    /**
     * This public static flag can be raised from anywhere to make the screen reload page 0 on its
     * next onResume. It is cleared when the screen starts and again when onResume consumes it.
     */
    public static boolean need_refresh = false;
    @Bind(R.id.txt_right_button)
    TextView txtRightButton;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_all)
    TextView txtAll;
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    @Bind(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;
    @Bind(R.id.load_manage)
    LoadingLayout loadManage;
    BillAdapter adapter;

    int status = 4; //状态,0=待确认,1=未缴费,2=已缴费,3=水电未抄,4=全部
    int roomId = 0;
    String buildName = "";
    /**
     * Index of the next page to request. It advances only after a full page of 20 rows arrives.
     */
    int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bill);
        ButterKnife.bind(this);
        // Binding precedes super.onCreate so the fields are set while the base class runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("账单");
        setRightBtn("新增账单");
        setRightBtnColor();
        // Clears a request raised before this screen started, so onResume does not add a second
        // load on top of the one at the end of initView.
        need_refresh = false;

        // The starting intent must carry a Bundle extra named "Bundle" with roomId and buildName.
        // Without it, bundle is null and getInt throws.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        roomId = bundle.getInt("roomId");
        buildName = bundle.getString("buildName");
        txtName.setText(buildName);

        adapter = new BillAdapter(this, new ArrayList(), R.layout.item_bill);
        listview.setAdapter(adapter);
        // The footer callback loads whatever page pageNo currently points to, which the previous
        // full reply has already advanced.
        listview.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {
                getBillInfo();
            }
        });

        adapter.setBuildName(buildName);
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to page 0 makes the reply replace the current rows instead of
                // appending to them.
                pageNo = 0;
                getBillInfo();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("billPeriodId", adapter.getData(position).getBillPeriodId());

                // Status 0 and status 3 go to the confirmation screen, keyed by billPeriodId.
                if (adapter.getData(position).getStatus() == 0 || adapter.getData(position).getStatus() == 3) {
                    doIntent(RoomBillActivity.this, BillSureActivity.class, bundle);
                } else {
                    //查看类型跳转
                    if (adapter.getData(position).getType() == 2) {
                        // Type 2 rows open the check-out history, keyed by checkOutId under "id"
                        // instead of by the bill period.
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("id", adapter.getData(position).getCheckOutId());
                        doIntent(RoomBillActivity.this, CheckOutHistoryActivity.class, bundle2);
                    } else {
                        doIntent(RoomBillActivity.this, BillDetailActivity.class, bundle);
                    }
                }
            }
        });

        getBillInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (need_refresh) {
            // The flag is cleared before loading, so one raise causes exactly one reload.
            need_refresh = false;
            pageNo = 0;
            getBillInfo();
        }
    }

    @OnClick({R.id.txt_right_button, R.id.txt_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_right_button:
                Bundle bundle = new Bundle();
                bundle.putInt("roomId", roomId);
                doIntent(this, AddBIllActivity.class, bundle);
                break;
            case R.id.txt_all:
                DialogChooseList dialogChooseList = new DialogChooseList(this);
                // The offered labels come from R.array.billStatus, and onchoose maps them back to
                // status codes by exact text.
                dialogChooseList.showDialogSchool(getResources().getStringArray(R.array.billStatus), "选择账单状态");
                dialogChooseList.setOnItemSelect(new DialogChooseList.OnItemSelect() {
                    @Override
                    public void onchoose(String info) {
                        txtAll.setText(info);
                        // A label that matches none of the five leaves status unchanged, but the
                        // list still reloads from page 0.
                        if (info.equals("待确认")) {
                            status = 0;
                        } else if (info.equals("未缴费")) {
                            status = 1;
                        } else if (info.equals("已缴费")) {
                            status = 2;
                        } else if (info.equals("水电未抄")) {
                            status = 3;
                        } else if (info.equals("全部")) {
                            status = 4;
                        }
                        pageNo = 0;
                        getBillInfo();
                    }
                });
                break;
        }
    }

    public void getBillInfo() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        // The name parameter is always sent empty, so only roomId and status narrow the results.
        params_body.put("name", "");
        params_body.put("roomId", roomId);
        params_body.put("status", status);
        params_body.put("pageNo", pageNo);
        JSONObject jsonHeader = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest s = (PostRequest) OkGo.post(Apisite.common_url + "0010409")
                .upJson(jsonHeader);
        s.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The refresh indicator and the dialog are stopped first so that they end even
                    // if parsing throws.
                    refreshLayout.refreshComplete();
                    waitDialogHide();
                    BillInfoRes res = JsonUtil.from(response.body(), BillInfoRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        // Example: after a pull-to-refresh pageNo is 0, so the old rows are
                        // cleared. A reply of 20 rows then sets pageNo to 1 and shows the footer.
                        // A following reply of 7 rows is appended, removes the footer and leaves
                        // pageNo at 1.
                        if (pageNo == 0) {
                            adapter.clear();
                        }
                        adapter.addAll(res.getBody());
                        adapter.notifyDataSetChanged();
                        // Fewer than 20 rows marks the last page. If the last page holds exactly
                        // 20 rows, one more request, which returns fewer rows, is needed before
                        // the footer goes away.
                        if (res.getBody().size() < 20) {
                            listview.removeFootView();
                        } else {
                            pageNo++;
                            listview.showFootView();
                        }
                        checkEmpty();
                    } else {
                        // A non-200 reply stops further paging but keeps the rows already shown.
                        listview.removeFootView();
                        SM.toast(RoomBillActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SM.toast(RoomBillActivity.this, "数据解析失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Both calls are needed so that neither the dialog nor the pull-down header keeps
                // spinning after a failed request.
                waitDialogHide();
                refreshLayout.refreshComplete();
                super.onError(response);
            }
        });
    }

    /**
     * 当数据为空时显示
     */
    public void checkEmpty() {
        // The null check skips the state switch once the field has been cleared, as unbind does.
        if (loadManage != null) {
            // An empty adapter after a load switches the layout to its Empty state, and any row
            // restores Success.
            if (adapter.getCount() < 1) {
                loadManage.setStatus(LoadingLayout.Empty);
            } else {
                loadManage.setStatus(LoadingLayout.Success);
            }
        }
    }
}
