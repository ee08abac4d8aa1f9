/*
 * Binds the add-user screen's views to the fields of an AddUserActivity and routes its clicks to
 * that activity. bind looks up each required view by id, casts it and stores it in the matching
 * field of the target. For nine ids it also attaches a listener that forwards the click to
 * target.onViewClicked, which then switches on the view id. unbind clears the sixteen view fields
 * again, so the target must not use them after it runs.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class AddUserActivity$$ViewBinder<T extends com.evtelix.owner.activity.room_manager.AddUserActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView. The description string names the field and the
   * method, so a layout that lacks one of these ids makes bind fail with a message pointing to the
   * right member, not with a later null view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_tel, "field 'edtTel'");
    target.edtTel = finder.castView(view, R.id.edt_tel, "field 'edtTel'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.rb_man, "field 'rbMan'");
    target.rbMan = finder.castView(view, R.id.rb_man, "field 'rbMan'");
    view = finder.findRequiredView(source, R.id.rb_women, "field 'rbWomen'");
    target.rbWomen = finder.castView(view, R.id.rb_women, "field 'rbWomen'");
    view = finder.findRequiredView(source, R.id.radiogroup_sex, "field 'radiogroupSex'");
    target.radiogroupSex = finder.castView(view, R.id.radiogroup_sex, "field 'radiogroupSex'");
    // imgHead is both stored and clickable, so one lookup serves the field and the listener. The
    // same pattern repeats for txtBirthday, edtNationality, lyZm and lyFm.
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_idcard, "field 'edtIdcard'");
    target.edtIdcard = finder.castView(view, R.id.edt_idcard, "field 'edtIdcard'");
    view = finder.findRequiredView(source, R.id.txt_birthday, "field 'txtBirthday' and method 'onViewClicked'");
    target.txtBirthday = finder.castView(view, R.id.txt_birthday, "field 'txtBirthday'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The txt_nationality view is stored in the field named edtNationality. Its type on the target
    // is TextView, so castView must produce that type.
    view = finder.findRequiredView(source, R.id.txt_nationality, "field 'edtNationality' and method 'onViewClicked'");
    target.edtNationality = finder.castView(view, R.id.txt_nationality, "field 'edtNationality'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_address, "field 'edtAddress'");
    target.edtAddress = finder.castView(view, R.id.edt_address, "field 'edtAddress'");
    view = finder.findRequiredView(source, R.id.txt_zm, "field 'txtZm'");
    target.txtZm = finder.castView(view, R.id.txt_zm, "field 'txtZm'");
    view = finder.findRequiredView(source, R.id.img_zm, "field 'imgZm'");
    target.imgZm = finder.castView(view, R.id.img_zm, "field 'imgZm'");
    view = finder.findRequiredView(source, R.id.ly_zm, "field 'lyZm' and method 'onViewClicked'");
    target.lyZm = finder.castView(view, R.id.ly_zm, "field 'lyZm'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_fm, "field 'txtFm'");
    target.txtFm = finder.castView(view, R.id.txt_fm, "field 'txtFm'");
    view = finder.findRequiredView(source, R.id.img_fm, "field 'imgFm'");
    target.imgFm = finder.castView(view, R.id.img_fm, "field 'imgFm'");
    view = finder.findRequiredView(source, R.id.ly_fm, "field 'lyFm' and method 'onViewClicked'");
    target.lyFm = finder.castView(view, R.id.ly_fm, "field 'lyFm'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last four ids get a listener but no field, so the activity reaches them only through
    // clickedView.getId() in onViewClicked.
    view = finder.findRequiredView(source, R.id.txt_right_button, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_cancle, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the sixteen fields are nulled here. The listeners set in bind are not touched by this
   * method.
   */
  @Override public void unbind(T target) {
    target.edtTel = null;
    target.edtName = null;
    target.rbMan = null;
    target.rbWomen = null;
    target.radiogroupSex = null;
    target.imgHead = null;
    target.edtIdcard = null;
    target.txtBirthday = null;
    target.edtNationality = null;
    target.edtAddress = null;
    target.txtZm = null;
    target.imgZm = null;
    target.lyZm = null;
    target.txtFm = null;
    target.imgFm = null;
    target.lyFm = null;
  }
}
