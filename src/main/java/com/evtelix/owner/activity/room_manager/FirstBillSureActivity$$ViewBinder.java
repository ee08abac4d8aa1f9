/*
 * Connects the first-month bill screen's views to FirstBillSureActivity. bind finds each view by
 * id in source and casts it into the matching target field. For img_add, txt_ok, txt_time_beg and
 * txt_time_end it also installs a DebouncingOnClickListener that calls target.onViewClicked with
 * the tapped view. unbind sets every field it assigned back to null.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class FirstBillSureActivity$$ViewBinder<T extends FirstBillSureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the layout lacks the id, and
    // castView checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.edt_zujin, "field 'edtZujin'");
    target.edtZujin = finder.castView(view, R.id.edt_zujin, "field 'edtZujin'");
    view = finder.findRequiredView(source, R.id.edt_yajin, "field 'edtYajin'");
    target.edtYajin = finder.castView(view, R.id.edt_yajin, "field 'edtYajin'");
    // listview is the ListView that the activity later fills with its extra-fee adapter.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.txt_build_name, "field 'txtBuildName'");
    target.txtBuildName = finder.castView(view, R.id.txt_build_name, "field 'txtBuildName'");
    // Each clickable view gets its own listener instance, and all of them end in the same
    // onViewClicked, which branches on the view id.
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_ok, "field 'txtOk' and method 'onViewClicked'");
    target.txtOk = finder.castView(view, R.id.txt_ok, "field 'txtOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_time_beg, "field 'txtTimeBeg' and method 'onViewClicked'");
    target.txtTimeBeg = finder.castView(view, R.id.txt_time_beg, "field 'txtTimeBeg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_time_end, "field 'txtTimeEnd' and method 'onViewClicked'");
    target.txtTimeEnd = finder.castView(view, R.id.txt_time_end, "field 'txtTimeEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the eight fields bound above, so the views are not held after unbinding.
   */
  @Override public void unbind(T target) {
    target.edtZujin = null;
    target.edtYajin = null;
    target.listview = null;
    target.txtBuildName = null;
    target.imgAdd = null;
    target.txtOk = null;
    target.txtTimeBeg = null;
    target.txtTimeEnd = null;
  }
}
