/*
 * Binds ChangeRecordActivity's eight views for ButterKnife. bind finds each required id in source,
 * casts it to the field's type (TextView or ImageView) and assigns it on target. unbind sets every
 * one of those fields back to null. A layout without any of these ids makes bind fail at that
 * view. No click handlers are set here; the activity adds its own to the two images after loading.
 */
package com.evtelix.owner.activity.meter_reading;

import android.view.View;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class ChangeRecordActivity$$ViewBinder<T extends ChangeRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_old_sum, "field 'txtOldSum'");
    target.txtOldSum = finder.castView(view, R.id.txt_old_sum, "field 'txtOldSum'");
    view = finder.findRequiredView(source, R.id.img_old, "field 'imgOld'");
    target.imgOld = finder.castView(view, R.id.img_old, "field 'imgOld'");
    view = finder.findRequiredView(source, R.id.txt_new_sum, "field 'txtNewSum'");
    target.txtNewSum = finder.castView(view, R.id.txt_new_sum, "field 'txtNewSum'");
    view = finder.findRequiredView(source, R.id.img_new, "field 'imgNew'");
    target.imgNew = finder.castView(view, R.id.img_new, "field 'imgNew'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'txtInfo'");
    target.txtInfo = finder.castView(view, R.id.txt_info, "field 'txtInfo'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_result, "field 'txtResult'");
    target.txtResult = finder.castView(view, R.id.txt_result, "field 'txtResult'");
  }

  @Override
  public void unbind(T target) {
    target.txtName = null;
    target.txtOldSum = null;
    target.imgOld = null;
    target.txtNewSum = null;
    target.imgNew = null;
    target.txtInfo = null;
    target.txtTime = null;
    target.txtResult = null;
  }
}
