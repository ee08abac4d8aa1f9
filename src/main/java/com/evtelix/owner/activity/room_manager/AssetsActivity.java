/*
 * Lets the user select assets for a room. The adapter starts from a copy of the caller's
 * selection, and its items come from PropertyLibActivity.loadAssets. The right button wraps the
 * adapter's selection in an AssertSelect and returns it with RESULT_OK. Coming back from
 * AddAssertsActivity reloads the grid only when need_refesh has been set.
 */
package com.evtelix.owner.activity.room_manager;

import android.content.Intent;
import android.os.Bundle;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.property.PropertyLibActivity;
import com.evtelix.owner.adapter.AssetsEditAdapter;
import com.evtelix.owner.data.AssertSelect;
import com.evtelix.owner.data.model.AssertModel;
import com.evtelix.owner.data.model.TempAssertModel;
import com.evtelix.owner.view.MyGridView;

import java.util.ArrayList;

/**
 * Picks assets from the owner's library. It opens with the caller's current choice (extra "data",
 * a TempAssertModel) and returns the new one as an AssertSelect under "data". "新增" adds a
 * library asset; the grid reloads on return (need_refesh).
 */
public class AssetsActivity extends BaseActivity {
    /**
     * A separate flag from PropertyLibActivity.need_refesh. Each screen clears only its own, in
     * load.
     */
    public static boolean need_refesh = false;

    MyGridView gridview;

    AssetsEditAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_assets);
        gridview = (MyGridView) findViewById(R.id.gridview);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("选择资产");
        setRightBtn("确定");
        txt_right_button.setOnClickListener(v -> {
            // This is the only path that sets a result. Leaving with back gives the caller
            // RESULT_CANCELED, and its old choice stays as it was.
            AssertSelect select = new AssertSelect();
            select.setSelect_data(adapter.getSelect_data());
            setResult(RESULT_OK, new Intent().putExtra("data", select));
            finish();
        });
        adapter = new AssetsEditAdapter(this, new ArrayList<AssertModel>(), R.layout.item_assets_edit);
        TempAssertModel current = (TempAssertModel) getIntent().getSerializableExtra("data");
        // A missing extra or a null list leaves the adapter's own default selection in place.
        if (current != null && current.getAssertModels() != null) {
            // The list is copied, so changes the adapter makes here never touch the caller's
            // TempAssertModel until a result is returned.
            adapter.setSelect_data(new ArrayList<>(current.getAssertModels()));
        }
        gridview.setAdapter(adapter);
        findViewById(R.id.txt_add).setOnClickListener(v -> doIntent(this, AddAssertsActivity.class));
        load();
    }

    private void load() {
        need_refesh = false;
        PropertyLibActivity.loadAssets(this, adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (need_refesh) {
            load();
        }
    }
}
