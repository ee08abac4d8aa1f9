/*
 * Shows a tenant details screen whose two buttons open the relet and check-out screens.
 */
package com.evtelix.owner.activity.tenant;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.room_manager.ReletRoomActivity;

public class RenterActivity extends BaseActivity {

    @Bind(R.id.txt_building)
    TextView txtBuilding;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_sex)
    TextView txtSex;
    @Bind(R.id.txt_nation)
    TextView txtNation;
    @Bind(R.id.txt_address)
    TextView txtAddress;
    @Bind(R.id.txt_date)
    TextView txtDate;
    @Bind(R.id.txt_tel)
    TextView txtTel;
    @Bind(R.id.txt_amount)
    TextView txtAmount;
    @Bind(R.id.txt_yajin)
    TextView txtYajin;
    @Bind(R.id.txt_pay)
    TextView txtPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_renter);
        ButterKnife.bind(this);
        // Views are bound before super.onCreate, so the ten text views are already set for any use
        // after this point.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("人员信息");
    }

    /**
     * Both ids share this handler; the switch picks the target screen from the clicked view's id,
     * and any other id does nothing. Neither intent carries extras, so the opened screen gets no
     * tenant data from here.
     */
    @OnClick({R.id.txt_relet, R.id.txt_check_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_relet:

                doIntent(RenterActivity.this, ReletRoomActivity.class);

                break;
            case R.id.txt_check_out:

                doIntent(RenterActivity.this, CheckOutActivity.class);

                break;
        }
    }
}
