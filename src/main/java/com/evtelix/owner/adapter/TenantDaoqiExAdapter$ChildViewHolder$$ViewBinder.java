/*
 * Fills the five view fields of TenantDaoqiExAdapter.ChildViewHolder from a child row and clears
 * them again. bind finds each id with findRequiredView, so a row layout that lacks any of the ids
 * fails at bind time with the quoted field name in the message. castView then casts the view to
 * the type of the field it is stored in.
 */
package com.evtelix.owner.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class TenantDaoqiExAdapter$ChildViewHolder$$ViewBinder<T extends com.evtelix.owner.adapter.TenantDaoqiExAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is followed at once by its cast, so a widget of the wrong type is reported against
   * that one field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_day, "field 'txtDay'");
    target.txtDay = finder.castView(view, R.id.txt_day, "field 'txtDay'");
    view = finder.findRequiredView(source, R.id.txt_day_sum, "field 'txtDaySum'");
    target.txtDaySum = finder.castView(view, R.id.txt_day_sum, "field 'txtDaySum'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.ly_data_root, "field 'lyDataRoot'");
    target.lyDataRoot = finder.castView(view, R.id.ly_data_root, "field 'lyDataRoot'");
  }

  /**
   * Nulling every field drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.txtName = null;
    target.txtDay = null;
    target.txtDaySum = null;
    target.txtTime = null;
    target.lyDataRoot = null;
  }
}
