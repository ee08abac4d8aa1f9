/*
 * Runs the room check-out screen: it loads a settlement for one room, shows meter fees, added fees
 * and reductions, lets the user add or remove items, and posts the result. initView reads the room
 * from the intent and calls getContData, whose success stores the body in roomModel and calls
 * bindValue, which fills the views and hands both editable lists to bindValue30 and bindValue40.
 * toPayTotal is the shared running balance: above zero the renter pays it, otherwise the owner
 * pays its absolute value. checkOut reads roomModel, both adapters and toPayTotal to build the
 * request.
 */
package com.evtelix.owner.activity.tenant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.bill.AddCostItemActivity;
import com.evtelix.owner.activity.bill.AddMitigateActivity;
import com.evtelix.owner.activity.meter_reading.EditHydroelectricActivity;
import com.evtelix.owner.activity.room_manager.BuildRoomsActivity;
import com.evtelix.owner.activity.room_manager.RoomDetailActivity;
import com.evtelix.owner.adapter.CheckOutFeeAdapter;
import com.evtelix.owner.adapter.ReduceCostAdapter;
import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.model.FeeUisModel;
import com.evtelix.owner.data.model.ReduFeesModel;
import com.evtelix.owner.data.model.RentersModel;
import com.evtelix.owner.data.model.RoomModel;
import com.evtelix.owner.data.req.CheckoutReq;
import com.evtelix.owner.data.reqBody.CheckoutBody;
import com.evtelix.owner.data.res.CheckoutRes;
import com.evtelix.owner.data.res.DoCheckOutRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.FullLoadListView;
import com.evtelix.owner.view.dialog.DialogDeleteSure;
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

public class CheckOutActivity extends BaseActivity {

