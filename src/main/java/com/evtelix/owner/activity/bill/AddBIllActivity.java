/*
 * Builds and saves a new payment bill for one room. getData posts the room id, and on success
 * bindValue fills the water and electricity rows, the extra-charge list and the reduction list,
 * and shows the server's total. Added or deleted rows adjust a running total in toPayTotal, and
 * the remark comes back from a separate input screen. financialSure rebuilds the charge and
 * reduction lists from what is on screen, sums its own total and posts the bill. Nothing can be
 * saved until bodyBean has been loaded.
 */
package com.evtelix.owner.activity.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.meter_reading.EditHydroelectricActivity;
import com.evtelix.owner.activity.room_manager.MessageInputActivity;
import com.evtelix.owner.adapter.ReduceCostAdapter;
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

public class AddBIllActivity extends BaseActivity {
    /**
     * Holds extra-charge rows from get_$10, get_$30 and the add-cost screen; each row's price
     * counts toward the total.
     */
    ReduceCostAdapter otherCosetAdapter;
    /**
     * Holds reduction rows from get_$40 and the mitigation screen; each row's price counts against
     * the total.
     */
    ReduceCostAdapter reduceCostAdapter;
    /**
     * Read from the launching intent in initView and sent as the only parameter of the bill-detail
     * request.
     */
    int roomId = 0;
    @Bind(R.id.txt_build_name)
    TextView txtBuildName;
    @Bind(R.id.txt_calcute_time)
    TextView txtCalcuteTime;
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.txt_line2)
    TextView txtLine2;
    @Bind(R.id.txt_shui)
    TextView txtShui;
    @Bind(R.id.txt_shui_info)
    TextView txtShuiInfo;
    @Bind(R.id.txt_shui_amount)
    TextView txtShuiAmount;
    @Bind(R.id.txt_shui_amount_pub)
    TextView txtShuiAmountPub;
    @Bind(R.id.ly_shui)
    LinearLayout lyShui;
    @Bind(R.id.txt_line1)
    TextView txtLine1;
    @Bind(R.id.txt_dian)
    TextView txtDian;
    @Bind(R.id.txt_dian_info)
    TextView txtDianInfo;
    @Bind(R.id.txt_dian_amount)
    TextView txtDianAmount;
    @Bind(R.id.txt_dian_amount_pub)
    TextView txtDianAmountPub;
    @Bind(R.id.ly_dian)
    LinearLayout lyDian;
    @Bind(R.id.listview_other)
    FullLoadListView listview;
    @Bind(R.id.listview_reduce)
    FullLoadListView listviewReduce;
    @Bind(R.id.txt_amount)
    TextView txtAmount;
    @Bind(R.id.txt_remark)
    TextView txtRemark;
    /**
     * Null until getData succeeds; bindValue, the ly_shui and ly_dian clicks and financialSure all
     * read from it.
     */
    BillDetailRes.BodyBean bodyBean;
    /**
     * Copied from bodyBean on load and sent back unchanged when saving.
     */
    int billPeriodId = 0;
    /**
     * Running total shown in txtAmount: it is set from the server's figure in bindValue, then
     * moved by each added or deleted row. financialSure does not read it and sums its own amount
     * instead.
     */
    double toPayTotal = 0.00;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound before super.onCreate runs, so any view access it triggers finds the
        // fields already set.
        setContentView(R.layout.activity_add_bill);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("新增缴费账单");
        setRightBtn("保存");
        setRightBtnColor();
        // Bundle.getInt returns 0 when "roomId" is absent, so the request then goes out with room
        // 0.
        roomId  = getIntent().getBundleExtra("Bundle").getInt("roomId");
        // Both lists use the same adapter class and row layout and start empty; rows arrive later
        // through bindValue and onActivityResult.
        otherCosetAdapter = new ReduceCostAdapter(this,new ArrayList<>(),R.layout.item_reduce);
        listview.setAdapter(otherCosetAdapter);
        reduceCostAdapter = new ReduceCostAdapter(this,new ArrayList<>(),R.layout.item_reduce);
        listviewReduce.setAdapter(reduceCostAdapter);
        // Deleting an extra charge lowers the total; for example 120.5 with a 20 charge removed
        // becomes 100.5.
        otherCosetAdapter.setOnDataDelete(new ReduceCostAdapter.OnDataDelete() {
            @Override
            public void onDelete(String price) {
                double dd = Double.parseDouble(price);
                toPayTotal = toPayTotal - dd;
                // The value goes through SM.getFormatMinDigits and is parsed back, so the stored
                // double keeps only what that format keeps and matches the shown text.
                String pay_money = SM.getFormatMinDigits(toPayTotal);
                toPayTotal = Double.parseDouble(pay_money);
                txtAmount.setText(toPayTotal+"元");
            }
        });
        // Deleting a reduction raises the total back; for example 100.5 with a 10 reduction
        // removed becomes 110.5.
        reduceCostAdapter.setOnDataDelete(new ReduceCostAdapter.OnDataDelete() {
            @Override
            public void onDelete(String price) {
                double dd = Double.parseDouble(price);
                toPayTotal = toPayTotal + dd;
                String pay_money = SM.getFormatMinDigits(toPayTotal);
                toPayTotal = Double.parseDouble(pay_money);
                txtAmount.setText(toPayTotal+"元");
            }
        });
        // The request is asynchronous, so bodyBean stays null until its response arrives.
        getData();
    }

    /**
     * Fills every bill field from bodyBean; it is called only after a successful load, because it
     * dereferences bodyBean without a check.
     */
    public void bindValue(){
        txtBuildName.setText(bodyBean.getBdRmName());
        txtCalcuteTime.setText(bodyBean.getShouldPayTime());
        txtTime.setText(bodyBean.getStartDate()+" 至 "+bodyBean.getEndDate());
        // When get_$20 is non-empty, index 0 of both get_$20 and get_$21 feeds the water rows, and
        // index 1, when get_$20 has a second entry, the electricity rows.
        if(bodyBean.getFeeUis()!=null&&bodyBean.getFeeUis().get_$20()!=null&&bodyBean.getFeeUis().get_$20().size()!=0) {
            lyShui.setVisibility(View.VISIBLE);
            // The electricity block appears only when get_$20 has a second entry; financialSure
            // later uses these visibilities to decide what to send.
            lyDian.setVisibility(bodyBean.getFeeUis().get_$20().size()>1?View.VISIBLE:View.GONE);
            txtLine1.setVisibility(View.VISIBLE);
            txtLine2.setVisibility(View.VISIBLE);
            txtShui.setText("水费用量：" + bodyBean.getFeeUis().get_$20().get(0).getUsedQua() + "吨" + "（" + bodyBean.getFeeUis().get_$20().get(0).getQuanPrice() + "元／吨）");
            txtShuiInfo.setText("水表 上期:" +  bodyBean.getFeeUis().get_$20().get(0).getPrevDigit() + "本期：" + bodyBean.getFeeUis().get_$20().get(0).getCurrentDigit());
            txtShuiAmount.setText(bodyBean.getFeeUis().get_$20().get(0).getValue() + "元");
            // The shared-part amount comes from get_$21 at the same index as the usage row it sits
            // beside.
            txtShuiAmountPub.setText(bodyBean.getFeeUis().get_$21().get(0).getValue() + "元");
            if(bodyBean.getFeeUis().get_$20().size()>1) {
                txtDianAmountPub.setText(bodyBean.getFeeUis().get_$21().get(1).getValue() + "元");

                txtDian.setText("电费用量：" + bodyBean.getFeeUis().get_$20().get(1).getUsedQua() + "度" + "（" + bodyBean.getFeeUis().get_$20().get(1).getQuanPrice() + "元／度）");
                txtDianInfo.setText("电表 上期:" + bodyBean.getFeeUis().get_$20().get(1).getPrevDigit() + "本期：" + bodyBean.getFeeUis().get_$20().get(1).getCurrentDigit());
                txtDianAmount.setText(bodyBean.getFeeUis().get_$20().get(1).getValue() + "元");
            }
        }

        // Each entry maps fieldName to id, fieldDesc to name and value to a price string; addAll
        // appends, so each call of bindValue adds the rows again.
        if(bodyBean.getFeeUis()!=null&&bodyBean.getFeeUis().get_$40()!=null) {
            List <ReduFeesModel> reds = new ArrayList<>();
            List <FeeUisModel> uisModels = bodyBean.getFeeUis().get_$40();
            for (int i = 0; i < uisModels.size(); i++) {
                ReduFeesModel reduFeesModel = new ReduFeesModel();
                reduFeesModel.setId(uisModels.get(i).getFieldName());
                reduFeesModel.setName(uisModels.get(i).getFieldDesc());
                reduFeesModel.setPrice(""+uisModels.get(i).getValue());
                reds.add(reduFeesModel);
            }
           reduceCostAdapter.addAll(reds);
        }
        // get_$10 and get_$30 both feed the extra-charge list, with get_$10 rows first.
        if(bodyBean.getFeeUis()!=null&&bodyBean.getFeeUis().get_$10()!=null) {
            List <ReduFeesModel> reds = new ArrayList<>();
            List <FeeUisModel> uisModels = bodyBean.getFeeUis().get_$10();
            for (int i = 0; i < uisModels.size(); i++) {
                ReduFeesModel reduFeesModel = new ReduFeesModel();
                reduFeesModel.setId(uisModels.get(i).getFieldName());
                reduFeesModel.setName(uisModels.get(i).getFieldDesc());
                reduFeesModel.setPrice(""+uisModels.get(i).getValue());
                reds.add(reduFeesModel);
            }
            otherCosetAdapter.addAll(reds);
        }
        if(bodyBean.getFeeUis()!=null&&bodyBean.getFeeUis().get_$30()!=null) {
            List <ReduFeesModel> reds = new ArrayList<>();
            List <FeeUisModel> uisModels = bodyBean.getFeeUis().get_$30();
            for (int i = 0; i < uisModels.size(); i++) {
                ReduFeesModel reduFeesModel = new ReduFeesModel();
                reduFeesModel.setId(uisModels.get(i).getFieldName());
                reduFeesModel.setName(uisModels.get(i).getFieldDesc());
                reduFeesModel.setPrice(""+uisModels.get(i).getValue());
                reds.add(reduFeesModel);
            }
            otherCosetAdapter.addAll(reds);
        }
        // The displayed total and toPayTotal take the server's figure rather than a sum of the
        // rows just added.
        txtAmount.setText(bodyBean.getToPayTotal()+"元");
        toPayTotal = bodyBean.getToPayTotal();
    }

    /**
     * Loads the bill draft for roomId, showing a wait dialog until the response arrives.
     */
    public void getData() {
        waitDialogShow("",true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("roomId", roomId);
        // The shared request header is built around params_body, and the resulting JSON object is
        // posted as the body.
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(AddBIllActivity.this, params_body);
        ((PostRequest<String>) OkGo.<String>post(Apisite.common_url + "0010407").upJson(jsonObject2))
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 // The dialog is hidden before parsing, so it also closes when
                                 // parsing throws.
                                 try {
                                     waitDialogHide();
                                     BillDetailRes res = JsonUtil.from(response.body(), BillDetailRes.class);
                                     // A bzflag of "200" means success; any other value shows the
                                     // server's errmsg and leaves bodyBean null.
                                     if (res.getHead().getBzflag().equals("200")) {
                                         bodyBean = res.getBody();
                                         billPeriodId = bodyBean.getBillPeriodId();
                                         bindValue();
                                     } else {
                                         SM.toast(AddBIllActivity.this, res.getHead().getErrmsg());
                                     }

                                 } catch (Exception e) {
                                     // Any failure while parsing or binding, including a missing
                                     // head, ends here with a load-failure toast.
                                     e.printStackTrace();
                                     SM.toast(AddBIllActivity.this, "账单加载失败");
                                 }
                             }

                             @Override
                             public void onError(Response<String> response) {
                                 // A transport failure hides the dialog and then defers to the
                                 // callback's default error handling.
                                 waitDialogHide();
                                 super.onError(response);
                             }
                         }
                );
    }
    /**
     * One handler serves all six clickable ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.img_add_cost,R.id.ly_shui,R.id.ly_dian,R.id.img_reduce_cost,R.id.ly_remark,R.id.txt_right_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Request code 3 marks the add-cost result in onActivityResult.
            case R.id.img_add_cost:
                Intent intent2 = new Intent(AddBIllActivity.this, AddCostItemActivity.class);
                startActivityForResult(intent2, 3);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.ly_shui:
                Bundle bundle = new Bundle();
                // Opens the meter editor with the first get_$20 entry, type 3, the room id, and
                // the matching get_$21 shared amount as a string.
                bundle.putSerializable("data", (Serializable) bodyBean.getFeeUis().get_$20().get(0));
                bundle.putInt("type", 3);
                bundle.putInt("RoomId", roomId);
                bundle.putString("pub_name", ""+bodyBean.getFeeUis().get_$21().get(0).getValue());
                doIntent(AddBIllActivity.this, EditHydroelectricActivity.class, bundle);
                break;
            case R.id.ly_dian:
                Bundle bundle2 = new Bundle();
                // Same as the water case, but with index 1 and type 4.
                bundle2.putSerializable("data", (Serializable) bodyBean.getFeeUis().get_$20().get(1));
                bundle2.putInt("type", 4);
                bundle2.putInt("RoomId", roomId);
                bundle2.putString("pub_name", ""+bodyBean.getFeeUis().get_$21().get(1).getValue());

                doIntent(AddBIllActivity.this, EditHydroelectricActivity.class, bundle2);
                break;
            // Request code 1 marks the reduction result.
            case R.id.img_reduce_cost:
                Intent intent = new Intent(AddBIllActivity.this, AddMitigateActivity.class);
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                break;
            case R.id.ly_remark:
                // Request code 4 marks the remark result.
                Intent intent1 = new Intent(AddBIllActivity.this, MessageInputActivity.class);
                startActivityForResult(intent1, 4);
                break;
            case R.id.txt_right_button:
                financialSure();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1) {
                // The returned reduction is added and its price subtracted; for example a total of
                // 110.5 with a "10" reduction becomes 100.5.
                ReduFeesModel reduFeesModel = (ReduFeesModel) data.getSerializableExtra("data");
                reduceCostAdapter.add(reduFeesModel);
                toPayTotal = Double.parseDouble(SM.getFormatMinDigits(toPayTotal - Double.parseDouble(reduFeesModel.getPrice())));
                txtAmount.setText(toPayTotal+"元");
            } else if (requestCode == 3) {
                String name = data.getExtras().getString("name");
                String amount = data.getExtras().getString("amount");
                System.out.println("====name=======" + name+ "=amount=="+amount);
                // The amount string is parsed as a double below, so a non-numeric amount throws
                // here; for example 100.5 plus "20" gives 120.5.
                ReduFeesModel model = new ReduFeesModel(null, amount, name, null);
                otherCosetAdapter.add(model);
                toPayTotal = Double.parseDouble(SM.getFormatMinDigits(toPayTotal + Double.parseDouble(amount)));
                txtAmount.setText(toPayTotal+"元");
            }else if(requestCode==4){
                if(data!=null){
                    // The returned text only fills txtRemark; financialSure reads it back from
                    // there.
                    String info = data.getExtras().getString("info");
                    txtRemark.setText(info);
                }
            }
        }
    }
    /**
     * Reset at the start of each save, so a second tap after a failed save does not add onto the
     * previous sum.
     */
    double amount = 0.00;
    /**
     * Rebuilds the fee lists from what is on screen, sums them into amount and posts the bill. On
     * success it finishes the activity.
     */
    public void financialSure() {
        // Guards against saving before getData has filled bodyBean.
        if (bodyBean == null) {
            SM.toast(AddBIllActivity.this, "账单未加载");
            return;
        }
        amount = 0.00;
        waitDialogShow("",true);
        FinancialSureBody body = new FinancialSureBody();
        body.setBillId(bodyBean.getBillId());
        body.setBillPeriodId(billPeriodId);
        body.setOk(1);
        List<ReduFeesModel> incrFeesDatas = new ArrayList<>();
        List<ReduFeesModel> reduFeesDatas = new ArrayList<>();

        // Prices are parsed back from the displayed text after stripping 元, so that text must keep
        // the "number元" form that bindValue writes.
        if (lyShui.getVisibility() == View.VISIBLE) {
            double price = Double.parseDouble(txtShuiAmount.getText().toString().trim().replace("元", ""));
            double price2 = Double.parseDouble(txtShuiAmountPub.getText().toString().trim().replace("元", ""));
            amount = amount + price;
            amount = amount + price2;
            ReduFeesModel s = new ReduFeesModel();
            s.setId(bodyBean.getFeeUis().get_$20().get(0).getFieldName());
            s.setName("水费");
            s.setPrice(price+"");
            ReduFeesModel s2 = new ReduFeesModel();
            s2.setId(bodyBean.getFeeUis().get_$21().get(0).getFieldName());
            s2.setName("水公摊");
            s2.setPrice(price2+""  );
            // Each meter block contributes two charge entries, usage then shared part, with ids
            // taken from the matching fieldName.
            incrFeesDatas.add(s);
            incrFeesDatas.add(s2);
        }
        if (lyDian.getVisibility() == View.VISIBLE) {
            double price = Double.parseDouble(txtDianAmount.getText().toString().trim().replace("元", ""));
            double price2 = Double.parseDouble(txtDianAmountPub.getText().toString().trim().replace("元", ""));
            amount = amount + price;
            amount = amount + price2;
            ReduFeesModel s = new ReduFeesModel();
            s.setId(bodyBean.getFeeUis().get_$20().get(1).getFieldName());
            s.setName("电费");
            s.setPrice(price+""  );
            ReduFeesModel s2 = new ReduFeesModel();
            s2.setId(bodyBean.getFeeUis().get_$21().get(1).getFieldName());
            s2.setName("电公摊");
            s2.setPrice(price2+""  );
            incrFeesDatas.add(s);
            incrFeesDatas.add(s2);
        }
        // Extra-charge rows are sent exactly as the adapter holds them.
        for (int i = 0; i < otherCosetAdapter.getCount(); i++) {
            incrFeesDatas.add(otherCosetAdapter.getData(i));
            double price = Double.parseDouble(otherCosetAdapter.getData(i).getPrice());
            amount = amount + price;
        }
        // reductions are sent separately and lower the total
        for (int i = 0; i < reduceCostAdapter.getCount(); i++) {
            reduFeesDatas.add(reduceCostAdapter.getData(i));
            double price = Double.parseDouble(reduceCostAdapter.getData(i).getPrice());
            amount = amount - price;
        }

        // For example water 30 + shared 5 + electricity 60 + shared 8 + charge 10 − reduction 4
        // gives 109, which is then formatted the same way as toPayTotal.
        amount = Double.parseDouble(SM.getFormatMinDigits(amount));
        body.setToPayTotal(amount + "");
        body.setIncrFees(incrFeesDatas);
        body.setReduFees(reduFeesDatas);
        body.setPayReMark(txtRemark.getText().toString().trim());
        FinancialSureReq req = new FinancialSureReq();
        req.setBody(body);
        CommonHead head = new CommonHead();
        // The head carries the session taken from this activity; the body is serialised whole with
        // JsonUtil.
        head.setSessionId2(AddBIllActivity.this);
        req.setHead(head);
        String data = JsonUtil.parse(req);
        ((PostRequest<String>) OkGo.<String>post(Apisite.common_url + "0010403").upJson(data))
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 try {
                                     waitDialogHide();
                                     CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                                     if (res.getHead().getBzflag().equals("200")) {
                                         // The static flag tells BillManagerActivity to reload its
                                         // list before this screen closes.
                                         BillManagerActivity.need_refresh = true;
                                         finish();
                                     } else {
                                         SM.toast(AddBIllActivity.this, res.getHead().getErrmsg());
                                     }

                                 } catch (Exception e) {
                                     e.printStackTrace();
                                     // The server may already have stored the bill when parsing
                                     // fails, so the message asks the user to refresh and check
                                     // rather than retry.
                                     SM.toast(AddBIllActivity.this, "保存结果未知，请刷新账单列表确认");
                                 }
                             }

                             @Override
                             public void onError(Response<String> response) {
                                 waitDialogHide();
                                 super.onError(response);
                             }
                         }
                );
    }
}
