/*
 * Wires DailyForRenewalActivity's views and clicks. Eight fields are looked up by id and cast, and
 * five views (days, start date, end date, cancel, confirm) route their clicks to the single
 * onViewClicked, which tells them apart by view id. Each click goes through ButterKnife's
 * debouncing listener, so rapid repeat taps are collapsed. unbind clears the eight fields but
 * leaves the listeners on the views.
 */
package com.evtelix.owner.activity.daily_rental;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class DailyForRenewalActivity$$ViewBinder<T extends DailyForRenewalActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_room_no, "field 'txtRoomNo'");
    target.txtRoomNo = finder.castView(view, R.id.txt_room_no, "field 'txtRoomNo'");
    view = finder.findRequiredView(source, R.id.txt_days, "field 'txtDays' and method 'onViewClicked'");
    target.txtDays = finder.castView(view, R.id.txt_days, "field 'txtDays'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id txt_fee fills the field edtFee. castView casts it to the field's EditText
    // type, so the layout view at txt_fee must be an EditText.
    view = finder.findRequiredView(source, R.id.txt_fee, "field 'edtFee'");
    target.edtFee = finder.castView(view, R.id.txt_fee, "field 'edtFee'");
    view = finder.findRequiredView(source, R.id.rb_cash, "field 'rbCash'");
    target.rbCash = finder.castView(view, R.id.rb_cash, "field 'rbCash'");
    view = finder.findRequiredView(source, R.id.rb_online, "field 'rbOnline'");
    target.rbOnline = finder.castView(view, R.id.rb_online, "field 'rbOnline'");
    view = finder.findRequiredView(source, R.id.radiogroup2, "field 'radiogroup2'");
    target.radiogroup2 = finder.castView(view, R.id.radiogroup2, "field 'radiogroup2'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime' and method 'onViewClicked'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_time_end, "field 'txtTimeEnd' and method 'onViewClicked'");
    target.txtTimeEnd = finder.castView(view, R.id.txt_time_end, "field 'txtTimeEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel and confirm have no field; they are looked up only so their clicks reach
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.txt_cancle, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled, so the activity must not touch them after this.
   */
  @Override public void unbind(T target) {
    target.txtRoomNo = null;
    target.txtDays = null;
    target.edtFee = null;
    target.rbCash = null;
    target.rbOnline = null;
    target.radiogroup2 = null;
    target.txtTime = null;
    target.txtTimeEnd = null;
  }
}
