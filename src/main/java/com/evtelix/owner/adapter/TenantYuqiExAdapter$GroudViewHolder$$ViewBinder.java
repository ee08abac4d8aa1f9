/*
 * Binds a TenantYuqiExAdapter.GroudViewHolder's name text, tip image and sum text to the views
 * with matching ids in a group row, and nulls them on unbind. Each lookup names a required id and
 * casts the view to the field's declared type, so img_tip is read as an ImageView.
 */
package com.evtelix.owner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class TenantYuqiExAdapter$GroudViewHolder$$ViewBinder<T extends TenantYuqiExAdapter.GroudViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.img_tip, "field 'imgTip'");
    target.imgTip = finder.castView(view, R.id.img_tip, "field 'imgTip'");
    view = finder.findRequiredView(source, R.id.txt_sum, "field 'txtSum'");
    target.txtSum = finder.castView(view, R.id.txt_sum, "field 'txtSum'");
  }

  /**
   * Clears the three fields set in bind.
   */
  @Override public void unbind(T target) {
    target.txtName = null;
    target.imgTip = null;
    target.txtSum = null;
  }
}