    @Bind(R.id.txt_build_name)
    TextView txtBuildName;
    @Bind(R.id.txt_renter)
    TextView txtRenter;
    @Bind(R.id.txt_period)
    TextView txtPeriod;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.txt_card_id)
    TextView txtCardId;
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
    @Bind(R.id.listview)
    FullLoadListView listview;
    @Bind(R.id.img_reduce_cost)
    ImageView imgReduceCost;
    @Bind(R.id.listview_reduce)
    FullLoadListView listviewReduce;
    @Bind(R.id.txt_owner_pay)
    TextView txtOwnerPay;
    @Bind(R.id.txt_renter_pay)
    TextView txtRenterPay;
    @Bind(R.id.edt_mark)
    EditText edtMark;
    @Bind(R.id.edt_yajin)
    EditText edtYajin;
    @Bind(R.id.ly_dian_root)
    LinearLayout lyDianRoot;
    @Bind(R.id.txt_line)
    TextView txtLine;
    @Bind(R.id.ly_shui_root)
    LinearLayout lyShuiRoot;

    /**
     * Both flags are read in onResume: need_refres reloads the settlement and need_refres2 closes
     * the screen. They are static so other screens can set them, and initView clears both so a
     * value left from an earlier visit does not act on this one.
     */
    public static boolean need_refres=false;
    public static boolean need_refres2=false;

    /**
     * Room passed in through the intent; roomId is taken from it, and bindValue reads its renters
     * list.
     */
    RoomModel data;
    int roomId=0;


    /**
     * Holds the added fee items, from get_$30 and from AddCostItemActivity. bindValue30 creates it
     * once and keeps it across reloads, so items the user added or removed stay in place after a
     * refresh.
     */
    CheckOutFeeAdapter otherCosetAdapter;

    /**
     * Holds the reduction items. bindValue reads whether it is still null to tell the first bind
     * from later ones.
     */
    CheckOutFeeAdapter reduceCostAdapter;


    /**
     * Body of the last successful load; it stays null until one arrives, which onViewClicked
     * checks before acting.
     */
    CheckoutRes.BodyBean roomModel;



    /**
     * bindValue takes the server total only on the first bind. Later binds rebuild the total
     * from the lists on screen.
     */
    double toPayTotal = 0;

    /**
     * Makes bindValue40 merge the get_$11 entries into the reduction list only once.
     */
    boolean is_first=true;

    /**
     * Sum of the two get_$20 meter fees and up to two get_$21 shared fees, rebuilt on each
     * bindValue and used when the total is recomputed.
     */
    double shuidian_amount=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_check_out);

        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("退租");
        need_refres=false;
        need_refres2=false;

        // Requires a Bundle extra named "Bundle" holding a serializable RoomModel under "data";
        // without it this line throws.
        data = (RoomModel) getIntent().getBundleExtra("Bundle").getSerializable("data");
        roomId=data.getRoomId();

        getContData();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared before reloading, so a second onResume does not fetch again.
        if (need_refres){
            need_refres=false;
            getContData();
        }

        // need_refres2 is not cleared here; initView clears it the next time the screen opens.
        if(need_refres2){
            finish();
        }
    }

    //核算调整金额
    public void bindValue40() {
        // Each get_$40 entry becomes a ReduFeesModel, with the field name as id, the description
        // as name, the value as price text and the unit as remark. The list is used only when the
        // adapter does not exist yet, so a reload keeps the list as the user left it.
        if (roomModel.getFeeUis() != null &&roomModel.getFeeUis().get_$40()!=null) {
            List<ReduFeesModel> datas = new ArrayList<>();
            for (int j = 0; j <roomModel.getFeeUis().get_$40().size(); j++) {
                ReduFeesModel reduFeesModel = new ReduFeesModel();
                reduFeesModel.setId(roomModel.getFeeUis().get_$40().get(j).getFieldName());
                reduFeesModel.setName(roomModel.getFeeUis().get_$40().get(j).getFieldDesc());
                reduFeesModel.setPrice(""+roomModel.getFeeUis().get_$40().get(j).getValue());
                reduFeesModel.setRemark(roomModel.getFeeUis().get_$40().get(j).getUnit());

                datas.add(reduFeesModel);
            }
            if (reduceCostAdapter == null) {
                reduceCostAdapter = new CheckOutFeeAdapter(this,datas);
            }

        } else {
            if (reduceCostAdapter == null) {

                reduceCostAdapter = new CheckOutFeeAdapter(this, new ArrayList());
            }
        }

        // get_$11 entries are converted the same way; the list is built on every bind but applied
        // only while is_first is set.
        if (roomModel.getFeeUis() != null &&roomModel.getFeeUis().get_$11()!=null
                &&roomModel.getFeeUis().get_$11().size()>0) {
            List<ReduFeesModel> datas = new ArrayList<>();
            for (int j = 0; j <roomModel.getFeeUis().get_$11().size(); j++) {
                ReduFeesModel reduFeesModel = new ReduFeesModel();
                reduFeesModel.setId(roomModel.getFeeUis().get_$11().get(j).getFieldName());
                reduFeesModel.setName(roomModel.getFeeUis().get_$11().get(j).getFieldDesc());
                reduFeesModel.setPrice(""+roomModel.getFeeUis().get_$11().get(j).getValue());
                reduFeesModel.setRemark(roomModel.getFeeUis().get_$11().get(j).getUnit());

                datas.add(reduFeesModel);
            }

            // On the first bind the get_$11 entries lead the reduction list, followed by the
            // get_$40 items other than the deposit they already hold.
            if (is_first){
                is_first=false;
                // Items named "应退押金" are skipped because get_$11 already supplies the deposit;
                // with get_$40 holding A, B and "应退押金" and get_$11 holding D, the list becomes D,
                // A, B.
                for (ReduFeesModel item : reduceCostAdapter.getmList()) {
                    if (!"应退押金".equals(item.getName())) {
                        datas.add(item);
                    }
                }
                reduceCostAdapter.setmList(datas);

            }
        }


        // The same adapter instance is reattached on each bind, so the list on screen is kept.
        listviewReduce.setAdapter(reduceCostAdapter);
        reduceCostAdapter.notifyDataSetChanged();


        // Removing a reduction raises what the renter owes, so the price is added back here.
        reduceCostAdapter.setOnDataDelete(new ReduceCostAdapter.OnDataDelete() {
            @Override
            public void onDelete(String price) {
                // Example: at -20, where the owner owes 20, deleting a reduction of 50 gives 30,
                // so the renter pays 30元 and the owner 0元. The price text must be numeric, or
                // parseDouble throws.
                double dd = Double.parseDouble(price);
                toPayTotal += dd;

                // The balance goes through SM.getFormatMinDigits and is parsed back, so the stored
                // value is whatever that text holds rather than the raw double sum.
                String pay_money = SM.getFormatMinDigits(toPayTotal);

                toPayTotal = Double.parseDouble(pay_money);

                // Zero falls on the owner's side, as in bindValue's test, so both amounts then
                // show zero.
                if (toPayTotal > 0) {
                    txtRenterPay.setText(toPayTotal + "元");
                    txtOwnerPay.setText("0元");
                } else {
                    txtRenterPay.setText("0元");
                    txtOwnerPay.setText(Math.abs(toPayTotal) + "元");
                }

            }
        });
    }


    //其他费用
    public void bindValue30() {

        // get_$30 entries are converted the same way as in bindValue40, and again the list is used
        // only when the adapter is first created.
        if (roomModel.getFeeUis() != null && roomModel.getFeeUis().get_$30() != null && roomModel.getFeeUis().get_$30().size() != 0) {
            List<ReduFeesModel> datas = new ArrayList<>();
            for (int j = 0; j < roomModel.getFeeUis().get_$30().size(); j++) {
                ReduFeesModel reduFeesModel = new ReduFeesModel();
                reduFeesModel.setId(roomModel.getFeeUis().get_$30().get(j).getFieldName());
                reduFeesModel.setName(roomModel.getFeeUis().get_$30().get(j).getFieldDesc());
                reduFeesModel.setPrice("" + roomModel.getFeeUis().get_$30().get(j).getValue());
                reduFeesModel.setRemark(roomModel.getFeeUis().get_$30().get(j).getUnit());
                datas.add(reduFeesModel);
            }
            if (otherCosetAdapter == null) {
                otherCosetAdapter = new CheckOutFeeAdapter(this, datas);
            }

        } else {
            if (otherCosetAdapter == null) {

                otherCosetAdapter = new CheckOutFeeAdapter(this, new ArrayList());
            }
        }

        listview.setAdapter(otherCosetAdapter);
        otherCosetAdapter.notifyDataSetChanged();

        // Deleting an added fee lowers what the renter owes: 100 less a deleted fee of 30 leaves
        // 70 for the renter.
        otherCosetAdapter.setOnDataDelete(new ReduceCostAdapter.OnDataDelete() {
            @Override
            public void onDelete(String price) {
                double dd = Double.parseDouble(price);
                toPayTotal -= dd;

                String pay_money = SM.getFormatMinDigits(toPayTotal);

                toPayTotal = Double.parseDouble(pay_money);

                if (toPayTotal > 0) {
                    txtRenterPay.setText(toPayTotal + "元");
                    txtOwnerPay.setText("0元");
                } else {
                    txtRenterPay.setText("0元");
                    txtOwnerPay.setText(Math.abs(toPayTotal) + "元");
                }
            }
        });
    }
    /**
     * Called after each successful load. It fills every view from roomModel; the first call takes
     * the server's total, and later calls recompute it from the lists on screen.
     */
    public void bindValue() {
        // Reset because the meter block adds to it with +=, and without the reset a reload would
        // count the fees twice.
        shuidian_amount=0;
        // Read before bindValue40 runs, because once that method has created the adapter it is
        // never null again.
        boolean first_bind = reduceCostAdapter == null;
        txtBuildName.setText(roomModel.getBdRmName());

        // Renters are joined as name followed by phone, one per line, with no newline after the
        // last.
        txtRenter.setText("");
        for (int i = 0; i < data.getRenters().size(); i++) {
            if (i == data.getRenters().size() - 1) {
                txtRenter.append(data.getRenters().get(i).getName() + data.getRenters().get(i).getPhone());
            } else {
                txtRenter.append(data.getRenters().get(i).getName() + data.getRenters().get(i).getPhone() + "\n");
            }
        }

        // The deposit field first takes get_$11's first value; a first get_$40 entry described as
        // "应退押金" overrides it because it is set afterwards.
        if (roomModel.getFeeUis()!=null &&roomModel.getFeeUis().get_$11()!=null && roomModel.getFeeUis().get_$11().size()!=0){
            edtYajin.setText(""+roomModel.getFeeUis().get_$11().get(0).getValue());
        }
        if (roomModel.getFeeUis()!=null &&roomModel.getFeeUis().get_$40()!=null && roomModel.getFeeUis().get_$40().size()!=0){
            if (roomModel.getFeeUis().get_$40().get(0).getFieldDesc().equals("应退押金")){
                edtYajin.setText(""+roomModel.getFeeUis().get_$40().get(0).getValue());
            }

        }

        txtPeriod.setText(roomModel.getStartDate() + "至" + roomModel.getEndDate());

        //用水量及电量
        if (roomModel.getFeeUis() != null && roomModel.getFeeUis().get_$20() != null && roomModel.getFeeUis().get_$20().size() != 0) {
            lyShuiRoot.setVisibility(View.VISIBLE);
            lyDianRoot.setVisibility(View.VISIBLE);
            txtLine.setVisibility(View.VISIBLE);
            txtShui.setText("水费用量：" + roomModel.getFeeUis().get_$20().get(0).getUsedQua() + "吨（" +
                    roomModel.getFeeUis().get_$20().get(0).getQuanPrice() + "元／吨）");
            txtShuiInfo.setText("水表 上期:" + roomModel.getFeeUis().get_$20().get(0).getPrevDigit() + "本期：" + roomModel.getFeeUis().get_$20().get(0).getCurrentDigit());
            txtShuiAmount.setText("" + roomModel.getFeeUis().get_$20().get(0).getValue() + "元");

            txtDian.setText("电费用量：" + roomModel.getFeeUis().get_$20().get(1).getUsedQua() + "吨（" +
                    roomModel.getFeeUis().get_$20().get(1).getQuanPrice() + "元／度）");
            txtDianInfo.setText("电表 上期:" + roomModel.getFeeUis().get_$20().get(1).getPrevDigit() + "本期：" + roomModel.getFeeUis().get_$20().get(1).getCurrentDigit());
            txtDianAmount.setText("" + roomModel.getFeeUis().get_$20().get(1).getValue() + "元");

            // Example: meters 30 and 120 plus shared fees 5 and 8 give shuidian_amount 163.
            shuidian_amount+=roomModel.getFeeUis().get_$20().get(0).getValue();
            shuidian_amount+=roomModel.getFeeUis().get_$20().get(1).getValue();
            if (roomModel.getFeeUis().get_$21() != null && roomModel.getFeeUis().get_$21().size() != 0) {
                shuidian_amount+=roomModel.getFeeUis().get_$21().get(0).getValue();
                if (roomModel.getFeeUis().get_$21().size() == 2) {
                    shuidian_amount+=roomModel.getFeeUis().get_$21().get(1).getValue();
                }
            }

            // get_$21 has no fixed order. If its first entry is described as "电公摊", that entry is
            // electricity's shared fee and the second one, if present, is water's; otherwise it is
            // the other way round. A missing second entry shows 0元.
            if (roomModel.getFeeUis().get_$21() != null && roomModel.getFeeUis().get_$21().size() != 0) {
                if (roomModel.getFeeUis().get_$21().get(0).getFieldDesc().equals("电公摊")) {

                    txtDianAmountPub.setText(roomModel.getFeeUis().get_$21().get(0).getValue() + "元");
                    if (roomModel.getFeeUis().get_$21().size() == 2) {
                        txtShuiAmountPub.setText(roomModel.getFeeUis().get_$21().get(1).getValue() + "元");
                    }else {
                        txtShuiAmountPub.setText("0元");
                    }
                } else {
                    txtShuiAmountPub.setText(roomModel.getFeeUis().get_$21().get(0).getValue() + "元");

                    if (roomModel.getFeeUis().get_$21().size() == 2) {
                        txtDianAmountPub.setText(roomModel.getFeeUis().get_$21().get(1).getValue() + "元");
                    }else {
                        txtDianAmountPub.setText("0元");
                    }
                }
            }else {
                txtShuiAmountPub.setText("0元");
                txtDianAmountPub.setText("0元");

            }
        }

        //其他费用
        bindValue30();


        //减免调整
        bindValue40();

        // The remark is overwritten from the server on every bind, so any text typed before a
        // reload is lost.
        edtMark.setText(roomModel.getPayReMark());

        // Focus moves to the building name, so neither edit text holds focus after binding.
        txtBuildName.setFocusable(true);
        txtBuildName.setFocusableInTouchMode(true);
        txtBuildName.requestFocus();

        // Later binds use the meter sum plus added fees minus reductions: 163 + 200 - 500 = -137,
        // so the owner pays 137元 and the renter 0元.
        if (first_bind) {
            toPayTotal = roomModel.getToPayTotal();
        } else {
            double all_amount = 0;
            for (int m = 0; m < otherCosetAdapter.getCount(); m++) {
                all_amount += Double.parseDouble(otherCosetAdapter.getmList().get(m).getPrice());
            }
            for (int m = 0; m < reduceCostAdapter.getCount(); m++) {
                all_amount -= Double.parseDouble(reduceCostAdapter.getmList().get(m).getPrice());
            }

            toPayTotal = shuidian_amount + all_amount;
        }


        if (toPayTotal <= 0) {
            txtOwnerPay.setText(Math.abs(toPayTotal) + "元");
            txtRenterPay.setText("0元");
        } else {
            txtRenterPay.setText(Math.abs(toPayTotal) + "元");
            txtOwnerPay.setText("0元");
        }
    }



    @OnClick({R.id.ly_dian_root, R.id.txt_cancle, R.id.ly_shui_root, R.id.txt_ok, R.id.img_add_cost,R.id.img_reduce_cost})
    public void onViewClicked(View view) {
        // Until the settlement has loaded, only cancel does anything.
        if (roomModel == null && view.getId() != R.id.txt_cancle) {
            return;
        }
        switch (view.getId()) {
            case R.id.ly_shui_root:
                Bundle shuiBundle=new Bundle();
                // The water screen gets get_$20 entry 0, the room id, type 3, and as pub_name the
                // water shared fee as text, or "0" when there is none.
                shuiBundle.putSerializable("data",(Serializable) roomModel.getFeeUis().get_$20().get(0));
                shuiBundle.putInt("RoomId",roomId);
                shuiBundle.putInt("type",3);
                // Example: get_$21 holding "电公摊" 6 and then 4 gives pub_name "4", and a single
                // "电公摊" entry gives "0". With more than two entries no pub_name is put.
                if (roomModel.getFeeUis().get_$21()!=null) {
                    if (roomModel.getFeeUis().get_$21().size() == 1) {
                        if (roomModel.getFeeUis().get_$21().get(0).getFieldDesc().equals("电公摊")) {
                            shuiBundle.putString("pub_name", "0" );
                        } else {
                            shuiBundle.putString("pub_name", ""+ roomModel.getFeeUis().get_$21().get(0).getValue());
                        }
                    } else if (roomModel.getFeeUis().get_$21().size() == 2) {
                        if (roomModel.getFeeUis().get_$21().get(0).getFieldDesc().equals("电公摊")) {
                            shuiBundle.putString("pub_name", ""+roomModel.getFeeUis().get_$21().get(1).getValue());

                        } else {
                            shuiBundle.putString("pub_name", ""+roomModel.getFeeUis().get_$21().get(0).getValue());
                        }
                    }
                }else {
                    shuiBundle.putString("pub_name", "0" );
                }
                doIntent(this,EditHydroelectricActivity.class,shuiBundle);
                break;
            case R.id.ly_dian_root:
                Bundle dianBundle=new Bundle();
                // This mirrors the water row: it passes entry 1, type 4, and the value of
                // whichever get_$21 entry is electricity's.
                dianBundle.putSerializable("data",(Serializable) roomModel.getFeeUis().get_$20().get(1));
                dianBundle.putInt("type",4);
                dianBundle.putInt("RoomId",roomId);
                if (roomModel.getFeeUis().get_$21()!=null) {
                    if (roomModel.getFeeUis().get_$21().size() == 1) {
                        if (roomModel.getFeeUis().get_$21().get(0).getFieldDesc().equals("电公摊")) {
                            dianBundle.putString("pub_name", "" + roomModel.getFeeUis().get_$21().get(0).getValue() );
                        } else {
                            dianBundle.putString("pub_name", "0");
                        }
                    } else if (roomModel.getFeeUis().get_$21().size() == 2) {
                        if (roomModel.getFeeUis().get_$21().get(0).getFieldDesc().equals("电公摊")) {
                            dianBundle.putString("pub_name", "" + roomModel.getFeeUis().get_$21().get(0).getValue() );

                        } else {
                            dianBundle.putString("pub_name", "" + roomModel.getFeeUis().get_$21().get(1).getValue() );
                        }
                    }
                }else {
                    dianBundle.putString("pub_name", "0" );
                }
                doIntent(this,EditHydroelectricActivity.class,dianBundle);
                break;
            case R.id.txt_cancle:
                finish();
                break;

            case R.id.txt_ok:
                // When the server type is 1, a confirm dialog comes first and cancelling it does
                // nothing. Both paths set BuildRoomsActivity.need_refesh before checkOut, whatever
                // the server later answers.
                if (roomModel.getType()==1){
                    DialogDeleteSure deleteSure=new DialogDeleteSure();
                    deleteSure.dialogWithSure(this, "温馨提示", "本房间还有未支付订单\n如确认退房，则会删除账单");
                    deleteSure.setOnPopClickListenner(new DialogDeleteSure.OnPopClickListenner() {
                        @Override
                        public void onConfig() {
                            BuildRoomsActivity.need_refesh=true;
                            checkOut();
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                }else {
                    BuildRoomsActivity.need_refesh=true;
                    checkOut();
                }

                break;
            case R.id.img_add_cost:
                Intent intent = new Intent(this, AddCostItemActivity.class);
                // Request code 3 is matched in onActivityResult as an added fee, and code 1 as a
                // reduction.
                startActivityForResult(intent, 3);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.img_reduce_cost:
                Intent intent1 = new Intent(this, AddMitigateActivity.class);
                startActivityForResult(intent1, 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the started screen closes without a result intent, and then nothing
        // changes.
        if (data == null)
            return;
        if (requestCode == 1) {
            // The returned reduction's price is taken off the balance: at 80, a reduction of 30
            // leaves the renter owing 50.
            ReduFeesModel reduFeesModel = (ReduFeesModel) data.getSerializableExtra("data");
            reduceCostAdapter.getmList().add(reduFeesModel);
            reduceCostAdapter.notifyDataSetChanged();

            double dd = Double.parseDouble(reduFeesModel.getPrice());
            toPayTotal -= dd;

            String pay_money = SM.getFormatMinDigits(toPayTotal);

            toPayTotal = Double.parseDouble(pay_money);

            if (toPayTotal > 0) {
                txtRenterPay.setText(toPayTotal + "元");
                txtOwnerPay.setText("0元");
            } else {
                txtRenterPay.setText("0元");
                txtOwnerPay.setText(Math.abs(toPayTotal) + "元");
            }

        } else if (requestCode == 3) {
            // The added fee is built from the "name" and "amount" extras with no id, and its
            // amount is added to the balance.
            String name = data.getExtras().getString("name");
            String amount = data.getExtras().getString("amount");
            ReduFeesModel model = new ReduFeesModel();
            model.setName(name);
            model.setPrice(amount);
            otherCosetAdapter.getmList().add(model);
            otherCosetAdapter.notifyDataSetChanged();

            double dd = Double.parseDouble(model.getPrice());
            toPayTotal += dd;

            String pay_money = SM.getFormatMinDigits(toPayTotal);

            toPayTotal = Double.parseDouble(pay_money);

            if (toPayTotal > 0) {
                txtRenterPay.setText(toPayTotal + "元");
                txtOwnerPay.setText("0元");
            } else {
                txtRenterPay.setText("0元");
                txtOwnerPay.setText(Math.abs(toPayTotal) + "元");
            }
        }
    }


    /**
     * Loads the settlement for roomId; a success replaces roomModel and rebinds the screen.
     */
    public void getContData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("roomId", roomId);

        // The only parameter is roomId, which CommonHttpHead.createHttpHeader wraps into the
        // request JSON.
        JSONObject httpHeader = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010501")
                .upJson(httpHeader)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is hidden first so it goes away even if parsing then
                            // throws.
                            waitDialogHide();
                            CheckoutRes res = JsonUtil.from(response.body(), CheckoutRes.class);
                            // A bzflag of "200" marks success; otherwise an exact error text match
                            // picks the unsettled-bill case, where either dialog button closes the
                            // screen.
                            if (res.getHead().getBzflag().equals("200")) {
                                roomModel = res.getBody();

                                bindValue();
                            } else if (res.getHead().getErrmsg().equals("有未结算的账单")) {
                                DialogDeleteSure dialogDeleteSure = new DialogDeleteSure();
                                dialogDeleteSure.dialogWithSureOKNoCancle(CheckOutActivity.this, "系统提示", res.getHead().getErrmsg());
                                dialogDeleteSure.setOnPopClickListenner(new DialogDeleteSure.OnPopClickListenner() {
                                    @Override
                                    public void onConfig() {
                                        finish();
                                    }

                                    @Override
                                    public void onCancle() {
                                        finish();
                                    }
                                });

                            } else {
                                SM.toast(CheckOutActivity.this, res.getHead().getErrmsg());
                            }

                        } catch (Exception e) {
                            // Any exception while parsing or binding, including a response without
                            // a head, ends in a generic toast.
                            e.printStackTrace();
                            SM.toast(CheckOutActivity.this, "数据加载失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure only hides the dialog, so the screen stays empty and
                        // roomModel stays null.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }

    /**
     * Builds the settlement from what is on screen and posts it.
     */
    public void checkOut() {
        waitDialogShow("", true);
        CheckoutBody body = new CheckoutBody();
        if (roomModel != null) {
            if (roomModel.getId() != null){
                // The id is sent only when the loaded body carried one.
                body.setId(roomModel.getId());
            }
        }
        body.setRoomId(roomId);
        // rb1 maps to type 0; any other checked button, or none, maps to 1.
        if (radiogroup.getCheckedRadioButtonId() == R.id.rb1) {
            body.setType(0);
        } else {
            body.setType(1);
        }
        body.setBillId(roomModel.getBillId());
        body.setBillPeriodId(roomModel.getBillPeriodId());
        // The balance is sent as it stands on screen and is not recomputed here.
        body.setToPayTotal(toPayTotal);
        body.setPayReMark(edtMark.getText().toString().trim());

        List<ReduFeesModel> incrFees = new ArrayList<>();
        //纳入实付的增加费用
        if (roomModel.getFeeUis().get_$20() != null && roomModel.getFeeUis().get_$20().size() != 0) {
            incrFees.add(new ReduFeesModel(roomModel.getFeeUis().get_$20().get(0).getFieldName(),
                    "" + roomModel.getFeeUis().get_$20().get(0).getValue(), "水费", ""));
            incrFees.add(new ReduFeesModel( roomModel.getFeeUis().get_$20().get(1).getFieldName(),
                    "" + roomModel.getFeeUis().get_$20().get(1).getValue(), "电费", ""));
        }
        if (roomModel.getFeeUis().get_$21()!=null &&roomModel.getFeeUis().get_$21().size() != 0) {
            // The labels use the same description check made in bindValue.
            boolean dianFirst = roomModel.getFeeUis().get_$21().get(0).getFieldDesc().equals("电公摊");
            incrFees.add(new ReduFeesModel(roomModel.getFeeUis().get_$21().get(0).getFieldName(),
                    "" + roomModel.getFeeUis().get_$21().get(0).getValue(), dianFirst ? "电公摊" : "水公摊", ""));
            if (roomModel.getFeeUis().get_$21().size() == 2) {
                incrFees.add(new ReduFeesModel( roomModel.getFeeUis().get_$21().get(1).getFieldName(),
                        "" + roomModel.getFeeUis().get_$21().get(1).getValue(), dianFirst ? "水公摊" : "电公摊", ""));
            }
        }
        if (otherCosetAdapter != null) {
            for (int i = 0; i < otherCosetAdapter.getCount(); i++) {
                incrFees.add(otherCosetAdapter.getmList().get(i));
            }
        }
        body.setIncrFees(incrFees);

        List<ReduFeesModel> reduFees = new ArrayList<>();
        // Reductions are sent as they appear in the list, including items the user added on this
        // screen.
        if (reduceCostAdapter != null) {
            for (int i = 0; i < reduceCostAdapter.getCount(); i++) {
                reduFees.add(reduceCostAdapter.getmList().get(i));
            }
        }
        body.setReduFees(reduFees);

        CheckoutReq req = new CheckoutReq();
        req.setBody(body);
        CommonHead head = new CommonHead();
        // The session comes from setSessionId2, not from CommonHttpHead as in getContData.
        head.setSessionId2(this);
        req.setHead(head);

        OkGo.<String>post(Apisite.common_url + "0010502")
                .upJson(JsonUtil.parse(req))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            DoCheckOutRes res = JsonUtil.from(response.body(), DoCheckOutRes.class);
                            // On success RoomDetailActivity is flagged for refresh and the history
                            // screen opens with the returned id, while this screen stays open. The
                            // server message is shown whatever the outcome.
                            if (res.getHead().getBzflag().equals("200")) {
                                RoomDetailActivity.need_refesh = true;
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", res.getBody().getId());
                                doIntent(CheckOutActivity.this, CheckOutHistoryActivity.class, bundle);

                            }
                            SM.toast(CheckOutActivity.this, res.getHead().getErrmsg());
                        } catch (Exception e) {
                            // Parse failures here are only printed, and the user sees no message.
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
