/*
 * Binds the twelve views of the add-room screen into fields of the activity and sends clicks on
 * four of them to one handler. bind looks up each view in source by id, casts it to the type of
 * its field and stores it on target. For the four clickable views it also attaches a listener that
 * forwards the clicked view to target.onViewClicked, which tells them apart by id. unbind sets the
 * same twelve fields back to null, and bind must run before the activity reads any of them.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.evtelix.owner.R;
import com.evtelix.owner.view.MyGridView;

public class AddRoomsActivity$$ViewBinder<T extends com.evtelix.owner.activity.room_manager.AddRoomsActivity> implements ButterKnife.ViewBinder<T> {
      @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the description string is
        // used in that error, so a layout without this view fails at bind time instead of later
        // with a null field.
        view = finder.findRequiredView(source, R.id.txt_right_button, "field 'txtRightButton' and method 'onViewClicked'");
        // castView casts to the declared type of the field, so a layout that uses another widget
        // class for this id also fails here, naming the field.
        target.txtRightButton = finder.castView(view, R.id.txt_right_button, "field 'txtRightButton'");
        // The debouncing listener drops clicks that follow too closely on the previous one, so one
        // tap on the save button gives one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            // p0 is the clicked view, and onViewClicked switches on its id, which lets all four
            // listeners be identical.
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.txt_build_name, "field 'txtBuildName'");
        target.txtBuildName = finder.castView(view, R.id.txt_build_name, "field 'txtBuildName'");
        view = finder.findRequiredView(source, R.id.edt_room_number, "field 'edtRoomNumber'");
        target.edtRoomNumber = finder.castView(view, R.id.edt_room_number, "field 'edtRoomNumber'");
        view = finder.findRequiredView(source, R.id.edt_floor_num, "field 'edtFloorNum'");
        target.edtFloorNum = finder.castView(view, R.id.edt_floor_num, "field 'edtFloorNum'");
        view = finder.findRequiredView(source, R.id.edt_room_miler, "field 'edtRoomMiler'");
        target.edtRoomMiler = finder.castView(view, R.id.edt_room_miler, "field 'edtRoomMiler'");
        view = finder.findRequiredView(source, R.id.edt_rent_amount, "field 'edtRentAmount'");
        target.edtRentAmount = finder.castView(view, R.id.edt_rent_amount, "field 'edtRentAmount'");
        view = finder.findRequiredView(source, R.id.edt_cash_pledge, "field 'edtCashPledge'");
        target.edtCashPledge = finder.castView(view, R.id.edt_cash_pledge, "field 'edtCashPledge'");
        // add_asserts is bound as an ImageView, but it is wired to the same click handler as the
        // three text views.
        view = finder.findRequiredView(source, R.id.add_asserts, "field 'addAsserts' and method 'onViewClicked'");
        target.addAsserts = finder.castView(view, R.id.add_asserts, "field 'addAsserts'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.mygridview, "field 'mygridview'");
        target.mygridview = finder.castView(view, R.id.mygridview, "field 'mygridview'");
        view = finder.findRequiredView(source, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'");
        target.snplMomentAddPhotos = finder.castView(view, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'");
        view = finder.findRequiredView(source, R.id.txt_room_type, "field 'txtRoomType' and method 'onViewClicked'");
        target.txtRoomType = finder.castView(view, R.id.txt_room_type, "field 'txtRoomType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.txt_room_direction, "field 'txtRoomDirection' and method 'onViewClicked'");
        target.txtRoomDirection = finder.castView(view, R.id.txt_room_direction, "field 'txtRoomDirection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
      }
  
      /**
       * Every field assigned in bind is cleared here, in the same order.
       */
      @Override public void unbind(T target) {
        target.txtRightButton = null;
        target.txtBuildName = null;
        target.edtRoomNumber = null;
        target.edtFloorNum = null;
        target.edtRoomMiler = null;
        target.edtRentAmount = null;
        target.edtCashPledge = null;
        target.addAsserts = null;
        target.mygridview = null;
        target.snplMomentAddPhotos = null;
        target.txtRoomType = null;
        target.txtRoomDirection = null;
      }
    }
