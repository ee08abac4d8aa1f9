/*
 * Connects each view field of CheckOutHistoryActivity to its view in the inflated layout, looking
 * each one up by resource id. Three of those views (txt_back, txt_bill, txt_ok) also get a click
 * listener that forwards to target.onViewClicked. bind must run before the activity reads any of
 * these fields. unbind later clears every field that bind set, so the views can be released.
 */
package com.evtelix.owner.activity.tenant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.FullLoadListView;

/**
 * Generic over T so that a subclass of CheckOutHistoryActivity can reuse the same binding code.
 * Every field it writes is package-private on the activity, which is why this class sits in the
 * same package.
 */
public class CheckOutHistoryActivity$$ViewBinder<T extends CheckOutHistoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the field lookups in a fixed order and reuses one local view variable between steps. If
   * any id is absent from source, binding stops at that point and throws, so the fields after it
   * stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found. The quoted description is used only to
    // name the missing field in that error message.
    view = finder.findRequiredView(source, R.id.txt_build_name, "field 'txtBuildName'");
    // castView casts the found view to the field's declared type (TextView here). It fails if the
    // layout uses an incompatible widget for this id.
    target.txtBuildName = finder.castView(view, R.id.txt_build_name, "field 'txtBuildName'");
    view = finder.findRequiredView(source, R.id.txt_user, "field 'txtUser'");
    target.txtUser = finder.castView(view, R.id.txt_user, "field 'txtUser'");
    view = finder.findRequiredView(source, R.id.txt_time_rent, "field 'txtTimeRent'");
    target.txtTimeRent = finder.castView(view, R.id.txt_time_rent, "field 'txtTimeRent'");
    view = finder.findRequiredView(source, R.id.txt_back_time, "field 'txtBackTime'");
    target.txtBackTime = finder.castView(view, R.id.txt_back_time, "field 'txtBackTime'");
    view = finder.findRequiredView(source, R.id.txt_type, "field 'txtType'");
    target.txtType = finder.castView(view, R.id.txt_type, "field 'txtType'");
    view = finder.findRequiredView(source, R.id.txt_back_amount, "field 'txtBackAmount'");
    target.txtBackAmount = finder.castView(view, R.id.txt_back_amount, "field 'txtBackAmount'");
    view = finder.findRequiredView(source, R.id.txt_shui_sum, "field 'txtShuiSum'");
    target.txtShuiSum = finder.castView(view, R.id.txt_shui_sum, "field 'txtShuiSum'");
    view = finder.findRequiredView(source, R.id.txt_shui, "field 'txtShui'");
    target.txtShui = finder.castView(view, R.id.txt_shui, "field 'txtShui'");
    view = finder.findRequiredView(source, R.id.txt_shui_amount, "field 'txtShuiAmount'");
    target.txtShuiAmount = finder.castView(view, R.id.txt_shui_amount, "field 'txtShuiAmount'");
    // The two list fields use FullLoadListView rather than TextView, so the layout must declare
    // that exact class for listview and listview_reduce.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.listview_reduce, "field 'listviewReduce'");
    target.listviewReduce = finder.castView(view, R.id.listview_reduce, "field 'listviewReduce'");
    view = finder.findRequiredView(source, R.id.txt_topay_total, "field 'txtTopayTotal'");
    target.txtTopayTotal = finder.castView(view, R.id.txt_topay_total, "field 'txtTopayTotal'");
    view = finder.findRequiredView(source, R.id.txt_state, "field 'txtState'");
    target.txtState = finder.castView(view, R.id.txt_state, "field 'txtState'");
    view = finder.findRequiredView(source, R.id.txt_remark, "field 'txtRemark'");
    target.txtRemark = finder.castView(view, R.id.txt_remark, "field 'txtRemark'");
    view = finder.findRequiredView(source, R.id.txt_shui_pub, "field 'txtShuiPub'");
    target.txtShuiPub = finder.castView(view, R.id.txt_shui_pub, "field 'txtShuiPub'");
    view = finder.findRequiredView(source, R.id.txt_dian_sum, "field 'txtDianSum'");
    target.txtDianSum = finder.castView(view, R.id.txt_dian_sum, "field 'txtDianSum'");
    view = finder.findRequiredView(source, R.id.txt_dian, "field 'txtDian'");
    target.txtDian = finder.castView(view, R.id.txt_dian, "field 'txtDian'");
    view = finder.findRequiredView(source, R.id.txt_dian_amount, "field 'txtDianAmount'");
    target.txtDianAmount = finder.castView(view, R.id.txt_dian_amount, "field 'txtDianAmount'");
    view = finder.findRequiredView(source, R.id.txt_dian_pub, "field 'txtDianPub'");
    target.txtDianPub = finder.castView(view, R.id.txt_dian_pub, "field 'txtDianPub'");
    // The description names both the field and onViewClicked because this one view is stored in
    // txtBack and also wired as a click source.
    view = finder.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    target.txtBack = finder.castView(view, R.id.txt_back, "field 'txtBack'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through unchanged. onViewClicked then branches on its id, so all
        // three listeners can share the same method.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_bill, "field 'txtBill' and method 'onViewClicked'");
    target.txtBill = finder.castView(view, R.id.txt_bill, "field 'txtBill'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_ok starts the confirm request in the activity. The debounce is what keeps a double tap
    // from posting that confirm request twice.
    view = finder.findRequiredView(source, R.id.txt_ok, "field 'txtOk' and method 'onViewClicked'");
    target.txtOk = finder.castView(view, R.id.txt_ok, "field 'txtOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ly_bottom and ly_pay_info are bound as LinearLayout because the activity toggles their
    // visibility according to payment status.
    view = finder.findRequiredView(source, R.id.ly_bottom, "field 'lyBottom'");
    target.lyBottom = finder.castView(view, R.id.ly_bottom, "field 'lyBottom'");
    view = finder.findRequiredView(source, R.id.ly_pay_info, "field 'lyPayInfo'");
    target.lyPayInfo = finder.castView(view, R.id.ly_pay_info, "field 'lyPayInfo'");
    view = finder.findRequiredView(source, R.id.txt_bill_time, "field 'txtBillTime'");
    target.txtBillTime = finder.castView(view, R.id.txt_bill_time, "field 'txtBillTime'");
    view = finder.findRequiredView(source, R.id.txt_pay_type, "field 'txtPayType'");
    target.txtPayType = finder.castView(view, R.id.txt_pay_type, "field 'txtPayType'");
    view = finder.findRequiredView(source, R.id.txt_time2, "field 'txtTime2'");
    target.txtTime2 = finder.castView(view, R.id.txt_time2, "field 'txtTime2'");
    view = finder.findRequiredView(source, R.id.txt_trade_no, "field 'txtTradeNo'");
    target.txtTradeNo = finder.castView(view, R.id.txt_trade_no, "field 'txtTradeNo'");
  }

  /**
   * Sets each field bound above back to null. Click listeners stay attached to the views
   * themselves, and only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.txtBuildName = null;
    target.txtUser = null;
    target.txtTimeRent = null;
    target.txtBackTime = null;
    target.txtType = null;
    target.txtBackAmount = null;
    target.txtShuiSum = null;
    target.txtShui = null;
    target.txtShuiAmount = null;
    target.listview = null;
    target.listviewReduce = null;
    target.txtTopayTotal = null;
    target.txtState = null;
    target.txtRemark = null;
    target.txtShuiPub = null;
    target.txtDianSum = null;
    target.txtDian = null;
    target.txtDianAmount = null;
    target.txtDianPub = null;
    target.txtBack = null;
    target.txtBill = null;
    target.txtOk = null;
    target.lyBottom = null;
    target.lyPayInfo = null;
    target.txtBillTime = null;
    target.txtPayType = null;
    target.txtTime2 = null;
    target.txtTradeNo = null;
  }
}
