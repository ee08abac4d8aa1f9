/*
 * Binds the three fields of CheckOutFeeAdapter.ViewHolder to views by id for ButterKnife. bind
 * looks up the delete icon, the name text and the cost field as required views in the source and
 * casts each one to its field type, so a layout that lacks one of these ids fails at bind time.
 * unbind clears all three references.
 */
package com.evtelix.owner.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class CheckOutFeeAdapter$ViewHolder$$ViewBinder<T extends CheckOutFeeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
    target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.edt_cost, "field 'edtCost'");
    target.edtCost = finder.castView(view, R.id.edt_cost, "field 'edtCost'");
  }

  @Override public void unbind(T target) {
    target.imgDelete = null;
    target.txtName = null;
    target.edtCost = null;
  }
}
