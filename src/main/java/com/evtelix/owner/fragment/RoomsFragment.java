/*
 * Shows the owner's buildings as a paged list with pull-to-refresh, an empty/success state and an
 * add-building button. onCreateView binds the views and wires the adapter, a footer load-more
 * callback, row clicks that pass the row's data to BuildRoomsActivity, and a pull handler that
 * restarts at page 0. Every load goes through getData. Its callback ends the pull animation,
 * clears the rows on page 0, appends the page, advances pageNo only on a full page, and sets the
 * LoadingLayout to empty or success. The static need_refresh flag makes the next onResume reload
 * from page 0. The first visible load also hides the add button for logins whose enables include
 * PROPERTY.
 */
package com.evtelix.owner.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.room_manager.AddBuildingActivity;
import com.evtelix.owner.activity.room_manager.BuildRoomsActivity;
import com.evtelix.owner.adapter.RoomsManagerAdapter;
import com.evtelix.owner.data.model.LoginInfo;
import com.evtelix.owner.data.res.BuildingRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.ShareUtil;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.weavey.loading.lib.LoadingLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RoomsFragment extends BaseLazyFragment {
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;

    /**
     * Static, so it is shared by every instance. When it is true, the next onResume clears it and
     * reloads from page 0.
     */
    public static boolean need_refresh = false;
    @Bind(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;
    @Bind(R.id.load_manage)
    LoadingLayout loadManage;
    @Bind(R.id.txt_add_build)
    TextView txtAddBuild;
    /**
     * Zero-based page to ask for next; it is sent as a string and reset to 0 by a pull, by a
     * need_refresh resume, and implicitly on first load.
     */
    int pageNo=0;

    RoomsManagerAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_rooms;
    }

    @Override
    protected void initViewsAndEvents(View v) {
        // Cleared so a flag left over from before this view existed does not cause an extra reload
        // alongside the first load.
        need_refresh = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (need_refresh) {
            // Cleared before loading, so one raised flag causes exactly one reload.
            need_refresh = false;
            pageNo=0;
            getData();
        }
    }

    @Override
    protected void onFirstUserVisible() {
        // The first load fetches fresh data anyway, so any pending reload request is dropped.
        need_refresh = false;
        LoginInfo loginInfo = ShareUtil.getUserInfo(getActivity(), "LoginInfo");
        if (loginInfo != null) {
            // Logins enabled for "PROPERTY" lose the add button; if no login is stored, the button
            // stays visible.
            if (loginInfo.getEnables().contains("PROPERTY")) {
                txtAddBuild.setVisibility(View.GONE);
            }
        }
        getData();
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // The adapter is created here, right after binding, so listview is already set when
        // setAdapter runs.
        adapter = new RoomsManagerAdapter(getActivity(), new ArrayList<>(), R.layout.item_room_manager);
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
                // The whole row object goes into the bundle as a Serializable, so the row type
                // must be serializable.
                bundle.putSerializable("datas", adapter.getData(position));
                doIntent(BuildRoomsActivity.class, bundle);
            }
        });
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull resets paging, so the reply clears the old rows before adding the fresh
                // first page.
                pageNo=0;
                getData();
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(getActivity(), "userId"));
        params_body.put("pageNo", pageNo+"");
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(getActivity(), params_body);
        OkGo.<String>post(Apisite.common_url + "0010204")
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Runs for every successful reply, whether the load came from a pull,
                            // the footer or a resume, so the pull header never stays open.
                            refreshLayout.refreshComplete();
                            waitDialogHide();
                            BuildingRes res = JsonUtil.from(response.body(), BuildingRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                if (pageNo == 0) {
                                    adapter.clear();
                                }
                                // An empty page adds nothing, but page 0 has already been cleared
                                // above, so an empty reply on page 0 empties the list.
                                if(res.getBody().size()!=0) {
                                    adapter.addAll(res.getBody());
                                }
                                // Only a page of exactly CommonData.pagesize rows counts as full.
                                // That advances pageNo and keeps the footer; a shorter or longer
                                // page removes the footer and ends paging.
                                if (res.getBody().size() == CommonData.pagesize) {
                                    pageNo++;
                                    listview.showFootView();
                                } else {
                                    listview.removeFootView();
                                }
                                // The empty/success state is re-evaluated only after a successful
                                // reply; errors leave it as it was.
                                checkEmpty();
                            } else {
                                // A non-200 flag leaves the rows, pageNo and empty state untouched
                                // and shows the server's message.
                                SM.toast(getActivity(), res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Checked because the reply can arrive after onDestroyView has unbound
                        // refreshLayout.
                        if (refreshLayout != null) {
                            refreshLayout.refreshComplete();
                        }
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }

    public void checkEmpty() {
        // Skipped once the view is unbound. A count below 1 shows the Empty status; any row shows
        // Success.
        if(loadManage!=null) {
            if (adapter.getCount() < 1) {
                loadManage.setStatus(LoadingLayout.Empty);
            } else {
                loadManage.setStatus(LoadingLayout.Success);
            }
        }
    }

    @OnClick(R.id.txt_add_build)
    public void onViewClicked() {
        // Opens the add screen with no extras. When that screen returns, the list reloads only if
        // need_refresh has been set to true.
        doIntent(AddBuildingActivity.class);
    }
}
