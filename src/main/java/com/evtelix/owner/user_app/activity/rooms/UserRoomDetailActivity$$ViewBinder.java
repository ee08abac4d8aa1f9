/*
 * Wires the room-detail screen's views to its fields. bind looks up each view by id in the source,
 * casts it to the field's type and stores it on the target. It also gives the rent-info text a
 * click handler, and unbind clears every field again. bind has to run before the target reads any
 * of these fields.
 */
package com.evtelix.owner.user_app.activity.rooms;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.evtelix.owner.R;
import com.evtelix.owner.view.MyGridView;

/**
 * Typed as T extends UserRoomDetailActivity so it can write the activity's package-visible fields
 * directly, for the activity or any subclass.
 */
public class UserRoomDetailActivity$$ViewBinder<T extends UserRoomDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws when its id is absent from the layout, naming the quoted
   * field in the message. So a layout that lacks any of these fourteen views stops binding at that
   * view; the quoted text is used only for that message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so the listener below is attached to whatever view it
    // holds at that moment: the rent-info text.
    View view;
    view = finder.findRequiredView(source, R.id.txt_room_name, "field 'txtRoomName'");
    target.txtRoomName = finder.castView(view, R.id.txt_room_name, "field 'txtRoomName'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txt_address, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.txt_rent_end_data, "field 'txtRentEndData'");
    target.txtRentEndData = finder.castView(view, R.id.txt_rent_end_data, "field 'txtRentEndData'");
    view = finder.findRequiredView(source, R.id.ly_rentuser, "field 'lyRentuser'");
    target.lyRentuser = finder.castView(view, R.id.ly_rentuser, "field 'lyRentuser'");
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
    // The nine-photo layout lands in mCurrentClickNpl, the same field the activity later
    // overwrites with whichever photo layout reports a tap.
    view = finder.findRequiredView(source, R.id.npl_item_moment_photos, "field 'mCurrentClickNpl'");
    target.mCurrentClickNpl = finder.castView(view, R.id.npl_item_moment_photos, "field 'mCurrentClickNpl'");
    // This single view is both a bound field and a click source, so the found view is cast into
    // the field first and then given the listener.
    view = finder.findRequiredView(source, R.id.txt_show_rent_info, "field 'txtShowRentInfo' and method 'onViewClicked'");
    target.txtShowRentInfo = finder.castView(view, R.id.txt_show_rent_info, "field 'txtShowRentInfo'");
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it, so
    // a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ly_rentuser_child, "field 'lyRentuserChild'");
    target.lyRentuserChild = finder.castView(view, R.id.ly_rentuser_child, "field 'lyRentuserChild'");
  }

  /**
   * Nulls every field that bind set, so the activity stops referencing the layout's views; the
   * click listener stays attached to the view itself.
   */
  @Override
  public void unbind(T target) {
    target.txtRoomName = null;
    target.txtAddress = null;
    target.txtRentEndData = null;
    target.lyRentuser = null;
    target.txtFloorNum = null;
    target.txtFloorSize = null;
    target.txtRoomType = null;
    target.txtRoomDirection = null;
    target.txtRentAmount = null;
    target.txtYajinAmount = null;
    target.mygridview = null;
    target.mCurrentClickNpl = null;
    target.txtShowRentInfo = null;
    target.lyRentuserChild = null;
  }
}
