/*
 * Wires the room detail screen's views to the activity's fields and sends taps on two of them to
 * its onViewClicked handler. bind looks up each view by id in source, casts it to the field's type
 * and stores it on the target. unbind clears those fields afterwards. Each required lookup fails
 * with its description string if the layout lacks the id.
 */
package com.evtelix.owner.user_app.activity.rooms;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class UserHousingRoomDetailActivity$$ViewBinder<T extends com.evtelix.owner.user_app.activity.rooms.UserHousingRoomDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is stored on the target or given a
    // listener before the next lookup.
    View view;
    // findRequiredView throws when the id is not found, and the quoted description names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txt_address, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'txtInfo'");
    target.txtInfo = finder.castView(view, R.id.txt_info, "field 'txtInfo'");
    view = finder.findRequiredView(source, R.id.txt_floor_num, "field 'txtFloorNum'");
    target.txtFloorNum = finder.castView(view, R.id.txt_floor_num, "field 'txtFloorNum'");
    view = finder.findRequiredView(source, R.id.txt_floor_size, "field 'txtFloorSize'");
    target.txtFloorSize = finder.castView(view, R.id.txt_floor_size, "field 'txtFloorSize'");
    view = finder.findRequiredView(source, R.id.txt_room_type, "field 'txtRoomType'");
    target.txtRoomType = finder.castView(view, R.id.txt_room_type, "field 'txtRoomType'");
    view = finder.findRequiredView(source, R.id.txt_room_direction, "field 'txtRoomDirection'");
    target.txtRoomDirection = finder.castView(view, R.id.txt_room_direction, "field 'txtRoomDirection'");
    view = finder.findRequiredView(source, R.id.txt_rent_amount, "field 'txtRentAmount'");
    target.txtRentAmount = finder.castView(view, R.id.txt_rent_amount, "field 'txtRentAmount'");
    view = finder.findRequiredView(source, R.id.txt_yajin_amount, "field 'txtYajinAmount'");
    target.txtYajinAmount = finder.castView(view, R.id.txt_yajin_amount, "field 'txtYajinAmount'");
    view = finder.findRequiredView(source, R.id.mygridview, "field 'mygridview'");
    target.mygridview = finder.castView(view, R.id.mygridview, "field 'mygridview'");
    // The field imgAd is filled from the view with id img_cycle_view, so the names differ here on
    // purpose.
    view = finder.findRequiredView(source, R.id.img_cycle_view, "field 'imgAd'");
    target.imgAd = finder.castView(view, R.id.img_cycle_view, "field 'imgAd'");
    // Both txt_docall and txt_yuyue call the same onViewClicked, which tells them apart by view
    // id. The debouncing listener filters rapid repeat taps.
    view = finder.findRequiredView(source, R.id.txt_docall, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_yuyue, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the eleven view fields are nulled; the click listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.txtName = null;
    target.txtAddress = null;
    target.txtInfo = null;
    target.txtFloorNum = null;
    target.txtFloorSize = null;
    target.txtRoomType = null;
    target.txtRoomDirection = null;
    target.txtRentAmount = null;
    target.txtYajinAmount = null;
    target.mygridview = null;
    target.imgAd = null;
  }
}
