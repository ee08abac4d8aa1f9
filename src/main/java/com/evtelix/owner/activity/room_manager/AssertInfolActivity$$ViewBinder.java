/*
 * Wires the asset detail screen's views to AssertInfolActivity fields and its two clickable views
 * to its click handler, then releases those fields again. bind looks up each view by id in the
 * given source, casts it to the field's type and stores it on the target. The record view and the
 * right button also get click listeners that forward to onViewClicked. unbind sets every field
 * that bind filled back to null, so it is meant to run after bind.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.evtelix.owner.R;

public class AssertInfolActivity$$ViewBinder<T extends AssertInfolActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from the layout,
    // and castView throws in the same way when the view is not of the field's type, so a layout
    // change shows up here at bind time.
    view = (View) finder.findRequiredView(source, R.id.txt_assert_name, "field 'txtAssertName'");
    target.txtAssertName = (TextView) finder.castView(view, R.id.txt_assert_name, "field 'txtAssertName'");
    view = (View) finder.findRequiredView(source, R.id.txt_assert_sum, "field 'txtAssertSum'");
    target.txtAssertSum = (TextView) finder.castView(view, R.id.txt_assert_sum, "field 'txtAssertSum'");
    view = (View) finder.findRequiredView(source, R.id.txt_assert_price, "field 'txtAssertPrice'");
    target.txtAssertPrice = (TextView) finder.castView(view, R.id.txt_assert_price, "field 'txtAssertPrice'");
    view = (View) finder.findRequiredView(source, R.id.txt_assert_type, "field 'txtAssertType'");
    target.txtAssertType = (TextView) finder.castView(view, R.id.txt_assert_type, "field 'txtAssertType'");
    view = (View) finder.findRequiredView(source, R.id.txt_assert_model, "field 'txtAssertModel'");
    target.txtAssertModel = (TextView) finder.castView(view, R.id.txt_assert_model, "field 'txtAssertModel'");
    view = (View) finder.findRequiredView(source, R.id.npl_item_moment_photos, "field 'nplItemMomentPhotos'");
    target.nplItemMomentPhotos = (BGANinePhotoLayout) finder.castView(view, R.id.npl_item_moment_photos,
        "field 'nplItemMomentPhotos'");
    view = (View) finder.findRequiredView(source, R.id.txt_room_name, "field 'txtRoomName'");
    target.txtRoomName = (TextView) finder.castView(view, R.id.txt_room_name, "field 'txtRoomName'");
    view = (View) finder.findRequiredView(source, R.id.txt_right_button,
        "field 'txtRightButton' and method 'onViewClicked'");
    target.txtRightButton = (TextView) finder.castView(view, R.id.txt_right_button, "field 'txtRightButton'");
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // opens one screen, not two; both listeners share onViewClicked, which tells the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // view is reassigned only after the right button's listener was attached, so each listener
    // stays on its own view.
    view = (View) finder.findRequiredView(source, R.id.txt_record,
        "field 'txtRecord' and method 'onViewClicked'");
    target.txtRecord = (TextView) finder.castView(view, R.id.txt_record, "field 'txtRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.txtAssertName = null;
    target.txtAssertSum = null;
    target.txtAssertPrice = null;
    target.txtAssertType = null;
    target.txtAssertModel = null;
    target.nplItemMomentPhotos = null;
    target.txtRoomName = null;
    target.txtRightButton = null;
    target.txtRecord = null;
  }
}
