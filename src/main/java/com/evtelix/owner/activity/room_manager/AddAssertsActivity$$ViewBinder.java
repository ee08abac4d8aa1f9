/*
 * Binds AddAssertsActivity's views after its layout is set. Each required view is looked up by id,
 * cast and stored on the matching activity field, and the confirm button also gets a click
 * listener that calls onViewClicked. unbind clears the same seven fields, so the activity no
 * longer holds those views.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.evtelix.owner.R;

public class AddAssertsActivity$$ViewBinder<T extends AddAssertsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field and method for the error message, so a mismatched layout fails here at bind time.
    view = finder.findRequiredView(source, R.id.txt_right_button, "field 'txtRightButton' and method 'onViewClicked'");
    target.txtRightButton = finder.castView(view, R.id.txt_right_button, "field 'txtRightButton'");
    // The debouncing listener drops clicks that come too close together, which keeps a double tap
    // from submitting the asset form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'");
    target.snplMomentAddPhotos = finder.castView(view, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_sum, "field 'edtSum'");
    target.edtSum = finder.castView(view, R.id.edt_sum, "field 'edtSum'");
    view = finder.findRequiredView(source, R.id.edt_price, "field 'edtrice'");
    target.edtrice = finder.castView(view, R.id.edt_price, "field 'edtrice'");
    view = finder.findRequiredView(source, R.id.edt_type, "field 'edtType'");
    target.edtType = finder.castView(view, R.id.edt_type, "field 'edtType'");
    view = finder.findRequiredView(source, R.id.edt_model, "field 'edtModel'");
    target.edtModel = finder.castView(view, R.id.edt_model, "field 'edtModel'");
  }

  /**
   * Only the fields are nulled here; the click listener set in bind stays on the button view.
   */
  @Override public void unbind(T target) {
    target.txtRightButton = null;
    target.snplMomentAddPhotos = null;
    target.edtName = null;
    target.edtSum = null;
    target.edtrice = null;
    target.edtType = null;
    target.edtModel = null;
  }
}
