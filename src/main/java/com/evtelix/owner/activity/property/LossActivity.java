/*
 * Shows a loss analysis for one building and month: three ratio labels and a three-slice pie
 * chart, filled from a POST to endpoint 0010715. initView seeds year and month from SM.getMonth,
 * loads the owner's buildings into keyValueDatas_rooms through endpoint 0010227, and makes a first
 * data request. Picking a building or a month in a dialog updates buildingId, year or month and
 * calls getData again, so each request carries the latest values of those three shared fields.
 * Tapping a type row opens LossDetailActivity with the matching type number.
 */
package com.evtelix.owner.activity.property;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.KeyValueData;
import com.evtelix.owner.data.res.LossRes;
import com.evtelix.owner.data.res.WaitRentRoomRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.MyTextViewRight;
import com.evtelix.owner.view.dialog.DialogChooseData;
import com.evtelix.owner.view.dialog.DialogChooseKeyValue;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.razerdp.widget.animatedpieview.AnimatedPieViewConfig;
import com.razerdp.widget.animatedpieview.data.IPieInfo;
import com.razerdp.widget.animatedpieview.data.SimplePieInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LossActivity extends BaseActivity implements IPieInfo {

    @Bind(R.id.txt_name)
    MyTextViewRight txtName;
    @Bind(R.id.txt_time)
    MyTextViewRight txtTime;
    @Bind(R.id.txt_sum1)
    TextView txtSum1;
    @Bind(R.id.txt_sum2)
    TextView txtSum2;
    @Bind(R.id.txt_sum3)
    TextView txtSum3;
    @Bind(R.id.animatedPieView)
    AnimatedPieView animatedPieView;
    /**
     * Query state sent by every getData call. buildingId stays empty until a building is picked,
     * so the first request goes out with an empty id.
     */
    String buildingId = "";
    String year = "";
    String month = "";
    /**
     * Building choices stored as id-to-name pairs and appended when getBuilding's response
     * arrives; the list is empty until then.
     */
    List<KeyValueData> keyValueDatas_rooms = new ArrayList<KeyValueData>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_loss);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        setTitle("损耗分析");
        // SM.getMonth's value must contain a '-', or the [1] index throws. Its first two
        // '-'-separated parts become year and month.
        String time_Str = SM.getMonth();
        year = time_Str.split("-")[0];
        month = time_Str.split("-")[1];
        txtTime.setText(time_Str);
        // Both requests are asynchronous, so getData does not wait for the building list to load.
        getBuilding();
        getData();
    }

    @OnClick({R.id.txt_name, R.id.txt_time, R.id.ly_type1, R.id.ly_type2, R.id.ly_type3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Row N opens type 3−N: ly_type1 opens type 2 and ly_type3 opens type 0. This matches
            // getData, which writes type 2 into txtSum1 and type 0 into txtSum3.
            case R.id.ly_type1:
                Bundle extra1 = new Bundle();
                extra1.putInt("type", 2);
                doIntent(LossActivity.this, LossDetailActivity.class, extra1);
                break;
            case R.id.ly_type2:
                Bundle extra2 = new Bundle();
                extra2.putInt("type", 1);
                doIntent(LossActivity.this, LossDetailActivity.class, extra2);
                break;
            case R.id.ly_type3:
                Bundle extra3 = new Bundle();
                extra3.putInt("type", 0);
                doIntent(LossActivity.this, LossDetailActivity.class, extra3);
                break;
            case R.id.txt_name:
                // Blocks an empty chooser, including when getBuilding's response has not yet
                // filled the list.
                if (keyValueDatas_rooms.size() == 0) {
                    SM.toast(LossActivity.this, "暂无楼栋信息");
                    return;
                }
                DialogChooseKeyValue dialogChoose = new DialogChooseKeyValue(LossActivity.this);
                dialogChoose.showDialogSchool(keyValueDatas_rooms, "请选择楼栋");

                dialogChoose.setOnItemSelect(new DialogChooseKeyValue.OnItemSelect() {

                    @Override
                    public void onchoose(KeyValueData info) {
                        txtName.setText(info.getValue()); //拿到所选的值
                        // The key is the building id text built in getBuilding, so the next
                        // getData filters by the chosen building.
                        buildingId = info.getKey();
                        getData();
                    }
                });
                break;
            case R.id.txt_time:
                DialogChooseData dialogChooseData = new DialogChooseData();
                dialogChooseData.showDialog(LossActivity.this, txtTime, "选择日期", false, false);
                dialogChooseData.setOnDataSelect(new DialogChooseData.OnDataSelect() {

                    @Override
                    public void onchoose(String time) {
                        // Keeps only the first two '-'-separated parts, so a picked 'yyyy-MM-dd'
                        // becomes 'yyyy-MM' before year and month are set.
                        String time_str = time.split("-")[0] + "-" + time.split("-")[1];
                        txtTime.setText(time_str);
                        year = time_str.split("-")[0];
                        month = time_str.split("-")[1];
                        getData();
                    }
                });
                break;
        }
    }


    public void getBuilding() {
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("keyWords", "");
        params_body.put("searchType", "1");
        // The body params go through CommonHttpHead.createHttpHeader, and the JSON it returns is
        // what upJson posts.
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010227")
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            WaitRentRoomRes res = JsonUtil.from(response.body(), WaitRentRoomRes.class);
                            // Entries are added only when the head flag is "200". Any other flag,
                            // or a parse failure, leaves the list as it was, and exceptions are
                            // only printed.
                            if (res.getHead().getBzflag().equals("200")) {
                                if (res.getBody().size() != 0) {
                                    for (int i = 0; i < res.getBody().size(); i++) {
                                        // Concatenating with "" turns whatever type getBuildingId
                                        // returns into the text key that is later sent as
                                        // buildingId.
                                        KeyValueData keyValueData = new KeyValueData(res.getBody().get(i).getBuildingId() + "", res.getBody().get(i).getBdName());
                                        keyValueDatas_rooms.add(keyValueData);
                                    }
                                }
                            }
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

    public void getData() {
        // The wait dialog shown here is hidden at the start of onSuccess and in onError.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("buildingId", buildingId);
        params_body.put("year", year);
        params_body.put("month", month);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010715")
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Hidden before parsing, so the dialog closes even if the body fails
                            // to parse and the catch below swallows the error.
                            waitDialogHide();
                            LossRes res = JsonUtil.from(response.body(), LossRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                List<LossRes.BodyBean.CountsBean> datas = res.getBody().getCounts();
                                for (int i = 0; i < datas.size(); i++) {
                                    // Labels are filled by each count's type field, not by its
                                    // position: type 2 fills txtSum1, 1 fills txtSum2 and 0 fills
                                    // txtSum3. Other types are ignored.
                                    switch (datas.get(i).getType()) {
                                        case 0:
                                            txtSum3.setText(datas.get(i).getRatio());
                                            break;
                                        case 1:
                                            txtSum2.setText(datas.get(i).getRatio());
                                            break;
                                        case 2:
                                            txtSum1.setText(datas.get(i).getRatio());
                                            break;
                                    }
                                }
                                // The chart needs exactly three counts and, unlike the labels,
                                // takes them by list position, with slice names fixed to positions
                                // 0, 1 and 2. Each ratio has '%' stripped before parsing, so
                                // "12.5%" gives 12.5. A ratio that still fails to parse throws
                                // into the catch, which leaves the labels set but the chart not
                                // started.
                                if (res.getBody().getCounts().size() == 3) {
                                    AnimatedPieViewConfig config = new AnimatedPieViewConfig();
                                    double num1 = Double.parseDouble(datas.get(0).getRatio().replace("%", ""));
                                    double num2 = Double.parseDouble(datas.get(1).getRatio().replace("%", ""));
                                    double num3 = Double.parseDouble(datas.get(2).getRatio().replace("%", ""));
                                    config.startAngle(-90)
                                            .addData(new SimplePieInfo(num1, getResources().getColor(R.color.greed), "遗失资产" + datas.get(0).getRatio()))// 加载数据IPieInfo
                                            .addData(new SimplePieInfo(num2, getResources().getColor(R.color.blue), "配套资产维修" + datas.get(1).getRatio()))
                                            .addData(new SimplePieInfo(num3, getResources().getColor(R.color.orange), "物业资产维修" + datas.get(2).getRatio()))
                                            .drawText(true)// 绘制文本为true
                                            .textSize(19)
                                            .duration(1000);
                                    animatedPieView.applyConfig(config);
                                    animatedPieView.start();
                                } else {
                                    SM.toast(LossActivity.this,"暂无数据");
                                }
                            } else {
                                // A head flag other than "200" shows the server's errmsg, and the
                                // labels and chart keep their previous values.
                                SM.toast(LossActivity.this, res.getHead().getErrmsg());
                            }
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

    @Override
    public double getValue() {
        return 0;
    }

    @Override
    public int getColor() {
        return 0;
    }

    @Override
    public String getDesc() {
        return null;
    }
}
