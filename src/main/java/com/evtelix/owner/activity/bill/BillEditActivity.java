/*
 * Screen for editing one bill period. It loads the bill by billPeriodId and shows rent, deposit,
 * water and electricity readings, with two editable lists: added costs and reductions. getData
 * fetches the bill, and bindValue fills the views and rebuilds zujin_yajin_amount, the fixed part
 * of the total. calcuteAmount recomputes the shown total whenever a list changes, whether from the
 * add and reduce screens' results or from adapter deletions. financialSure sends every fee with a
 * freshly computed total, flags three bill screens for refresh on success and closes; the static
 * need_refres flag makes onResume reload the bill.
 */
package com.evtelix.owner.activity.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.meter_reading.EditHydroelectricActivity;
import com.evtelix.owner.activity.room_manager.AddOtherCostActivity;
import com.evtelix.owner.adapter.OtherCostEditAdapter;
import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.model.FeeUisModel;
import com.evtelix.owner.data.model.ReduFeesModel;
import com.evtelix.owner.data.req.FinancialSureReq;
import com.evtelix.owner.data.reqBody.FinancialSureBody;
import com.evtelix.owner.data.res.BillDetailRes;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.FullLoadListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BillEditActivity extends BaseActivity {


    @Bind(R.id.txt_build_name)
    TextView txtBuildName;
    @Bind(R.id.txt_calcute_time)
    TextView txtCalcuteTime;
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.img_add_cost)
    ImageView imgAddCost;
    @Bind(R.id.txt_shui)
    TextView txtShui;
    @Bind(R.id.txt_shui_info)
    TextView txtShuiInfo;
    @Bind(R.id.txt_shui_amount)
    TextView txtShuiAmount;
    @Bind(R.id.txt_shui_amount_pub)
    TextView txtShuiAmountPub;
    @Bind(R.id.txt_dian)
    TextView txtDian;
    @Bind(R.id.txt_dian_info)
    TextView txtDianInfo;
    @Bind(R.id.txt_dian_amount)
    TextView txtDianAmount;
    @Bind(R.id.txt_dian_amount_pub)
    TextView txtDianAmountPub;
    @Bind(R.id.img_reduce_cost)
    ImageView imgReduceCost;
    @Bind(R.id.txt_amount)
    TextView txtAmount;
    @Bind(R.id.listview)
    FullLoadListView listview;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.listview_reduce)
    ListView listviewReduce;
    @Bind(R.id.ly_shui_root)
    LinearLayout lyShuiRoot;
    @Bind(R.id.ly_dian_root)
    LinearLayout lyDianRoot;
    @Bind(R.id.txt_line)
    TextView txtLine;
    @Bind(R.id.txt_line2)
    TextView txtLine2;
    @Bind(R.id.txt_zujin_line)
    TextView txtZujinLine;
    @Bind(R.id.ly_zujin)
    RelativeLayout lyZujin;
    @Bind(R.id.txt_zujin)
    TextView txtZujin;
    @Bind(R.id.txt_yajin_line)
    TextView txtYajinLine;
    @Bind(R.id.ly_yajin)
    RelativeLayout lyYajin;
    @Bind(R.id.txt_yajin)
    TextView txtYajin;

    /**
     * Server copy of the bill. It stays null until the first successful getData, and financialSure
     * does nothing while it is null.
     */
    BillDetailRes.BodyBean bodyBean;
    /**
     * Read from the "Bundle" extra in initView and sent with both the load and the save request.
     */
    int billPeriodId;
    /**
     * Both lists use the same adapter type. otherCosetAdapter holds the get_$30 costs plus ones
     * added here; reduceCostAdapter holds the get_$40 reductions plus ones added here.
     */
    OtherCostEditAdapter otherCosetAdapter;
    OtherCostEditAdapter reduceCostAdapter;
    /**
     * Static, so it outlives any one instance and can be set from other code. onResume reloads
     * once when it is true and clears it.
     */
    public static boolean need_refres = false;
    /**
     * Sum of the fixed fees built in bindValue. Both total calculations start from it, so it has
     * to be rebuilt before either one runs.
     */
    double zujin_yajin_amount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the bound fields already
        // exist when the base class's onCreate runs.
        setContentView(R.layout.activity_bill_edit);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        setTitle("账单修改");
        setRightBtn("确定");
        setRightBtnColor();
        // Cleared first because the flag is static: a value left set by an earlier instance would
        // otherwise add a second load on top of the one started at the end of this method.
        need_refres = false;
        // The "Bundle" extra must be present; getInt returns 0 when the key is missing.
        billPeriodId = getIntent().getBundleExtra("Bundle").getInt("billPeriodId");
        reduceCostAdapter = new OtherCostEditAdapter(this, new ArrayList());
        listviewReduce.setAdapter(reduceCostAdapter);
        reduceCostAdapter.setOnDataDelete(new OtherCostEditAdapter.OnDataDelete() {
            @Override
            public void onDelete(String price) {
                // The deleted price is not used; the total is recomputed from what remains in both
                // lists.
                calcuteAmount();
            }
        });
        otherCosetAdapter = new OtherCostEditAdapter(this, new ArrayList());
        listview.setAdapter(otherCosetAdapter);
        otherCosetAdapter.setOnDataDelete(new OtherCostEditAdapter.OnDataDelete() {
            @Override
            public void onDelete(String price) {
                calcuteAmount();
            }
        });
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (need_refres) {
            // Clearing before getData keeps it to one reload for each time the flag is set.
            need_refres = false;
            getData();
        }

    }

    public void bindValue() {
        // Must start from zero, because the code below adds into it and a reload from onResume
        // would otherwise count every fee twice.
        zujin_yajin_amount =0;
        txtBuildName.setText(bodyBean.getBdRmName());
        txtCalcuteTime.setText(bodyBean.getShouldPayTime());
        txtTime.setText(bodyBean.getStartDate() + " 至 " + bodyBean.getEndDate());
        // Shows the server's total. The local recomputation in calcuteAmount only runs after a
        // list changes.
        txtAmount.setText(bodyBean.getToPayTotal() + "元");
        //房租 押金
        if (bodyBean.getFeeUis().get_$10() != null && bodyBean.getFeeUis().get_$10().size() != 0) {
            txtZujin.setText(bodyBean.getFeeUis().get_$10().get(0).getValue() + "元");
        } else if (bodyBean.getFeeUis().get_$30() != null && bodyBean.getFeeUis().get_$30().size() != 0) {
            // Fallback when get_$10 is empty: the first get_$30 entry is shown as rent only if its
            // fieldDesc equals "租金". That value is displayed but not added to zujin_yajin_amount,
            // and it also stays in the added-cost list below.
            if (bodyBean.getFeeUis().get_$30().get(0).getFieldDesc().equals("租金")) {
                txtZujin.setText(bodyBean.getFeeUis().get_$30().get(0).getValue() + "元");
            }
        }
        //水电
        if (bodyBean.getFeeUis().get_$20() != null && bodyBean.getFeeUis().get_$20().size() != 0) {
            // The water row appears whenever get_$20 has any entry; the electricity row only when
            // it has a second one.
            lyShuiRoot.setVisibility(View.VISIBLE);
            lyDianRoot.setVisibility(bodyBean.getFeeUis().get_$20().size() > 1 ? View.VISIBLE : View.GONE);
            txtLine.setVisibility(View.VISIBLE);
            txtLine2.setVisibility(View.VISIBLE);
            // Index 0 of get_$20 fills the water row with usage, unit price, previous and current
            // meter digits, and amount.
            txtShui.setText("水费用量：" + bodyBean.getFeeUis().get_$20().get(0).getUsedQua() + "吨（" + bodyBean.getFeeUis().get_$20().get(0).getQuanPrice() + "元／吨）");
            txtShuiInfo.setText("水表 上期:" + bodyBean.getFeeUis().get_$20().get(0).getPrevDigit() + ("本期：" + bodyBean.getFeeUis().get_$20().get(0).getCurrentDigit()));
            txtShuiAmount.setText(bodyBean.getFeeUis().get_$20().get(0).getValue() + "元");

            // Despite the name, zujin_yajin_amount also collects water and electricity: the
            // get_$20 values and the get_$21 values. Index 0 is water and index 1, when the lists
            // have a second entry, electricity.
            zujin_yajin_amount += bodyBean.getFeeUis().get_$20().get(0).getValue();
            zujin_yajin_amount +=bodyBean.getFeeUis().get_$21().get(0).getValue();
            // get_$21 index 0 goes in txtShuiAmountPub beside the water amount, and index 1, when
            // present, in txtDianAmountPub beside electricity.
            txtShuiAmountPub.setText(bodyBean.getFeeUis().get_$21().get(0).getValue()+"元");
            if (bodyBean.getFeeUis().get_$21().size() > 1) {
                zujin_yajin_amount +=bodyBean.getFeeUis().get_$21().get(1).getValue();
                txtDianAmountPub.setText(bodyBean.getFeeUis().get_$21().get(1).getValue()+"元");
            }
            if (bodyBean.getFeeUis().get_$20().size() > 1) {
                // Example: water 30, its get_$21 value 5, electricity 60 and its get_$21 value 8
                // make 103 before rent and deposit.
                zujin_yajin_amount +=bodyBean.getFeeUis().get_$20().get(1).getValue();
                txtDian.setText("电费用量：" + bodyBean.getFeeUis().get_$20().get(1).getUsedQua() + "度（" + bodyBean.getFeeUis().get_$20().get(1).getQuanPrice() + "元／度）");
                txtDianInfo.setText("电表 上期:" + bodyBean.getFeeUis().get_$20().get(1).getPrevDigit() + ("本期：" + bodyBean.getFeeUis().get_$20().get(1).getCurrentDigit()));
                txtDianAmount.setText(bodyBean.getFeeUis().get_$20().get(1).getValue() + "元");
            }

        }
        //增加的费用
        if (bodyBean.getFeeUis().get_$30() != null) {
            // The adapter is given the get_$30 list, so these loaded costs are what calcuteAmount
            // and financialSure read.
            otherCosetAdapter.setmList(bodyBean.getFeeUis().get_$30());
            otherCosetAdapter.notifyDataSetChanged();
        }
        if (bodyBean.getFeeUis().get_$10() != null && bodyBean.getFeeUis().get_$10().size() != 0) {
            // A second get_$10 entry is shown as the deposit and reveals its row, while the first
            // is always the rent. Example: rent 1500 and deposit 3000 added to the 103 above give
            // zujin_yajin_amount 4603.
            if (bodyBean.getFeeUis().get_$10().size() == 2) {
                lyYajin.setVisibility(View.VISIBLE);
                txtYajinLine.setVisibility(View.VISIBLE);
                zujin_yajin_amount +=bodyBean.getFeeUis().get_$10().get(1).getValue();
                txtYajin.setText(bodyBean.getFeeUis().get_$10().get(1).getValue() + "元");
            }
            zujin_yajin_amount +=bodyBean.getFeeUis().get_$10().get(0).getValue();
            // Writes the same rent text as the first branch above, after the amount has been
            // counted.
            txtZujin.setText(bodyBean.getFeeUis().get_$10().get(0).getValue() + "元");
        }

        //        减少的费用
        reduceCostAdapter.getmList().clear();
        // The reduction list was just cleared. A reload therefore replaces the shown reductions
        // with get_$40, dropping ones added here but not yet saved.
        if (bodyBean.getFeeUis().get_$40() != null) {
            reduceCostAdapter.getmList().addAll(bodyBean.getFeeUis().get_$40());
            reduceCostAdapter.notifyDataSetChanged();
        }
        txtAmount.setText(bodyBean.getToPayTotal() + "元");

    }

    /**
     * One handler for all five clickable views, dispatched by id. The add and reduce screens start
     * for a result with request codes 2 and 1, which onActivityResult uses to tell their results
     * apart.
     */
    @OnClick({R.id.img_add_cost, R.id.img_reduce_cost, R.id.txt_right_button , R.id.ly_shui_root,R.id.ly_dian_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_add_cost:
                //增加其他费用
                Intent addCostIntent = new Intent(this, AddOtherCostActivity.class);
                startActivityForResult(addCostIntent, 2);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.img_reduce_cost:
                //减少费用
                Intent reduceIntent = new Intent(this, AddMitigateActivity.class);
                startActivityForResult(reduceIntent, 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.txt_right_button:
                //保存修改
                financialSure(0);
                break;
            case R.id.ly_shui_root:
                Bundle shui = new Bundle();
                // Opens the meter editor for water: get_$20 index 0 with type 3 and the first
                // get_$21 value as "pub_name". The electricity case below uses index 1 and type 4,
                // and its row is only visible when get_$20 has two entries.
                shui.putSerializable("data", bodyBean.getFeeUis().get_$20().get(0));
                shui.putInt("type", 3);
                shui.putInt("RoomId", bodyBean.getRoomId());
                shui.putString("pub_name",bodyBean.getFeeUis().get_$21().get(0).getValue()+"");
                doIntent(this, EditHydroelectricActivity.class, shui);
                break;

            case R.id.ly_dian_root:
                Bundle dian = new Bundle();
                dian.putSerializable("data", bodyBean.getFeeUis().get_$20().get(1));
                dian.putInt("type", 4);
                dian.putInt("RoomId", bodyBean.getRoomId());
                dian.putString("pub_name",bodyBean.getFeeUis().get_$21().get(1).getValue()+"");
                doIntent(this, EditHydroelectricActivity.class, dian);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the started screen finished without a result intent, for example when
        // back was pressed; nothing is added then.
        if (data == null) {
            return;
        }
        if (requestCode == 1) {
            //减少费用
            ReduFeesModel reduFeesModel = (ReduFeesModel) data.getSerializableExtra("data");
            // The price string is parsed to float and stored back as text through value + "", so
            // "12.50" becomes "12.5". A price that is not a number throws NumberFormatException
            // here.
            float value = Float.parseFloat(reduFeesModel.getPrice());
            FeeUisModel feeUisModel = new FeeUisModel();
            feeUisModel.setFieldDesc(reduFeesModel.getName());
            feeUisModel.setValue(value + "");
            // An empty fieldName marks an entry created on this screen. financialSure sends
            // fieldName as the id, so new entries go out with an empty id.
            feeUisModel.setFieldName("");
            feeUisModel.setRemark(reduFeesModel.getRemark());
            reduceCostAdapter.getmList().add(feeUisModel);
            reduceCostAdapter.notifyDataSetChanged();
            calcuteAmount();
        } else if (requestCode == 2) {
            //增加费用
            String name = data.getExtras().getString("name");
            String amount = data.getExtras().getString("amount");
            float value = Float.parseFloat(amount);
            FeeUisModel feeUisModel = new FeeUisModel();
            feeUisModel.setFieldDesc(name);
            feeUisModel.setValue(value + "");
            feeUisModel.setFieldName("");
            otherCosetAdapter.getmList().add(feeUisModel);
            otherCosetAdapter.notifyDataSetChanged();
            //            增加费用 应该增加总额
            calcuteAmount();
        }

    }

    /**
     * 计算总额
     */
    public void calcuteAmount() {
        // Total = added costs + zujin_yajin_amount − reductions. Example: added 50,
        // zujin_yajin_amount 1200 and reductions 100 give 1150.
        double all_amount = 0;
        for (int i = 0; i < otherCosetAdapter.getCount(); i++) {
                all_amount += otherCosetAdapter.getmList().get(i).getValue();
        }
        all_amount +=zujin_yajin_amount;
        for (int i = 0; i < reduceCostAdapter.getCount(); i++) {
            all_amount -= reduceCostAdapter.getmList().get(i).getValue();
        }
        // The sum goes through SM.getFormatMinDigits's string form and back to a double before
        // display.
        all_amount=Double.parseDouble(SM.getFormatMinDigits(all_amount));
        txtAmount.setText(all_amount + "元");
        // A negative total is still displayed. The toast only warns here; financialSure is what
        // refuses to send it.
        if (all_amount < 0) {
            SM.toast(this, "账单总金额必须大于等于0");
        }
    }

    /**
     * Posts billPeriodId inside the common header to service 0010402. On bzflag "200" the body
     * replaces bodyBean and bindValue redraws everything; any other flag toasts the server's
     * errmsg.
     */
    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("billPeriodId", billPeriodId);
        JSONObject headerJson = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010402")
                .upJson(headerJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is hidden before parsing, so a parse or bind exception,
                            // which is only printed, still leaves the screen usable.
                            waitDialogHide();
                            BillDetailRes res = JsonUtil.from(response.body(), BillDetailRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                bodyBean = res.getBody();
                                bindValue();
                            } else {
                                SM.toast(BillEditActivity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Hides the dialog on transport errors as well, so it does not stay up
                        // after a failed request.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }

    /**
     * isOk goes into the request through setOk; the only caller here passes 0. Returns at once if
     * the bill has not loaded yet.
     */
    public void financialSure(int isOk) {

        if (bodyBean == null) {
            return;
        }
        // The total is rebuilt here rather than read from txtAmount, using the same formula as
        // calcuteAmount. The fixed fees are already inside zujin_yajin_amount, so the get_$10,
        // get_$20 and get_$21 loops below only list their entries and add nothing to it.
        double all_amount =zujin_yajin_amount;
        FinancialSureBody body = new FinancialSureBody();
        body.setBillId(bodyBean.getBillId());
        body.setBillPeriodId(billPeriodId);
        body.setOk(isOk);
        List<ReduFeesModel> incrFeesDatas = new ArrayList<>();
        List<ReduFeesModel> reduFeesDatas = new ArrayList<>();
        // incrFees starts with every entry in the added-cost list, both server get_$30 entries and
        // local ones. The rent and deposit, meter and get_$21 entries follow, each mapped as
        // fieldName to id, fieldDesc to name and value to price.
        for (int i = 0; i < otherCosetAdapter.getCount(); i++) {
            FeeUisModel feeUisModel = otherCosetAdapter.getmList().get(i);
            ReduFeesModel incrFeesData = new ReduFeesModel();
            incrFeesData.setId(feeUisModel.getFieldName());
            incrFeesData.setName(feeUisModel.getFieldDesc());
            incrFeesData.setPrice(feeUisModel.getValue() + "");
            incrFeesDatas.add(incrFeesData);
            if (feeUisModel.getValue()!=0){
                all_amount +=feeUisModel.getValue();
            }
        }

        if (bodyBean.getFeeUis().get_$10() != null) {
            for (int i = 0; i < bodyBean.getFeeUis().get_$10().size(); i++) {
                FeeUisModel feeUisModel = bodyBean.getFeeUis().get_$10().get(i);
                ReduFeesModel incrFeesData = new ReduFeesModel();
                incrFeesData.setId(feeUisModel.getFieldName());
                incrFeesData.setName(feeUisModel.getFieldDesc());
                incrFeesData.setPrice(feeUisModel.getValue() + "");
                incrFeesDatas.add(incrFeesData);
            }
        }

        if (bodyBean.getFeeUis().get_$20() != null && bodyBean.getFeeUis().get_$20().size() != 0) {
            List<FeeUisModel> feeUisModels = bodyBean.getFeeUis().get_$20();
            for (int i = 0; i < feeUisModels.size(); i++) {
                FeeUisModel feeUisModel = feeUisModels.get(i);
                ReduFeesModel incrFeesData = new ReduFeesModel();
                incrFeesData.setId(feeUisModel.getFieldName());
                incrFeesData.setName(feeUisModel.getFieldDesc());
                incrFeesData.setPrice(feeUisModel.getValue() + "");
                incrFeesDatas.add(incrFeesData);
            }
        }
        if (bodyBean.getFeeUis().get_$21() != null && bodyBean.getFeeUis().get_$21().size() != 0) {
            List<FeeUisModel> feeUisModels = bodyBean.getFeeUis().get_$21();
            for (int i = 0; i < feeUisModels.size(); i++) {
                FeeUisModel feeUisModel = feeUisModels.get(i);
                ReduFeesModel incrFeesData = new ReduFeesModel();
                incrFeesData.setId(feeUisModel.getFieldName());
                incrFeesData.setName(feeUisModel.getFieldDesc());
                incrFeesData.setPrice(feeUisModel.getValue() + "");
                incrFeesDatas.add(incrFeesData);
            }
        }

        //减少的费用
        for (int i = 0; i < reduceCostAdapter.getCount(); i++) {
            // Reductions are subtracted and sent separately in reduFees, the only list that also
            // carries each entry's remark.
            all_amount -= reduceCostAdapter.getmList().get(i).getValue();
            FeeUisModel feeUisModel = reduceCostAdapter.getmList().get(i);
            ReduFeesModel reduFeesModel = new ReduFeesModel();
            reduFeesModel.setId(feeUisModel.getFieldName());
            reduFeesModel.setName(feeUisModel.getFieldDesc());
            reduFeesModel.setPrice(feeUisModel.getValue() + "");
            reduFeesModel.setRemark(feeUisModel.getRemark());
            reduFeesDatas.add(reduFeesModel);
        }
        all_amount=Double.parseDouble(SM.getFormatMinDigits(all_amount));
        // A negative total blocks the request: the user sees the toast and stays on the screen
        // with nothing sent.
        if (all_amount < 0) {
            SM.toast(this, "账单总金额必须大于等于0");
        } else {
            waitDialogShow("", true);
            body.setToPayTotal(all_amount + "");
            body.setIncrFees(incrFeesDatas);
            body.setReduFees(reduFeesDatas);
            FinancialSureReq req = new FinancialSureReq();
            req.setBody(body);
            CommonHead head = new CommonHead();
            // The session goes into a CommonHead here, while getData builds its header through
            // CommonHttpHead.
            head.setSessionId2(this);
            req.setHead(head);
            String data = JsonUtil.parse(req);
            // Service 0010403 receives the whole request serialized by JsonUtil.
            OkGo.<String>post(Apisite.common_url + "0010403")
                    .upJson(data)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                waitDialogHide();
                                CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                                if (res.getHead().getBzflag().equals("200")) {
                                    // On success the bill manager, room bill and bill detail
                                    // screens are flagged to reload, then this screen closes. On
                                    // any other flag it stays open with the error toast, so the
                                    // user can try again.
                                    BillManagerActivity.need_refresh = true;
                                    RoomBillActivity.need_refresh = true;
                                    BillDetailActivity.need_refresh = true;
                                    BillEditActivity.this.finish();
                                } else {
                                    SM.toast(BillEditActivity.this, res.getHead().getErrmsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Hides the dialog on transport errors, leaving the edits in place for
                            // another attempt.
                            waitDialogHide();
                            super.onError(response);
                        }
                    });
        }

    }
}
