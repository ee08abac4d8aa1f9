/*
 * Shows one month of loss records for the signed-in owner, filtered by one of three categories.
 * initView builds an empty adapter, takes the current year-month and the category from the
 * launching intent, then calls getData. getData posts owner id, category, year and month, and
 * replaces the list rows with the reply. Tapping the time or name label opens a month picker or a
 * category list; each pick rewrites year, month or type and calls getData again.
 */
package com.evtelix.owner.activity.property;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.LossDetailListAdapter;
import com.evtelix.owner.data.res.LossDetailRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.evtelix.owner.view.MyTextViewRight;
import com.evtelix.owner.view.dialog.DialogChooseData;
import com.evtelix.owner.view.dialog.DialogChooseList;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LossDetailActivity extends BaseActivity {

    @Bind(R.id.txt_name)
    MyTextViewRight txtName;
    @Bind(R.id.txt_time)
    MyTextViewRight txtTime;
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    LossDetailListAdapter adapter;

    /**
     * Filter state read by getData. year and month are strings cut from a year-month text, and
     * type is 0, 1 or 2 for the three categories named in initView.
     */
    String year = "", month = "";
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate, so the bound views
        // already exist while the base class creates the activity.
        setContentView(R.layout.activity_loss_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("损耗详单");
        adapter = new LossDetailListAdapter(this, new ArrayList<>(), R.layout.item_loss_list);
        listview.setAdapter(adapter);

        String time_Str = SM.getMonth();
        // The current month text is split on '-': part 0 becomes year and part 1 becomes month, so
        // a YYYY-MM value gives year YYYY and month MM. Text without a '-' throws here.
        year = time_Str.split("-")[0];
        month = time_Str.split("-")[1];

        txtTime.setText(time_Str);
        // The launcher must put a bundle under the key 'Bundle'; a missing int 'type' reads as 0.
        // A type outside 0 to 2 is still sent in the request but leaves the name label unchanged.
        type = getIntent().getBundleExtra("Bundle").getInt("type");
        if (type == 0) {
            txtName.setText("遗失资产");
        } else if (type == 1) {
            txtName.setText("配套资产维修");
        } else if (type == 2) {
            txtName.setText("物业设施维修");
        }

        getData();
    }

    public void getData() {
        waitDialogShow("", true);
        //构建body部分数据
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("type", type);
        params_body.put("year", year);
        params_body.put("month", month);

        //添加head部分数据
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        //新建一个请求
        PostRequest postRequest = OkGo.<String>post(Apisite.common_url + "0010716");
        //传递数据
        postRequest.upJson(jsonObject2).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A parse failure, a missing head or body, or a null flag lands in the catch. Both
                // the success path and the catch clear the adapter, so rows from an earlier filter
                // never stay behind.
                try {
                    waitDialogHide();
                    LossDetailRes res = JsonUtil.from(response.body(), LossDetailRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        adapter.clear();
                        adapter.addAll(res.getBody().getCounts());
                    } else {
                        SM.toast(LossDetailActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    adapter.clear();
                    SM.toast(LossDetailActivity.this, "数据加载失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                super.onError(response);
            }
        });
    }

    @OnClick({R.id.txt_time, R.id.txt_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_time:
                DialogChooseData dialogChooseData = new DialogChooseData();
                dialogChooseData.showDialog(this, txtTime, "选择日期", false, false);
                dialogChooseData.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        // Only the first two '-'-separated parts of the picked date are kept, so a
                        // YYYY-MM-DD pick becomes YYYY-MM before year and month are reset.
                        String time_str = time.split("-")[0] + "-" + time.split("-")[1];
                        txtTime.setText(time_str);
                        year = time_str.split("-")[0];
                        month = time_str.split("-")[1];
                        getData();
                    }
                });
                break;
            case R.id.txt_name:
                DialogChooseList dialogChooseList = new DialogChooseList(this);
                dialogChooseList.showDialogSchool(getResources().getStringArray(R.array.loss_type), "选择账单状态");
                dialogChooseList.setOnItemSelect(new DialogChooseList.OnItemSelect() {
                    @Override
                    public void onchoose(String info) {
                        txtName.setText(info);
                        // The chosen text is matched against the same three labels used in
                        // initView. Any other entry keeps the previous type, even though the label
                        // shows the new text and the data is fetched again.
                        if (info.equals("遗失资产")) {
                            type = 0;
                        } else if (info.equals("配套资产维修")) {
                            type = 1;
                        } else if (info.equals("物业设施维修")) {
                            type = 2;
                        }
                        getData();
                    }
                });
                break;
        }
    }
}
