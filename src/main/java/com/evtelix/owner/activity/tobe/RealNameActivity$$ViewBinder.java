/*
 * Wires RealNameActivity's layout to its fields and its click handler. For each id, bind looks the
 * view up in source, casts it to the field's type and stores it on target. It also attaches a
 * debouncing listener that forwards clicks from six views to onViewClicked. unbind clears the
 * thirteen view fields afterwards, but the click listeners stay attached to their views.
 */
package com.evtelix.owner.activity.tobe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

/**
 * T is RealNameActivity or a subclass, so this class can write the activity's package-visible
 * fields directly.
 */
public class RealNameActivity$$ViewBinder<T extends RealNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the text in its last argument, when the id is absent from
    // source, so a layout lacking any of these ids fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_id_card, "field 'edtIdCard'");
    target.edtIdCard = finder.castView(view, R.id.edt_id_card, "field 'edtIdCard'");
    view = finder.findRequiredView(source, R.id.edt_tel, "field 'edtTel'");
    target.edtTel = finder.castView(view, R.id.edt_tel, "field 'edtTel'");
    // txt_birthday is both a field and a click source, so the one looked-up view is cast into the
    // field and then gets a listener.
    view = finder.findRequiredView(source, R.id.txt_birthday, "field 'txtBirthday' and method 'onViewClicked'");
    target.txtBirthday = finder.castView(view, R.id.txt_birthday, "field 'txtBirthday'");
    // DebouncingOnClickListener drops a click that comes in quick succession after one it is still
    // handling, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_nationality, "field 'txtNationality' and method 'onViewClicked'");
    target.txtNationality = finder.castView(view, R.id.txt_nationality, "field 'txtNationality'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_address, "field 'edtAddress'");
    target.edtAddress = finder.castView(view, R.id.edt_address, "field 'edtAddress'");
    view = finder.findRequiredView(source, R.id.img_fm, "field 'imgFm'");
    target.imgFm = finder.castView(view, R.id.img_fm, "field 'imgFm'");
    view = finder.findRequiredView(source, R.id.img_zm, "field 'imgZm'");
    target.imgZm = finder.castView(view, R.id.img_zm, "field 'imgZm'");
    view = finder.findRequiredView(source, R.id.txt_doactin, "field 'txtDoactin' and method 'onViewClicked'");
    target.txtDoactin = finder.castView(view, R.id.txt_doactin, "field 'txtDoactin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radiogroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.txt_state, "field 'txtState'");
    target.txtState = finder.castView(view, R.id.txt_state, "field 'txtState'");
    view = finder.findRequiredView(source, R.id.txt_reason, "field 'txtReason'");
    target.txtReason = finder.castView(view, R.id.txt_reason, "field 'txtReason'");
    view = finder.findRequiredView(source, R.id.ly_reason, "field 'lyReason'");
    target.lyReason = finder.castView(view, R.id.ly_reason, "field 'lyReason'");
    // ly_zm, ly_fm and txt_right_button are looked up only to get listeners; no field holds them,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ly_zm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_fm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_right_button, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the thirteen fields that bind assigned; the listeners set in bind stay on the
   * views and still reference target.
   */
  @Override public void unbind(T target) {
    target.edtName = null;
    target.edtIdCard = null;
    target.edtTel = null;
    target.txtBirthday = null;
    target.txtNationality = null;
    target.edtAddress = null;
    target.imgFm = null;
    target.imgZm = null;
    target.txtDoactin = null;
    target.radioGroup = null;
    target.txtState = null;
    target.txtReason = null;
    target.lyReason = null;
  }
}
