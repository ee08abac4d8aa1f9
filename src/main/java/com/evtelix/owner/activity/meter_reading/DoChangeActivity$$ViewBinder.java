/*
 * Binds DoChangeActivity's layout views into its fields and routes the submit button's clicks to
 * onViewClicked, then clears those fields on unbind. bind looks up each id with findRequiredView,
 * which fails rather than yielding null when the view is missing, and casts the result to the
 * field's type.
 */
package com.evtelix.owner.activity.meter_reading;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.evtelix.owner.R;

// Generated code from Butter Knife. Do not modify!
public class DoChangeActivity$$ViewBinder<T extends com.evtelix.owner.activity.meter_reading.DoChangeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where views are looked up; the quoted field or method description is used in the
   * error raised when an id is absent or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = (RadioGroup) finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.edt_old_sum, "field 'edtOldSum'");
    target.edtOldSum = (EditText) finder.castView(view, R.id.edt_old_sum, "field 'edtOldSum'");
    view = finder.findRequiredView(source, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'");
    target.snplMomentAddPhotos = (BGASortableNinePhotoLayout) finder.castView(view, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'");
    view = finder.findRequiredView(source, R.id.edt_new_sum, "field 'edtNewSum'");
    target.edtNewSum = (EditText) finder.castView(view, R.id.edt_new_sum, "field 'edtNewSum'");
    view = finder.findRequiredView(source, R.id.snpl_moment_add_photos2, "field 'snplMomentAddPhotos2'");
    target.snplMomentAddPhotos2 = (BGASortableNinePhotoLayout) finder.castView(view, R.id.snpl_moment_add_photos2, "field 'snplMomentAddPhotos2'");
    view = finder.findRequiredView(source, R.id.edt_info, "field 'edtInfo'");
    target.edtInfo = (EditText) finder.castView(view, R.id.edt_info, "field 'edtInfo'");
    view = finder.findRequiredView(source, R.id.txt_right_button, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks that arrive right after one it has handled,
    // so a fast double tap on submit starts one upload rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the six view fields are cleared; the click listener set in bind stays on the button view.
   */
  @Override public void unbind(T target) {
    target.radiogroup = null;
    target.edtOldSum = null;
    target.snplMomentAddPhotos = null;
    target.edtNewSum = null;
    target.snplMomentAddPhotos2 = null;
    target.edtInfo = null;
  }
}
