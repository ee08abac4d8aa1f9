/*
 * Connects the card verification screen's views to its activity. bind stores the send button, the
 * phone hint and the code input in the target's fields. It gives txt_send_pwd, txt_unreceived and
 * txt_next debounced listeners that all call the shared onViewClicked(View). unbind clears the
 * three fields.
 */
package com.evtelix.owner.activity.account.card;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class AddCard3Activity$$ViewBinder<T extends AddCard3Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The send button is both stored and given a listener, so taps reach onViewClicked with this
    // view.
    view = finder.findRequiredView(source, R.id.txt_send_pwd, "field 'txtSendPwd' and method 'onViewClicked'");
    target.txtSendPwd = finder.castView(view, R.id.txt_send_pwd, "field 'txtSendPwd'");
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
    // txt_unreceived and txt_next are looked up only for their listeners, so unbind has no fields
    // to clear for them.
    view = finder.findRequiredView(source, R.id.txt_unreceived, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three fields assigned in bind are cleared.
    target.txtSendPwd = null;
    target.txtTel = null;
    target.edtCode = null;
  }
}
