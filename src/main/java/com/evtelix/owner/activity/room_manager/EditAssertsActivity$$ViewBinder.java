/*
 * Finds the save button, the photo grid and the five text fields of an EditAssertsActivity in the
 * source view, and stores them in the target's fields. A click on the save button calls
 * onViewClicked. A missing view makes findRequiredView fail, and the quoted text names the field
 * in that error. unbind sets every field back to null.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.evtelix.owner.R;

public class EditAssertsActivity$$ViewBinder<T extends EditAssertsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The save button is both stored as a field and given the click handler, so one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.txt_right_button, "field 'txtRightButton' and method 'onViewClicked'");
    target.txtRightButton = finder.castView(view, R.id.txt_right_button, "field 'txtRightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'");
    target.snplMomentAddPhotos = finder.castView(view, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_sum, "field 'edtSum'");
    target.edtSum = finder.castView(view, R.id.edt_sum, "field 'edtSum'");
    // The edt_price view goes into the field named edtrice, so the field name and the description
    // must keep matching that spelling.
    view = finder.findRequiredView(source, R.id.edt_price, "field 'edtrice'");
    target.edtrice = finder.castView(view, R.id.edt_price, "field 'edtrice'");
    view = finder.findRequiredView(source, R.id.edt_type, "field 'edtType'");
    target.edtType = finder.castView(view, R.id.edt_type, "field 'edtType'");
    view = finder.findRequiredView(source, R.id.edt_model, "field 'edtModel'");
    target.edtModel = finder.castView(view, R.id.edt_model, "field 'edtModel'");
  }

  /**
   * All seven fields are cleared, but the click listener from bind stays attached to the button.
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
