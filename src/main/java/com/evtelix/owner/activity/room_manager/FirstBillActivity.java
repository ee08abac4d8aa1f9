package com.evtelix.owner.activity.room_manager;

import android.os.Bundle;
import android.view.View;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;

/**
 * The first bill of a new lease: asks whether the tenant has moved in and opens the matching
 * first-month bill, or the custom first bill.
 */
public class FirstBillActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_first_bill);
        findViewById(R.id.txt_checked_in).setOnClickListener(this::onViewClicked);
        findViewById(R.id.txt_not_checked_in).setOnClickListener(this::onViewClicked);
        findViewById(R.id.txt_custom).setOnClickListener(this::onViewClicked);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("首期账单");
    }

    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("contId", getIntent().getBundleExtra("Bundle").getInt("contId"));
        if (view.getId() == R.id.txt_custom) {
            doIntent(this, FirstBillSure2Activity.class, bundle);
        } else {
            bundle.putBoolean("hadCheckIn", view.getId() == R.id.txt_checked_in);
            doIntent(this, FirstBillSureActivity.class, bundle);
        }
        finish();
    }
}
