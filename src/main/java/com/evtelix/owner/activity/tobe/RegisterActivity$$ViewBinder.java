/*
 * Connects the register screen's layout to RegisterActivity. bind looks up seven views by id and
 * stores each in the activity's matching field, and it routes clicks on three of them to
 * onViewClicked; unbind clears those seven fields again.
 */
package com.evtelix.owner.activity.tobe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class RegisterActivity$$ViewBinder<T extends com.evtelix.owner.activity.tobe.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which throws when the id is absent from source,
   * and is then cast to the field's type. A layout lacking any of these ids therefore fails here
   * rather than later with a null field; the string arguments only appear in those error messages.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_tel, "field 'edtTel'");
    target.edtTel = finder.castView(view, R.id.edt_tel, "field 'edtTel'");
    view = finder.findRequiredView(source, R.id.edt_code, "field 'edtCode'");
    target.edtCode = finder.castView(view, R.id.edt_code, "field 'edtCode'");
    view = finder.findRequiredView(source, R.id.time_button, "field 'timeButton' and method 'onViewClicked'");
    target.timeButton = finder.castView(view, R.id.time_button, "field 'timeButton'");
    // All three click listeners forward to the same onViewClicked, which tells the views apart by
    // id. The debouncing base class drops further clicks until the current one has been handled,
    // so a quick double tap does not send two requests.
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
    view = finder.findRequiredView(source, R.id.txt_aggrement, "field 'txtAggrement' and method 'onViewClicked'");
    target.txtAggrement = finder.castView(view, R.id.txt_aggrement, "field 'txtAggrement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radiogroup, "field 'radioGroup'");
  }

  /**
   * Sets every bound field back to null so the activity no longer holds these views; bind must run
   * again before the fields are used.
   */
  @Override
  public void unbind(T target) {
    target.edtTel = null;
    target.edtCode = null;
    target.timeButton = null;
    target.edtPwd = null;
    target.txtDoRegiest = null;
    target.txtAggrement = null;
    target.radioGroup = null;
  }
}
