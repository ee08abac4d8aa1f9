/*
 * Connects an inflated layout to a meter-reading activity. bind looks up seven views by id and
 * stores them in the target's fields. It then attaches a click listener to five more views, and
 * each one forwards to the single onViewClicked handler, which tells them apart by view id. unbind
 * clears the stored fields once the screen is done with them.
 */
package com.evtelix.owner.activity.meter_reading;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class DoMeterActivity$$ViewBinder<T extends DoMeterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout lacking any of these ids makes binding
   * fail with the quoted description naming the field or method, instead of leaving a null field
   * behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_voice1, "field 'imgVoice1'");
    target.imgVoice1 = finder.castView(view, R.id.img_voice1, "field 'imgVoice1'");
    view = finder.findRequiredView(source, R.id.img_voice2, "field 'imgVoice2'");
    target.imgVoice2 = finder.castView(view, R.id.img_voice2, "field 'imgVoice2'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_shui_old, "field 'txtShuiOld'");
    target.txtShuiOld = finder.castView(view, R.id.txt_shui_old, "field 'txtShuiOld'");
    view = finder.findRequiredView(source, R.id.edt_shui, "field 'edtShui'");
    target.edtShui = finder.castView(view, R.id.edt_shui, "field 'edtShui'");
    view = finder.findRequiredView(source, R.id.txt_dian_old, "field 'txtDianOld'");
    target.txtDianOld = finder.castView(view, R.id.txt_dian_old, "field 'txtDianOld'");
    view = finder.findRequiredView(source, R.id.edt_dian, "field 'edtDian'");
    target.edtDian = finder.castView(view, R.id.edt_dian, "field 'edtDian'");
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled, so a fast double tap on save leads to one onViewClicked call.
    view = finder.findRequiredView(source, R.id.txt_right_button, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_cut, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_add, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_cut_dian, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_add_dian, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the seven view fields are set to null here; the click listeners attached in bind stay on
   * their views.
   */
  @Override public void unbind(T target) {
    target.imgVoice1 = null;
    target.imgVoice2 = null;
    target.txtName = null;
    target.txtShuiOld = null;
    target.edtShui = null;
    target.txtDianOld = null;
    target.edtDian = null;
  }
}
