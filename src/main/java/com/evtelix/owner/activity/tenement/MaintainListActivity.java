/*
 * Shows the owner's maintenance records as a paged list, filtered by repair type, building/room
 * name and asset name. From here the user can open a record's detail or start a new registration.
 * initView sets up the adapter, the footer load-more callback and item clicks, then fetches the
 * first page. getData posts the current filters and now_page, then replaces the rows when now_page
 * is 0 and appends them otherwise. A filter choice, a search, or onResume with need_refresh set
 * each reset now_page to 0 before fetching, so the list is rebuilt from the first page.
 */
package com.evtelix.owner.activity.tenement;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.MaintainListAdapter;
import com.evtelix.owner.data.model.MaintenanceModel;
import com.evtelix.owner.data.res.MaintenanceRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.evtelix.owner.view.MyTextView;
import com.evtelix.owner.view.dialog.DialogChooseList;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MaintainListActivity extends BaseActivity {


    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;

    MaintainListAdapter adapter;


    /**
     * Public and static, so it can be set from outside this activity; onResume reloads from page 0
     * when it is true, then clears it.
     */
    public static boolean need_refresh = false;//列表 需要 刷新

    /**
     * Zero-based page index sent as pageNo; it advances only after a full page arrives.
     */
    int now_page = 0;
    @Bind(R.id.txt_type)
    MyTextView txtType;
    @Bind(R.id.txt_search)
    TextView txtSearch;
    @Bind(R.id.edt_bdname)
    EditText edtBdname;
    @Bind(R.id.edt_assert_name)
    EditText edtAssertName;

    /**
     * Filter values sent with every request. All start empty, and an empty repaireType is also
     * what the "全部类型" choice sets.
     */
    String repaireType = "";
    String BdRmName = "";
    String aName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindings are set up before super.onCreate runs, so the bound fields are
        // non-null by then.
        setContentView(R.layout.activity_maintain_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("维修列表");
        // Clearing a leftover true keeps a later onResume from repeating the first-page fetch made
        // at the end of initView.
        need_refresh = false;
        setRightBtn("维修登记");
        txt_right_button.setTextColor(getResources().getColor(R.color.orange));
        txt_right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doIntent(MaintainListActivity.this, AddMaintainActivity.class);
            }
        });
        // The adapter starts empty; only getData fills it.
        adapter = new MaintainListAdapter(this, new ArrayList(), R.layout.item_maintain_list);
        listview.setAdapter(adapter);
        // The footer asks for the page now_page points at, which the last full page has already
        // advanced.
        listview.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {
                getData();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The detail screen receives the record's amId and also the whole model as a JSON
                // string under "data".
                Bundle bundle = new Bundle();
                bundle.putInt("amId", adapter.getData(i).getAmId());
                MaintenanceModel m = adapter.getData(i);
                Gson gson = new Gson();
                String result = gson.toJson(m);
                bundle.putString("data", result);
                System.out.println("MaintainListActivity" + result);
                doIntent(MaintainListActivity.this, MaintainRecordDetailActivity.class, bundle);
            }
        });

        getData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 0 makes the response replace the rows instead of appending to them.
        if (need_refresh) {
            need_refresh = false;
            now_page = 0;
            getData();
        }
    }


    public void getData() {
        waitDialogShow("", true);
        // The body carries the three filters, the page index and the ownerId from the stored
        // "userId" string. It is wrapped with the common header and posted to endpoint code
        // 0010703.
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("repairType", repaireType);
        params_body.put("bdRmName", BdRmName);
        params_body.put("aName", aName);
        params_body.put("pageNo", now_page);
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);

        PostRequest<String> request = OkGo.<String>post(Apisite.common_url + "0010703");
        request.upJson(jsonObject)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is hidden before parsing, so it closes even if parsing
                            // throws. Such exceptions are only printed, leaving the rows and
                            // now_page unchanged.
                            waitDialogHide();
                            MaintenanceRes res = JsonUtil.from(response.body(), MaintenanceRes.class);
                            // A head bzflag of "200" means success; any other value shows the
                            // server's errmsg as a toast.
                            if (res.getHead().getBzflag().equals("200")) {
                                // After a search, now_page is 0, so the old rows are cleared
                                // before the new ones are added. On page 2 the rows are appended
                                // after the existing ones.
                                if (now_page == 0) {
                                    adapter.clear();
                                }
                                adapter.addAll(res.getBody());
                                // A full page may mean more rows exist, so the footer is shown and
                                // now_page advances. A shorter or empty page removes it. With a page
                                // size of 20, 20 rows show the footer and 7 remove it.
                                if (res.getBody().size() == CommonData.pagesize) {
                                    listview.showFootView();
                                    now_page++;
                                } else {
                                    listview.removeFootView();
                                }
                            } else {
                                SM.toast(MaintainListActivity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a transport error only the dialog is hidden; the rows and now_page
                        // stay as they were.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }


    /**
     * One handler serves both views and tells them apart by id.
     */
    @OnClick({R.id.txt_type, R.id.txt_search})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.txt_type://维修类型
                DialogChooseList dialogChooseList = new DialogChooseList(this);
                dialogChooseList.showDialogSchool(getResources().getStringArray(R.array.repairType), "选择维修类型");
                dialogChooseList.setOnItemSelect(new DialogChooseList.OnItemSelect() {
                    @Override
                    public void onchoose(String info) {
                        // The chosen label is mapped to a type code: "配套资产维修" gives "1", "物业设施维修"
                        // gives "2", and "全部类型" gives "". A label matching none of these leaves
                        // repaireType and the text as they were, but the list still reloads.
                        if (info.equals("配套资产维修")) {
                            repaireType = "1";
                            txtType.setText("配套资产");
                        } else if (info.equals("物业设施维修")) {
                            repaireType = "2";
                            txtType.setText("物业设施");
                        } else if (info.equals("全部类型")) {
                            repaireType = "";
                            txtType.setText("全部类型");
                        }

                        // Any choice restarts paging and reloads from the first page.
                        now_page = 0;
                        getData();
                    }
                });
                break;
            case R.id.txt_search://搜索
                // The inputs are trimmed, so text that is only spaces is sent as an empty filter.
                BdRmName = edtBdname.getText().toString().trim();
                aName = edtAssertName.getText().toString().trim();
                now_page = 0;
                getData();
                break;
        }

    }

}
