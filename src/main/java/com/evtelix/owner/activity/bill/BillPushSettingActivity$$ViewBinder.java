/*
 * Connects the bill reminder settings screen to its layout. bind finds each required view by id in
 * the source, casts it into the matching field of the target activity, and sends taps on the title
 * bar's right button to onViewClicked. unbind clears those same six fields.
 */
package com.evtelix.owner.activity.bill;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class BillPushSettingActivity$$ViewBinder<T extends com.evtelix.owner.activity.bill.BillPushSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field in that failure message, so the layout ids and the fields must stay in step.
    view = finder.findRequiredView(source, R.id.rb_message, "field 'rbMessage'");
    target.rbMessage = finder.castView(view, R.id.rb_message, "field 'rbMessage'");
    view = finder.findRequiredView(source, R.id.rb_app_message, "field 'rbAppMessage'");
    target.rbAppMessage = finder.castView(view, R.id.rb_app_message, "field 'rbAppMessage'");
    view = finder.findRequiredView(source, R.id.rb_weixin, "field 'rbWeixin'");
    target.rbWeixin = finder.castView(view, R.id.rb_weixin, "field 'rbWeixin'");
    view = finder.findRequiredView(source, R.id.edt_day, "field 'edtDay'");
    target.edtDay = finder.castView(view, R.id.edt_day, "field 'edtDay'");
    view = finder.findRequiredView(source, R.id.edt_times, "field 'edtTimes'");
    target.edtTimes = finder.castView(view, R.id.edt_times, "field 'edtTimes'");
    view = finder.findRequiredView(source, R.id.edt_hours, "field 'edtHours'");
    target.edtHours = finder.castView(view, R.id.edt_hours, "field 'edtHours'");
    view = finder.findRequiredView(source, R.id.txt_right_button, "method 'onViewClicked'");
    // The debouncing listener ignores further taps until the current one has been dispatched,
    // which keeps a quick double tap from sending the save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six field references are cleared; the click listener attached in bind stays on its
    // view.
    target.rbMessage = null;
    target.rbAppMessage = null;
    target.rbWeixin = null;
    target.edtDay = null;
    target.edtTimes = null;
    target.edtHours = null;
  }
}
