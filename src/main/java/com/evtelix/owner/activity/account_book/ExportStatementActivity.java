/*
 * Screen with an empty title and a list of three rows, drawn by ExportStatementAdapter with the
 * item_export_statement layout. The list data is built locally; nothing is loaded from a request.
 */
package com.evtelix.owner.activity.account_book;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.ExportStatementAdapter;
import com.evtelix.owner.view.ListViewWithAutoLoad;

import java.util.ArrayList;
import java.util.List;

public class ExportStatementActivity extends BaseActivity {

    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    ExportStatementAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_export_statement);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("");
        // The three empty strings give the adapter three items. What each row shows is decided by
        // the adapter and its item layout.
        List<String>data = new ArrayList<>();
        data.add("");
        data.add("");
        data.add("");
        adapter = new ExportStatementAdapter(this,data,R.layout.item_export_statement);
        listview.setAdapter(adapter);
    }
}
