/*
 * Fills the name, phone and room fields of TenantExAdapter.ChildViewHolder from a child row with
 * findRequiredView and castView, and clears them in unbind. A missing id or wrong widget type
 * fails at bind time, naming the field.
 */
package com.evtelix.owner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class TenantExAdapter$ChildViewHolder$$ViewBinder<T extends com.evtelix.owner.adapter.TenantExAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * txtTel is looked up like the others; the adapter later attaches its call listener to it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_tel, "field 'txtTel'");
    target.txtTel = finder.castView(view, R.id.txt_tel, "field 'txtTel'");
    view = finder.findRequiredView(source, R.id.txt_room, "field 'txtRoom'");
    target.txtRoom = finder.castView(view, R.id.txt_room, "field 'txtRoom'");
  }

  /**
   * Nulling the fields frees the row's views from the holder.
   */
  @Override public void unbind(T target) {
    target.txtName = null;
    target.txtTel = null;
    target.txtRoom = null;
  }
}
