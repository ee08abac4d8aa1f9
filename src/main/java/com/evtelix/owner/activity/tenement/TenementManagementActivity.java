/*
 * Shows a paged list of entries fetched from the server, with pull-to-refresh, load-more from the
 * list footer, a tap to open an entry and an image button to add one. Every load path goes through
 * getData, which posts the shared pageNo and, on success, clears the adapter when pageNo is 0,
 * appends the page and decides whether more pages remain. Refresh, load-more and onResume
 * coordinate only through pageNo: they reset it to 0 to reload, or leave it alone to fetch the
 * next page.
 */
package com.evtelix.owner.activity.tenement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.TenamentManagementAdapter;
import com.evtelix.owner.data.res.AdminRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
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

/**
 * 物业管家管理
 */

public class TenementManagementActivity extends BaseActivity {


    /**
     * Being static, it can be set without a reference to this activity; onResume reads it, clears
     * it and, when it was true, reloads from page 0.
     */
    public static boolean need_refsh=false;

    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    @Bind(R.id.txt_right_button)
    TextView txtRightButton;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;
    /**
     * Page requested by the next getData call; starts at 0 and advances by one only after a full
     * page arrives.
     */
    int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, so the bound fields are already set for anything
        // the base class's onCreate does with them.
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(need_refsh){
            need_refsh=false;
            pageNo=0;
            getData();
        }
    }

    TenamentManagementAdapter adapter;

    @Override
    public void initView() {
        setTitle("物业管家");
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.mipmap.tab_useradd_icon);
        adapter = new TenamentManagementAdapter(this, new ArrayList<>(), R.layout.item_tenaement_management);
        listview.setAdapter(adapter);

        // The footer callback reuses the current pageNo, which the last full page has already
        // advanced, so it fetches the next page.
        listview.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {
                getData();
            }
        });

        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 0 makes the reply clear the adapter before appending, so a refresh
                // replaces the list rather than extending it.
                pageNo=0;
                getData();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(TenementManagementActivity.this,TenamentAreaActivity.class);
                // Passes the item at the tapped position from the adapter, together with IsEdit
                // set to false.
                intent.putExtra("AdminModel",adapter.getData(i));
                intent.putExtra("IsEdit",false);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        getData();
    }


    @OnClick(R.id.img_right)
    public void onViewClicked() {
        doIntent(this,AddTenamentActivity.class);
    }

    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("pageNo", pageNo);

        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);

        OkGo.<String>post(Apisite.common_url+"0010246").upJson(jsonObject).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    // The dialog and the refresh indicator are stopped before parsing, so they end
                    // even when the reply fails to parse and the exception is only printed.
                    refreshLayout.refreshComplete();
                    AdminRes res = JsonUtil.from(response.body(), AdminRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        if (pageNo == 0) {
                            adapter.clear();
                        }
                        // A full page (size equal to CommonData.pagesize) means more may follow,
                        // so pageNo goes from 0 to 1, for example, and the footer is shown. A
                        // shorter page removes the footer and leaves pageNo unchanged, so no
                        // further load is offered.
                        if (res.getBody().size() == CommonData.pagesize) {
                            pageNo++;
                            listview.showFootView();
                        } else {
                            listview.removeFootView();
                        }
                        adapter.addAll(res.getBody());
                    } else {
                        SM.toast(TenementManagementActivity.this, res.getHead().getErrmsg());
                    }
                }catch (Exception e){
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


}
