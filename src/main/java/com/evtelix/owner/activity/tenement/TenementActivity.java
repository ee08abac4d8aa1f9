/*
 * Shows a paged list of repair records requested with interfaceType "1", and opens one of two
 * detail screens for a tapped row. initView sets up the adapter and footer paging and loads the
 * first page. getData clears the adapter when now_page is 0, appends the rows, and advances
 * now_page only after a full page. Setting the public static need_refesh flag to true makes the
 * next onResume restart from page 0.
 */
package com.evtelix.owner.activity.tenement;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.TenamentAdapter;
import com.evtelix.owner.data.res.UserRepairRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TenementActivity extends BaseActivity {

    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    @Bind(R.id.txt_right_button)
    TextView txtRightButton;
    TenamentAdapter adapter;

    int now_page = 0;
    /**
     * Because it is static, it is shared by all instances and can be set without a reference to
     * this activity; onResume reads it and clears it.
     */
    public static boolean need_refesh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        setTitle("物业维修");

        // Clearing it here means only a later set to true triggers the onResume reload.
        need_refesh = false;

        adapter = new TenamentAdapter(this, new ArrayList<>(), R.layout.item_tenaement);
        listview.setAdapter(adapter);
        listview.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {
                getData();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The tapped record's amId is the only value passed on; status 3 opens
                // MaintainRecordActivity and any other status opens MaintainDealActivity.
                bundle.putInt("amId", adapter.getData(position).getAmId());
                if (adapter.getData(position).getStatus() == 3) {
                    doIntent(TenementActivity.this, MaintainRecordActivity.class, bundle);
                } else {
                    doIntent(TenementActivity.this, MaintainDealActivity.class, bundle);
                }

            }
        });

        getData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (need_refesh) {
            // Resetting now_page to 0 makes getData's success clear the adapter before adding, so
            // the reload replaces the rows instead of appending to them. Clearing the flag stops
            // later resumes from reloading again.
            now_page = 0;
            need_refesh = false;
            getData();
        }
    }

    public void getData() {

        waitDialogShow("", true);

        Map<String, Object> params_body = new HashMap<>();
        params_body.put("interfaceType", "1");
        params_body.put("pageNo", now_page);

        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);

        PostRequest request = (PostRequest) OkGo.post(Apisite.common_url + "0010718").upJson(jsonObject);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    // The dialog is hidden before parsing, so a throw into the catch still closes
                    // it.
                    waitDialogHide();

                    UserRepairRes res = JsonUtil.from(response.body(), UserRepairRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        if (now_page == 0) {
                            adapter.clear();
                        }
                        adapter.addAll(res.getBody());

                        // A full page means more may follow, so the footer is shown and now_page
                        // advances, for example from 0 to 1, for the footer callback to request
                        // next. A shorter page removes the footer.
                        if (res.getBody().size() == CommonData.pagesize) {
                            listview.showFootView();
                            now_page++;
                        } else {
                            listview.removeFootView();
                        }

                    } else {
                        SM.toast(TenementActivity.this, res.getHead().getErrmsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The dialog is hidden and now_page is left unchanged, so a later getData requests
                // the same page again.
                waitDialogHide();
                super.onError(response);
            }
        });
    }


}
