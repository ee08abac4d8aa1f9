/*
 * Shows the pending-bills screen. onCreate inflates the tenant layout and binds expandListview.
 * initView then sets the title and attaches a TenantExAdapter built on a new empty ArrayList.
 */
package com.evtelix.owner.activity.tenant;

import android.os.Bundle;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.TenantExAdapter;

import java.util.ArrayList;

public class WaitOutBillActivity extends BaseActivity {

    TenantExAdapter tenantExAdapter;
    @Bind(R.id.expand_listview)
    ExpandableListView expandListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tenant);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("待出账单");
        // Nothing in this class adds items to that list, so the view starts empty.
        tenantExAdapter = new TenantExAdapter(this, new ArrayList<>());
        expandListview.setAdapter(tenantExAdapter);
    }
}
