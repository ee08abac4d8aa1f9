/*
 * Wires ResetPwdActivity's three password inputs by id and routes clicks on the txt_ok and
 * txt_forget_pwd views to the activity's onViewClicked.
 */
package com.evtelix.owner.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_old_pwd, "field 'txtOldPwd'");
    target.txtOldPwd = finder.castView(view, R.id.txt_old_pwd, "field 'txtOldPwd'");
    view = finder.findRequiredView(source, R.id.txt_new_pwd, "field 'txtNewPwd'");
    target.txtNewPwd = finder.castView(view, R.id.txt_new_pwd, "field 'txtNewPwd'");
    view = finder.findRequiredView(source, R.id.txt_new_pwd2, "field 'txtNewPwd2'");
    target.txtNewPwd2 = finder.castView(view, R.id.txt_new_pwd2, "field 'txtNewPwd2'");
    // Click-only views are looked up but not stored on the target.
    view = finder.findRequiredView(source, R.id.txt_ok, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // debounced, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_forget_pwd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to their views.
    target.txtOldPwd = null;
    target.txtNewPwd = null;
    target.txtNewPwd2 = null;
  }
}
