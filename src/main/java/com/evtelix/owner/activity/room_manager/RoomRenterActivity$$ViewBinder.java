/*
 * Binds the renter-detail screen's ten views to the activity's fields and connects four of them to
 * the activity's single click handler. Each view is found by its resource id, cast to its field's
 * type and assigned in turn. Unbind clears the same ten fields.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

/**
 * The type bound T lets this binder serve the activity or any subclass, writing straight to its
 * package-visible fields.
 */
public class RoomRenterActivity$$ViewBinder<T extends RoomRenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the
    // layout, so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.txt_tel, "field 'txtTel'");
    target.txtTel = finder.castView(view, R.id.txt_tel, "field 'txtTel'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_sex, "field 'txtSex'");
    target.txtSex = finder.castView(view, R.id.txt_sex, "field 'txtSex'");
    // The description names both the field and the handler because this view is also a click
    // target.
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    // The debouncing listener drops a second click that arrives before the first click's posted
    // re-enable has run. A double tap therefore opens one preview, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_card_num, "field 'txtCardNum'");
    target.txtCardNum = finder.castView(view, R.id.txt_card_num, "field 'txtCardNum'");
    view = finder.findRequiredView(source, R.id.txt_fmily, "field 'txtFmily'");
    target.txtFmily = finder.castView(view, R.id.txt_fmily, "field 'txtFmily'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txt_address, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.img_zm, "field 'imgZm' and method 'onViewClicked'");
    target.imgZm = finder.castView(view, R.id.img_zm, "field 'imgZm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_fm, "field 'imgFm' and method 'onViewClicked'");
    target.imgFm = finder.castView(view, R.id.img_fm, "field 'imgFm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_right_button, "field 'txtRightButton' and method 'onViewClicked'");
    target.txtRightButton = finder.castView(view, R.id.txt_right_button, "field 'txtRightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to its views. The click listeners set in
   * bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.txtTel = null;
    target.txtName = null;
    target.txtSex = null;
    target.imgHead = null;
    target.txtCardNum = null;
    target.txtFmily = null;
    target.txtAddress = null;
    target.imgZm = null;
    target.imgFm = null;
    target.txtRightButton = null;
  }
}
