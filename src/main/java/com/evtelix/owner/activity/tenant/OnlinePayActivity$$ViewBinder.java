/*
 * Binds OnlinePayActivity's amount, QR image and payment-type views, and routes clicks on the
 * title bar's right button to onViewClicked.
 */
package com.evtelix.owner.activity.tenant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class OnlinePayActivity$$ViewBinder<T extends com.evtelix.owner.activity.tenant.OnlinePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txt_amount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.img_code, "field 'imgCode'");
    target.imgCode = finder.castView(view, R.id.img_code, "field 'imgCode'");
    view = finder.findRequiredView(source, R.id.txt_type, "field 'txtType'");
    target.txtType = finder.castView(view, R.id.txt_type, "field 'txtType'");
    // The right button is looked up only to attach a listener, so no field is kept for it; unbind
    // nulls the three fields and leaves this listener in place.
    view = finder.findRequiredView(source, R.id.txt_right_button, "method 'onViewClicked'");
    // The debouncing listener drops clicks that arrive in quick succession after the first, so
    // onViewClicked runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.txtAmount = null;
    target.imgCode = null;
    target.txtType = null;
  }
}
