/*
 * Connects the second card-adding screen's views to its activity. bind stores seven views in the
 * target's fields: the branch and bank-name inputs, the next button, the phone hint, the code
 * input, the countdown button and the agreement checkbox. txt_next, time_button and txt_info each
 * get a debounced listener that calls the shared onViewClicked(View), which branches on the view
 * id. unbind clears the seven fields. txt_info needs no clearing because it was only given a
 * listener.
 */
package com.evtelix.owner.activity.account.card;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.TimeButton;

public class AddCard2Activity$$ViewBinder<T extends AddCard2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_address, "field 'edtAddress'");
    target.edtAddress = finder.castView(view, R.id.edt_address, "field 'edtAddress'");
    view = finder.findRequiredView(source, R.id.edt_bank_name, "field 'edtBankName'");
    target.edtBankName = finder.castView(view, R.id.edt_bank_name, "field 'edtBankName'");
    // The next button is both stored in a field and given a listener. Its description names both
    // uses for the error message shown if the view is missing.
    view = finder.findRequiredView(source, R.id.txt_next, "field 'txtNext' and method 'onViewClicked'");
    target.txtNext = finder.castView(view, R.id.txt_next, "field 'txtNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_tel, "field 'txtTel'");
    target.txtTel = finder.castView(view, R.id.txt_tel, "field 'txtTel'");
    view = finder.findRequiredView(source, R.id.edt_code, "field 'edtCode'");
    target.edtCode = finder.castView(view, R.id.edt_code, "field 'edtCode'");
    // The countdown button is stored and also given a listener, so a tap reaches onViewClicked and
    // asks for a code.
    view = finder.findRequiredView(source, R.id.time_button, "field 'timeButton' and method 'onViewClicked'");
    target.timeButton = finder.castView(view, R.id.time_button, "field 'timeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_box, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.check_box, "field 'checkBox'");
    // txt_info has no field; it is looked up only so it can get a listener.
    view = finder.findRequiredView(source, R.id.txt_info, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The seven fields set in bind are cleared here. The listeners stay on the views themselves.
    target.edtAddress = null;
    target.edtBankName = null;
    target.txtNext = null;
    target.txtTel = null;
    target.edtCode = null;
    target.timeButton = null;
    target.checkBox = null;
  }
}
