/*
 * Binds the group header's arrow image and name text into TenantDaiChuExAdapter.GroudViewHolder
 * when the holder's constructor calls ButterKnife.bind; unbind sets both fields back to null.
 */
package com.evtelix.owner.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class TenantDaiChuExAdapter$GroudViewHolder$$ViewBinder<T extends TenantDaiChuExAdapter.GroudViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids must exist in the header layout, or the lookup fails with a message naming the
    // field.
    view = finder.findRequiredView(source, R.id.img_tip, "field 'imgTip'");
    target.imgTip = finder.castView(view, R.id.img_tip, "field 'imgTip'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
  }

  @Override public void unbind(T target) {
    target.imgTip = null;
    target.txtName = null;
  }
}
