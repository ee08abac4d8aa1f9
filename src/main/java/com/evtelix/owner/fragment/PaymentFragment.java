/*
 * Lists payment rows for one month, one building per row, and loads more pages as the user reaches
 * the end of the list. initViewsAndEvents sets up the adapter and a row click that opens
 * AccountBuildingActivity with the building id, name and month. It also registers a footer
 * callback that fetches the next page and reads the month from the "Month" argument. getData sends
 * the owner id, month and pageNo. Its callback replaces the rows on page 0 or appends them on
 * later pages, then either shows the footer and advances pageNo or removes the footer. refresh
 * switches the month, restarts at page 0 and bumps requestSeq so that replies from earlier
 * requests are dropped.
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
import com.evtelix.owner.adapter.PaymentAdapter;
import com.evtelix.owner.data.res.PaymentRes;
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

public class PaymentFragment extends BaseLazyFragment {
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    /**
     * Sent as yearMonth and passed on to the detail screen; set from the "Month" argument and
     * replaced by refresh.
     */
    String mounthStr = "";
    PaymentAdapter paymentAdapter;
    /**
     * Zero-based page to ask for next; it moves forward only after a full page arrives, and
     * refresh resets it.
     */
    int pageNo = 0;
    /**
     * Bumped by refresh(); replies to requests made before the latest refresh are ignored.
     */
    int requestSeq = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_payment;
    }

    @Override
    protected void initViewsAndEvents(View v) {
        paymentAdapter = new PaymentAdapter(getActivity(), new ArrayList<>(), R.layout.item_payment);
        listview.setAdapter(paymentAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("buildId", paymentAdapter.getData(position).getBuildingId());
                bundle.putString("buildName", paymentAdapter.getData(position).getBdName());
                bundle.putString("mounthStr", mounthStr);
                doIntent(AccountBuildingActivity.class, bundle);
            }
        });
        listview.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {
                // Reuses the current pageNo, which the last full page has already advanced to the
                // next page.
                getData();
            }
        });
        Bundle bundle = getArguments();
        // getArguments must carry a "Month" string, or mounthStr ends up null and is sent that
        // way.
        mounthStr = bundle.getString("Month");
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void refresh(String time) {
        mounthStr = time;
        pageNo = 0;
        // Any request already in flight keeps its old seq, so its reply will no longer match and
        // cannot mix the old month's rows into the new list.
        requestSeq++;
        getData();
    }

    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(getActivity(), "userId"));
        params_body.put("yearMonth", mounthStr);
        params_body.put("pageNo", pageNo);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(getActivity(), params_body);
        // Captured now so the callback can tell whether a refresh happened while this request was
        // in flight.
        final int seq = requestSeq;
        OkGo.<String>post(Apisite.common_url + "0010414")
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Example: a request for month A is sent with seq 0. refresh to month
                            // B then makes requestSeq 1, so A's late reply returns here without
                            // touching the adapter or pageNo.
                            if (seq != requestSeq) {
                                return;
                            }
                            waitDialogHide();
                            PaymentRes res = JsonUtil.from(response.body(), PaymentRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                // Page 0 replaces the current rows, which is how refresh swaps one
                                // month's list for another; later pages append.
                                if (pageNo == 0) {
                                    paymentAdapter.clear();
                                }
                                paymentAdapter.addAll(res.getBody());
                                // A page shorter than CommonData.pagesize is taken as the last
                                // one. A full page shows the footer and moves pageNo on, so a full
                                // page 0 makes the next footer load ask for page 1. If the total
                                // is an exact multiple of the page size, the following empty page
                                // removes the footer.
                                if (res.getBody().size() < CommonData.pagesize) {
                                    listview.removeFootView();
                                } else {
                                    listview.showFootView();
                                    pageNo++;
                                }
                            } else {
                                // On a non-200 flag, pageNo and the rows stay unchanged, so the
                                // next load asks for the same page again.
                                SM.toast(getActivity(), res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // pageNo is not changed on a transport failure, so a retry through the
                        // footer requests the same page.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }


}
