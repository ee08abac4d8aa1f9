/*
 * Connects AddRenterActivity's annotated view fields and its single click handler to the inflated
 * layout. bind looks up each view by resource id in the given source, casts it to the field's
 * declared type and stores it on the target. Views that accept clicks get a listener that forwards
 * to target.onViewClicked, which then branches on the view id. unbind clears every field that bind
 * set, so the activity must be bound before any of those fields are read and should not use them
 * after unbinding.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

/**
 * Generic on T so the same binder serves AddRenterActivity and any subclass of it; ButterKnife
 * finds it by appending $$ViewBinder to the activity's class name.
 */
public class AddRenterActivity$$ViewBinder<T extends AddRenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the description string when an id is missing from the layout, so
   * a layout lacking any of these ids fails at bind time instead of leaving a null field. The one
   * local view is reused for every lookup, so each listener must be attached before the next
   * lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_tel, "field 'edtTel'");
    target.edtTel = finder.castView(view, R.id.edt_tel, "field 'edtTel'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.rb_man, "field 'rbMan'");
    target.rbMan = finder.castView(view, R.id.rb_man, "field 'rbMan'");
    view = finder.findRequiredView(source, R.id.rb_women, "field 'rbWomen'");
    target.rbWomen = finder.castView(view, R.id.rb_women, "field 'rbWomen'");
    view = finder.findRequiredView(source, R.id.radiogroup_sex, "field 'radiogroupSex'");
    target.radiogroupSex = finder.castView(view, R.id.radiogroup_sex, "field 'radiogroupSex'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    // The debouncing listener drops a click that follows the previous one too quickly, so a fast
    // double tap on the head image opens one photo picker, not two; the same holds for every
    // listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_idcard, "field 'edtIdcard'");
    target.edtIdcard = finder.castView(view, R.id.edt_idcard, "field 'edtIdcard'");
    view = finder.findRequiredView(source, R.id.txt_birthday, "field 'txtBirthday' and method 'onViewClicked'");
    target.txtBirthday = finder.castView(view, R.id.txt_birthday, "field 'txtBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_address, "field 'edtAddress'");
    target.edtAddress = finder.castView(view, R.id.edt_address, "field 'edtAddress'");
    view = finder.findRequiredView(source, R.id.txt_zm, "field 'txtZm'");
    target.txtZm = finder.castView(view, R.id.txt_zm, "field 'txtZm'");
    view = finder.findRequiredView(source, R.id.img_zm, "field 'imgZm'");
    target.imgZm = finder.castView(view, R.id.img_zm, "field 'imgZm'");
    view = finder.findRequiredView(source, R.id.ly_zm, "field 'lyZm' and method 'onViewClicked'");
    target.lyZm = finder.castView(view, R.id.ly_zm, "field 'lyZm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_fm, "field 'txtFm'");
    target.txtFm = finder.castView(view, R.id.txt_fm, "field 'txtFm'");
    view = finder.findRequiredView(source, R.id.img_fm, "field 'imgFm'");
    target.imgFm = finder.castView(view, R.id.img_fm, "field 'imgFm'");
    view = finder.findRequiredView(source, R.id.ly_fm, "field 'lyFm' and method 'onViewClicked'");
    target.lyFm = finder.castView(view, R.id.ly_fm, "field 'lyFm'");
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
    // From here on the views are bound only for their clicks and have no matching field, so unbind
    // has nothing to clear for them; all four still route into the same onViewClicked.
    view = finder.findRequiredView(source, R.id.txt_right_button, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_cancle, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls all sixteen fields that bind set so the activity stops holding its views; the click
   * listeners attached in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.edtTel = null;
    target.edtName = null;
    target.rbMan = null;
    target.rbWomen = null;
    target.radiogroupSex = null;
    target.imgHead = null;
    target.edtIdcard = null;
    target.txtBirthday = null;
    target.edtAddress = null;
    target.txtZm = null;
    target.imgZm = null;
    target.lyZm = null;
    target.txtFm = null;
    target.imgFm = null;
    target.lyFm = null;
    target.txtNationality = null;
  }
}
