/*
 * Connects AddOtherCostActivity's name and amount inputs to its fields and makes the right
 * title-bar button call onViewClicked through a debouncing click listener; unbind nulls both
 * fields. The button must exist in the layout, but no field holds it, so unbind leaves it alone.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class AddOtherCostActivity$$ViewBinder<T extends com.evtelix.owner.activity.room_manager.AddOtherCostActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_amount, "field 'edtAmount'");
    target.edtAmount = finder.castView(view, R.id.edt_amount, "field 'edtAmount'");
    // The clicked view is dropped because onViewClicked takes no argument.
    view = finder.findRequiredView(source, R.id.txt_right_button, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.edtName = null;
    target.edtAmount = null;
  }
}
