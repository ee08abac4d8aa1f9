/*
 * Fills the name, total and icon fields of TenantDaoqiExAdapter.GroudViewHolder from a group row
 * with findRequiredView and castView, and clears them in unbind. A missing id fails at bind time,
 * naming the field in the quoted text.
 */
package com.evtelix.owner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class TenantDaoqiExAdapter$GroudViewHolder$$ViewBinder<T extends com.evtelix.owner.adapter.TenantDaoqiExAdapter.GroudViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The ids looked up here are the ones the item_group_tenant_yizu layout must contain.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_sum, "field 'txtSum'");
    target.txtSum = finder.castView(view, R.id.txt_sum, "field 'txtSum'");
    view = finder.findRequiredView(source, R.id.img_tip, "field 'imgTip'");
    target.imgTip = finder.castView(view, R.id.img_tip, "field 'imgTip'");
  }

  /**
   * Clears the holder so it no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.txtName = null;
    target.txtSum = null;
    target.imgTip = null;
  }
}
