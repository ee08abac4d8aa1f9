/*
 * Connects AddBIllActivity's view fields and its click handler to the inflated layout. bind looks
 * up each view by resource id, casts it to the field's type and stores it on the activity. It also
 * routes clicks on six ids to onViewClicked through debounced listeners. unbind clears the stored
 * fields again. bind must run after the layout is set, because every lookup is required and fails
 * when its id is absent.
 */
package com.evtelix.owner.activity.bill;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.FullLoadListView;

/**
 * The type parameter T lets one binder serve AddBIllActivity and its subclasses; every field it
 * writes is assigned directly, so those fields must stay non-private on the activity.
 */
public class AddBIllActivity$$ViewBinder<T extends AddBIllActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches (the activity itself when called through
   * ButterKnife.bind(this)) and target receives the fields; the single local view is reused for
   * every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field in that error, so a renamed layout id fails at bind time instead of
    // surfacing later as a null field.
    view = finder.findRequiredView(source, R.id.txt_build_name, "field 'txtBuildName'");
    target.txtBuildName = finder.<TextView>castView(view, R.id.txt_build_name, "field 'txtBuildName'");
    view = finder.findRequiredView(source, R.id.txt_calcute_time, "field 'txtCalcuteTime'");
    target.txtCalcuteTime = finder.<TextView>castView(view, R.id.txt_calcute_time, "field 'txtCalcuteTime'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.<TextView>castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_line2, "field 'txtLine2'");
    target.txtLine2 = finder.<TextView>castView(view, R.id.txt_line2, "field 'txtLine2'");
    view = finder.findRequiredView(source, R.id.txt_shui, "field 'txtShui'");
    target.txtShui = finder.<TextView>castView(view, R.id.txt_shui, "field 'txtShui'");
    view = finder.findRequiredView(source, R.id.txt_shui_info, "field 'txtShuiInfo'");
    target.txtShuiInfo = finder.<TextView>castView(view, R.id.txt_shui_info, "field 'txtShuiInfo'");
    view = finder.findRequiredView(source, R.id.txt_shui_amount, "field 'txtShuiAmount'");
    target.txtShuiAmount = finder.<TextView>castView(view, R.id.txt_shui_amount, "field 'txtShuiAmount'");
    view = finder.findRequiredView(source, R.id.txt_shui_amount_pub, "field 'txtShuiAmountPub'");
    target.txtShuiAmountPub = finder.<TextView>castView(view, R.id.txt_shui_amount_pub, "field 'txtShuiAmountPub'");
    // ly_shui is both stored and made clickable, so its description names both the field and the
    // method that depend on the view.
    view = finder.findRequiredView(source, R.id.ly_shui, "field 'lyShui' and method 'onViewClicked'");
    target.lyShui = finder.<LinearLayout>castView(view, R.id.ly_shui, "field 'lyShui'");
    // The debouncing listener drops a click that arrives while a previous debounced click is still
    // pending, so a quick double tap cannot open a screen twice; doClick passes the view on, and
    // onViewClicked dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_line1, "field 'txtLine1'");
    target.txtLine1 = finder.<TextView>castView(view, R.id.txt_line1, "field 'txtLine1'");
    view = finder.findRequiredView(source, R.id.txt_dian, "field 'txtDian'");
    target.txtDian = finder.<TextView>castView(view, R.id.txt_dian, "field 'txtDian'");
    view = finder.findRequiredView(source, R.id.txt_dian_info, "field 'txtDianInfo'");
    target.txtDianInfo = finder.<TextView>castView(view, R.id.txt_dian_info, "field 'txtDianInfo'");
    view = finder.findRequiredView(source, R.id.txt_dian_amount, "field 'txtDianAmount'");
    target.txtDianAmount = finder.<TextView>castView(view, R.id.txt_dian_amount, "field 'txtDianAmount'");
    view = finder.findRequiredView(source, R.id.txt_dian_amount_pub, "field 'txtDianAmountPub'");
    target.txtDianAmountPub = finder.<TextView>castView(view, R.id.txt_dian_amount_pub, "field 'txtDianAmountPub'");
    view = finder.findRequiredView(source, R.id.ly_dian, "field 'lyDian' and method 'onViewClicked'");
    target.lyDian = finder.<LinearLayout>castView(view, R.id.ly_dian, "field 'lyDian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id listview_other is stored in the field named listview, which holds the
    // extra-charge rows.
    view = finder.findRequiredView(source, R.id.listview_other, "field 'listview'");
    target.listview = finder.<FullLoadListView>castView(view, R.id.listview_other, "field 'listview'");
    view = finder.findRequiredView(source, R.id.listview_reduce, "field 'listviewReduce'");
    target.listviewReduce = finder.<FullLoadListView>castView(view, R.id.listview_reduce, "field 'listviewReduce'");
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.txtAmount = finder.<TextView>castView(view, R.id.txt_amount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.txt_remark, "field 'txtRemark'");
    target.txtRemark = finder.<TextView>castView(view, R.id.txt_remark, "field 'txtRemark'");
    // The remaining four ids are looked up only to attach a click listener; no field keeps them,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.txt_right_button, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_add_cost, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_reduce_cost, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_remark, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the nineteen fields bind assigned; the click listeners set in bind stay
   * attached to their views.
   */
  @Override public void unbind(T target) {
    target.txtBuildName = null;
    target.txtCalcuteTime = null;
    target.txtTime = null;
    target.txtLine2 = null;
    target.txtShui = null;
    target.txtShuiInfo = null;
    target.txtShuiAmount = null;
    target.txtShuiAmountPub = null;
    target.lyShui = null;
    target.txtLine1 = null;
    target.txtDian = null;
    target.txtDianInfo = null;
    target.txtDianAmount = null;
    target.txtDianAmountPub = null;
    target.lyDian = null;
    target.listview = null;
    target.listviewReduce = null;
    target.txtAmount = null;
    target.txtRemark = null;
  }
}
