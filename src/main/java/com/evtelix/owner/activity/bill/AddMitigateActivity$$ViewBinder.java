/*
 * Connects an AddMitigateActivity to its layout: the type, amount and explanation inputs and the
 * right title-bar button are each looked up as required and cast into the matching field, and
 * clicks on the button reach onViewClicked through a debouncing listener. A layout missing any of
 * the four ids makes bind fail with the description passed to findRequiredView. unbind nulls all
 * four fields so the activity stops referencing the views.
 */
package com.evtelix.owner.activity.bill;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class AddMitigateActivity$$ViewBinder<T extends com.evtelix.owner.activity.bill.AddMitigateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_type, "field 'edtType'");
    target.edtType = finder.castView(view, R.id.edt_type, "field 'edtType'");
    view = finder.findRequiredView(source, R.id.edt_amount, "field 'edtAmount'");
    target.edtAmount = finder.castView(view, R.id.edt_amount, "field 'edtAmount'");
    view = finder.findRequiredView(source, R.id.edt_info, "field 'edtInfo'");
    target.edtInfo = finder.castView(view, R.id.edt_info, "field 'edtInfo'");
    // One lookup serves two roles here: the view is stored in txtRightButton and also becomes the
    // click source.
    view = finder.findRequiredView(source, R.id.txt_right_button, "field 'txtRightButton' and method 'onViewClicked'");
    target.txtRightButton = finder.castView(view, R.id.txt_right_button, "field 'txtRightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.edtType = null;
    target.edtAmount = null;
    target.edtInfo = null;
    target.txtRightButton = null;
  }
}
