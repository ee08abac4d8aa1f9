/*
 * Connects the views of AddRentInfoActivity's layout to the activity's fields and sends clicks on
 * three views to its single onViewClicked handler. ButterKnife calls bind with the activity and a
 * Finder. For each required view, bind looks it up by resource id in source, casts it to the
 * field's type and assigns it. unbind later sets the same fields back to null. The content view
 * must already be set when bind runs, because findRequiredView fails on any id it cannot find.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class AddRentInfoActivity$$ViewBinder<T extends AddRentInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the view is missing. This view
    // both fills a field and gets a click listener, so the one lookup serves both.
    view = finder.findRequiredView(source, R.id.txt_right_button, "field 'txtRightButton' and method 'onViewClicked'");
    target.txtRightButton = finder.castView(view, R.id.txt_right_button, "field 'txtRightButton'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txt_address, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.txt_room_num, "field 'txtRoomNum'");
    target.txtRoomNum = finder.castView(view, R.id.txt_room_num, "field 'txtRoomNum'");
    view = finder.findRequiredView(source, R.id.txt_floor_num, "field 'txtFloorNum'");
    target.txtFloorNum = finder.castView(view, R.id.txt_floor_num, "field 'txtFloorNum'");
    view = finder.findRequiredView(source, R.id.txt_floor_size, "field 'txtFloorSize'");
    target.txtFloorSize = finder.castView(view, R.id.txt_floor_size, "field 'txtFloorSize'");
    view = finder.findRequiredView(source, R.id.txt_room_type, "field 'txtRoomType'");
    target.txtRoomType = finder.castView(view, R.id.txt_room_type, "field 'txtRoomType'");
    view = finder.findRequiredView(source, R.id.txt_room_direction, "field 'txtRoomDirection'");
    target.txtRoomDirection = finder.castView(view, R.id.txt_room_direction, "field 'txtRoomDirection'");
    view = finder.findRequiredView(source, R.id.edt_rent_amount, "field 'edtRentAmount'");
    target.edtRentAmount = finder.castView(view, R.id.edt_rent_amount, "field 'edtRentAmount'");
    view = finder.findRequiredView(source, R.id.edt_yajin_amount, "field 'edtYajinAmount'");
    target.edtYajinAmount = finder.castView(view, R.id.edt_yajin_amount, "field 'edtYajinAmount'");
    view = finder.findRequiredView(source, R.id.mygridview, "field 'mygridview'");
    target.mygridview = finder.castView(view, R.id.mygridview, "field 'mygridview'");
    // The photo layout is stored in mCurrentClickNpl, a field that the activity also reassigns
    // from its photo-tap callback.
    view = finder.findRequiredView(source, R.id.npl_item_moment_photos, "field 'mCurrentClickNpl'");
    target.mCurrentClickNpl = finder.castView(view, R.id.npl_item_moment_photos, "field 'mCurrentClickNpl'");
    view = finder.findRequiredView(source, R.id.edt_info, "field 'edtInfo'");
    target.edtInfo = finder.castView(view, R.id.edt_info, "field 'edtInfo'");
    view = finder.findRequiredView(source, R.id.edt_tel, "field 'edtTel'");
    target.edtTel = finder.castView(view, R.id.edt_tel, "field 'edtTel'");
    view = finder.findRequiredView(source, R.id.ly_action_root, "field 'lyActionRoot'");
    target.lyActionRoot = finder.castView(view, R.id.ly_action_root, "field 'lyActionRoot'");
    // txt_save and txt_cancle_add are looked up only to attach listeners. They have no fields, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.txt_save, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_cancle_add, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fourteen fields that bind assigned. The click listeners stay attached to
    // their views.
    target.txtRightButton = null;
    target.txtAddress = null;
    target.txtRoomNum = null;
    target.txtFloorNum = null;
    target.txtFloorSize = null;
    target.txtRoomType = null;
    target.txtRoomDirection = null;
    target.edtRentAmount = null;
    target.edtYajinAmount = null;
    target.mygridview = null;
    target.mCurrentClickNpl = null;
    target.edtInfo = null;
    target.edtTel = null;
    target.lyActionRoot = null;
  }
}
