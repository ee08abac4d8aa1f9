/*
 * Shows the user's bills as a paged list filtered by month and status. initView sets up the
 * adapter, item clicks and the load-more footer, then loads the first page. getData posts the
 * filters and pageNo; on success it replaces or extends the list and advances pageNo when a full
 * page returns. Picking a status or month resets pageNo to 0 and reloads. onResume does the same
 * when the static need_refesh flag is true.
 */
package com.evtelix.owner.user_app.activity.cost;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.bill.BillSureActivity;
import com.evtelix.owner.data.res.UserCostRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.user_app.adapter.UserCostAdapter;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.evtelix.owner.view.MyTextViewRight;
import com.evtelix.owner.view.dialog.DialogChooseData;
import com.evtelix.owner.view.dialog.DialogChooseList;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserCostActivity extends BaseActivity {

    @Bind(R.id.txt_month)
    MyTextViewRight txtMonth;
    @Bind(R.id.txt_state)
    MyTextViewRight txtState;
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    /**
     * Empty until a month is picked; sent unchanged as yearMonth in every request.
     */
    String time_str = "";

    /**
     * Static, so one flag is shared by all instances; it is cleared in initView and after the
     * reload in onResume.
     */
    public static boolean need_refesh = false;

    UserCostAdapter userCostAdapter;

    int status = 4;//账单状态 1 未缴费 2 已缴费 3 水电未抄  4 全部  0 待确认
    /**
     * Page index sent with the next request; it is only incremented after a full page arrives, and
     * every filter change or refresh sets it back to 0.
     */
    int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_cost);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        setTitle("我的费用");
        need_refesh = false;
        userCostAdapter = new UserCostAdapter(this, new ArrayList<>(), R.layout.item_user_cost);
        listview.setAdapter(userCostAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Status 0 opens the confirmation screen and any other status opens the detail
                // screen; both receive the row's billPeriodId.
                bundle.putInt("billPeriodId", userCostAdapter.getData(position).getBillPeriodId());
                if (userCostAdapter.getData(position).getStatus() == 0) {
                    doIntent(UserCostActivity.this, BillSureActivity.class, bundle);
                } else {
                    doIntent(UserCostActivity.this, UserCostDetailActivity.class, bundle);
                }
            }
        });

        // The footer requests the page pageNo now points to, which onSuccess already advanced past
        // the last full page.
        listview.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {
                getData();
            }
        });

        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload resets pageNo, so it requests the first page again.
        if (need_refesh) {
            need_refesh = false;
            pageNo = 0;
            getData();
        }
    }

    public void getData() {
        // Hidden again in both onSuccess and onError, so each request closes its own dialog.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("yearMonth", time_str);
        params_body.put("status", status);
        params_body.put("pageNo", pageNo);
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010417").upJson(jsonObject2).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    UserCostRes res = JsonUtil.from(response.body(), UserCostRes.class);
                    // A bzflag other than "200" leaves the list untouched and only shows the
                    // server's errmsg.
                    if (res.getHead().getBzflag().equals("200")) {
                        // Clearing only for page 0 makes a filter change or refresh replace the
                        // list, while later pages append.
                        if (pageNo == 0) {
                            userCostAdapter.clear();
                        }
                        // With a page size of N, a reply of exactly N rows moves pageNo from 0 to
                        // 1 and keeps the footer, while fewer rows remove it. When the total is an
                        // exact multiple of N, one more request returns an empty page and then
                        // removes the footer.
                        if (res.getBody().size() == CommonData.pagesize) {
                            pageNo++;
                            listview.showFootView();
                        } else {
                            listview.removeFootView();
                        }
                        userCostAdapter.addAll(res.getBody());
                    } else {
                        SM.toast(UserCostActivity.this, res.getHead().getErrmsg());
                    }

                } catch (Exception e) {
                    // Any parsing or access failure is only printed, leaving the list and pageNo
                    // as they were.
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

    @OnClick({R.id.txt_state, R.id.txt_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_state:
                DialogChooseList dialogChooseList = new DialogChooseList(this);
                dialogChooseList.showDialogSchool(getResources().getStringArray(R.array.billStatusUser),"选择账单状态");
                dialogChooseList.setOnItemSelect(new DialogChooseList.OnItemSelect() {
                    @Override
                    public void onchoose(String info) {
                        // The labels map to the codes listed in the status field's comment. A
                        // label that matches none leaves status unchanged but still triggers the
                        // reload below.
                        if (info.equals("待确认")) {
                            status = 0;
                            txtState.setText("待确认");
                        } else if (info.equals("未缴费")) {
                            status = 1;
                            txtState.setText("未缴费");
                        } else if (info.equals("已缴费")) {
                            status = 2;
                            txtState.setText("已缴费");
                        } else if (info.equals("水电未抄")) {
                            status = 3;
                            txtState.setText("水电未抄");
                        } else if (info.equals("全部")) {
                            status = 4;
                            txtState.setText("全部");
                        }

                        // Restarting at page 0 makes the reload clear the old results instead of
                        // appending under the new filter.
                        pageNo = 0;
                        getData();
                    }
                });
                break;
            case R.id.txt_month:
                DialogChooseData dialogChooseData = new DialogChooseData();
                dialogChooseData.showDialog(this, txtMonth, "选择日期", false, false);
                dialogChooseData.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        // Keeps only the first two dash-separated parts, so a year-month-day
                        // string becomes year-month. A value without a dash throws
                        // ArrayIndexOutOfBoundsException here.
                        time_str = time.split("-")[0] + "-" + time.split("-")[1];
                        txtMonth.setText(time_str);
                        pageNo = 0;
                        getData();
                    }
                });
                break;
        }
    }
}
