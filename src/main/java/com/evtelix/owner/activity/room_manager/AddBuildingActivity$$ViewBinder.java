/*
 * Connects the building-creation layout to AddBuildingActivity. bind looks up each view by id in
 * source through the ButterKnife finder and casts it into the matching field of target. For the
 * province, city and district views, the location icon and the assets entry, it also installs a
 * DebouncingOnClickListener that forwards the click to target.onViewClicked. unbind sets the same
 * fields back to null so the activity drops its view references. bind must run after the layout
 * exists, which AddBuildingActivity ensures by calling ButterKnife.bind right after
 * setContentView.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.MyGridView;

public class AddBuildingActivity$$ViewBinder<T extends com.evtelix.owner.activity.room_manager.AddBuildingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so a layout without one of these ids makes binding fail rather
   * than leave a field null; the quoted description names the field or method in that failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mygridview, "field 'mygridview'");
    target.mygridview = finder.castView(view, R.id.mygridview, "field 'mygridview'");
    view = finder.findRequiredView(source, R.id.edt_build_name, "field 'edtBuildName'");
    target.edtBuildName = finder.castView(view, R.id.edt_build_name, "field 'edtBuildName'");
    // The three address views and the location icon are both stored in fields and made clickable;
    // all of them route to the single onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.txt_provice, "field 'txtProvice' and method 'onViewClicked'");
    target.txtProvice = finder.castView(view, R.id.txt_provice, "field 'txtProvice'");
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap does not open the target screen twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_city, "field 'txtCity' and method 'onViewClicked'");
    target.txtCity = finder.castView(view, R.id.txt_city, "field 'txtCity'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_district, "field 'txtDistrict' and method 'onViewClicked'");
    target.txtDistrict = finder.castView(view, R.id.txt_district, "field 'txtDistrict'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_address, "field 'edtAddress'");
    target.edtAddress = finder.castView(view, R.id.edt_address, "field 'edtAddress'");
    view = finder.findRequiredView(source, R.id.img_location, "field 'imgLocation' and method 'onViewClicked'");
    target.imgLocation = finder.castView(view, R.id.img_location, "field 'imgLocation'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_floors, "field 'edtFloors'");
    target.edtFloors = finder.castView(view, R.id.edt_floors, "field 'edtFloors'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.edt_all_floors, "field 'edtAllFloors'");
    target.edtAllFloors = finder.castView(view, R.id.edt_all_floors, "field 'edtAllFloors'");
    view = finder.findRequiredView(source, R.id.edt_all_rooms, "field 'edtAllRooms'");
    target.edtAllRooms = finder.castView(view, R.id.edt_all_rooms, "field 'edtAllRooms'");
    view = finder.findRequiredView(source, R.id.edt_floor_begin, "field 'edtFloorBegin'");
    target.edtFloorBegin = finder.castView(view, R.id.edt_floor_begin, "field 'edtFloorBegin'");
    view = finder.findRequiredView(source, R.id.edt_room_begin, "field 'edtRoomBegin'");
    target.edtRoomBegin = finder.castView(view, R.id.edt_room_begin, "field 'edtRoomBegin'");
    view = finder.findRequiredView(source, R.id.edt_room_first_name, "field 'edtRoomFirstName'");
    target.edtRoomFirstName = finder.castView(view, R.id.edt_room_first_name, "field 'edtRoomFirstName'");
    view = finder.findRequiredView(source, R.id.ly_add_all, "field 'lyAddAll'");
    target.lyAddAll = finder.castView(view, R.id.ly_add_all, "field 'lyAddAll'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    // The assets entry gets only a click handler and no field holds it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.txt_asserts, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the fields assigned in bind; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mygridview = null;
    target.edtBuildName = null;
    target.txtProvice = null;
    target.txtCity = null;
    target.txtDistrict = null;
    target.edtAddress = null;
    target.imgLocation = null;
    target.edtFloors = null;
    target.radiogroup = null;
    target.edtAllFloors = null;
    target.edtAllRooms = null;
    target.edtFloorBegin = null;
    target.edtRoomBegin = null;
    target.edtRoomFirstName = null;
    target.lyAddAll = null;
    target.checkbox = null;
  }
}
