/*
 * Connects the fee-ratio screen's views to the activity. bind looks up each required view by id,
 * casts it into the matching field, and routes clicks on the help icon, save and cancel buttons to
 * the shared onViewClicked(View) handler. Each click goes through a debouncing listener. unbind
 * clears only the four view fields.
 */
package com.evtelix.owner.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class ServiceChargeActivity$$ViewBinder<T extends ServiceChargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the imgRight field and its click listener, so the description names
    // both uses.
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_ratio1, "field 'edtRatio1'");
    target.edtRatio1 = finder.castView(view, R.id.edt_ratio1, "field 'edtRatio1'");
    view = finder.findRequiredView(source, R.id.edt_ratio2, "field 'edtRatio2'");
    target.edtRatio2 = finder.castView(view, R.id.edt_ratio2, "field 'edtRatio2'");
    view = finder.findRequiredView(source, R.id.txt_tip, "field 'txtTip'");
    target.txtTip = finder.castView(view, R.id.txt_tip, "field 'txtTip'");
    // Save and cancel get listeners but no field, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.txt_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_cancle, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are dropped here; the click listeners set in bind stay on their views.
    target.imgRight = null;
    target.edtRatio1 = null;
    target.edtRatio2 = null;
    target.txtTip = null;
  }
}
