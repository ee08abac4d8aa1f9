/*
 * Fills the room-number and renter-count fields of TenantYiZuExAdapter.ChildViewHolder with
 * findRequiredView and castView, and clears them in unbind. A row without either id fails at bind
 * time.
 */
package com.evtelix.owner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class TenantYiZuExAdapter$ChildViewHolder$$ViewBinder<T extends com.evtelix.owner.adapter.TenantYiZuExAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * These ids must exist in item_child_tenant_yizu.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_room_id, "field 'txtRoomId'");
    target.txtRoomId = finder.castView(view, R.id.txt_room_id, "field 'txtRoomId'");
    view = finder.findRequiredView(source, R.id.txt_user_sum, "field 'txtUserSum'");
    target.txtUserSum = finder.castView(view, R.id.txt_user_sum, "field 'txtUserSum'");
  }

  /**
   * Clears both fields so the holder keeps no views.
   */
  @Override public void unbind(T target) {
    target.txtRoomId = null;
    target.txtUserSum = null;
  }
}
