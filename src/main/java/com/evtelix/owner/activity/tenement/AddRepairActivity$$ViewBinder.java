/*
 * Connects AddRepairActivity's fields and click handler to its layout. bind finds each required
 * view by id in the source and casts it into the matching field on the target. For the room name,
 * right icon, cancel, save and submit views it also installs a debouncing listener that forwards
 * the tapped view to onViewClicked. unbind clears the same seven fields. The string passed with
 * each lookup only names the field or method for the error ButterKnife raises when a view is
 * missing.
 */
package com.evtelix.owner.activity.tenement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.evtelix.owner.R;

public class AddRepairActivity$$ViewBinder<T extends AddRepairActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup is required, so a layout lacking any of these ids makes binding fail instead of
   * leaving a field null. The single View variable is reused for each id in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_room_name, "field 'txtRoomName' and method 'onViewClicked'");
    target.txtRoomName = finder.castView(view, R.id.txt_room_name, "field 'txtRoomName'");
    // All five click listeners call the same onViewClicked with the tapped view, and that method
    // switches on its id. The debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_info, "field 'edtInfo'");
    target.edtInfo = finder.castView(view, R.id.edt_info, "field 'edtInfo'");
    view = finder.findRequiredView(source, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'");
    target.snplMomentAddPhotos = finder.castView(view, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_cancle, "field 'txtCancle' and method 'onViewClicked'");
    target.txtCancle = finder.castView(view, R.id.txt_cancle, "field 'txtCancle'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_save, "field 'txtSave' and method 'onViewClicked'");
    target.txtSave = finder.castView(view, R.id.txt_save, "field 'txtSave'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onViewClicked'");
    target.txtSubmit = finder.castView(view, R.id.txt_submit, "field 'txtSubmit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops only the references to the bound views; the click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.txtRoomName = null;
    target.edtInfo = null;
    target.snplMomentAddPhotos = null;
    target.imgRight = null;
    target.txtCancle = null;
    target.txtSave = null;
    target.txtSubmit = null;
  }
}
