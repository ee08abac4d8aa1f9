/*
 * Binds a UserHydroelectricRecordExAdapter.GroudViewHolder's name TextView and tip ImageView to
 * the txt_name and img_tip views of a group row. Each id is required and cast to the field's type.
 * unbind sets both fields back to null.
 */
package com.evtelix.owner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class UserHydroelectricRecordExAdapter$GroudViewHolder$$ViewBinder<T extends UserHydroelectricRecordExAdapter.GroudViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.img_tip, "field 'imgTip'");
    target.imgTip = finder.castView(view, R.id.img_tip, "field 'imgTip'");
  }

  @Override public void unbind(T target) {
    target.txtName = null;
    target.imgTip = null;
  }
}
