/*
 * Connects ChoosePayTypeActivity's amount label and payment-method list to the views in its layout
 * through Butter Knife, and clears both references on unbind.
 */
package com.evtelix.owner.activity.tenant;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class ChoosePayTypeActivity$$ViewBinder<T extends com.evtelix.owner.activity.tenant.ChoosePayTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the
    // layout must contain both txt_amount and lisetview.
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txt_amount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.lisetview, "field 'lisetview'");
    target.lisetview = finder.castView(view, R.id.lisetview, "field 'lisetview'");
  }

  @Override
  public void unbind(T target) {
    target.txtAmount = null;
    target.lisetview = null;
  }
}
