/*
 * Binds the name, total and arrow views of a TenantDaiZuExAdapter group header into its
 * GroudViewHolder. The lookups are triggered by ButterKnife.bind in the holder's constructor, and
 * unbind releases the three references.
 */
package com.evtelix.owner.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class TenantDaiZuExAdapter$GroudViewHolder$$ViewBinder<T extends TenantDaiZuExAdapter.GroudViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id in item_group_tenant_yizu makes the lookup fail with the quoted field name in
    // the message.
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_sum, "field 'txtSum'");
    target.txtSum = finder.castView(view, R.id.txt_sum, "field 'txtSum'");
    view = finder.findRequiredView(source, R.id.img_tip, "field 'imgTip'");
    target.imgTip = finder.castView(view, R.id.img_tip, "field 'imgTip'");
  }

  @Override public void unbind(T target) {
    target.txtName = null;
    target.txtSum = null;
    target.imgTip = null;
  }
}
