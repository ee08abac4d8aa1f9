/*
 * Connects CertificationActivity to its layout. bind looks up each listed view id in the given
 * source, casts the view to the matching field's type and stores it on the target. For the
 * clickable ids it also attaches a listener that forwards to the target's single onViewClicked
 * handler. unbind sets the same fields back to null. bind needs the layout already attached to the
 * source, because every lookup here is required.
 */
package com.evtelix.owner.activity.usercerter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

/**
 * Generic over T, so it binds CertificationActivity or any subclass of it. It writes the
 * activity's package-private fields directly, which works because it sits in the same package.
 */
public class CertificationActivity$$ViewBinder<T extends com.evtelix.owner.activity.usercerter.CertificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup overwrites it before the next cast or
    // listener uses it.
    View view;
    // findRequiredView fails with an error naming the described field when the id is absent from
    // source. A layout missing any of these ids therefore stops binding at that lookup rather than
    // leaving a null field behind.
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    // castView converts to the declared field type; a view of another class fails here, and the
    // same description string appears in the error message.
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_id_card, "field 'edtIdCard'");
    target.edtIdCard = finder.castView(view, R.id.edt_id_card, "field 'edtIdCard'");
    view = finder.findRequiredView(source, R.id.edt_photo, "field 'edtPhoto'");
    target.edtPhoto = finder.castView(view, R.id.edt_photo, "field 'edtPhoto'");
    view = finder.findRequiredView(source, R.id.txt_zm, "field 'txtZm'");
    target.txtZm = finder.castView(view, R.id.txt_zm, "field 'txtZm'");
    view = finder.findRequiredView(source, R.id.img_zm, "field 'imgZm'");
    target.imgZm = finder.castView(view, R.id.img_zm, "field 'imgZm'");
    // The description names both the field and the handler because this view gets both; the
    // listener below is attached to the same object just stored in lyZm.
    view = finder.findRequiredView(source, R.id.ly_zm, "field 'lyZm' and method 'onViewClicked'");
    target.lyZm = finder.castView(view, R.id.ly_zm, "field 'lyZm'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once. Every listener in this method
    // forwards to that one handler, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_fm, "field 'txtFm'");
    target.txtFm = finder.castView(view, R.id.txt_fm, "field 'txtFm'");
    view = finder.findRequiredView(source, R.id.img_fm, "field 'imgFm'");
    target.imgFm = finder.castView(view, R.id.img_fm, "field 'imgFm'");
    view = finder.findRequiredView(source, R.id.ly_fm, "field 'lyFm' and method 'onViewClicked'");
    target.lyFm = finder.castView(view, R.id.ly_fm, "field 'lyFm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_build_name, "field 'edtBuildName'");
    target.edtBuildName = finder.castView(view, R.id.edt_build_name, "field 'edtBuildName'");
    view = finder.findRequiredView(source, R.id.edt_build_address, "field 'edtBuildAddress'");
    target.edtBuildAddress = finder.castView(view, R.id.edt_build_address, "field 'edtBuildAddress'");
    view = finder.findRequiredView(source, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'");
    target.snplMomentAddPhotos = finder.castView(view, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'");
    view = finder.findRequiredView(source, R.id.txt_birthday, "field 'txtBirthday' and method 'onViewClicked'");
    target.txtBirthday = finder.castView(view, R.id.txt_birthday, "field 'txtBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_man, "field 'rbMan'");
    target.rbMan = finder.castView(view, R.id.rb_man, "field 'rbMan'");
    view = finder.findRequiredView(source, R.id.rb_women, "field 'rbWomen'");
    target.rbWomen = finder.castView(view, R.id.rb_women, "field 'rbWomen'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.txt_nationality, "field 'txtNationality' and method 'onViewClicked'");
    target.txtNationality = finder.castView(view, R.id.txt_nationality, "field 'txtNationality'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_address, "field 'edtAddress'");
    target.edtAddress = finder.castView(view, R.id.edt_address, "field 'edtAddress'");
    view = finder.findRequiredView(source, R.id.check_box, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.check_box, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.txt_agrement, "field 'txtAgrement' and method 'onViewClicked'");
    target.txtAgrement = finder.castView(view, R.id.txt_agrement, "field 'txtAgrement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_cancle, "field 'txtCancle' and method 'onViewClicked'");
    target.txtCancle = finder.castView(view, R.id.txt_cancle, "field 'txtCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_doactin, "field 'txtDoactin' and method 'onViewClicked'");
    target.txtDoactin = finder.castView(view, R.id.txt_doactin, "field 'txtDoactin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_state, "field 'txtState'");
    target.txtState = finder.castView(view, R.id.txt_state, "field 'txtState'");
    view = finder.findRequiredView(source, R.id.txt_reason, "field 'txtReason'");
    target.txtReason = finder.castView(view, R.id.txt_reason, "field 'txtReason'");
    view = finder.findRequiredView(source, R.id.ly_reason, "field 'lyReason'");
    target.lyReason = finder.castView(view, R.id.ly_reason, "field 'lyReason'");
    view = finder.findRequiredView(source, R.id.ly_action_root, "field 'lyActionRoot'");
    target.lyActionRoot = finder.castView(view, R.id.ly_action_root, "field 'lyActionRoot'");
    // txt_right_button has no field on the activity, only a click handler, so it is looked up and
    // wired here but never stored and never cleared in unbind.
    view = finder.findRequiredView(source, R.id.txt_right_button, "method 'onViewClicked'");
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
    // Only the stored references are reset, in the same order bind set them; the click listeners
    // attached in bind stay on their views.
    target.edtName = null;
    target.edtIdCard = null;
    target.edtPhoto = null;
    target.txtZm = null;
    target.imgZm = null;
    target.lyZm = null;
    target.txtFm = null;
    target.imgFm = null;
    target.lyFm = null;
    target.edtBuildName = null;
    target.edtBuildAddress = null;
    target.snplMomentAddPhotos = null;
    target.txtBirthday = null;
    target.rbMan = null;
    target.rbWomen = null;
    target.radiogroup = null;
    target.txtNationality = null;
    target.edtAddress = null;
    target.checkBox = null;
    target.txtAgrement = null;
    target.txtCancle = null;
    target.txtDoactin = null;
    target.imgHead = null;
    target.txtState = null;
    target.txtReason = null;
    target.lyReason = null;
    target.lyActionRoot = null;
  }
}
