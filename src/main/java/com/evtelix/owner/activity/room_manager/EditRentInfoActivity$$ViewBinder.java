/*
 * Connects the room-editing screen's layout views to the activity's fields, and sends taps on six
 * views to the activity's single onViewClicked handler. bind runs once for a target and unbind
 * clears the same fields afterwards. Every lookup is required, so if the layout lacks any listed
 * id, bind fails at once instead of leaving a field null.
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

/**
 * Generic over any subtype of the activity, so a subclass gets the same field wiring without its
 * own binder.
 */
public class EditRentInfoActivity$$ViewBinder<T extends EditRentInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for each lookup in turn. Each description string is used only in the
   * failure message, to say which field or method needed the missing id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_right_button, "field 'txtRightButton'");
    target.txtRightButton = finder.castView(view, R.id.txt_right_button, "field 'txtRightButton'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txt_address, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.txt_room_num, "field 'txtRoomNum'");
    target.txtRoomNum = finder.castView(view, R.id.txt_room_num, "field 'txtRoomNum'");
    view = finder.findRequiredView(source, R.id.txt_floor_num, "field 'txtFloorNum'");
    target.txtFloorNum = finder.castView(view, R.id.txt_floor_num, "field 'txtFloorNum'");
    view = finder.findRequiredView(source, R.id.txt_floor_size, "field 'txtFloorSize'");
    target.txtFloorSize = finder.castView(view, R.id.txt_floor_size, "field 'txtFloorSize'");
    // One lookup serves both the field and the click binding, so the cast result is stored first
    // and the same view then gets its listener.
    view = finder.findRequiredView(source, R.id.txt_room_type, "field 'txtRoomType' and method 'onViewClicked'");
    target.txtRoomType = finder.castView(view, R.id.txt_room_type, "field 'txtRoomType'");
    // Butter Knife's debouncing listener ignores a repeat click until the previous one has been
    // handled, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // All six listeners pass the clicked view to the same handler, which tells them apart only
        // by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_room_direction, "field 'txtRoomDirection' and method 'onViewClicked'");
    target.txtRoomDirection = finder.castView(view, R.id.txt_room_direction, "field 'txtRoomDirection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_rent_amount, "field 'edtRentAmount'");
    target.edtRentAmount = finder.castView(view, R.id.edt_rent_amount, "field 'edtRentAmount'");
    view = finder.findRequiredView(source, R.id.edt_yajin_amount, "field 'edtYajinAmount'");
    target.edtYajinAmount = finder.castView(view, R.id.edt_yajin_amount, "field 'edtYajinAmount'");
    view = finder.findRequiredView(source, R.id.img_add_assert, "field 'imgAddAssert' and method 'onViewClicked'");
    target.imgAddAssert = finder.castView(view, R.id.img_add_assert, "field 'imgAddAssert'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mygridview, "field 'mygridview'");
    target.mygridview = finder.castView(view, R.id.mygridview, "field 'mygridview'");
    view = finder.findRequiredView(source, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'");
    target.snplMomentAddPhotos = finder.castView(view, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'");
    view = finder.findRequiredView(source, R.id.edt_info, "field 'edtInfo'");
    target.edtInfo = finder.castView(view, R.id.edt_info, "field 'edtInfo'");
    view = finder.findRequiredView(source, R.id.edt_tel, "field 'edtTel'");
    target.edtTel = finder.castView(view, R.id.edt_tel, "field 'edtTel'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The save and cancel views are wired only for clicks and have no field in the activity, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.txt_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_cancle, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each of the 15 fields that bind assigned, dropping the activity's view references; the
   * click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.txtRightButton = null;
    target.txtAddress = null;
    target.txtRoomNum = null;
    target.txtFloorNum = null;
    target.txtFloorSize = null;
    target.txtRoomType = null;
    target.txtRoomDirection = null;
    target.edtRentAmount = null;
    target.edtYajinAmount = null;
    target.imgAddAssert = null;
    target.mygridview = null;
    target.snplMomentAddPhotos = null;
    target.edtInfo = null;
    target.edtTel = null;
    target.imgRight = null;
  }
}
