/*
 * Shows the withdrawal record screen. onCreate sets the layout and binds the views before the base
 * onCreate runs. initView sets the title and the right-button label and creates an adapter for the
 * rows.
 */
package com.evtelix.owner.activity.account;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.WithdrawDepositRecordAdapter;
import com.evtelix.owner.view.ListViewWithAutoLoad;

import java.util.ArrayList;

public class WithdrawDepositRecordActivity extends BaseActivity {

    @Bind(R.id.txt_right_button)
    TextView txtRightButton;
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;

    WithdrawDepositRecordAdapter adapter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before super.onCreate, so the bound fields are already assigned
        // when the base class's setup runs.
        setContentView(R.layout.activity_withdraw_deposit_record);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("提现记录");
        txtRightButton.setText("申请提现");
        // The adapter starts with an empty list, and each row uses the
        // item_withdraw_deposit_record layout.
        adapter = new WithdrawDepositRecordAdapter(this, new ArrayList<>(),
                R.layout.item_withdraw_deposit_record);
    }


    @OnClick(R.id.txt_right_button)
    public void onViewClicked() {
    }
}
