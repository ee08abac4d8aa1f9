/*
 * Screen for reviewing and editing a contract's first-month bill before submitting it. initView
 * reads contId and hadCheckIn from the "Bundle" extra, locks one of the two amount fields, and
 * calls getData. getData stores the reply in body and has bindValue fill the labels, the two edit
 * texts and a list adapter of extra fees. saveData reads the edited amounts, the date labels and
 * the adapter's list back into a request, so it depends on body and otherCostAdapter being set by
 * that earlier load. Both requests post JSON through OkGo and treat a head bzflag of "200" as
 * success.
 */
package com.evtelix.owner.activity.room_manager;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.OtherCostWithEdtAdapter;
import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.model.ContFeesData;
import com.evtelix.owner.data.req.FirstBillReq;
import com.evtelix.owner.data.reqBody.FirstBillBody;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.FirstBillRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.dialog.DialogChooseData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 首月账单
 */
public class FirstBillSureActivity extends BaseActivity {



    /**
     * Last bill reply; it is null until getData succeeds, and saveData does nothing while it is
     * null.
     */
    FirstBillRes.BodyBean  body;
    @Bind(R.id.txt_build_name)
    TextView txtBuildName;
    @Bind(R.id.txt_time_beg)
    TextView txtTimeBeg;
    @Bind(R.id.txt_time_end)
    TextView txtTimeEnd;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.txt_ok)
    TextView txtOk;
    @Bind(R.id.edt_zujin)
    EditText edtZujin;
    @Bind(R.id.edt_yajin)
    EditText edtYajin;
    int contId = 0;
    /**
     * Decides which amount field is editable and is echoed into both requests.
     */
    boolean hadCheckIn = false;
    /**
     * Created in bindValue; its list supplies the extra fees that saveData sends.
     */
    OtherCostWithEdtAdapter otherCostAdapter;
    @Bind(R.id.listview)
    ListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding run before super.onCreate, so the bound views exist if the base
        // class's own onCreate leads to initView.
        setContentView(R.layout.activity_first_bill_sure);
        ButterKnife. bind(this);
        manager.putActivity(this);
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initView() {
        setTitle("首月账单");
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        contId = bundle.getInt("contId");
        hadCheckIn = bundle.getBoolean("hadCheckIn");
        // When checked in, edtZujin is locked and edtYajin stays editable; otherwise it is the
        // reverse.
        if (hadCheckIn) {
            edtZujin.setEnabled(false);
        } else {
            edtYajin.setEnabled(false);
        }
        getData();
    }

    @OnClick({R.id.img_add, R.id.txt_time_end, R.id.txt_time_beg, R.id.txt_ok})
    public void onViewClicked(View view) {
        DialogChooseData dialogChooseData;
        // Date picks only change the labels, and saveData reads the dates back from txtTimeBeg and
        // txtTimeEnd.
        switch (view.getId()) {
            case R.id.txt_time_beg:
                dialogChooseData = new DialogChooseData();
                dialogChooseData.showDialog(FirstBillSureActivity.this, txtTimeBeg, "请选择开始时间", false, true);
                dialogChooseData.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        txtTimeBeg.setText(time);
                    }
                });
                break;
            case R.id.txt_time_end:
                dialogChooseData = new DialogChooseData();
                dialogChooseData.showDialog(FirstBillSureActivity.this, txtTimeEnd, "请选择结束日期", false, true);
                dialogChooseData.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        txtTimeEnd.setText(time);
                    }
                });
                break;
            case R.id.txt_ok:
                saveData();

                break;
        }
    }

    public void bindValue(){
        txtBuildName.setText( body.getBdRmName());
        txtTimeBeg.setText( body.getStartDate());
        txtTimeEnd.setText( body.getEndDate() );
        // Example: get_$10 of [{desc "租金", 3000}, {desc X, 6000}] puts 3000 in edtZujin and 6000
        // in edtYajin. If the first description is not "租金", index 1 goes to edtZujin and index 0
        // to edtYajin, so [{X, 6000}, {"租金", 3000}] gives the same result.
        if (body.getFeeUis().get_$10().size()!=0) {
            if (body.getFeeUis().get_$10().get(0).getFieldDesc().equals("租金")) {
                edtZujin.setText(body.getFeeUis().get_$10().get(0).getValue() + "");
                edtYajin.setText(body.getFeeUis().get_$10().get(1).getValue() + "");
            }else {
                edtZujin.setText(body.getFeeUis().get_$10().get(1).getValue() + "");
                edtYajin.setText(body.getFeeUis().get_$10().get(0).getValue() + "");
            }
        }
        // Each get_$30 entry becomes a ContFeesData with fieldName as id, the value as text price
        // and fieldDesc as name, shown through OtherCostWithEdtAdapter.
        List<ContFeesData> data = new ArrayList<>();
        for (int i = 0; i <body.getFeeUis().get_$30().size() ; i++) {
            ContFeesData contFeesData = new ContFeesData();
            contFeesData.setId(body.getFeeUis().get_$30().get(i).getFieldName());
            contFeesData.setPrice(body.getFeeUis().get_$30().get(i).getValue()+"");
            contFeesData.setName( body.getFeeUis().get_$30().get(i).getFieldDesc());
            data.add(contFeesData);
        }
        otherCostAdapter = new OtherCostWithEdtAdapter(FirstBillSureActivity.this, data);
        listview.setAdapter(otherCostAdapter);
    }
    
    public void getData() {
        waitDialogShow("",false);

        // Body keys are contId, the hadCheckIn read from the intent, and the ownerId stored under
        // "userId"; CommonHttpHead adds the header.
        Map<String,Object> params_body = new HashMap<String,Object>() ;
        params_body.put("contId",contId);
        params_body.put("hadCheckIn",hadCheckIn);
        params_body.put("ownerId",SM.spLoadString(this,"userId"));
        JSONObject params = CommonHttpHead.createHttpHeader(this,params_body);

        OkGo.< String >post(Apisite.common_url + "0010314")
                .upJson(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response< String > arg0) {
                try {
                    waitDialogHide();
                    String str = arg0.body();
                    FirstBillRes res = JsonUtil.from(str, FirstBillRes.class);
                    // Only a "200" reply sets body and binds it; any other reply shows the
                    // server's errmsg and leaves body unchanged.
                    if (res.getHead().getBzflag().equals("200")) {
                        body = res.getBody();
                        bindValue();

                    } else {
                        SM.toast(FirstBillSureActivity.this, res.getHead().getErrmsg());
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


    public void saveData(){
        List<ContFeesData> fees = new ArrayList<>();
        ContFeesData contFeesData1;
        ContFeesData contFeesData2;
        // Returns before the wait dialog opens, so a tap before the bill has loaded leaves no
        // dialog showing.
        if (body == null || otherCostAdapter == null) return;
        waitDialogShow("",true);
        // The two get_$10 entries keep their server field name and description but take their
        // amounts from the edit texts. They are matched by the same "租金" test bindValue used, so
        // each edit text goes back to the entry it was filled from, and when present these two
        // lead the fee list.
        if (body.getFeeUis().get_$10().size()!=0) {
            if (body.getFeeUis().get_$10().get(0).getFieldDesc().equals("租金")) {
                contFeesData1 = new ContFeesData(body.getFeeUis().get_$10().get(0).getFieldName(),
                        body.getFeeUis().get_$10().get(0).getFieldDesc(), edtZujin.getText().toString().trim() + "");
                contFeesData2 = new ContFeesData(body.getFeeUis().get_$10().get(1).getFieldName(),
                        body.getFeeUis().get_$10().get(1).getFieldDesc(), edtYajin.getText().toString().trim() + "");
                fees.add(contFeesData1);
                fees.add(contFeesData2);
            } else {
                contFeesData1 = new ContFeesData(body.getFeeUis().get_$10().get(1).getFieldName(),
                        body.getFeeUis().get_$10().get(1).getFieldDesc(), edtZujin.getText().toString().trim() + "");
                contFeesData2 = new ContFeesData(body.getFeeUis().get_$10().get(0).getFieldName(),
                        body.getFeeUis().get_$10().get(0).getFieldDesc(), edtYajin.getText().toString().trim() + "");
                fees.add(contFeesData1);
                fees.add(contFeesData2);
            }
        }

        // From here body names the new request body, shadowing the loaded-bill field for the rest
        // of the method.
        FirstBillBody body = new FirstBillBody();
        body.setContId(contId+"");
        body.setOwnerId(SM.spLoadString(FirstBillSureActivity.this,"userId"));
        body.setHadCheckIn(hadCheckIn);
        body.setStartDate(txtTimeBeg.getText().toString().trim());
        body.setEndDate(txtTimeEnd.getText().toString().trim());
        // Extra fees come from the adapter's list and follow the two amount entries.
        fees.addAll(otherCostAdapter.getmList());
        body.setFees(fees);

        FirstBillReq req = new FirstBillReq();
        req.setBody(body);
        CommonHead head = new CommonHead();
        head.setSessionId2(FirstBillSureActivity.this);
        req.setHead(head);

        OkGo.< String >post(Apisite.common_url + "0010315")
                .upJson(JsonUtil.parse(req)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response< String > arg0) {
                try {
                    waitDialogHide();
                    String str = arg0.body();
                    CommonRes res = JsonUtil.from(str, CommonRes.class);
                    // On "200" manager.exit() is called; the server's errmsg is toasted whether or
                    // not the submit succeeded.
                    if (res.getHead().getBzflag().equals("200")) {
                      manager.exit();
                    }
                    SM.toast(FirstBillSureActivity.this, res.getHead().getErrmsg());
                } catch (Exception e) {
                    // A reply that cannot be parsed prints its trace and shows "提交失败，请稍后重试"; the
                    // wait dialog is already hidden.
                    e.printStackTrace();
                    SM.toast(FirstBillSureActivity.this, "提交失败，请稍后重试");
                }
            }
            @Override
            public void onError(Response<String> response) {
                // Transport errors also hide the wait dialog before StringCallback's default
                // handling.
                waitDialogHide();
                super.onError(response);
            }
        });
    }
}
