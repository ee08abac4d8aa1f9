/*
 * Binds the four option grids of the filter screen into their fields. It gives the reset and OK
 * views debouncing click listeners that forward to target.onViewClicked, where the view id decides
 * between clearing the selections and returning them. Those two views are looked up only to attach
 * the listener and are never stored, so unbind clears just the four grid fields.
 */
package com.evtelix.owner.user_app.activity.rooms;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.MyGridView;

public class HousingFilterActivity$$ViewBinder<T extends com.evtelix.owner.user_app.activity.rooms.HousingFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gw_area, "field 'gwArea'");
    target.gwArea = finder.castView(view, R.id.gw_area, "field 'gwArea'");
    view = finder.findRequiredView(source, R.id.gw_room_type, "field 'gwRoomType'");
    target.gwRoomType = finder.castView(view, R.id.gw_room_type, "field 'gwRoomType'");
    view = finder.findRequiredView(source, R.id.gw_room_price, "field 'gwRoomPrice'");
    target.gwRoomPrice = finder.castView(view, R.id.gw_room_price, "field 'gwRoomPrice'");
    view = finder.findRequiredView(source, R.id.gw_room_assets, "field 'gwRoomAssets'");
    target.gwRoomAssets = finder.castView(view, R.id.gw_room_assets, "field 'gwRoomAssets'");
    // The description names only the method, because this view is not kept in a field and needs no
    // clearing in unbind.
    view = finder.findRequiredView(source, R.id.txt_reset, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.gwArea = null;
    target.gwRoomType = null;
    target.gwRoomPrice = null;
    target.gwRoomAssets = null;
  }
}
