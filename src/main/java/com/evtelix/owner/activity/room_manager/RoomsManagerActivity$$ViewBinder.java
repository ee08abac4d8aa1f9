/*
 * Binds the building list screen's list, pull-to-refresh layout and right title button by resource
 * id, and clears those three fields on unbind.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class RoomsManagerActivity$$ViewBinder<T extends RoomsManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.txt_right_button, "field 'txtRightButton'");
    // The right button is bound without a handler. The activity attaches its own click listener in
    // rightButtonAddBuild.
    target.txtRightButton = finder.castView(view, R.id.txt_right_button, "field 'txtRightButton'");
  }

  /**
   * Releases the activity's references to these views.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.refreshLayout = null;
    target.txtRightButton = null;
  }
}
