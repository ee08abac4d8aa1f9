/*
 * Shows one room's meter records in two lists and sends the user on to the screens that read,
 * change or review meters. initView reads a RoomModel from the launching intent, wires both lists
 * and calls getData, which posts the owner and room ids and fills the shui list from get_$3 and
 * the dian list from get_$4. Row taps and button clicks build a Bundle from that same RoomModel
 * and start the next activity. The static need_refresh flag lets another screen ask for a reload
 * on the next onResume.
 */
package com.evtelix.owner.activity.meter_reading;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.meter_reading.owner.MeterTypeChooseActivity;
import com.evtelix.owner.adapter.MeterHisInfoAdapter;
import com.evtelix.owner.data.model.RoomModel;
import com.evtelix.owner.data.res.MeterRecordsRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.FullLoadListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MeterReadingActivity extends BaseActivity {

    @Bind(R.id.txt_right_button)
    TextView txtRightButton;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.listview_shui)
    FullLoadListView listviewShui;
    @Bind(R.id.listview_dian)
    FullLoadListView listviewDian;
    /**
     * Both adapters start empty and getData refills them in place, and row clicks read records
     * back from them by position.
     */
    MeterHisInfoAdapter meterShuiAdapter;
    MeterHisInfoAdapter meterDianAdapter;
    RoomModel data;
    /**
     * It is static, so one flag is shared by every instance and can be set without a reference to
     * this activity. onResume clears it before reloading, so one request to refresh causes exactly
     * one reload.
     */
    public static boolean need_refresh = false;
    int now_page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and the fields bound before initView runs, because initView
        // writes to txtName and to both list views.
        setContentView(R.layout.activity_meter_reading);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("水电抄表");
        setRightBtn("整栋抄表");
        setRightBtnColor();
        // The launching intent must carry a Bundle extra named "Bundle" that holds a serializable
        // RoomModel under "data". Without it this line throws and the screen cannot open.
        data = (RoomModel) getIntent().getBundleExtra("Bundle").getSerializable("data");
        txtName.setText(data.getBdName() + data.getRoomNo());

        meterShuiAdapter = new MeterHisInfoAdapter(this, new ArrayList<>(), R.layout.item_meter_shui);
        meterDianAdapter = new MeterHisInfoAdapter(this, new ArrayList<>(), R.layout.item_meter_shui);

        listviewShui.setAdapter(meterShuiAdapter);
        listviewDian.setAdapter(meterDianAdapter);


        listviewShui.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                // The row's recordId is sent to ChangeRecordActivity with type 3, which matches
                // the get_$3 records that getData puts in this adapter. The dian list below sends
                // type 4.
                bundle.putInt("recordId", meterShuiAdapter.getData(i).getRecordId());
                bundle.putInt("type", 3);
                doIntent(MeterReadingActivity.this, ChangeRecordActivity.class, bundle);
            }
        });

        listviewDian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                bundle.putInt("recordId", meterDianAdapter.getData(i).getRecordId());
                bundle.putInt("type", 4);
                doIntent(MeterReadingActivity.this, ChangeRecordActivity.class, bundle);
            }
        });

        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // need_refresh is false on first launch, so this does not repeat the load that initView
        // already started.
        if (need_refresh) {
            need_refresh = false;
            getData();
        }
    }

    @OnClick({R.id.txt_right_button, R.id.txt_chaobiao_shui, R.id.txt_change_shui, R.id.txt_chaobiao_dian, R.id.txt_change_dian})
    public void onViewClicked(View view) {
        // This shared bundle carries the room label, room id and building id to the per-room
        // screens. The reading buttons send it unchanged, and the change buttons add type 3 or 4.
        Bundle bundle = new Bundle();
        bundle.putString("name", data.getBdName() + data.getRoomNo());
        bundle.putInt("roomID", data.getRoomId());
        bundle.putInt("buildId", data.getBuildingId());
        switch (view.getId()) {
            case R.id.txt_right_button:
                //整栋抄表
                Bundle bundle2 = new Bundle();
                // The whole-building path uses its own bundle with the keys bulidindId and
                // bulidindName, the same keys BuildChooseActivity sends to
                // MeterTypeChooseActivity.
                bundle2.putInt("bulidindId", data.getBuildingId());
                bundle2.putString("bulidindName", data.getBdName());
                doIntent(this, MeterTypeChooseActivity.class, bundle2);
                break;
            case R.id.txt_chaobiao_shui:
                //抄水表
                doIntent(this, DoMeterActivity.class, bundle);
                break;
            case R.id.txt_change_shui:
                //换水表
                bundle.putInt("type", 3);
                doIntent(this, DoChangeActivity.class, bundle);
                break;
            case R.id.txt_chaobiao_dian:
                //抄电表
                doIntent(this, DoMeterActivity.class, bundle);
                break;
            case R.id.txt_change_dian:
                //换电表
                bundle.putInt("type", 4);
                doIntent(this, DoChangeActivity.class, bundle);
                break;
        }
    }


    public void getData() {
        // The wait dialog shown here is hidden at the start of onSuccess and in onError, so it
        // closes on either outcome.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        // The owner id is the userId string stored through SM. CommonHttpHead wraps these body
        // fields into the full request JSON.
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("roomId", data.getRoomId());

        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest<String> request = OkGo.<String>post(Apisite.common_url + "0010229")
                .upJson(jsonObject2);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    MeterRecordsRes res = JsonUtil.from(response.body(), MeterRecordsRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        // Both adapters are cleared before they are refilled, so a reload from
                        // onResume replaces the rows instead of adding duplicates.
                        meterShuiAdapter.clear();
                        meterDianAdapter.clear();
                        meterShuiAdapter.addAll(res.getBody().getMeterRecords().get_$3());
                        meterDianAdapter.addAll(res.getBody().getMeterRecords().get_$4());
                    } else {
                        // A bzflag other than "200" leaves the current rows in place and shows the
                        // server's errmsg.
                        SM.toast(MeterReadingActivity.this, res.getHead().getErrmsg());
                    }

                } catch (Exception e) {
                    // A malformed body or a missing field is logged and the user is told.
                    e.printStackTrace();
                    SM.toast(MeterReadingActivity.this, "数据加载失败");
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
     * Posts the owner, the room, the given type and now_page as pageNo. Both callbacks only hide
     * the wait dialog, and the response body is not read.
     */
    public void getDataww(int type) {
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("roomId", data.getRoomId());
        params_body.put("type", type);
        params_body.put("pageNo", now_page);

        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest<String> request = OkGo.<String>post(Apisite.common_url + "0010238")
                .upJson(jsonObject2);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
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
