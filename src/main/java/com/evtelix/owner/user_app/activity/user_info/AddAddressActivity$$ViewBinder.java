/*
 * Connects the add/edit address screen's views to AddAddressActivity's fields and sends taps to
 * its click handler. bind looks up each required view by id in the source, casts it to the field's
 * widget type and stores it on the target. The city text and the save button both forward clicks
 * to the same onViewClicked, which tells them apart by view id. unbind clears the six fields but
 * leaves the listeners on the views.
 */
package com.evtelix.owner.user_app.activity.user_info;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class AddAddressActivity$$ViewBinder<T extends com.evtelix.owner.user_app.activity.user_info.AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string if the layout lacks
    // this id, so every bound id must exist in activity_add_address.
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = (EditText) finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_tel, "field 'edtTel'");
    target.edtTel = (EditText) finder.castView(view, R.id.edt_tel, "field 'edtTel'");
    view = finder.findRequiredView(source, R.id.txt_city, "field 'txtCity' and method 'onViewClicked'");
    target.txtCity = (TextView) finder.castView(view, R.id.txt_city, "field 'txtCity'");
    // DebouncingOnClickListener drops taps that arrive while an earlier one is still pending, so a
    // quick double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_street, "field 'edtStreet'");
    target.edtStreet = (EditText) finder.castView(view, R.id.edt_street, "field 'edtStreet'");
    view = finder.findRequiredView(source, R.id.edt_address, "field 'edtAddress'");
    target.edtAddress = (EditText) finder.castView(view, R.id.edt_address, "field 'edtAddress'");
    view = finder.findRequiredView(source, R.id.check_box, "field 'checkBox'");
    target.checkBox = (CheckBox) finder.castView(view, R.id.check_box, "field 'checkBox'");
    // The save button gets only a listener and no field, which is why unbind has nothing of its to
    // clear.
    view = finder.findRequiredView(source, R.id.txr_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.edtName = null;
    target.edtTel = null;
    target.txtCity = null;
    target.edtStreet = null;
    target.edtAddress = null;
    target.checkBox = null;
  }
}
