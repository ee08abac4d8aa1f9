/*
 * Wires a ReletRoomActivity to its layout. bind looks up nine views by id in the given source,
 * casts each to its field's type and stores it on the target, and unbind clears those same fields.
 * findRequiredView fails when an id is absent and uses the quoted field description in its
 * message, so every one of these ids must exist in the layout. Four of the views also get a click
 * listener that forwards to the target's single onViewClicked, which tells them apart by view id.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

/**
 * T is bounded by the activity type, so this binder serves that activity and any subclass of it.
 */
public class ReletRoomActivity$$ViewBinder<T extends ReletRoomActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_building, "field 'txtBuilding'");
    target.txtBuilding = (TextView) finder.castView(view, R.id.txt_building, "field 'txtBuilding'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = (TextView) finder.castView(view, R.id.txt_address, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = (RadioGroup) finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.txt_days, "field 'txtDays'");
    target.txtDays = (TextView) finder.castView(view, R.id.txt_days, "field 'txtDays'");
    view = finder.findRequiredView(source, R.id.txt_time_beg, "field 'txtTimeBeg' and method 'onViewClicked'");
    target.txtTimeBeg = (TextView) finder.castView(view, R.id.txt_time_beg, "field 'txtTimeBeg'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click from any
    // such listener is still being handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tt, "field 'tt'");
    target.tt = (TextView) finder.castView(view, R.id.tt, "field 'tt'");
    view = finder.findRequiredView(source, R.id.txt_time_end, "field 'txtTimeEnd' and method 'onViewClicked'");
    target.txtTimeEnd = (TextView) finder.castView(view, R.id.txt_time_end, "field 'txtTimeEnd'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_cancle, "field 'txtCancle' and method 'onViewClicked'");
    target.txtCancle = (TextView) finder.castView(view, R.id.txt_cancle, "field 'txtCancle'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_ok, "field 'txtOk' and method 'onViewClicked'");
    target.txtOk = (TextView) finder.castView(view, R.id.txt_ok, "field 'txtOk'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Nulls exactly the nine fields that bind assigned, so after this the activity must not reach
   * its views through these fields.
   */
  @Override public void unbind(T target) {
    target.txtBuilding = null;
    target.txtAddress = null;
    target.radiogroup = null;
    target.txtDays = null;
    target.txtTimeBeg = null;
    target.tt = null;
    target.txtTimeEnd = null;
    target.txtCancle = null;
    target.txtOk = null;
  }
}
