/*
 * Connects the withdrawal-record screen's views to the activity. bind stores the list and the
 * refresh layout in their fields. It routes clicks on the title bar's right button to the
 * no-argument onViewClicked through a debouncing listener. unbind nulls both fields.
 */
package com.evtelix.owner.activity.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class WithDrawalRecordActivity$$ViewBinder<T extends WithDrawalRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    // The handler takes no View, so the clicked view p0 is not passed on.
    view = finder.findRequiredView(source, R.id.txt_right_button, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * The button listener is left attached; only the field references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.listview = null;
    target.refreshLayout = null;
  }
}
