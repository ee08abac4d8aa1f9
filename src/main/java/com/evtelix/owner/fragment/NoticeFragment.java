/*
 * Shows a list of notices that is fetched in a single request. The base class's onCreateView
 * builds the root view from fragment_notice, and ButterKnife then fills listview.
 * initViewsAndEvents attaches an empty NoticeAdapter and a click handler that opens a row's link
 * in HtmlActivity. The first time the fragment becomes visible, getNotice posts a request with
 * theme "1". If the reply's business flag is "200", the records are appended and the list footer
 * is removed; any other flag shows the server's error message as a toast.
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
import com.evtelix.owner.activity.HtmlActivity;
import com.evtelix.owner.adapter.NoticeAdapter;
import com.evtelix.owner.data.res.NoticeRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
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

public class NoticeFragment extends BaseLazyFragment {
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    /**
     * Created empty in initViewsAndEvents and filled only by getNotice's success callback.
     */
    NoticeAdapter noticeAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_notice;
    }

    @Override
    protected void initViewsAndEvents(View v) {
        noticeAdapter = new NoticeAdapter(getActivity(), new ArrayList<>(), R.layout.item_notice);
        listview.setAdapter(noticeAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows whose link is blank ignore taps, so only notices that carry a link open the
                // detail page with the fixed title string.
                if (!StringUtil.isBlank(noticeAdapter.getData(position).getLink()))
                    HtmlActivity.start(getActivity(), noticeAdapter.getData(position).getLink(), "公告详情");
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        // The only load trigger, because onUserVisible is empty and returning to the fragment does
        // not fetch again.
        getNotice();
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
        // findRequiredView throws if the layout lacks R.id.listview, so the layout and the binder
        // must agree on that id.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls listview after the view is gone, so the fragment keeps no reference to the
        // destroyed list.
        ButterKnife.unbind(this);
    }

    public void getNotice() {
        // The dialog is hidden again in both onSuccess and onError, so every finished request
        // clears it.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("theme", "1");
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(getActivity(), params_body);
        OkGo.<String>post(Apisite.common_url + "0010602")
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Hidden before parsing, so a parse failure caught below still leaves
                            // no dialog on screen.
                            waitDialogHide();
                            NoticeRes res = JsonUtil.from(response.body(), NoticeRes.class);
                            // Only the exact string "200" counts as success; a missing head or
                            // flag throws into the catch below, and the list stays as it was.
                            if (res.getHead().getBzflag().equals("200")) {
                                noticeAdapter.addAll(res.getBody().getRecords());
                                // All records arrive in one reply and no page number is sent, so
                                // the footer has nothing more to load.
                                listview.removeFootView();
                            } else {
                                SM.toast(getActivity(), res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            // Failures only print a stack trace; the user sees no message.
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
