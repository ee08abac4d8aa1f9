/*
 * Fills the name and icon fields of TenantExAdapter.GroudViewHolder from a group row, failing with
 * the quoted field name if an id is missing, and clears both in unbind.
 */
package com.evtelix.owner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class TenantExAdapter$GroudViewHolder$$ViewBinder<T extends com.evtelix.owner.adapter.TenantExAdapter.GroudViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Only two ids are required here, matching the item_group_tenant layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.img_tip, "field 'imgTip'");
    target.imgTip = finder.castView(view, R.id.img_tip, "field 'imgTip'");
  }

  /**
   * Drops both view references.
   */
  @Override public void unbind(T target) {
    target.txtName = null;
    target.imgTip = null;
  }
}
