/*
 * Shows overdue bills for one month in an expandable list and can send one collection request
 * covering every listed bill. initView sets the current month and attaches an empty adapter, then
 * runs the first query. getData posts yearMonth, pageNo and name and hands the result to the
 * adapter. The month picker and search button each change one filter, reset pageNo to 0 and
 * reload. The confirm button gathers every billPeriodId of every room in every group and posts
 * them through askPay.
 */
package com.evtelix.owner.activity.tenant;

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
import com.evtelix.owner.adapter.TenantYuqiExAdapter;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.ForLeaseRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.dialog.DialogChooseData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TenantOverdueActivity extends BaseActivity {

    @Bind(R.id.expand_listview)
    ExpandableListView expandListview;

    /**
     * Holds the groups from the last successful load; askPay's id list is read from this adapter's
     * data, not from a new request.
     */
    TenantYuqiExAdapter tenantExAdapter;
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.edt_keyword)
    EditText edtKeyword;
    @Bind(R.id.txt_do_search)
    TextView txtDoSearch;

    /**
     * Starts empty, but initView sets it to SM.getMonth() before the first request is sent.
     */
    String yearMonth = "";
    String name = "";
    /**
     * Sent with every request; this class only ever sets it back to 0 when a filter changes.
     */
    int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and fields are bound before super.onCreate runs, so the views already
        // exist during the base class's creation work.
        setContentView(R.layout.activity_tenant_over_due);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("逾期账单");

        yearMonth = SM.getMonth();
        txtTime.setText(yearMonth);

        // An empty list lets the ExpandableListView have a valid adapter before any response
        // arrives.
        tenantExAdapter = new TenantYuqiExAdapter(this, new ArrayList<ForLeaseRes.BodyBean>());
        expandListview.setAdapter(tenantExAdapter);

        getData();
    }

    public void getData() {
        // The wait dialog opened here is closed by both callbacks below.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("yearMonth", yearMonth);
        params_body.put("pageNo", pageNo);
        params_body.put("name", name);

        JSONObject httpHeader = CommonHttpHead.createHttpHeader(this, params_body);

        OkGo.<String>post(Apisite.common_url + "0010416").upJson(httpHeader).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Hidden first, inside the try, so an exception while parsing cannot leave the
                    // dialog showing.
                    waitDialogHide();
                    ForLeaseRes res = JsonUtil.from(response.body(), ForLeaseRes.class);
                    // Only a bzflag of "200" counts as success; any other code shows the server's
                    // errmsg as a toast.
                    if (res.getHead().getBzflag().equals("200")) {

                        tenantExAdapter.setDatas(res.getBody());
                        tenantExAdapter.notifyDataSetChanged();

                    } else {
                        SM.toast(TenantOverdueActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    // Parse or null-field exceptions are only logged; the list keeps its previous
                    // contents.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Closes the dialog on transport failure before the callback's default error
                // handling runs.
                waitDialogHide();
                super.onError(response);
            }
        });
    }

    @OnClick({R.id.txt_time, R.id.txt_ok, R.id.txt_do_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_time:
                DialogChooseData dialogChooseData = new DialogChooseData();
                dialogChooseData.showDialog(TenantOverdueActivity.this, txtTime, "请选择月份", false, false);
                dialogChooseData.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        // Keeps the first two dash-separated parts of the picked value, so a
                        // year-month-day string becomes year-month; the picked string must contain
                        // at least one dash.
                        yearMonth = time.split("-")[0] + "-" + time.split("-")[1];
                        txtTime.setText(yearMonth);

                        // A new month starts again from the first page.
                        pageNo = 0;
                        getData();
                    }
                });
                break;
            case R.id.txt_ok:
                List<Integer> datas = new ArrayList<>();
                // Flattens all groups in order; for example, two groups with 3 and 1 rooms give 4
                // ids. With no data the list is empty and is still posted.
                for (int i = 0; i < tenantExAdapter.getDatas().size(); i++) {
                    for (int j = 0; j < tenantExAdapter.getDatas().get(i).getRooms().size(); j++) {
                        datas.add(tenantExAdapter.getDatas().get(i).getRooms().get(j).getBillPeriodId());
                    }
                }
                askPay(datas);
                break;
            case R.id.txt_do_search:
                // The keyword replaces name even when empty, which clears an earlier search; the
                // keyboard is hidden before reloading.
                name = edtKeyword.getText().toString().toString();
                SM.goneKeyboard(edtKeyword);

                pageNo = 0;
                getData();

                break;
        }
    }

    /**
     * Posts the collected ids under billPeriodIds; a bzflag of "200" shows a success toast, and
     * any other code shows errmsg.
     */
    public void askPay(List<Integer> bills) {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("billPeriodIds", bills);

        JSONObject httpHeader = CommonHttpHead.createHttpHeader(this, params_body);

        OkGo.<String>post(Apisite.common_url + "0010425").upJson(httpHeader).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        SM.toast(TenantOverdueActivity.this, "催缴成功");
                    } else {
                        SM.toast(TenantOverdueActivity.this, res.getHead().getErrmsg());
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
