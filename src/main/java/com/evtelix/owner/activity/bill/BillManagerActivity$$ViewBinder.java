/*
 * Connects a BillManagerActivity to its layout. Each of its eight view fields is looked up as
 * required and cast to the declared type. Six of them, the right icon, the search icon, the
 * confirm text and the building, month and status selectors, also receive a debouncing click
 * listener. All six listeners pass the clicked view to the single onViewClicked(View), which tells
 * them apart by id, while the search box and the list get no listener. unbind nulls all eight
 * fields.
 */
package com.evtelix.owner.activity.bill;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class BillManagerActivity$$ViewBinder<T extends com.evtelix.owner.activity.bill.BillManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    // Each listener is a separate instance, but all of them call the same handler with the view
    // that was clicked, so adding a clickable view here also needs a matching case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box has no listener because its text is only read when the search icon is tapped.
    view = finder.findRequiredView(source, R.id.edt_info, "field 'edtInfo'");
    target.edtInfo = finder.castView(view, R.id.edt_info, "field 'edtInfo'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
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
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName' and method 'onViewClicked'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime' and method 'onViewClicked'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_state, "field 'txtState' and method 'onViewClicked'");
    target.txtState = finder.castView(view, R.id.txt_state, "field 'txtState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView fails with the given description if the view at R.id.listview is not a
    // ListViewWithAutoLoad, the type whose footer callbacks the activity relies on.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    target.imgRight = null;
    target.edtInfo = null;
    target.imgSearch = null;
    target.txtOk = null;
    target.txtName = null;
    target.txtTime = null;
    target.txtState = null;
    target.listview = null;
  }
}
