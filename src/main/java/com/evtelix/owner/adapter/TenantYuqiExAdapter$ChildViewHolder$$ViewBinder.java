/*
 * Fills a TenantYuqiExAdapter.ChildViewHolder's seven TextView fields from a child row view,
 * matching each field to a view id, and clears them again afterwards. bind looks up each id under
 * source, with the quoted field name passed along for error reporting, then casts the view to the
 * field's type. unbind nulls the same fields, so the holder no longer refers to the row's views.
 */
package com.evtelix.owner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class TenantYuqiExAdapter$ChildViewHolder$$ViewBinder<T extends TenantYuqiExAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView is paired with castView on the same id and field name, so the id and the
   * field must match the row layout for every one of the seven fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_due_time, "field 'txtDueTime'");
    target.txtDueTime = finder.castView(view, R.id.txt_due_time, "field 'txtDueTime'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_tel, "field 'txtTel'");
    target.txtTel = finder.castView(view, R.id.txt_tel, "field 'txtTel'");
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txt_amount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.txt_room, "field 'txtRoom'");
    target.txtRoom = finder.castView(view, R.id.txt_room, "field 'txtRoom'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_state, "field 'txtState'");
    target.txtState = finder.castView(view, R.id.txt_state, "field 'txtState'");
  }

  /**
   * Sets the seven fields bound above back to null, in the same order.
   */
  @Override public void unbind(T target) {
    target.txtDueTime = null;
    target.txtName = null;
    target.txtTel = null;
    target.txtAmount = null;
    target.txtRoom = null;
    target.txtTime = null;
    target.txtState = null;
  }
}
