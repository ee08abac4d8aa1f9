/*
 * Shows a paged list of account transactions filtered by month and by type. initView sets the
 * current month, attaches an adapter, and hooks the list footer so reaching it advances pageNo and
 * calls getData. getData posts month, type and page. A reply for page 0 replaces the list and
 * later pages are appended; a failed request rolls pageNo back. The month and type pickers reset
 * pageNo to 0 and reload.
 */
package com.evtelix.owner.activity.account;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.TransactionRecordAdapter;
import com.evtelix.owner.data.res.TransactionRecordRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.evtelix.owner.view.MyTextView;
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

/** 交易记录
 */

public class TransactionRecordActivity extends BaseActivity {

    @Bind(R.id.txt_time)
    MyTextView txtTime;
    @Bind(R.id.txt_type)
    MyTextView txtType;
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;

    /**
     * Year and month sent as "yearMonth". When set from the picker, it is the first two
     * '-'-separated parts of the chosen value.
     */
    String mounthStr = "";  //年月

    int type =3 ;//0收入,1支出,2提现，3全部，4手续费

    TransactionRecordAdapter adapter;

    /**
     * Zero-based page index. At 0 a successful reply clears the adapter before adding rows.
     */
    int pageNo=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_transaction_record);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("交易记录");
        mounthStr = SM.getMonth();
        txtTime.setText(mounthStr);

        adapter = new TransactionRecordAdapter(this, new ArrayList<>(), R.layout.item_transaction_record);
        listview.setAdapter(adapter);
        listview.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {
                // The page is advanced before the fetch; getData steps it back if that fetch
                // fails.
                pageNo++;
                getData();
            }
        });
        getData();
    }

    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>(); // 设置body
        params_body.put("yearMonth", mounthStr);
        params_body.put("type", type);
        params_body.put("pageNo", pageNo);
        // The page this request asked for is captured so a failure rolls back only if pageNo has
        // not moved since. For example, if page 2 fails while pageNo is still 2, it drops to 1. If
        // a filter change has reset it to 0, it stays at 0.
        final int requestedPage = pageNo;
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(TransactionRecordActivity.this, params_body);
        PostRequest<String> postRequest = OkGo.<String>post(Apisite.common_url + "0010424").upJson(jsonObject2);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    TransactionRecordRes res = JsonUtil.from(response.body(), TransactionRecordRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        // This tests the current pageNo, not requestedPage, so a reply for a later
                        // page that arrives after a filter reset still clears the list.
                        if(pageNo==0) {
                            adapter.clear();
                        }
                        // A full page suggests more rows, so the footer stays for the next load.
                        // For example, with pagesize 10, a reply of 7 rows removes the footer.
                        if (res.getBody().size() == CommonData.pagesize) {
                            listview.showFootView();
                        } else {
                            listview.removeFootView();
                        }
                        adapter.addAll(res.getBody());
                    } else {
                        if (pageNo == requestedPage && pageNo > 0) {
                            pageNo--;
                        }
                        SM.toast(TransactionRecordActivity.this, res.getHead().getErrmsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                if (pageNo == requestedPage && pageNo > 0) {
                    pageNo--;
                }
                super.onError(response);
            }
        });
    }


    @OnClick({R.id.txt_type, R.id.txt_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_type:
                DialogChooseList dialog = new DialogChooseList(TransactionRecordActivity.this);
                dialog.showDialogSchool(getResources().getStringArray(R.array.trading_type), "选择交易类型");
                dialog.setOnItemSelect(new DialogChooseList.OnItemSelect() {
                    @Override
                    public void onchoose(String info) {
                        txtType.setText(info);
                        // Labels from R.array.trading_type map to the type codes. An unmatched
                        // label leaves type unchanged but still triggers a reload.
                        if (info.equals("收入")) {
                            type = 0;
                        } else if (info.equals("支出")) {
                            type = 1;
                        } else if (info.equals("提现")) {
                            type = 2;
                        } else if (info.equals("全部")) {
                            type = 3;
                        } else if (info.equals("手续费")) {
                            type = 4;
                        }
                        pageNo = 0;
                        getData();

                    }
                });
                break;
            case R.id.txt_time:
                DialogChooseData dialogChooseData = new DialogChooseData();
                dialogChooseData.showDialog(TransactionRecordActivity.this,txtTime,"请选择月份",false,false);
                dialogChooseData.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        // A chosen value of the form year-month-day is reduced to year-month. The
                        // list restarts from page 0.
                        mounthStr =time.split("-")[0]+"-"+time.split("-")[1] ;
                        txtTime.setText(mounthStr);
                        pageNo=0;
                        getData();
                    }
                });
                break;
        }
    }

}
