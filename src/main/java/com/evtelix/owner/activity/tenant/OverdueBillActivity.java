/*
 * Shows a titled screen holding an expandable list of bills, reusing the tenant layout.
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

public class OverdueBillActivity extends BaseActivity {

    @Bind(R.id.expand_listview)
    ExpandableListView expandListview;

    TenantExAdapter tenantExAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding happens before super.onCreate; initView dereferences expandListview, so it needs
        // the binding done.
        setContentView(R.layout.activity_tenant);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        setTitle("逾期账单");

        // The adapter is built over an empty list and nothing in this class adds items, so the
        // list starts with no groups.
        tenantExAdapter = new TenantExAdapter(OverdueBillActivity.this, new ArrayList<>());
        expandListview.setAdapter(tenantExAdapter);

    }
}
