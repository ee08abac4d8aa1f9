/*
 * Screen listing property administrators in pages, with a search by phone number. getData fetches
 * the page at pageNo, and scrolling to the list's footer triggers the next page. searchData
 * instead replaces the list with at most one match. pageNo is the shared cursor: it is reset to 0
 * when onResume sees the static need_refsh flag, and it advances only when a full page arrives.
 */
package com.evtelix.owner.activity.tenement;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.TenamentAddAdapter;
import com.evtelix.owner.data.res.AdminRes;
import com.evtelix.owner.data.res.SearchAdminRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 添加物管
 */
public class AddTenamentActivity extends BaseActivity {
    /**
     * Checked and cleared in onResume. Because it is cleared before the reload starts, each time
     * it is set causes a single reload from page 0.
     */
    public static  boolean need_refsh=false;
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    @Bind(R.id.txt_right_button)
    TextView txtRightButton;
    @Bind(R.id.edt_keyword)
    EditText edtKeyword;

    TenamentAddAdapter adapter;
    /**
     * Next page to request, starting at 0. A reply for page 0 clears the adapter before adding
     * rows.
     */
    int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_tenement);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (need_refsh){
            need_refsh=false;
            pageNo=0;
            getData();
        }
    }

    @Override
    public void initView() {
        setTitle("添加物管");
        // The keyword field is set up for phone input, matching the search prompt.
        edtKeyword.setHint("手机号码");
        edtKeyword.setInputType(InputType.TYPE_CLASS_PHONE);
        adapter = new TenamentAddAdapter(this,new ArrayList<>(),R.layout.item_tenaement_edit);
        listview.setAdapter(adapter);
        // The footer callback loads the page at pageNo, which getData has already advanced past
        // the last full page.
        listview.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {
                getData();
            }
        });
        getData();
    }


    @OnClick(R.id.txt_do_search)
    public void onViewClicked() {
        // A blank keyword only shows a toast. Otherwise the keyboard is hidden and the search
        // runs.
        String search_key= edtKeyword.getText().toString().trim();
        if (StringUtil.isBlank(search_key)){
            SM.toast(this,"请输入手机号查询");
        }else{
            SM.goneKeyboard(edtKeyword);
            searchData(search_key);
        }
    }

    public void searchData(String keyWords){
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("keyWords", keyWords);
        JSONObject httpHeader = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010111")
                .upJson(httpHeader)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            SearchAdminRes baseRes = JsonUtil.from(response.body(), SearchAdminRes.class);
                            if (baseRes.getHead().getBzflag().equals("200")) {
                                // Search results replace the list, and a body with agentId 0 is
                                // treated as no match, leaving the list empty. The footer is
                                // removed so auto-loading doesn't append paged rows under the
                                // result.
                                adapter.clear();
                                if (baseRes.getBody()!=null && baseRes.getBody().getAgentId()!=0){
                                    adapter.add(baseRes.getBody());
                                }
                                listview.removeFootView();
                            } else {
                                SM.toast(AddTenamentActivity.this, baseRes.getHead().getErrmsg());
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


    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("pageNo", pageNo);
        JSONObject httpHeader = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010246")
                .upJson(httpHeader)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            AdminRes baseRes = JsonUtil.from(response.body(), AdminRes.class);
                            if (baseRes.getHead().getBzflag().equals("200")) {
                                // Only the first page clears the adapter, so later pages append.
                                if (pageNo == 0) {
                                    adapter.clear();
                                }
                                // A full page means more rows may follow, so pageNo advances and
                                // the footer stays for the next load; a shorter page removes the
                                // footer. For example, with a page size of 10, a 10-row reply
                                // moves pageNo from 0 to 1, while a 4-row reply ends paging.
                                if (baseRes.getBody().size() == CommonData.pagesize) {
                                    pageNo++;
                                    listview.showFootView();
                                } else {
                                    listview.removeFootView();
                                }
                                 adapter.addAll(baseRes.getBody());
                            } else {
                                SM.toast(AddTenamentActivity.this, baseRes.getHead().getErrmsg());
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
