/*
 * Lists the owner's buildings page by page and opens MeterTypeChooseActivity for the building
 * tapped. initView sets up the adapter and calls getData for page 0. The list's footer listener
 * calls getData again for each later page, and pageNo, kept between calls, decides whether a
 * response replaces the rows or extends them.
 */
package com.evtelix.owner.activity.meter_reading.owner;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.BuildChooseAdapter;
import com.evtelix.owner.data.res.BuildingRes;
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

public class BuildChooseActivity extends BaseActivity {
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    BuildChooseAdapter adapter;
    int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_build_choose);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("水电抄表");
        adapter = new BuildChooseAdapter(this, new ArrayList<>(), R.layout.item_build_choose);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The building id and name are read from the tapped row and passed under
                // bulidindId and bulidindName, the same keys MeterReadingActivity uses for its
                // whole-building button.
                bundle.putInt("bulidindId", adapter.getData(position).getBuildingId());
                bundle.putString("bulidindName", adapter.getData(position).getBdName());
                doIntent(BuildChooseActivity.this, MeterTypeChooseActivity.class, bundle);
            }
        });
        // Reaching the footer requests the next page. The footer is removed once a short or empty
        // page arrives.
        listview.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {
                getData();
            }
        });
        getData();
    }

    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        // Unlike the other screens, this one sends pageNo as a string.
        params_body.put("pageNo", "" + pageNo);

        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest<String> request = OkGo.<String>post(Apisite.common_url + "0010241")
                .upJson(jsonObject2);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    BuildingRes res = JsonUtil.from(response.body(), BuildingRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        if (res.getBody().size() != 0) {
                            // Only page 0 clears the adapter, so the first load replaces the rows
                            // and later pages append to them.
                            if (pageNo == 0) {
                                adapter.clear();
                            }
                            adapter.addAll(res.getBody());
                            // A page of 20 rows counts as full: pageNo goes from 0 to 1 and the
                            // footer stays for the next load. A page of 7 rows removes the footer
                            // and leaves pageNo unchanged.
                            if (res.getBody().size() < 20) {
                                listview.removeFootView();
                            } else {
                                pageNo++;
                            }
                        } else {
                            listview.removeFootView();
                        }
                    } else {
                        SM.toast(BuildChooseActivity.this, res.getHead().getErrmsg());
                    }

                } catch (Exception e) {
                    // A parse failure or a missing field is only printed. The dialog has already
                    // been hidden and the list is left as it was.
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
