/*
 * Fragment that lists gathering records per building for one month, loading them page by page from
 * a POST endpoint. initViewsAndEvents wires up the adapter, the item clicks and the footer
 * auto-load, and reads the month from the "Month" argument. An item click opens
 * AccountBuildingActivity with the building id, the building name and the month. The first load
 * runs in onFirstUserVisible. getData sends the owner id, the month and the page number; its
 * callback appends the rows and advances pageNo only after a full page. refresh switches to a new
 * month and starts again from page 0.
 */
package com.evtelix.owner.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.account_book.AccountBuildingActivity;
import com.evtelix.owner.adapter.GatheringAdapter;
import com.evtelix.owner.data.res.GatheringRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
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

public class GatheringFragment extends BaseLazyFragment {

    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    GatheringAdapter gatheringAdapter;
    /**
     * Next page to request. It starts at 0, is reset by refresh and grows by one after each page
     * of 20 or more rows.
     */
    int pageNo = 0;
    /**
     * Month sent as yearMonth. It is set from the fragment arguments and by refresh, and it is
     * also passed on to the building screen.
     */
    String mounthStr;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_gathering;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        gatheringAdapter = new GatheringAdapter(getActivity(), new ArrayList<>(), R.layout.item_gathering);
        listview.setAdapter(gatheringAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("buildId", gatheringAdapter.getData(position).getBuildingId());
                bundle.putString("buildName",gatheringAdapter.getData(position).getBdName());
                bundle.putString("mounthStr", mounthStr);
                doIntent(AccountBuildingActivity.class, bundle);
            }
        });
        listview.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {
                getData();
            }
        });

        // getArguments() must not be null here, so the fragment needs arguments that carry a
        // "Month" string.
        mounthStr = getArguments().getString("Month");
    }

    @Override
    protected void onFirstUserVisible() {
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

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the view tree returned by the base class; onDestroyView
        // unbinds them again.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void refresh(String time) {
        this.mounthStr = time;
        // Page 0 makes the next reply clear the adapter before adding rows. It also makes any
        // reply still in flight for the old month or page fail the check in onSuccess.
        pageNo = 0;
        getData();
    }

    public void getData() {
        // Each call shows a new wait dialog; onError and current replies hide it.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(getActivity(), "userId"));
        params_body.put("yearMonth", mounthStr);
        params_body.put("pageNo", pageNo);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(getActivity(), params_body);
        PostRequest postRequest = OkGo.post(Apisite.common_url + "0010413").upJson(jsonObject);
        // The month and page are captured at send time so the callback can tell whether the reply
        // still matches. Example: page 1 of month A is in flight and refresh(B) runs, which sets
        // the month to B and pageNo to 0. The old reply then fails both checks and is dropped.
        final String reqMonth = mounthStr;
        final int reqPage = pageNo;
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A reply for a month or page that is no longer current is ignored.
                if (!android.text.TextUtils.equals(reqMonth, mounthStr) || reqPage != pageNo) {
                    return;
                }
                try {
                    waitDialogHide();
                    GatheringRes gatheringRes = JsonUtil.from(response.body(), GatheringRes.class);
                    // Only a head flag of "200" counts as success; any other flag toasts the
                    // server's errmsg. Any exception while parsing or binding is printed and
                    // swallowed.
                    if (gatheringRes.getHead().getBzflag().equals("200")) {
                        // Page 0 replaces the list contents; later pages append to them.
                        if(pageNo==0){
                            gatheringAdapter.clear();
                        }
                        gatheringAdapter.addAll(gatheringRes.getBody());
                        // Fewer than 20 rows is treated as the last page: the footer is removed
                        // and pageNo stays put. A page of 20 or more keeps the footer and advances
                        // pageNo, so the next footer callback asks for the following page.
                        // Example: pageNo 0 with 20 rows becomes 1.
                        if (gatheringRes.getBody().size() < 20) {
                            listview.removeFootView();
                        } else {
                            listview.showFootView();
                            pageNo++;
                        }
                    } else {
                        SM.toast(getActivity(), gatheringRes.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // pageNo is not advanced on error, so the next load asks for the same page again.
                waitDialogHide();
                super.onError(response);
            }
        });
    }
}
