/*
 * Connects UserCostDetailActivity's view fields to its inflated layout. bind looks up each id in
 * the source, casts it to the field's declared type and stores it on the target, and it also wires
 * the txt_topay view to the activity's click handler. unbind later drops those references. The two
 * methods work as a pair: bind runs once the content view exists, and unbind runs when the views
 * go away. Each field set in bind is reset to null in unbind, in the same order.
 */
package com.evtelix.owner.user_app.activity.cost;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

/**
 * The type parameter lets one binder serve UserCostDetailActivity or any subclass of it, since
 * each assignment only touches fields declared on that activity.
 */
public class UserCostDetailActivity$$ViewBinder<T extends UserCostDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with an error naming the quoted field
   * if the id is absent from source. A layout change that drops one of these ids therefore breaks
   * binding for the whole screen instead of leaving a single field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only needs to hold the view long enough for the
    // cast and, for txt_topay, the listener.
    View view;
    view = finder.findRequiredView(source, R.id.txt_build_name, "field 'txtBuildName'");
    // castView casts the found view to the field's type, so if the layout puts a different widget
    // kind under this id, the failure happens at bind time instead of later inside the activity.
    target.txtBuildName = finder.castView(view, R.id.txt_build_name, "field 'txtBuildName'");
    view = finder.findRequiredView(source, R.id.txt_state, "field 'txtState'");
    target.txtState = finder.castView(view, R.id.txt_state, "field 'txtState'");
    view = finder.findRequiredView(source, R.id.dd, "field 'dd'");
    target.dd = finder.castView(view, R.id.dd, "field 'dd'");
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txt_amount, "field 'txtAmount'");
    // The description names both the field and onViewClicked because this one view carries the
    // field and the click handler, so a missing id is reported against both.
    view = finder.findRequiredView(source, R.id.txt_topay, "field 'txtTopay' and method 'onViewClicked'");
    target.txtTopay = finder.castView(view, R.id.txt_topay, "field 'txtTopay'");
    // The debouncing listener suppresses bursts of repeated taps, which keeps a quick double tap
    // from calling onViewClicked twice and opening the payment screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_pay_state, "field 'imgPayState'");
    target.imgPayState = finder.castView(view, R.id.img_pay_state, "field 'imgPayState'");
    view = finder.findRequiredView(source, R.id.txt_period, "field 'txtPeriod'");
    target.txtPeriod = finder.castView(view, R.id.txt_period, "field 'txtPeriod'");
    view = finder.findRequiredView(source, R.id.txt_calcute_time, "field 'txtCalcuteTime'");
    target.txtCalcuteTime = finder.castView(view, R.id.txt_calcute_time, "field 'txtCalcuteTime'");
    view = finder.findRequiredView(source, R.id.txt_zujin, "field 'txtZujin'");
    target.txtZujin = finder.castView(view, R.id.txt_zujin, "field 'txtZujin'");
    view = finder.findRequiredView(source, R.id.txt_yajin, "field 'txtYajin'");
    target.txtYajin = finder.castView(view, R.id.txt_yajin, "field 'txtYajin'");
    view = finder.findRequiredView(source, R.id.txt_shui, "field 'txtShui'");
    target.txtShui = finder.castView(view, R.id.txt_shui, "field 'txtShui'");
    view = finder.findRequiredView(source, R.id.txt_shui_pre, "field 'txtShuiPre'");
    target.txtShuiPre = finder.castView(view, R.id.txt_shui_pre, "field 'txtShuiPre'");
    view = finder.findRequiredView(source, R.id.txt_shui_amount, "field 'txtShuiAmount'");
    target.txtShuiAmount = finder.castView(view, R.id.txt_shui_amount, "field 'txtShuiAmount'");
    view = finder.findRequiredView(source, R.id.txt_shui_pub, "field 'txtShuiPub'");
    target.txtShuiPub = finder.castView(view, R.id.txt_shui_pub, "field 'txtShuiPub'");
    view = finder.findRequiredView(source, R.id.txt_dian, "field 'txtDian'");
    target.txtDian = finder.castView(view, R.id.txt_dian, "field 'txtDian'");
    view = finder.findRequiredView(source, R.id.txt_dian_pre, "field 'txtDianPre'");
    target.txtDianPre = finder.castView(view, R.id.txt_dian_pre, "field 'txtDianPre'");
    view = finder.findRequiredView(source, R.id.txt_dian_amount, "field 'txtDianAmount'");
    target.txtDianAmount = finder.castView(view, R.id.txt_dian_amount, "field 'txtDianAmount'");
    view = finder.findRequiredView(source, R.id.txt_dian_pub, "field 'txtDianPub'");
    target.txtDianPub = finder.castView(view, R.id.txt_dian_pub, "field 'txtDianPub'");
    view = finder.findRequiredView(source, R.id.txt_remark, "field 'txtRemark'");
    target.txtRemark = finder.castView(view, R.id.txt_remark, "field 'txtRemark'");
    view = finder.findRequiredView(source, R.id.txt_bill_time, "field 'txtBillTime'");
    target.txtBillTime = finder.castView(view, R.id.txt_bill_time, "field 'txtBillTime'");
    view = finder.findRequiredView(source, R.id.txt_pay_time, "field 'txtPayTime'");
    target.txtPayTime = finder.castView(view, R.id.txt_pay_time, "field 'txtPayTime'");
    // Both lists bind to FullLoadListView fields in the activity; the cast target comes from each
    // field's declared type, not from anything in this call.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.listview_reduce, "field 'listviewReduce'");
    target.listviewReduce = finder.castView(view, R.id.listview_reduce, "field 'listviewReduce'");
    view = finder.findRequiredView(source, R.id.ly_reduce, "field 'lyReduce'");
    target.lyReduce = finder.castView(view, R.id.ly_reduce, "field 'lyReduce'");
    view = finder.findRequiredView(source, R.id.ly_shui_root, "field 'lyShuiRoot'");
    target.lyShuiRoot = finder.castView(view, R.id.ly_shui_root, "field 'lyShuiRoot'");
    view = finder.findRequiredView(source, R.id.ly_dian_root, "field 'lyDianRoot'");
    target.lyDianRoot = finder.castView(view, R.id.ly_dian_root, "field 'lyDianRoot'");
    view = finder.findRequiredView(source, R.id.txt_line, "field 'txtLine'");
    target.txtLine = finder.castView(view, R.id.txt_line, "field 'txtLine'");
    view = finder.findRequiredView(source, R.id.txt_line2, "field 'txtLine2'");
    target.txtLine2 = finder.castView(view, R.id.txt_line2, "field 'txtLine2'");
    view = finder.findRequiredView(source, R.id.ly_yajin, "field 'lyYajin'");
    target.lyYajin = finder.castView(view, R.id.ly_yajin, "field 'lyYajin'");
    view = finder.findRequiredView(source, R.id.txt_line_yajin, "field 'txtLineYajin'");
    target.txtLineYajin = finder.castView(view, R.id.txt_line_yajin, "field 'txtLineYajin'");
    view = finder.findRequiredView(source, R.id.ly_pay_time_root, "field 'lyPayTimeRoot'");
    target.lyPayTimeRoot = finder.castView(view, R.id.ly_pay_time_root, "field 'lyPayTimeRoot'");
    // The layout id here is txt_pay_type22 while the field is txtPayType, so a search by field
    // name alone will not find this id.
    view = finder.findRequiredView(source, R.id.txt_pay_type22, "field 'txtPayType'");
    target.txtPayType = finder.castView(view, R.id.txt_pay_type22, "field 'txtPayType'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_trade_no, "field 'txtTradeNo'");
    target.txtTradeNo = finder.castView(view, R.id.txt_trade_no, "field 'txtTradeNo'");
    view = finder.findRequiredView(source, R.id.ly_zuya_jin, "field 'lyZuyaJin'");
    target.lyZuyaJin = finder.castView(view, R.id.ly_zuya_jin, "field 'lyZuyaJin'");
    view = finder.findRequiredView(source, R.id.txt_charge, "field 'txtCharge'");
    target.txtCharge = finder.castView(view, R.id.txt_charge, "field 'txtCharge'");
  }

  /**
   * Clears each of the 36 references set in bind, in the same order, so the activity stops holding
   * its views; any code that reads these fields after unbind sees null.
   */
  @Override
  public void unbind(T target) {
    target.txtBuildName = null;
    target.txtState = null;
    target.dd = null;
    target.txtAmount = null;
    target.txtTopay = null;
    target.imgPayState = null;
    target.txtPeriod = null;
    target.txtCalcuteTime = null;
    target.txtZujin = null;
    target.txtYajin = null;
    target.txtShui = null;
    target.txtShuiPre = null;
    target.txtShuiAmount = null;
    target.txtShuiPub = null;
    target.txtDian = null;
    target.txtDianPre = null;
    target.txtDianAmount = null;
    target.txtDianPub = null;
    target.txtRemark = null;
    target.txtBillTime = null;
    target.txtPayTime = null;
    target.listview = null;
    target.listviewReduce = null;
    target.lyReduce = null;
    target.lyShuiRoot = null;
    target.lyDianRoot = null;
    target.txtLine = null;
    target.txtLine2 = null;
    target.lyYajin = null;
    target.txtLineYajin = null;
    target.lyPayTimeRoot = null;
    target.txtPayType = null;
    target.txtTime = null;
    target.txtTradeNo = null;
    target.lyZuyaJin = null;
    target.txtCharge = null;
  }
}
