/*
 * Finds the phone, code and password fields, the code-request TimeButton and the reset text button
 * in the source by id, and stores each in the target's field. Clicks on both buttons go to the
 * same onViewClicked(View), which receives the clicked view so the target can tell the buttons
 * apart by id. unbind clears all five fields.
 */
package com.evtelix.owner.activity.tobe;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.TimeButton;

public class ForgetPwdActivity$$ViewBinder<T extends com.evtelix.owner.activity.tobe.ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_tel, "field 'edtTel'");
    target.edtTel = finder.castView(view, R.id.edt_tel, "field 'edtTel'");
    view = finder.findRequiredView(source, R.id.edt_code, "field 'edtCode'");
    target.edtCode = finder.castView(view, R.id.edt_code, "field 'edtCode'");
    view = finder.findRequiredView(source, R.id.time_button, "field 'timeButton' and method 'onViewClicked'");
    target.timeButton = finder.castView(view, R.id.time_button, "field 'timeButton'");
    // Each button gets its own debounced listener, but both call the same method with the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_pwd, "field 'edtPwd'");
    target.edtPwd = finder.castView(view, R.id.edt_pwd, "field 'edtPwd'");
    view = finder.findRequiredView(source, R.id.txt_do_regiest, "field 'txtDoRegiest' and method 'onViewClicked'");
    target.txtDoRegiest = finder.castView(view, R.id.txt_do_regiest, "field 'txtDoRegiest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners stay on the views; only the target's references are cleared.
    target.edtTel = null;
    target.edtCode = null;
    target.timeButton = null;
    target.edtPwd = null;
    target.txtDoRegiest = null;
  }
}
