/*
 * Attaches the three widgets of an OtherCostWithEdtAdapter row to its ViewHolder fields by view
 * id, and detaches them on unbind.
 */
package com.evtelix.owner.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class OtherCostWithEdtAdapter$ViewHolder$$ViewBinder<T extends OtherCostWithEdtAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
    target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    // The edt_cost view goes into the field named edtInfo; a missing id fails with the quoted
    // description.
    view = finder.findRequiredView(source, R.id.edt_cost, "field 'edtInfo'");
    target.edtInfo = finder.castView(view, R.id.edt_cost, "field 'edtInfo'");
  }

  @Override public void unbind(T target) {
    // Nulls each field so the holder stops referring to the row's widgets.
    target.imgDelete = null;
    target.txtName = null;
    target.edtInfo = null;
  }
}
