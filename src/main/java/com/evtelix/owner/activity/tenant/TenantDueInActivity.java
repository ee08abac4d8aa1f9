/*
 * Shows groups of rooms with their bill status, loaded page by page from a POST endpoint using a
 * name keyword and the month from SM.getMonth(). The search button and pull-down reset pageNo to
 * 0, and pull-up re-requests the current pageNo. All of them run getData, whose callback merges
 * the result into the adapter. pageNo and pageStart are shared between those handlers and the
 * callback, and they advance only when a full page of 20 arrives. Tapping a room opens a
 * confirmation or a detail screen depending on its status, passing its billPeriodId.
 */
package com.evtelix.owner.activity.tenant;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.bill.BillDetailActivity;
import com.evtelix.owner.activity.bill.BillSureActivity;
import com.evtelix.owner.adapter.TenantDaiChuExAdapter;
import com.evtelix.owner.data.res.ForLeaseRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TenantDueInActivity extends BaseActivity {
    @Bind(R.id.expand_listview)
    ExpandableListView expandListview;
    @Bind(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;
    @Bind(R.id.edt_keyword)
    EditText edtKeyword;

    TenantDaiChuExAdapter tenantExAdapter;

    String keyWords = "";
    /**
     * Page to request next. It advances only after a full page, so a short last page is requested
     * again on the next pull-up.
     */
    int pageNo = 0;
    /** Adapter data size at which the items of the current pageNo begin. */
    int pageStart = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and views are bound before super.onCreate, so any use of the fields during the
        // base class's setup finds them set.
        setContentView(R.layout.activity_tenant);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("\u5f85\u51fa\u8d26\u5355");
        tenantExAdapter = new TenantDaiChuExAdapter(this, new ArrayList<>());
        expandListview.setAdapter(tenantExAdapter);

        expandListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Status 0 or 3 opens BillSureActivity, and every other status opens
                // BillDetailActivity; both receive the same billPeriodId extra.
                int state = tenantExAdapter.getDatas().get(groupPosition).getRooms().get(childPosition).getStatus();
                if (state == 0 || state == 3) {//去确认
                    Bundle bundle = new Bundle();
                    bundle.putInt("billPeriodId", tenantExAdapter.getDatas().get(groupPosition).getRooms().get(childPosition).getBillPeriodId());
                    doIntent(TenantDueInActivity.this, BillSureActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("billPeriodId", tenantExAdapter.getDatas().get(groupPosition).getRooms().get(childPosition).getBillPeriodId());
                    doIntent(TenantDueInActivity.this, BillDetailActivity.class, bundle);
                }
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });
        refreshLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // pageNo is not changed here. After a full page it already points at the next
                // page, and after a short page it still points at that page, which is fetched
                // again.
                getData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // pageStart is not reset because the page-0 branch replaces the whole list without
                // reading it.
                pageNo = 0;
                getData();
            }
        });
        getData();
    }

    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("pageNo", pageNo);
        params_body.put("name", keyWords);
        params_body.put("yearMonth", SM.getMonth());
        // The body map is wrapped by CommonHttpHead into the JSON that is posted.
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010415").upJson(jsonObject).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    // The dialog and the pull indicator are closed before parsing, so they end
                    // even when parsing throws.
                    refreshLayout.refreshComplete();
                    ForLeaseRes res = JsonUtil.from(response.body(), ForLeaseRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        // Page 0 replaces the adapter data, and later pages replace their own
                        // earlier items at the end of the list already shown.
                        if (pageNo == 0)
                            tenantExAdapter.setDatas(res.getBody());
                        else {
                            // Example: pages of 20, 20 and 7 leave 47 items, with pageNo 2 and
                            // pageStart 40. A later pull-up fetches page 2 again, clears items 40
                            // to 46 and appends the new page-2 items, so nothing is shown twice.
                            tenantExAdapter.getDatas().subList(pageStart, tenantExAdapter.getDatas().size()).clear();
                            tenantExAdapter.getDatas().addAll(res.getBody());
                        }
                        // A page of exactly 20 is taken as full. pageStart then marks where the
                        // next page's items will start.
                        if (res.getBody().size() == 20) {
                            pageNo++;
                            pageStart = tenantExAdapter.getDatas().size();
                        }
                        tenantExAdapter.notifyDataSetChanged();
                    } else {
                        SM.toast(TenantDueInActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                refreshLayout.refreshComplete();
                super.onError(response);
            }
        });
    }

    @OnClick(R.id.txt_do_search)
    public void onViewClicked() {
        // A new search trims the keyword and restarts from page 0, which replaces the list.
        keyWords = edtKeyword.getText().toString().trim();
        pageNo = 0;
        getData();
    }
}
