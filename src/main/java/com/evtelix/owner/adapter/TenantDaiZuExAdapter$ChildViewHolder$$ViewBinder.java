/*
 * Binds the room number, state, amount and type-name text views of a TenantDaiZuExAdapter child
 * row into its ChildViewHolder, and unbind nulls them. The lookups run when the holder's
 * constructor calls ButterKnife.bind.
 */
package com.evtelix.owner.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class TenantDaiZuExAdapter$ChildViewHolder$$ViewBinder<T extends TenantDaiZuExAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each of the four ids must be in the child row layout, or binding fails with a message naming
    // the field.
    view = finder.findRequiredView(source, R.id.txt_room_num, "field 'txtRoomNum'");
    target.txtRoomNum = finder.castView(view, R.id.txt_room_num, "field 'txtRoomNum'");
    view = finder.findRequiredView(source, R.id.txt_state, "field 'txtState'");
    target.txtState = finder.castView(view, R.id.txt_state, "field 'txtState'");
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txt_amount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.txt_sum, "field 'txtSum'");
    target.txtSum = finder.castView(view, R.id.txt_sum, "field 'txtSum'");
  }

  @Override public void unbind(T target) {
    target.txtRoomNum = null;
    target.txtState = null;
    target.txtAmount = null;
    target.txtSum = null;
  }
}
