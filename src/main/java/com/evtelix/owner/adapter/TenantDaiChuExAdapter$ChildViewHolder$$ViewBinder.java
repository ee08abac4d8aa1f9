/*
 * Binds the six text views of a TenantDaiChuExAdapter child row into its ChildViewHolder. bind
 * looks up each required id in the row view and stores it in the matching holder field, and unbind
 * clears those fields again. The lookups run when the holder's constructor calls ButterKnife.bind.
 */
package com.evtelix.owner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class TenantDaiChuExAdapter$ChildViewHolder$$ViewBinder<T extends TenantDaiChuExAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with a message naming the field if the id is absent, so the row layout must
   * contain all six ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_room_no, "field 'txtRoomNo'");
    target.txtRoomNo = finder.castView(view, R.id.txt_room_no, "field 'txtRoomNo'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'txtInfo'");
    target.txtInfo = finder.castView(view, R.id.txt_info, "field 'txtInfo'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txt_amount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.txt_ok, "field 'txtOk'");
    target.txtOk = finder.castView(view, R.id.txt_ok, "field 'txtOk'");
    view = finder.findRequiredView(source, R.id.txt_todo, "field 'txtTodo'");
    target.txtTodo = finder.castView(view, R.id.txt_todo, "field 'txtTodo'");
  }

  /**
   * Drops the references so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.txtRoomNo = null;
    target.txtInfo = null;
    target.txtTime = null;
    target.txtAmount = null;
    target.txtOk = null;
    target.txtTodo = null;
  }
}
