/*
 * Renews a daily rental. It reads the current rental from the launching intent, proposes a new
 * period starting at the old end date, and posts the new end date, fee and payment way. The start
 * date stays fixed. Choosing a day count or an end date updates days, endTime and the fee field
 * together, but the fee can still be edited by hand afterwards. On success it flags two
 * daily-rental screens for refresh and closes, first opening the payment-type screen when payWay
 * is 0.
 */
package com.evtelix.owner.activity.daily_rental;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.tenant.ChoosePayTypeActivity;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.DailtRentInfoRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.TimeUtil;
import com.evtelix.owner.view.dialog.DialogChooseData;
import com.evtelix.owner.view.dialog.DialogChooseList;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 日租续租
 */

public class DailyForRenewalActivity extends BaseActivity {

    /**
     * Rental record passed in under "data" inside the "Bundle" extra; initView throws if either is
     * absent.
     */
    DailtRentInfoRes.BodyBean dailyRentInfo;
    @Bind(R.id.txt_room_no)
    TextView txtRoomNo;
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.txt_time_end)
    TextView txtTimeEnd;
    @Bind(R.id.txt_days)
    TextView txtDays;
    @Bind(R.id.txt_fee)
    EditText edtFee;
    @Bind(R.id.rb_cash)
    RadioButton rbCash;
    @Bind(R.id.rb_online)
    RadioButton rbOnline;
    @Bind(R.id.radiogroup2)
    RadioGroup radiogroup2;

    /**
     * begTime is the fixed start of the renewal and endTime the chosen end; both are hyphenated
     * date strings.
     */
    String begTime = "";
    String endTime = "";
    /**
     * days starts at 1 to match the one-day end date set in initView. payWay is 3 when rb_cash is
     * checked and 0 otherwise.
     */
    int days = 1;
    int payWay = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_daily_for_renewall);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("续租");
        dailyRentInfo = (DailtRentInfoRes.BodyBean) getIntent().getBundleExtra("Bundle").getSerializable("data");

        // The old end date's 年 and 月 markers become hyphens and the trailing 日 is dropped; the
        // result is the renewal's start.
        begTime = dailyRentInfo.getEndDate().replace("年", "-").replace("月", "-").replace("日", "");
        endTime = TimeUtil.getNextDayFromDay(begTime, 1);

        txtRoomNo.setText(dailyRentInfo.getBdName() + dailyRentInfo.getRoomNo());
        txtTime.setText(begTime);
        txtTimeEnd.setText(endTime);
        // The fee starts at one day's rent price, matching days = 1.
        edtFee.setText("" + dailyRentInfo.getRentPrice());

        radiogroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup,
                                         @IdRes int checkedId) {
                // Only rb_cash yields payWay 3. Any other checked id, including the online button,
                // yields 0.
                if (checkedId == R.id.rb_cash) {
                    payWay = 3;
                } else {
                    payWay = 0;
                }
            }
        });
    }

    @OnClick({R.id.txt_cancle, R.id.txt_ok, R.id.txt_time_end, R.id.txt_days, R.id.txt_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_cancle:
                finish();
                break;
            case R.id.txt_ok:
                getData();
                break;
            case R.id.txt_time_end:
                DialogChooseData dateEnd = new DialogChooseData();
                dateEnd.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        txtTimeEnd.setText(time);
                        endTime = time;
                        // days is recomputed from the picked end and the fixed start by
                        // TimeUtil.differentDays. The fee then becomes rent price times days; with
                        // a price of 120 and 3 days the field shows the product 360.
                        days = TimeUtil.differentDays(endTime, begTime);
                        txtDays.setText(days + "天");

                        edtFee.setText(""+ dailyRentInfo.getRentPrice()*days);
                    }
                });
                dateEnd.showDialog(this, txtTimeEnd, "选择续租结束日期", false, true);
                break;
            case R.id.txt_days:
                // Offers renewal lengths of 1 to 15 days as the strings "1" through "15", so
                // parseInt in the callback always gets a valid number.
                String[] days_arr = new String[15];
                for (int i = 0; i < 15; i++) {
                    days_arr[i] = "" + (i + 1);
                }
                DialogChooseList dialogChooseList = new DialogChooseList(this);
                dialogChooseList.showDialogSchool(days_arr, "选择续租时间");
                dialogChooseList.setOnItemSelect(new DialogChooseList.OnItemSelect() {
                    @Override
                    public void onchoose(String info) {
                        txtDays.setText(info + "天");
                        days = Integer.parseInt(info);
                        // The end date is recomputed from the start shown in txtTime plus the
                        // chosen days. The fee is reset to rent price times days, overwriting any
                        // hand-edited fee.
                        endTime = TimeUtil.getNextDayFromDay(txtTime.getText().toString(), days);
                        txtTimeEnd.setText(endTime);

                        edtFee.setText(""+ dailyRentInfo.getRentPrice()*days);
                    }
                });
                break;
        }
    }

    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("contId", dailyRentInfo.getContId());
        params_body.put("tenantEDate", endTime);
        // The fee is sent exactly as it stands in the text field, so a hand-edited amount is what
        // the server receives.
        params_body.put("rentPrice", edtFee.getText().toString().toString());
        params_body.put("payWay", payWay);

        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest<String> stringPostRequest = OkGo.<String>post(Apisite.common_url + "0010331").upJson(jsonObject2);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        // Only payWay 0 opens ChoosePayTypeActivity, passing the fee sent as
                        // rentPrice as Amount and the contract id as ContId.
                        if(payWay == 0){
                            Bundle bundle = new Bundle();
                            bundle.putString("Amount", edtFee.getText().toString());
                            bundle.putString("ContId", "" + dailyRentInfo.getContId());
                            doIntent(DailyForRenewalActivity.this, ChoosePayTypeActivity.class, bundle);
                        }

                        // Both screens are flagged for refresh before finish, whichever payment
                        // way was chosen.
                        DailyRentalUserDetailActivity.need_refesh = true;
                        DailyRentalActivity.need_refesh = true;
                        finish();
                    } else {
                        SM.toast(DailyForRenewalActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    // A parse failure here may follow a request the server already applied, so the
                    // message says the outcome is unknown and asks the user to refresh.
                    e.printStackTrace();
                    SM.toast(DailyForRenewalActivity.this, "续租结果未知，请刷新后确认");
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
