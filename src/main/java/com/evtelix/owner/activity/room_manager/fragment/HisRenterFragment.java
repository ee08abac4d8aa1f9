/*
 * Shows the past tenants of one room as a paged list, loaded lazily the first time the fragment
 * becomes visible. onCreateView binds the list and routes its footer callback to getData.
 * onFirstUserVisible reads roomId, installs the adapter and fetches page 0. The shared pageNo
 * advances only when a response fills a whole page of CommonData.pagesize entries, and a page 0
 * response replaces the list while later pages append. Requests also carry the owner id stored
 * under userId in preferences.
 */
package com.evtelix.owner.activity.room_manager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.adapter.HisRenterAdapter;
import com.evtelix.owner.data.res.HistroryRenterRes;
import com.evtelix.owner.fragment.BaseLazyFragment;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.CommonData;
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

/**
 * 历史房客界面
 */

public class HisRenterFragment extends BaseLazyFragment {

    HisRenterAdapter adapter;
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;

    /**
     * Read from the roomId argument on first visibility; it is 0 before that.
     */
    int roomId;
    int pageNo = 0;//分页起始页

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {

    }

    @Override
    protected void onFirstUserVisible() {
        roomId = getArguments().getInt("roomId");
        //初始化数据
        adapter = new HisRenterAdapter(getActivity(), new ArrayList<>(), R.layout.item_his_renter);
        listview.setAdapter(adapter);
        getData();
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
        // Each footer trigger calls getData with the current pageNo.
        listview.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {
                getData();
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
     * 获取选中房间的历史房客信息
     */
    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        // The owner id comes from the stored userId string and is read on each request.
        params_body.put("ownerId", SM.spLoadString(getActivity(), "userId"));
        params_body.put("roomId", roomId);
        params_body.put("pageNo", pageNo);
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(getActivity(), params_body);
        OkGo.<String>post(Apisite.common_url + "0010236")
                .upJson(jsonObject2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            HistroryRenterRes res = JsonUtil.from(response.body(), HistroryRenterRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                // A page 0 response replaces earlier rows; later pages append.
                                if (pageNo == 0) {
                                    adapter.clear();
                                }
                                adapter.addAll(res.getBody().getRoomHistory());
                                // Example: a full page shows the footer and moves pageNo to the
                                // next page; a shorter page, including an empty one, removes the
                                // footer and leaves pageNo as it was.
                                if (res.getBody().getRoomHistory().size() == CommonData.pagesize) {
                                    listview.showFootView();
                                    pageNo += 1;
                                } else {
                                    listview.removeFootView();
                                }
                            } else {
                                // On a non-200 result only the server message is shown; the list,
                                // the footer and pageNo are left as they were.
                                SM.toast(getActivity(), res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failure hides the wait dialog and leaves pageNo unchanged.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }
}
