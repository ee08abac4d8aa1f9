/*
 * Shows one bill period for checking and lets the user adjust it before saving or confirming.
 * initView reads billPeriodId from the intent, and getData posts it to the server; the reply is
 * kept in bodyBean and drawn by bindValue. Fixed charges (rent in get_$10, meter fees in get_$20,
 * shared fees in get_$21) are summed into fixed_amount. Extra costs (get_$30) and reductions
 * (get_$40) live in two OtherCostEditAdapter lists, which grow through child-screen results and
 * shrink when rows are deleted. calcuteAmount and financialSure both compute extras plus
 * fixed_amount minus reductions: the first for display, the second for the request that saves or
 * confirms the bill.
 */
package com.evtelix.owner.activity.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BillSureActivity extends BaseActivity {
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
    @Bind(R.id.txt_zujin)
    TextView txtZujin;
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

    /**
     * Read once in initView and sent with both the load and the confirm request.
     */
    int billPeriodId;
    /**
     * Extra costs: filled from get_$30 on each load and extended by results from
     * AddOtherCostActivity.
     */
    OtherCostEditAdapter otherCosetAdapter;
    OtherCostEditAdapter reduceCostAdapter;//减去的费用
    /**
     * Null until the first successful getData reply. financialSure returns early while it is null,
     * and bindValue and the row click handlers assume it is set.
     */
    BillDetailRes.BodyBean bodyBean;
    /**
     * Sum of the charges held in neither adapter list: rent, meter fees and shared fees. bindValue
     * rebuilds it from zero on every load, so a reload does not count them twice.
     */
    double fixed_amount = 0;
    @Bind(R.id.edt_remark)
    EditText edtRemark;
    /**
     * Public static, so any code can set it. onResume clears it and reloads the bill.
     */
    public static boolean need_refres = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate, so the views already
        // exist when the base class's onCreate runs.
        setContentView(R.layout.activity_bill_sure);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
        setTitle("账单核对确认");
        imgRight.setImageResource(R.mipmap.tab_del_icon);
        // The rent row starts hidden and is shown only when bindValue finds a rent entry.
        lyZujin.setVisibility(View.GONE);
        txtZujinLine.setVisibility(View.GONE);

        // The starting intent must carry a Bundle extra named "Bundle"; getInt yields 0 if
        // billPeriodId is missing from it.
        billPeriodId = getIntent().getBundleExtra("Bundle").getInt("billPeriodId");

        reduceCostAdapter = new OtherCostEditAdapter(this, new ArrayList<FeeUisModel>());
        listviewReduce.setAdapter(reduceCostAdapter);
        // The deleted price is ignored. The total is recomputed from whatever the two lists hold
        // after the delete.
        reduceCostAdapter.setOnDataDelete(new OtherCostEditAdapter.OnDataDelete() {
            @Override
            public void onDelete(String price) {
                calcuteAmount();
            }
        });


        otherCosetAdapter = new OtherCostEditAdapter(this, new ArrayList<FeeUisModel>());
        listview.setAdapter(otherCosetAdapter);
        otherCosetAdapter.setOnDataDelete(new OtherCostEditAdapter.OnDataDelete() {
            @Override
            public void onDelete(String price) {
                calcuteAmount();
            }
        });

        // First load. Nothing is bound until the reply arrives, because the rows shown depend on
        // it.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so setting it once causes one reload.
        if (need_refres) {
            need_refres = false;
            getData();
        }
    }


    public void bindValue() {
        // Fresh lists on each bind drop rows from an earlier load, and fixed_amount is reset for
        // the same reason; without both, a reload from onResume would duplicate entries and double
        // the fixed sum.
        otherCosetAdapter.setmList(new ArrayList<FeeUisModel>());
        reduceCostAdapter.setmList(new ArrayList<FeeUisModel>());
        fixed_amount = 0; //固定费用
        txtBuildName.setText(bodyBean.getBdRmName());
        txtCalcuteTime.setText(bodyBean.getShouldPayTime());
        txtTime.setText("" + bodyBean.getStartDate() + " 至 " + bodyBean.getEndDate());
        // The total first shows the server's getToPayTotal. It is replaced by a local sum only
        // when calcuteAmount runs after an edit.
        txtAmount.setText("" + bodyBean.getToPayTotal() + "元");
        //租金
        if (bodyBean.getFeeUis().get_$10() != null && bodyBean.getFeeUis().get_$10().size() != 0) {
            // Only the first rent entry is shown and counted.
            lyZujin.setVisibility(View.VISIBLE);
            txtZujinLine.setVisibility(View.VISIBLE);
            txtZujin.setText("" + bodyBean.getFeeUis().get_$10().get(0).getValue()  + "元");
            fixed_amount += bodyBean.getFeeUis().get_$10().get(0).getValue();
        }
        //水电总得费用
        if (bodyBean.getFeeUis().get_$20() != null && bodyBean.getFeeUis().get_$20().size() != 0) {
            // Index 0 of get_$20 is treated as water and index 1 as electricity, so the
            // electricity row is visible only when a second entry exists.
            lyShuiRoot.setVisibility(View.VISIBLE);
            lyDianRoot.setVisibility(bodyBean.getFeeUis().get_$20().size() > 1 ? View.VISIBLE : View.GONE);
            txtLine.setVisibility(View.VISIBLE);
            txtLine2.setVisibility(View.VISIBLE);

            //水
            txtShui.setText("水费用量：" + bodyBean.getFeeUis().get_$20().get(0).getUsedQua() + "吨（" + bodyBean.getFeeUis().get_$20().get(0).getQuanPrice() + "元／吨）");
            txtShuiInfo.setText("水表 上期:" + bodyBean.getFeeUis().get_$20().get(0).getPrevDigit() + "本期：" + bodyBean.getFeeUis().get_$20().get(0).getCurrentDigit());
            txtShuiAmount.setText(bodyBean.getFeeUis().get_$20().get(0).getValue() + "元");
            fixed_amount += bodyBean.getFeeUis().get_$20().get(0).getValue();
            // The electricity fee, when the list has a second entry, is counted here, although its
            // text is set further down.
            if (bodyBean.getFeeUis().get_$20().size() > 1) {
                fixed_amount += bodyBean.getFeeUis().get_$20().get(1).getValue();
            }

            // The first shared entry is water's share. It is read whenever get_$20 has any entry,
            // so get_$21 is expected to be non-empty in that case.
            fixed_amount += bodyBean.getFeeUis().get_$21().get(0).getValue();
            txtShuiAmountPub.setText(bodyBean.getFeeUis().get_$21().get(0).getValue() + "元");

            // With exactly two shared entries, the second is electricity's share; otherwise the
            // field shows 0元 and nothing is added. Example: rent 1000, water 30, electricity 80,
            // shared 5 and 7 gives fixed_amount 1122.
            if (bodyBean.getFeeUis().get_$21().size() == 2) {
                fixed_amount += bodyBean.getFeeUis().get_$21().get(1).getValue();
                txtDianAmountPub.setText(bodyBean.getFeeUis().get_$21().get(1).getValue()  + "元");
            } else {
                txtDianAmountPub.setText("0元");
            }

            //电
            if (bodyBean.getFeeUis().get_$20().size() > 1) {
                txtDian.setText("电费用量：" + bodyBean.getFeeUis().get_$20().get(1).getUsedQua() + "度（" + bodyBean.getFeeUis().get_$20().get(1).getQuanPrice() + "元／度）");
                txtDianInfo.setText("电表 上期:" + bodyBean.getFeeUis().get_$20().get(1).getPrevDigit() + "本期：" + bodyBean.getFeeUis().get_$20().get(1).getCurrentDigit());
                txtDianAmount.setText(bodyBean.getFeeUis().get_$20().get(1).getValue() + "元");
            }

        }

        //其他费用
        if (bodyBean.getFeeUis().get_$30() != null) {
            // The server's extra costs go into the editable list, so they can be deleted and are
            // sent back by financialSure.
            otherCosetAdapter.getmList().addAll(bodyBean.getFeeUis().get_$30());
            otherCosetAdapter.notifyDataSetChanged();
        }
        txtAmount.setText("" + bodyBean.getToPayTotal() + "元");
        if (bodyBean.getFeeUis().get_$40() != null) {
            reduceCostAdapter.getmList().addAll(bodyBean.getFeeUis().get_$40());
        }
        reduceCostAdapter.notifyDataSetChanged();

        edtRemark.setText(""+bodyBean.getPayReMark());
    }


    @OnClick({R.id.img_add_cost, R.id.img_reduce_cost, R.id.txt_check,R.id.txt_save,R.id.ly_shui_root, R.id.ly_dian_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_add_cost: //添加费用
                Intent addIntent = new Intent(this, AddOtherCostActivity.class);
                startActivityForResult(addIntent, 2);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.img_reduce_cost: //减去费用
                Intent intent = new Intent(this, AddMitigateActivity.class);
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            // txt_check sends ok=1 and txt_save sends ok=0; everything else in the request is the
            // same.
            case R.id.txt_check:
                financialSure(1);
                break;
            case R.id.txt_save:
                financialSure(0);
                break;
            // Opens the meter editor for the water entry with type 3, passing the water share
            // value as text in pub_name. No result is read from this screen here; the bill reloads
            // only in onResume when need_refres is set.
            case R.id.ly_shui_root: //编辑水费
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (Serializable) bodyBean.getFeeUis().get_$20().get(0));
                bundle.putInt("type", 3);
                bundle.putInt("RoomId", bodyBean.getRoomId());
                bundle.putString("pub_name", bodyBean.getFeeUis().get_$21().get(0).getValue() + "");
                doIntent(this, EditHydroelectricActivity.class, bundle);
                break;
            // The electricity version uses type 4. pub_name falls back to "0" when get_$21 has no
            // second entry, matching what bindValue shows; this row is visible only when get_$20
            // has a second entry.
            case R.id.ly_dian_root:
                Bundle dianBundle = new Bundle();
                dianBundle.putSerializable("data", (Serializable) bodyBean.getFeeUis().get_$20().get(1));
                dianBundle.putInt("type", 4);
                dianBundle.putInt("RoomId", bodyBean.getRoomId());
                if (bodyBean.getFeeUis().get_$21().size() == 2) {
                    dianBundle.putString("pub_name", bodyBean.getFeeUis().get_$21().get(1).getValue() + "");
                } else {
                    dianBundle.putString("pub_name", "0");
                }
                doIntent(this, EditHydroelectricActivity.class, dianBundle);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that closes without a result Intent gives null data, and nothing changes.
        if (data == null) return;
        if (requestCode == 1) {//减去费用
            // The returned price string must parse as a float. The new row gets an empty field
            // name, which financialSure later sends as its id.
            ReduFeesModel reduFeesModel = (ReduFeesModel) data.getSerializableExtra("data");
            float price = Float.parseFloat(reduFeesModel.getPrice());
            FeeUisModel feeUisModel = new FeeUisModel();
            feeUisModel.setFieldDesc(reduFeesModel.getName());
            feeUisModel.setValue(price + "");
            feeUisModel.setFieldName("");
            feeUisModel.setRemark(reduFeesModel.getRemark());
            reduceCostAdapter.getmList().add(feeUisModel);
            reduceCostAdapter.notifyDataSetChanged();
            calcuteAmount(); //总额度
        } else if (requestCode == 2) {
            // Here the name and amount arrive as plain string extras rather than a model; the
            // amount must parse as a float.
            String name = data.getExtras().getString("name");
            String amount = data.getExtras().getString("amount");

            float price = Float.parseFloat(amount);
            FeeUisModel feeUisModel = new FeeUisModel();
            feeUisModel.setFieldDesc(name);
            feeUisModel.setValue(price + "");
            feeUisModel.setFieldName("");

            otherCosetAdapter.getmList().add(feeUisModel);
            otherCosetAdapter.notifyDataSetChanged();
            calcuteAmount(); //总额度
        }
    }

    //计算合计
    public void calcuteAmount() {
        // Total = extra costs + fixed_amount − reductions. Example: one extra of 50, fixed_amount
        // 1122 and one reduction of 100 gives 1072. A reduction row whose value throws is left out
        // of the sum instead of stopping it.
        double all_amount = 0;
        for (int i = 0; i < otherCosetAdapter.getCount(); i++) {
            all_amount += otherCosetAdapter.getmList().get(i).getValue();
        }
        all_amount += fixed_amount; //固定费用

        for (int i = 0; i < reduceCostAdapter.getCount(); i++) {
            try{
                all_amount -= reduceCostAdapter.getmList().get(i).getValue();
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        all_amount = Double.parseDouble(SM.getFormatMinDigits(all_amount));
        txtAmount.setText("" + all_amount + "元");
    }


    // 根据id获取账单详情
    public void getData() {
        // The dialog is hidden in both callbacks; on success it is hidden before parsing, so a bad
        // reply does not leave it showing.
        waitDialogShow("", true);

        Map<String, Object> params_body = new HashMap<>();
        params_body.put("billPeriodId", billPeriodId);

        // The billPeriodId map goes to CommonHttpHead.createHttpHeader, and the JSON it returns is
        // the posted payload.
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest<String> request = OkGo.post(Apisite.common_url + "0010402");
        request.upJson(jsonObject2);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    BillDetailRes res = JsonUtil.from(response.body(), BillDetailRes.class);
                    // A bzflag of "200" marks success. Any other value shows the server's errmsg
                    // and keeps the previous bodyBean.
                    if (res.getHead().getBzflag().equals("200")) {
                        bodyBean = res.getBody();
                        bindValue();
                    } else {
                        SM.toast(BillSureActivity.this, res.getHead().getErrmsg());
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

    //财务核对确认
    public void financialSure(int ok) {
        // There is nothing to send until a bill has loaded.
        if (bodyBean == null) return;
        waitDialogShow("", true);

        // amount collects only extra costs and reductions. The fixed charges join at the end
        // through fixed_amount, even though their entries are also listed in incrFees.
        double amount = 0;
        FinancialSureBody body = new FinancialSureBody();
        body.setBillId(bodyBean.getBillId());
        body.setBillPeriodId(billPeriodId);
        body.setOk(ok);


        // incrFees receives extra costs first, then shared fees (get_$21), meter fees (get_$20)
        // and rent (get_$10), each as id, name and price text. reduFees receives the reductions.
        List<ReduFeesModel> incrFeesDatas = new ArrayList<>();
        List<ReduFeesModel> reduFeesDatas = new ArrayList<>();


        for (int i = 0; i < otherCosetAdapter.getCount(); i++) {
            FeeUisModel feeUisModel = otherCosetAdapter.getmList().get(i);
            ReduFeesModel incrFeesData = new ReduFeesModel();
            incrFeesData.setId(feeUisModel.getFieldName());
            incrFeesData.setName(feeUisModel.getFieldDesc());
            incrFeesData.setPrice("" + feeUisModel.getValue());
            incrFeesDatas.add(incrFeesData);

            if (feeUisModel.getValue() != 0) {
                amount += feeUisModel.getValue();
            }
        }
        //公摊水电费用
        if(bodyBean.getFeeUis().get_$21() != null) {
            for (int i = 0; i < bodyBean.getFeeUis().get_$21().size(); i++) {
                FeeUisModel feeUisModel = bodyBean.getFeeUis().get_$21().get(i);
                ReduFeesModel incrFeesData = new ReduFeesModel();
                incrFeesData.setId(feeUisModel.getFieldName());
                incrFeesData.setName(feeUisModel.getFieldDesc());
                incrFeesData.setPrice("" + feeUisModel.getValue());
                incrFeesDatas.add(incrFeesData);
            }
        }

        //水电费用
        if(bodyBean.getFeeUis().get_$20() != null) {
            for (int i = 0; i < bodyBean.getFeeUis().get_$20().size(); i++) {
                FeeUisModel feeUisModel = bodyBean.getFeeUis().get_$20().get(i);
                ReduFeesModel incrFeesData = new ReduFeesModel();
                incrFeesData.setId(feeUisModel.getFieldName());
                incrFeesData.setName(feeUisModel.getFieldDesc());
                incrFeesData.setPrice("" + feeUisModel.getValue());
                incrFeesDatas.add(incrFeesData);
            }
        }

        //租金
        if(bodyBean.getFeeUis().get_$10() != null) {
            for (int i = 0; i < bodyBean.getFeeUis().get_$10().size(); i++) {
                FeeUisModel feeUisModel = bodyBean.getFeeUis().get_$10().get(i);
                ReduFeesModel incrFeesData = new ReduFeesModel();
                incrFeesData.setId(feeUisModel.getFieldName());
                incrFeesData.setName(feeUisModel.getFieldDesc());
                incrFeesData.setPrice("" + feeUisModel.getValue());
                incrFeesDatas.add(incrFeesData);
            }
        }


        // Each reduction is subtracted from amount and also listed in reduFees; the catch covers
        // only the subtraction.
        for (int i = 0; i < reduceCostAdapter.getCount(); i++) {
            try{
               double price = reduceCostAdapter.getmList().get(i).getValue();
                amount -= price;
            } catch (Exception e){
                e.printStackTrace();
            }
            FeeUisModel feeUisModel = reduceCostAdapter.getmList().get(i);
            ReduFeesModel reduFeesModel = new ReduFeesModel();
            reduFeesModel.setId(feeUisModel.getFieldName());
            reduFeesModel.setName(feeUisModel.getFieldDesc());
            reduFeesModel.setPrice("" + feeUisModel.getValue());

            reduFeesDatas.add(reduFeesModel);
        }

        // Same total as calcuteAmount, extras − reductions + fixed_amount, passed through the same
        // formatting and sent as text in toPayTotal.
        amount += fixed_amount; //固定费用
        amount = Double.parseDouble(SM.getFormatMinDigits(amount));
        body.setToPayTotal("" + amount);
        body.setIncrFees(incrFeesDatas);
        body.setReduFees(reduFeesDatas);
        body.setPayReMark(edtRemark.getText().toString().trim());

        FinancialSureReq req = new FinancialSureReq();
        req.setBody(body);
        // Unlike getData, this request builds its header as a CommonHead through setSessionId2 and
        // serializes it together with the body through JsonUtil.
        CommonHead head = new CommonHead();
        head.setSessionId2(this);
        req.setHead(head);
        String data = JsonUtil.parse(req);
        PostRequest<String> request = OkGo.post(Apisite.common_url + "0010403");
        request.upJson(data);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                    // On success the static need_refresh flags of BillManagerActivity and
                    // RoomBillActivity are set and this screen finishes. A failure keeps the
                    // screen open and shows the server's message.
                    if (res.getHead().getBzflag().equals("200")) {
                        BillManagerActivity.need_refresh = true;
                        RoomBillActivity.need_refresh = true;
                        finish();
                    } else {
                        SM.toast(BillSureActivity.this, res.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure only hides the dialog; the screen keeps its edits, so the user
                // can send again.
                waitDialogHide();
                super.onError(response);
            }
        });

    }


}
