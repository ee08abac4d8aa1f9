/*
 * Binds the room bill list screen. bind looks up six required views by id and assigns them to the
 * target's fields. It also attaches a debouncing click listener to both the title right button and
 * the status filter label, and each listener forwards the tapped view to onViewClicked(View).
 * unbind nulls the six fields.
 */
package com.evtelix.owner.activity.bill;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class RoomBillActivity$$ViewBinder<T extends com.evtelix.owner.activity.bill.RoomBillActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click handler, so the description names both for
    // the missing-view failure message.
    view = finder.findRequiredView(source, R.id.txt_right_button, "field 'txtRightButton' and method 'onViewClicked'");
    target.txtRightButton = finder.castView(view, R.id.txt_right_button, "field 'txtRightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Passing the clicked view lets onViewClicked tell the two buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_all, "field 'txtAll' and method 'onViewClicked'");
    target.txtAll = finder.castView(view, R.id.txt_all, "field 'txtAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.load_manage, "field 'loadManage'");
    target.loadManage = finder.castView(view, R.id.load_manage, "field 'loadManage'");
  }

  @Override
  public void unbind(T target) {
    // Listeners attached in bind are left on their views; only the field references are dropped.
    target.txtRightButton = null;
    target.txtName = null;
    target.txtAll = null;
    target.listview = null;
    target.refreshLayout = null;
    target.loadManage = null;
  }
}
