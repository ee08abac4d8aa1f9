/*
 * Ties a UserHydroelectricRecordExAdapter.ChildViewHolder's seven fields to views found by id in a
 * meter record row: six TextViews and the img_tip_more ImageView. bind looks up each id under
 * source, casts the view to the field's type and names the field for error reporting. unbind nulls
 * the same seven fields.
 */
package com.evtelix.owner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class UserHydroelectricRecordExAdapter$ChildViewHolder$$ViewBinder<T extends UserHydroelectricRecordExAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * txt_old_name, title_sum_old and img_tip_more are bound for every row, even though the adapter
   * may hide them afterwards. The row layout therefore needs these ids whatever the record's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.title_state, "field 'titleState'");
    target.titleState = finder.castView(view, R.id.title_state, "field 'titleState'");
    view = finder.findRequiredView(source, R.id.txt_old_name, "field 'txtOldName'");
    target.txtOldName = finder.castView(view, R.id.txt_old_name, "field 'txtOldName'");
    view = finder.findRequiredView(source, R.id.title_sum_old, "field 'titleSumOld'");
    target.titleSumOld = finder.castView(view, R.id.title_sum_old, "field 'titleSumOld'");
    view = finder.findRequiredView(source, R.id.txt_new_name, "field 'txtNewName'");
    target.txtNewName = finder.castView(view, R.id.txt_new_name, "field 'txtNewName'");
    view = finder.findRequiredView(source, R.id.title_sum, "field 'titleSum'");
    target.titleSum = finder.castView(view, R.id.title_sum, "field 'titleSum'");
    view = finder.findRequiredView(source, R.id.img_tip_more, "field 'imgTipMore'");
    target.imgTipMore = finder.castView(view, R.id.img_tip_more, "field 'imgTipMore'");
  }

  /**
   * Clears all seven references set in bind.
   */
  @Override public void unbind(T target) {
    target.txtTime = null;
    target.titleState = null;
    target.txtOldName = null;
    target.titleSumOld = null;
    target.txtNewName = null;
    target.titleSum = null;
    target.imgTipMore = null;
  }
}
