/*
 * Connects an EditHydroelectricActivity to its inflated views. bind looks up each required view by
 * id in the source, casts it into the matching field of the target and attaches a click handler to
 * the save button. unbind clears the same ten fields again. bind has to run after the layout is
 * set and before any field is read.
 */
package com.evtelix.owner.activity.meter_reading;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class EditHydroelectricActivity$$ViewBinder<T extends EditHydroelectricActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the given description when the id is
    // absent, so a layout missing any of these views stops binding at that view.
    view = finder.findRequiredView(source, R.id.txt_right_button, "field 'txtRightButton' and method 'onViewClicked'");
    target.txtRightButton = finder.castView(view, R.id.txt_right_button, "field 'txtRightButton'");
    // The debouncing listener drops a tap that arrives while the previous one is still pending on
    // the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_price, "field 'edtPrice'");
    target.edtPrice = finder.castView(view, R.id.edt_price, "field 'edtPrice'");
    view = finder.findRequiredView(source, R.id.edt_pre, "field 'edtPre'");
    target.edtPre = finder.castView(view, R.id.edt_pre, "field 'edtPre'");
    view = finder.findRequiredView(source, R.id.edt_now, "field 'edtNow'");
    target.edtNow = finder.castView(view, R.id.edt_now, "field 'edtNow'");
    view = finder.findRequiredView(source, R.id.edt_used, "field 'edtUsed'");
    target.edtUsed = finder.castView(view, R.id.edt_used, "field 'edtUsed'");
    view = finder.findRequiredView(source, R.id.edt_unit, "field 'edtUnit'");
    target.edtUnit = finder.castView(view, R.id.edt_unit, "field 'edtUnit'");
    view = finder.findRequiredView(source, R.id.edt_pub, "field 'edtPub'");
    target.edtPub = finder.castView(view, R.id.edt_pub, "field 'edtPub'");
    view = finder.findRequiredView(source, R.id.txtname1, "field 'txtname1'");
    target.txtname1 = finder.castView(view, R.id.txtname1, "field 'txtname1'");
    view = finder.findRequiredView(source, R.id.txtname2, "field 'txtname2'");
    target.txtname2 = finder.castView(view, R.id.txtname2, "field 'txtname2'");
    view = finder.findRequiredView(source, R.id.img_voice, "field 'imgVoice'");
    target.imgVoice = finder.castView(view, R.id.img_voice, "field 'imgVoice'");
  }

  /**
   * Every field that bind filled is set back to null so the activity no longer holds its views;
   * reading one afterwards gives a null reference.
   */
  @Override public void unbind(T target) {
    target.txtRightButton = null;
    target.edtPrice = null;
    target.edtPre = null;
    target.edtNow = null;
    target.edtUsed = null;
    target.edtUnit = null;
    target.edtPub = null;
    target.txtname1 = null;
    target.txtname2 = null;
    target.imgVoice = null;
  }
}
