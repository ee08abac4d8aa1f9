/*
 * Shows the owner's water or electricity reading history in an expandable list, with one tab for
 * each meter kind. initView creates an empty adapter and calls getData, which posts the owner id,
 * the current type and now_page and, on a 200 reply, puts the returned groups into the adapter.
 * The tab handler onViewClicked changes type, restyles the tabs and resets now_page to 0 before
 * fetching again, so the reply replaces the list instead of extending it. type and now_page are
 * the state these steps share.
 */
package com.evtelix.owner.user_app.activity.hydroelectric;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.meter_reading.ChangeRecordActivity;
import com.evtelix.owner.adapter.UserHydroelectricRecordExAdapter;
import com.evtelix.owner.data.res.HydroelectricRecordRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 水电记录
 */
public class HydroelectricRecordActivity extends BaseActivity {


    @Bind(R.id.img_shui)
    ImageView imgShui;
    @Bind(R.id.txt_shui)
    TextView txtShui;
    @Bind(R.id.img_dian)
    ImageView imgDian;
    @Bind(R.id.txt_dian)
    TextView txtDian;
    @Bind(R.id.txt_Line1)
    TextView txtLine1;
    @Bind(R.id.txt_Line2)
    TextView txtLine2;
    @Bind(R.id.expand_listview)
    ExpandableListView listview;
    /**
     * Holds the groups shown in the list; getData and the child-click handler both reach the same
     * list through getDatas.
     */
    UserHydroelectricRecordExAdapter adapter;
    /**
     * 3 means water and 4 electricity. It starts at 3, so the first load fetches water, and a tap
     * on ly_shui does nothing until the other tab has been chosen.
     */
    int type = 3;
    /**
     * Zero-based page index sent with each request; 0 also tells the reply handler to clear the
     * list first.
     */
    int now_page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_hydroelectric);
        // Views are bound before super.onCreate, so the fields are already set while
        // super.onCreate runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {

        setTitle("水电记录");

        adapter = new UserHydroelectricRecordExAdapter(this, new ArrayList<HydroelectricRecordRes.BodyBean>());
        listview.setAdapter(adapter);

        /**
         * 点击某个选项
         */
        listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {

                //如果记录状态是水电修改，则可以查看修改记录
                int id_value = adapter.getDatas().get(groupPosition).getMeterRecords().get(childPosition).getOptType();
                // Only records whose optType is 1 open ChangeRecordActivity, passing their
                // recordId and type 3; other children do nothing. Returning false leaves the click
                // unconsumed.
                if (id_value == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("recordId", adapter.getDatas().get(groupPosition).getMeterRecords().get(childPosition).getRecordId());
                    bundle.putInt("type", 3);
                    doIntent(HydroelectricRecordActivity.this, ChangeRecordActivity.class, bundle);
                }
                return false;
            }
        });

        getData();

    }

    /**
     * 历史记录请求数据
     */
    public void getData() {
        waitDialogShow("", true);

        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));//    int	业主用户Id
        params_body.put("type", type);//    int	类型：3、水费信息；4、电费信息
        params_body.put("pageNo", now_page);//    int	页码：从0开始

        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);

        ((PostRequest) OkGo.post(Apisite.common_url + "0010260").upJson(jsonObject))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> result) {
                        try {
                            // The dialog is hidden first, so it closes even when parsing throws;
                            // any exception is only printed.
                            waitDialogHide();
                            HydroelectricRecordRes res = JsonUtil.from(result.body(), HydroelectricRecordRes.class);
                            // bzflag "200" marks success. Any other value shows the server's
                            // errmsg and leaves the list as it is.
                            if (res.getHead().getBzflag().equals("200")) {

                                //如果是刷新
                                if (now_page == 0) {
                                    adapter.getDatas().clear();
                                }

                                // With a page size of, say, 10, a reply of 10 records advances
                                // now_page, so the next call asks for the next page. A reply of 7
                                // records leaves it unchanged, so a repeat call fetches the same
                                // page again.
                                if (res.getBody().size() == CommonData.pagesize) {
                                    //如果刚好满一页，则加1，否则不加
                                    now_page++;
                                }


                                if (type == 3) {
                                    adapter.setDatas(res.getBody());
                                } else {
                                    adapter.setDatas(res.getBody());
                                }


                                adapter.notifyDataSetChanged();

                            } else {
                                SM.toast(HydroelectricRecordActivity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Hides the dialog on network failure as well; the list keeps its old
                        // content.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }

    @OnClick({R.id.ly_shui, R.id.ly_dian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_shui:
                // Restyles and reloads only when the tab actually changes, so repeated taps on the
                // active tab send no request.
                if (type != 3) {
                    type = 3;
                    imgShui.setImageResource(R.mipmap.shuibiao_hover);
                    imgDian.setImageResource(R.mipmap.dianbiao_default);
                    txtShui.setTextColor(getResources().getColor(R.color.user_green));
                    txtDian.setTextColor(getResources().getColor(R.color.black_txt));
                    txtLine1.setVisibility(View.VISIBLE);
                    txtLine2.setVisibility(View.INVISIBLE);
                    // Resetting to 0 makes the reply clear the old meter kind's records before
                    // showing the new ones.
                    now_page = 0;
                    getData();
                }
                break;
            case R.id.ly_dian:
                if (type != 4) {
                    type = 4;
                    imgShui.setImageResource(R.mipmap.shuibiao_default);
                    imgDian.setImageResource(R.mipmap.dianbiao_hover);
                    txtDian.setTextColor(getResources().getColor(R.color.user_green));
                    txtShui.setTextColor(getResources().getColor(R.color.black_txt));
                    txtLine2.setVisibility(View.VISIBLE);
                    txtLine1.setVisibility(View.INVISIBLE);
                    now_page = 0;
                    getData();
                }
                break;
        }
    }
}
