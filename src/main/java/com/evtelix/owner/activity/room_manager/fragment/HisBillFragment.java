/*
 * Shows a room's bill history as a paged list that loads lazily the first time the fragment
 * becomes visible. onCreateView binds the list and hooks up its footer callback.
 * onFirstUserVisible builds the adapter, the item clicks and the room id, then fetches page 0;
 * each later footer trigger fetches the next page through getBillInfo. The field pageNo is shared
 * between requests: it advances only after a full page, and a response for page 0 replaces the
 * list while later pages append. Tapping a row opens either the checkout history or the bill
 * detail screen, depending on the record's type.
 */
package com.evtelix.owner.activity.room_manager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.bill.BillDetailActivity;
import com.evtelix.owner.activity.tenant.CheckOutHistoryActivity;
import com.evtelix.owner.adapter.HisBillAdapter;
import com.evtelix.owner.data.res.HisBillRes;
import com.evtelix.owner.fragment.BaseLazyFragment;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HisBillFragment extends BaseLazyFragment {
    /**
     * Room whose bills are queried; it is read from the roomId argument on first visibility, so it
     * is 0 until then.
     */
    int roomId;

    HisBillAdapter adapter;
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;

    int pageNo = 0;//分页加载查询起始页,从0开始


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {

    }

    @Override
    protected void onFirstUserVisible() {
        adapter = new HisBillAdapter(getActivity(), new ArrayList<>(), R.layout.item_bill);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Type 2 rows open the checkout history by record id; every other type opens the
                // bill detail by billPeriodId.
                if (adapter.getData(i).getType() == 2) {//退房结算
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", adapter.getData(i).getId());
                    doIntent(CheckOutHistoryActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("billPeriodId", adapter.getData(i).getBillPeriodId());
                    doIntent(BillDetailActivity.class, bundle);
                }
            }
        });
        roomId = getArguments().getInt("roomId");
        // The first request uses pageNo 0, which clears the adapter before filling it.
        getBillInfo();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mContentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, mContentView);
        // The footer callback reuses getBillInfo, which reads the current pageNo, so each trigger
        // requests the page after the last full one.
        listview.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {
                getBillInfo();
            }
        });
        return mContentView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 查询账单列表
     */
    public void getBillInfo() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("name", "");//房客名称
        params_body.put("roomId", roomId);
        params_body.put("pageNo", pageNo);

        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(getActivity(), params_body);

        OkGo.<String>post(Apisite.common_url + "0010427")
                .upJson(jsonObject2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            HisBillRes res = JsonUtil.from(response.body(), HisBillRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                // Page 0 replaces the list; later pages append to what is shown.
                                if (pageNo == 0) {
                                    adapter.clear();
                                }
                                adapter.addAll(res.getBody().getRecords());
                                adapter.notifyDataSetChanged();
                                // Example: page 0 returns 20 records, so pageNo becomes 1 and the
                                // footer stays; page 1 returns 7, so the footer is removed and
                                // pageNo stays 1.
                                if (res.getBody().getRecords().size() < 20) {//20条为分页加载的条数
                                    listview.removeFootView();
                                } else {
                                    pageNo += 1;
                                    listview.showFootView();
                                }
                            } else {
                                // On a non-200 result the footer is removed so no further page is
                                // requested by scrolling, and the server message is shown.
                                listview.removeFootView();
                                SM.toast(getActivity(), res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            // Parsing or adapter errors are only logged; the dialog was already
                            // hidden at the start of the try block.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failure hides the dialog and leaves pageNo unchanged.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }

}
