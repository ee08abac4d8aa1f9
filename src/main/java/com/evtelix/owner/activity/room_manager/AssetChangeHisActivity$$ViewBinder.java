/*
 * Binds the change-history screen's list and pull-to-refresh container to AssetChangeHisActivity's
 * fields by id, failing at bind time if either view is missing or has the wrong type, and sets
 * both fields back to null on unbind.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;

import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AssetChangeHisActivity$$ViewBinder<T extends AssetChangeHisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListViewWithAutoLoad) finder.castView(view, R.id.listview, "field 'listview'");
    view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (PtrClassicFrameLayout) finder.castView(view, R.id.refresh_layout,
        "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.refreshLayout = null;
  }
}
