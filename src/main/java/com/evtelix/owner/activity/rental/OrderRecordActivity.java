/*
 * Lists the owner's house-viewing appointment records page by page. initView sets up an empty
 * adapter and requests page 0. getData posts ownerId and pageNo, and its callback clears the list
 * on page 0, appends the rows, and advances pageNo only after a full page arrives. Tapping a row
 * opens OrderUserInfoActivity with that record's reserveId.
 */
package com.evtelix.owner.activity.rental;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.OrderRecordAdapter;
import com.evtelix.owner.data.res.BookRecordRes;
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

/**
 * 看房预约记录
 */
public class OrderRecordActivity extends BaseActivity {

    /**
     * Next page number to request. The success callback reads and advances it, and the value 0
     * also tells the callback to replace rather than append existing rows.
     */
    int pageNo = 0;

    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;

    OrderRecordAdapter adapter;

    /**
     * Views are bound before super.onCreate so initView can use the list as soon as the base class
     * starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("看房预约记录");

        adapter = new OrderRecordAdapter(this, new ArrayList<>(), R.layout.item_order_record);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The "reserveId" key must match the key OrderUserInfoActivity reads from its
                // Bundle.
                bundle.putInt("reserveId", adapter.getData(position).getReserveId());
                doIntent(OrderRecordActivity.this, OrderUserInfoActivity.class, bundle);
            }
        });
        getData();
    }

    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        // The owner id comes from the stored "userId" value.
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("pageNo", pageNo);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(OrderRecordActivity.this, params_body);
        PostRequest postRequest = OkGo.<String>post(Apisite.common_url + "0010255").upJson(jsonObject);
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    BookRecordRes res = JsonUtil.from(response.body(), BookRecordRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        // The first page replaces anything already shown, so a reload from page 0
                        // never duplicates rows.
                        if (pageNo == 0) {
                            adapter.clear();
                        }
                        // A full page means more may follow. For example, with a page size of 10,
                        // ten rows show the footer and move pageNo from 0 to 1; seven rows remove
                        // the footer and leave pageNo unchanged.
                        if (res.getBody().size() == CommonData.pagesize) {
                            listview.showFootView();
                            pageNo++;
                        } else {
                            listview.removeFootView();
                        }
                        adapter.addAll(res.getBody());
                    } else {
                        SM.toast(OrderRecordActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse or field errors fall back to a fixed load-failed message.
                    SM.toast(OrderRecordActivity.this, "数据加载失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                super.onError(response);
            }
        };
        postRequest.execute(stringCallback);
    }
}
