/*
 * Connects MeterReadingActivity to its inflated layout. bind looks up each required view by id,
 * casts it into the matching target field, and gives the five clickable views a debounced listener
 * that forwards to the single onViewClicked, which tells them apart by view id. unbind clears only
 * the four stored fields, because the click-only views are never kept.
 */
package com.evtelix.owner.activity.meter_reading;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class MeterReadingActivity$$ViewBinder<T extends MeterReadingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming this field and method if the id is missing
    // from the layout, so a layout that drops the id breaks binding when the screen opens.
    view = finder.findRequiredView(source, R.id.txt_right_button, "field 'txtRightButton' and method 'onViewClicked'");
    target.txtRightButton = finder.castView(view, R.id.txt_right_button, "field 'txtRightButton'");
    // The debouncing listener ignores clicks that come in quick succession, so a double tap starts
    // only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.listview_shui, "field 'listviewShui'");
    target.listviewShui = finder.castView(view, R.id.listview_shui, "field 'listviewShui'");
    view = finder.findRequiredView(source, R.id.listview_dian, "field 'listviewDian'");
    target.listviewDian = finder.castView(view, R.id.listview_dian, "field 'listviewDian'");
    // This view is looked up only to attach its click listener and is not stored on the target.
    view = finder.findRequiredView(source, R.id.txt_change_shui, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_chaobiao_shui, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_change_dian, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_chaobiao_dian, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.txtRightButton = null;
    target.txtName = null;
    target.listviewShui = null;
    target.listviewDian = null;
  }
}
