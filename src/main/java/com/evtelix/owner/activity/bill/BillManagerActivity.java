/*
 * Lists the owner's bills for one month, page by page, filtered by building, name keyword and
 * status, and can confirm every pending bill on screen in one request. The filters keyword,
 * time_str, buildingId and status, plus the page counter now_page, are shared state: each filter
 * change resets now_page to 0 and calls getData. The response to getData clears the adapter on
 * page 0, otherwise appends, and advances the page only when a full page came back. getBuilding
 * fills the building choices at start, and the static need_refresh flag lets another screen ask
 * for a reload on the next onResume.
 */
package com.evtelix.owner.activity.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.tenant.CheckOutHistoryActivity;
import com.evtelix.owner.adapter.BillAdapter;
import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.KeyValueData;
import com.evtelix.owner.data.model.AllBillIds;
import com.evtelix.owner.data.reqBody.AllBillSureBody;
import com.evtelix.owner.data.res.BillInfoRes;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.WaitRentRoomRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.TimeUtil;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.evtelix.owner.view.MyTextViewRight;
import com.evtelix.owner.view.dialog.DialogChooseData;
import com.evtelix.owner.view.dialog.DialogChooseKeyValue;
import com.evtelix.owner.view.dialog.DialogChooseList;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 账单管理
 */

