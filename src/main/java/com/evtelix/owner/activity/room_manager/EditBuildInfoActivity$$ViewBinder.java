/*
 * Connects the activity's annotated fields and its single click handler to views in the inflated
 * layout, in the form ButterKnife's generated binders take. bind looks up each required id, casts
 * it into the matching field, and routes clicks from seven views to onViewClicked. unbind clears
 * the ten fields again.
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

public class EditBuildInfoActivity$$ViewBinder<T extends EditBuildInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails if the id is absent from source, and the quoted text names the
   * field or method in that failure message. castView then converts the found view to the field's
   * declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_build_name, "field 'edtBuildName'");
    target.edtBuildName = finder.castView(view, R.id.edt_build_name, "field 'edtBuildName'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.txt_provice, "field 'txtProvice' and method 'onViewClicked'");
    target.txtProvice = finder.castView(view, R.id.txt_provice, "field 'txtProvice'");
    // Clicks pass through DebouncingOnClickListener, which ignores rapid repeat clicks. All seven
    // listeners call the same onViewClicked, so the activity has to branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_city, "field 'txtCity' and method 'onViewClicked'");
    target.txtCity = finder.castView(view, R.id.txt_city, "field 'txtCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_district, "field 'txtDistrict' and method 'onViewClicked'");
    target.txtDistrict = finder.castView(view, R.id.txt_district, "field 'txtDistrict'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_renttype, "field 'txtRenttype'");
    target.txtRenttype = finder.castView(view, R.id.txt_renttype, "field 'txtRenttype'");
    view = finder.findRequiredView(source, R.id.edt_address, "field 'edtAddress'");
    target.edtAddress = finder.castView(view, R.id.edt_address, "field 'edtAddress'");
    view = finder.findRequiredView(source, R.id.img_location, "field 'imgLocation' and method 'onViewClicked'");
    target.imgLocation = finder.castView(view, R.id.img_location, "field 'imgLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_floors, "field 'edtFloors'");
    target.edtFloors = finder.castView(view, R.id.edt_floors, "field 'edtFloors'");
    view = finder.findRequiredView(source, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'");
    target.snplMomentAddPhotos = finder.castView(view, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'");
    // The last three ids only get a click listener. No field holds them, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.txt_right_button, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_cancle, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the ten fields are nulled here. The listeners stay attached to their views and still
   * reference target.
   */
  @Override
  public void unbind(T target) {
    target.edtBuildName = null;
    target.textView = null;
    target.txtProvice = null;
    target.txtCity = null;
    target.txtDistrict = null;
    target.txtRenttype = null;
    target.edtAddress = null;
    target.imgLocation = null;
    target.edtFloors = null;
    target.snplMomentAddPhotos = null;
  }
}
