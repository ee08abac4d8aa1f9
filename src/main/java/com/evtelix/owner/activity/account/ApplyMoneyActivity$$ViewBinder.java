/*
 * Connects ApplyMoneyActivity's withdrawal form to its layout. bind stores ten views in the
 * activity's fields and routes clicks from six views into the one onViewClicked handler, each
 * through a debounced listener. Four of those clickable views are also stored as fields, so one
 * looked-up view gets both a field and a listener. unbind nulls the ten fields and leaves the
 * listeners attached.
 */
package com.evtelix.owner.activity.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class ApplyMoneyActivity$$ViewBinder<T extends ApplyMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing img_right is reported
    // against both uses.
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    // Set on the same view just cast into imgRight, so a tap on it reaches onViewClicked with
    // R.id.img_right.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_logo, "field 'imgLogo'");
    target.imgLogo = finder.castView(view, R.id.img_logo, "field 'imgLogo'");
    view = finder.findRequiredView(source, R.id.txt_card_name, "field 'txtCardName'");
    target.txtCardName = finder.castView(view, R.id.txt_card_name, "field 'txtCardName'");
    view = finder.findRequiredView(source, R.id.txt_card_type, "field 'txtCardType'");
    target.txtCardType = finder.castView(view, R.id.txt_card_type, "field 'txtCardType'");
    view = finder.findRequiredView(source, R.id.txt_choose, "field 'txtChoose'");
    target.txtChoose = finder.castView(view, R.id.txt_choose, "field 'txtChoose'");
    view = finder.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = finder.castView(view, R.id.img_clear, "field 'imgClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_all_money, "field 'txtAllMoney' and method 'onViewClicked'");
    target.txtAllMoney = finder.castView(view, R.id.txt_all_money, "field 'txtAllMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_tip, "field 'txtTip' and method 'onViewClicked'");
    target.txtTip = finder.castView(view, R.id.txt_tip, "field 'txtTip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    // castView casts to the field's declared type, here RadioGroup, so a layout view of another
    // type fails at bind time instead of at first use.
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.edt_amount, "field 'edtAmount'");
    target.edtAmount = finder.castView(view, R.id.edt_amount, "field 'edtAmount'");
    // txt_doaction and ly_choose_card have no field, because only their clicks reach the activity.
    view = finder.findRequiredView(source, R.id.txt_doaction, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_choose_card, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here, and the click listeners set in bind stay on the views.
    target.imgRight = null;
    target.imgLogo = null;
    target.txtCardName = null;
    target.txtCardType = null;
    target.txtChoose = null;
    target.imgClear = null;
    target.txtAllMoney = null;
    target.txtTip = null;
    target.radiogroup = null;
    target.edtAmount = null;
  }
}