public class BillManagerActivity extends BaseActivity {


    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.edt_info)
    EditText edtInfo;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.txt_ok)
    TextView txtOk;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_time)
    MyTextViewRight txtTime;
    @Bind(R.id.txt_state)
    MyTextViewRight txtState;
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;


    String keyword = "";
    /**
     * Month filter as year-month text, first set from SM.getMonth and later from the first two
     * dash-separated parts of a picked date.
     */
    String time_str = "";
    /**
     * Empty until a building is picked; the trailing "全部" choice sets it back to empty.
     */
    String buildingId = "";
    /**
     * Codes follow the status picker: 0 待确认, 1 未缴费, 2 已缴费, 3 水电未抄, 4 全部, 5 已出单; the start value 4
     * matches the "全部" choice.
     */
    int status = 4;


    /**
     * Zero-based page to request next. It advances only after a full page arrives, so the
     * auto-load footer continues from here.
     */
    int now_page = 0;

    /**
     * Static so another screen can set it without a reference to this activity; onResume consumes
     * it.
     */
    public static boolean need_refresh = false;
    /**
     * Building choices for the picker, filled only by getBuilding and never cleared, so a second
     * call would append duplicates; while it is empty, the building selector only shows a toast.
     */
    List<KeyValueData> keyValueDatas_rooms = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bill_manager);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("账单管理");
        need_refresh = false;

        time_str = SM.getMonth();
        txtTime.setText(time_str);

        imgRight.setImageResource(R.mipmap.tab_settting);
        imgRight.setVisibility(View.VISIBLE);

        Bundle bundle = getIntent().getExtras();
        // A caller can preselect the unpaid filter with DueIn, and a "status" int in the extras
        // overrides it. Without a status key, getInt returns the current value, so DueIn's 1
        // survives, and with neither key status stays 4.
        if (bundle != null) {
            boolean proCome = bundle.getBoolean("DueIn");
            if (proCome){
                txtState.setText("未缴费");
                status = 1;
            }
            try {
                status = bundle.getInt("status", status);
            }catch (Exception e){
                e.printStackTrace();
            }
        }


        adapter = new BillAdapter(this, new ArrayList<>(), R.layout.item_bill);
        adapter.setType(1);
        listview.setAdapter(adapter);
        // Routing is checked in order. A row with status 0 or 3 opens BillSureActivity even if its
        // type is 2. Otherwise type 2 opens CheckOutHistoryActivity with the checkout id, and
        // anything else opens BillDetailActivity. Both bill screens receive the billPeriodId.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("billPeriodId", adapter.getData(position).getBillPeriodId());
                if (adapter.getData(position).getStatus() == 0 || adapter.getData(position).getStatus() == 3){
                    doIntent(BillManagerActivity.this, BillSureActivity.class, bundle);

                }else if (adapter.getData(position).getType() == 2){
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("id", adapter.getData(position).getCheckOutId());
                    doIntent(BillManagerActivity.this, CheckOutHistoryActivity.class, bundle2);
                } else {
                    doIntent(BillManagerActivity.this, BillDetailActivity.class, bundle);
                }
            }
        });
        //滚动加载数据
        listview.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {

            @Override
            public void callback() {
                // Loads the page now_page points at, which getData advanced after the last full
                // page, so the rows are appended rather than replacing the list.
                getData();
            }
        });

        // The bill list and the building choices are requested together and fill in independently.
        getData();
        getBuilding();
    }


    @Override
    protected void onResume() {
        // Clearing the flag before the reload means one flag triggers exactly one reload from the
        // first page.
        if (need_refresh) {
            need_refresh = false;
            now_page = 0;
            getData();
        }
        super.onResume();
    }


    @OnClick({R.id.txt_time, R.id.img_right, R.id.txt_name, R.id.txt_state, R.id.img_search, R.id.txt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_time:
                final DialogChooseData dialogChooseData = new DialogChooseData();
                dialogChooseData.showDialog(this, txtTime, "选择日期", false, false);
                dialogChooseData.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String info) {
                        // Only the year and month of the picked date are kept, so "yyyy-MM-dd"
                        // text becomes "yyyy-MM". time_str is assigned before isOkMonth is
                        // checked.
                        time_str = info.split("-")[0] + "-" + info.split("-")[1];
                        if (!TimeUtil.isOkMonth(time_str)) {
                            SM.toast(BillManagerActivity.this, "至多只能看下个月的账单");
                        } else {
                            txtTime.setText(time_str);
                            now_page = 0;
                            getData();
                        }
                    }
                });
                break;
            case R.id.txt_name:
                // Building choices arrive asynchronously from getBuilding; until then, or if it
                // returned none, no picker is shown.
                if (keyValueDatas_rooms.size() == 0) {
                    SM.toast(this, "暂无楼栋信息");
                } else {
                    final DialogChooseKeyValue dialogChoose = new DialogChooseKeyValue(this);
                    dialogChoose.showDialogSchool(keyValueDatas_rooms, "请选择楼栋");
                    dialogChoose.setOnItemSelect(new DialogChooseKeyValue.OnItemSelect() {
                        @Override
                        public void onchoose(KeyValueData info) {
                            txtName.setText(info.getValue());
                            buildingId = info.getKey();

                            now_page = 0;
                            getData();
                        }
                    });
                }
                break;
            case R.id.txt_state:
                final DialogChooseList dialogChooseList = new DialogChooseList(this);
                dialogChooseList.showDialogSchool(getResources().getStringArray(R.array.billStatus), "选择账单状态");
                dialogChooseList.setOnItemSelect(new DialogChooseList.OnItemSelect() {
                    @Override
                    public void onchoose(String info) {
                        txtState.setText(info);

                        // A label matching none of these leaves status as it was, but the list is
                        // still shown as new and reloaded.
                        if (info.equals("待确认"))
                            status = 0;
                        else if (info.equals("未缴费"))
                            status = 1;
                        else if (info.equals("已缴费"))
                            status = 2;
                        else if (info.equals("水电未抄"))
                            status = 3;
                        else if (info.equals("全部"))
                            status = 4;
                        else if (info.equals("已出单"))
                            status = 5;
                        now_page = 0;
                        getData();
                    }
                });
                break;
            case R.id.img_search:
                //头部搜索栏
                keyword = edtInfo.getText().toString().trim();
                // The keyword is taken only when the search icon is tapped; an empty box sends an
                // empty name and so drops the keyword filter.
                now_page = 0;
                SM.goneKeyboard(edtInfo);
                getData();
                break;
            case R.id.txt_ok:
                // Confirms the pending bills currently loaded in the list.
                allBillSure();
                break;
            case R.id.img_right:
                // The right icon opens BillPushSettingActivity.
                doIntent(this, BillPushSettingActivity.class);
                break;
            default:
                break;
        }
    }

    BillAdapter adapter;

    public void getData() {
        // The wait dialog is hidden again on both the success and the error path.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("buildingId", buildingId);
        params_body.put("name", keyword);
        params_body.put("yearMonth", time_str);
        params_body.put("status", status);
        params_body.put("pageNo", now_page);




        JSONObject jsonBody = CommonHttpHead.createHttpHeader(this, params_body);
        // Every filter is sent on each call, so the server always sees the full current set, not
        // just the one that changed.
        PostRequest<String> request = OkGo.<String>post(Apisite.common_url + "0010401").upJson(jsonBody);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Hiding the dialog first, inside the try, keeps it from staying up when
                    // parsing the response throws.
                    waitDialogHide();
                    BillInfoRes res = JsonUtil.from(response.body(), BillInfoRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        // Page 0 replaces the list; any later page is appended to it.
                        if (now_page == 0){
                            adapter.clear();
                        }
                        adapter.addAll(res.getBody());
                        // A page exactly CommonData.pagesize long suggests more data, so the
                        // footer is shown and now_page advances; a shorter page ends auto-load.
                        // With a page size of 10 and 20 bills, pages 0 and 1 return 10 each, and
                        // page 2 returns none and removes the footer.
                        if (res.getBody().size() == CommonData.pagesize) {
                            listview.showFootView();
                            now_page++;
                        } else {
                            listview.removeFootView();
                        }
                    } else {
                        SM.toast(BillManagerActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    // A parse or null failure is only logged; the list keeps what it had.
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


    /**
     * Fetches the owner's buildings and adds each one as a choice, with its buildingId converted
     * to text as the key and its name as the value, followed by a "全部" choice with an empty key.
     * An empty result adds nothing, not even "全部", so the building picker stays unavailable.
     */
    public void getBuilding() {

        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("keyWords", "");
        params_body.put("searchType", "1");
        JSONObject jsonBody = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest<String> request = OkGo.<String>post(Apisite.common_url + "0010227").upJson(jsonBody);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    WaitRentRoomRes res = JsonUtil.from(response.body(), WaitRentRoomRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        if (res.getBody().size() != 0) {
                            for (int i = 0; i < res.getBody().size(); i++) {
                                KeyValueData keyValueData = new KeyValueData(res.getBody().get(i).getBuildingId() + "", res.getBody().get(i).getBdName());
                                keyValueDatas_rooms.add(keyValueData);
                            }
                            KeyValueData keyValueData = new KeyValueData("", "全部");
                            keyValueDatas_rooms.add(keyValueData);
                        }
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

    /**
     * 批量确定账单
     */
    public void allBillSure() {
        waitDialogShow("", true);
        AllBillSureBody req = new AllBillSureBody();
        List<AllBillIds> body = new ArrayList<>();
        // Only rows with status 0 already loaded into the adapter are collected, so pending bills
        // on pages not yet scrolled to are left out. The request is sent even when no row
        // qualifies.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getData(i).getStatus() == 0) {
                AllBillIds billId = new AllBillIds();
                billId.setBillId(adapter.getData(i).getBillId());
                billId.setBillPeriodId(adapter.getData(i).getBillPeriodId());
                billId.setToPayTotal(adapter.getData(i).getToPayTotal());
                body.add(billId);
            }
        }
        req.setBody(body);

        // This request builds its header itself with CommonHead and serializes the whole
        // AllBillSureBody, instead of going through CommonHttpHead as getData and getBuilding do.
        CommonHead head = new CommonHead();
        head.setSessionId2(this);
        req.setHead(head);
        PostRequest<String> request = OkGo.<String>post(Apisite.common_url + "0010404").upJson(JsonUtil.parse(req));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        SM.toast(BillManagerActivity.this, "批量确认成功");
                        // Reloads from the first page so the confirmed rows show their new status.
                        now_page = 0;
                        getData();
                    } else {
                        SM.toast(BillManagerActivity.this, res.getHead().getErrmsg());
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
