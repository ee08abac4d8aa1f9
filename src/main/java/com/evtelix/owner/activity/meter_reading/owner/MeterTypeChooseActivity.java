/*
 * Forwards the building chosen earlier to MeterWaterActivity with a meter type added. Both buttons
 * share one handler, and the clicked view's id picks the type.
 */
package com.evtelix.owner.activity.meter_reading.owner;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;

/** Picks water (type 3) or electricity (type 4) meters of a building to read. */
public class MeterTypeChooseActivity extends BaseActivity {
    TextView txtName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_meter_type_choose);
        txtName = (TextView) findViewById(R.id.txt_name);
        findViewById(R.id.txt_water).setOnClickListener(this::onViewClicked);
        findViewById(R.id.txt_electric).setOnClickListener(this::onViewClicked);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("选择抄表类型");
        txtName.setText(getIntent().getBundleExtra("Bundle").getString("bulidindName"));
    }

    public void onViewClicked(View view) {
        // Copying the incoming bundle passes every key on to the next screen and leaves this
        // screen's own extra unchanged. Any view other than txt_water yields 4.
        Bundle bundle = new Bundle(getIntent().getBundleExtra("Bundle"));
        bundle.putInt("type", view.getId() == R.id.txt_water ? 3 : 4);
        doIntent(this, MeterWaterActivity.class, bundle);
    }
}
