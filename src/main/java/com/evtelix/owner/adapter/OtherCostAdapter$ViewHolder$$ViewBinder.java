/*
 * Attaches the three widgets of an OtherCostAdapter row to its ViewHolder fields by view id, and
 * detaches them on unbind.
 */
package com.evtelix.owner.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class OtherCostAdapter$ViewHolder$$ViewBinder<T extends OtherCostAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field description if the layout lacks the id;
    // castView casts to the field's type.
    view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
    target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.edt_cost, "field 'edtCost'");
    target.edtCost = finder.castView(view, R.id.edt_cost, "field 'edtCost'");
  }

  @Override public void unbind(T target) {
    // Nulls each field so the holder stops referring to the row's widgets.
    target.imgDelete = null;
    target.txtName = null;
    target.edtCost = null;
  }
}
