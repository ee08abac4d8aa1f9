/*
 * Fetches the owner's asset summary as a table and shows it in an ExcelPanel grid. getData posts
 * the owner id. On a success flag it takes the first table of the reply, splits off its first
 * column as row headers and its first title as the corner cell, and hands the row headers, column
 * titles and remaining cells to a fresh adapter. An empty reply, or a table with no rows, leaves
 * the grid without an adapter.
 */
package com.evtelix.owner.activity.property;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.PropertyGatherAdapter;
import com.evtelix.owner.data.res.AssertSummaryRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PropertyGatherActivity extends BaseActivity {

    @Bind(R.id.content_container)
    ExcelPanel contentContainer;

    /**
     * Created anew on each load that returns rows, so every such load installs a new adapter on
     * the panel.
     */
    PropertyGatherAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_property_gather);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("资产汇总");
        getData();
    }

    public void getData() {
        waitDialogShow("", true);
        //构建body部分数据
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));

        //添加head部分数据
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        //新建一个请求
        PostRequest postRequest = OkGo.<String>post(Apisite.common_url + "0010702");
        //传递数据
        postRequest.upJson(jsonObject2).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    AssertSummaryRes res = JsonUtil.from(response.body(), AssertSummaryRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        // Only the first table in the body is used; any further tables are
                        // ignored.
                        if (res.getBody().size() != 0) {
                            if (res.getBody().get(0).getData().size() != 0) {
                                List<String> data_left = new ArrayList<>();
                                // The first cell of each row is its row header. An empty row
                                // throws here, and the exception is caught before any adapter
                                // is set.
                                for (int i = 0; i < res.getBody().get(0).getData().size(); i++) {
                                    data_left.add(res.getBody().get(0).getData().get(i).get(0));
                                }
                                // Removing index 0 drops the title above the row-header column, so
                                // titles [A, B, C] become column headers [B, C]. This edits the
                                // parsed list in place.
                                List<String> data_top = res.getBody().get(0).getTitle();
                                data_top.remove(0);
                                adapter = new PropertyGatherAdapter(PropertyGatherActivity.this);
                                contentContainer.setAdapter(adapter);
                                List<List<String>> data = res.getBody().get(0).getData();
                                // Each row loses its first cell, which was already copied into
                                // data_left. Rows [[r1, x, y], [r2, z, w]] give row headers [r1,
                                // r2] and cells [[x, y], [z, w]], which match the two column
                                // titles.
                                for (int i = 0; i < data.size(); i++) {
                                    data.get(i).remove(0);
                                }
                                adapter.setAllData(data_left, data_top, data);
                            }
                        }
                    } else {
                        SM.toast(PropertyGatherActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including a null flag or an empty title list, ends with the
                    // generic failure toast.
                    SM.toast(PropertyGatherActivity.this, "数据加载失败");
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
