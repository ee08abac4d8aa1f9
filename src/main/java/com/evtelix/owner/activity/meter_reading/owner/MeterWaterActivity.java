/*
 * Lets the owner enter one meter reading per room for a whole building and save them all together.
 * initView reads the building name, building id and type from the intent and loads the first page.
 * The footer listener loads later pages, and pageNo decides whether rows are replaced or appended.
 * Save turns every adapter row into a room id and digit pair, serializes the request and posts it
 * through submitData, which closes the screen on success.
 */
package com.evtelix.owner.activity.meter_reading.owner;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.MeterAdapter;
import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.model.BuildMeterDigitsModel;
import com.evtelix.owner.data.model.MeterRecordsBuildModel;
import com.evtelix.owner.data.req.SaveBuildMeterReq;
import com.evtelix.owner.data.reqBody.SaveBuildMeterBody;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.MeterRecordsBuildRes;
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
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MeterWaterActivity extends BaseActivity {
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    /**
     * These are filled from the launching bundle in initView. type picks the title there and is
     * sent with both the load and the save.
     */
    String bulidindName = "";
    String yearMonth = "";
    int bulidindId = 0;
    int type = 0;
    /**
     * The next page to request. It advances only after a full page arrives.
     */
    int pageNo = 0;
    MeterAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_meter_water);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The intent must carry a Bundle extra named "Bundle"; bulidindName, bulidindId and type
        // are read from it.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        bulidindName = bundle.getString("bulidindName");
        bulidindId = bundle.getInt("bulidindId");
        type = bundle.getInt("type");
        // type 3 selects one title and any other value selects the other. The same number is sent
        // to the server unchanged.
        if (type == 3) {
            setTitle("水表");
        } else {
            setTitle("电表");
        }
        txtName.setText(bulidindName);
        // yearMonth comes from SM.getMonth and is only shown in txtTime.
        yearMonth = SM.getMonth();
        txtTime.setText(yearMonth);
        adapter = new MeterAdapter(this, new ArrayList<MeterRecordsBuildModel>());
        listview.setAdapter(adapter);
        listview.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {
                getData();
            }
        });
        getData();
    }

    @OnClick({R.id.txt_save, R.id.txt_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_save:
                //保存
                SaveBuildMeterBody body = new SaveBuildMeterBody();
                // The stored userId is used for both the owner and the operating user.
                body.setOwnerId(SM.spLoadString(this, "userId"));
                body.setOptUserId(SM.spLoadString(this, "userId"));
                body.setType(type);
                body.setBuildingId(bulidindId);
                List<BuildMeterDigitsModel> meterDigits = new ArrayList<BuildMeterDigitsModel>();
                // Every adapter row becomes one BuildMeterDigitsModel that pairs its room id with
                // its digit text, so only rows from pages already loaded are saved.
                for (int i = 0; i <adapter.getCount(); i++) {
                    BuildMeterDigitsModel data = new BuildMeterDigitsModel(((MeterRecordsBuildModel) adapter.getmList().get(i)).getRoomId(), "" + ((MeterRecordsBuildModel) adapter.getmList().get(i)).getDigit_str());
                    meterDigits.add(data);
                }
                body.setMeterDigits(meterDigits);
                SaveBuildMeterReq req = new SaveBuildMeterReq();
                req.setBody(body);
                CommonHead head = new CommonHead();
                // Unlike the load requests, which go through CommonHttpHead, the save builds its
                // own head with setSessionId2 and serializes the whole request with
                // JsonUtil.parse.
                head.setSessionId2(this);
                req.setHead(head);
                submitData(JsonUtil.parse(req));
                break;
        }
    }

    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        // buildingId, type and pageNo together select one page of this building's records for this
        // meter type.
        params_body.put("buildingId", bulidindId);
        params_body.put("type", type);
        params_body.put("pageNo", pageNo);

        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest<String> request = OkGo.<String>post(Apisite.common_url + "0010233")
                .upJson(jsonObject2);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    MeterRecordsBuildRes res = JsonUtil.from(response.body(), MeterRecordsBuildRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        // Page 0 replaces the list and a later page is appended to it.
                        if (pageNo == 0) {
                            adapter.setmList(res.getBody().getMeterRecords());
                        } else {
                            adapter.getmList().addAll(res.getBody().getMeterRecords());
                        }
                        // The footer shows only when the page is exactly CommonData.pagesize long,
                        // and such a full page advances pageNo.
                        if (res.getBody().getMeterRecords().size() != 0
                                && res.getBody().getMeterRecords().size() == CommonData.pagesize) {
                            pageNo++;
                            listview.showFootView();
                        } else {
                            listview.removeFootView();
                        }
                        // The append path adds to the adapter's list directly, so this call is
                        // what makes the list redraw with the new rows.
                        adapter.notifyDataSetChanged();
                    } else {
                        // A bzflag other than "200" leaves the rows and pageNo as they were and
                        // shows the server's errmsg.
                        SM.toast(MeterWaterActivity.this, res.getHead().getErrmsg());
                    }

                } catch (Exception e) {
                    // A parse failure or a missing field is only printed, and the user sees no
                    // message.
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

    /**
     * Posts the serialized save request as the JSON body, so info must be the full request, head
     * included.
     */
    public void submitData(String info) {
        waitDialogShow("", true);
        PostRequest<String> request = OkGo.<String>post(Apisite.common_url + "0010234")
                .upJson(info);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                    // On "200" the screen is finished. The errmsg toast below runs in every case,
                    // so the server's message appears after a save as well as after a refusal.
                    if (res.getHead().getBzflag().equals("200")) {
                        finish();
                    }
                    SM.toast(MeterWaterActivity.this, res.getHead().getErrmsg());
                } catch (Exception e) {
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
