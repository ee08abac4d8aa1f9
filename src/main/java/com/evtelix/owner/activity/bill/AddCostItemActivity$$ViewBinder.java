/*
 * Finds the name and amount inputs and the right title-bar button in the given source for an
 * AddCostItemActivity, stores the two inputs in its fields, and sends button clicks through a
 * debouncing listener to onViewClicked; unbind clears both fields again.
 */
package com.evtelix.owner.activity.bill;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class AddCostItemActivity$$ViewBinder<T extends com.evtelix.owner.activity.bill.AddCostItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_amount, "field 'edtAmount'");
    target.edtAmount = finder.castView(view, R.id.edt_amount, "field 'edtAmount'");
    // The button is looked up as required but not kept in a field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.txt_right_button, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.edtName = null;
    target.edtAmount = null;
  }
}
