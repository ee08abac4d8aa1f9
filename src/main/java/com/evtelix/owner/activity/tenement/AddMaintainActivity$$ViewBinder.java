/*
 * Connects AddMaintainActivity's annotated fields and click handler to the inflated layout, as
 * ButterKnife's generated binder for that class. bind looks up each view by id in source and casts
 * it into the matching field of target. For four views it also attaches a listener that forwards
 * to target.onViewClicked, where the view's id selects the action. unbind clears the nine fields
 * that bind set, so the activity stops holding references to its views.
 */
package com.evtelix.owner.activity.tenement;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.evtelix.owner.R;
import com.evtelix.owner.view.MyGridView;

public class AddMaintainActivity$$ViewBinder<T extends AddMaintainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // or method in that error, so a layout missing any of these ids fails at bind time rather than
    // later with a null field.
    view = finder.findRequiredView(source, R.id.mygridview, "field 'mygridview'");
    target.mygridview = finder.castView(view, R.id.mygridview, "field 'mygridview'");
    view = finder.findRequiredView(source, R.id.txt_choose_room, "field 'txtChooseRoom' and method 'onViewClicked'");
    target.txtChooseRoom = finder.castView(view, R.id.txt_choose_room, "field 'txtChooseRoom'");
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a double
    // tap does not open two screens or start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_choose_class, "field 'txtChooseClass' and method 'onViewClicked'");
    target.txtChooseClass = finder.castView(view, R.id.txt_choose_class, "field 'txtChooseClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'");
    target.snplMomentAddPhotos = finder.castView(view, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'");
    view = finder.findRequiredView(source, R.id.snpl_moment_add_photos2, "field 'snplMomentAddPhotos2'");
    target.snplMomentAddPhotos2 = finder.castView(view, R.id.snpl_moment_add_photos2, "field 'snplMomentAddPhotos2'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txt_amount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.edt_record, "field 'edtRecord'");
    target.edtRecord = finder.castView(view, R.id.edt_record, "field 'edtRecord'");
    // The save button and the info icon are looked up only to attach clicks and have no field,
    // which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.txt_right_button, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_maintain_info, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind are left on their views.
   */
  @Override public void unbind(T target) {
    target.mygridview = null;
    target.txtChooseRoom = null;
    target.txtChooseClass = null;
    target.radiogroup = null;
    target.snplMomentAddPhotos = null;
    target.snplMomentAddPhotos2 = null;
    target.edtName = null;
    target.txtAmount = null;
    target.edtRecord = null;
  }
}
