/*
 * Wires the activity's layout views into its fields and its single click handler when ButterKnife
 * binds it, and clears those fields on unbind. bind looks up each required view by id in the
 * source, casts it to the field's declared type and stores it on the target. Views listed for
 * clicks get a debouncing listener that forwards to target.onViewClicked, which tells them apart
 * by view id. unbind nulls the eighteen stored fields, and the click listeners stay attached to
 * their views.
 */
package com.evtelix.owner.activity.daily_rental;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

/**
 * Typed on T bounded by the activity, so the same binder serves the activity and any subclass; it
 * writes the target's fields directly, so those fields must stay visible to this package and not
 * become private.
 */
public class DailyRentalUsersActivity$$ViewBinder<T extends com.evtelix.owner.activity.daily_rental.DailyRentalUsersActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings only surface in the exception that findRequiredView throws when an id
   * is absent from the layout, so binding stops at the first missing view and no later field is
   * set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached right after its own
    // lookup; moving a setOnClickListener past the next findRequiredView would attach it to the
    // wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.txt_room_name, "field 'txtRoomName'");
    target.txtRoomName = finder.castView(view, R.id.txt_room_name, "field 'txtRoomName'");
    // The begin-time view is both stored in a field and clickable; like every clickable view here,
    // its click goes to the shared onViewClicked rather than to a method of its own.
    view = finder.findRequiredView(source, R.id.txt_time_beg, "field 'txtTimeBeg' and method 'onViewClicked'");
    target.txtTimeBeg = finder.castView(view, R.id.txt_time_beg, "field 'txtTimeBeg'");
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // does not, for example, open two dialogs or start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_time_end, "field 'txtTimeEnd' and method 'onViewClicked'");
    target.txtTimeEnd = finder.castView(view, R.id.txt_time_end, "field 'txtTimeEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_cardnum, "field 'edtCardnum'");
    target.edtCardnum = finder.castView(view, R.id.edt_cardnum, "field 'edtCardnum'");
    view = finder.findRequiredView(source, R.id.txt_nationality, "field 'txtNationality' and method 'onViewClicked'");
    target.txtNationality = finder.castView(view, R.id.txt_nationality, "field 'txtNationality'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_birthday, "field 'txtBirthday' and method 'onViewClicked'");
    target.txtBirthday = finder.castView(view, R.id.txt_birthday, "field 'txtBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_address, "field 'edtAddress'");
    target.edtAddress = finder.castView(view, R.id.edt_address, "field 'edtAddress'");
    view = finder.findRequiredView(source, R.id.edt_tel, "field 'edtTel'");
    target.edtTel = finder.castView(view, R.id.edt_tel, "field 'edtTel'");
    view = finder.findRequiredView(source, R.id.edt_rentPrice, "field 'edtRentPrice'");
    target.edtRentPrice = finder.castView(view, R.id.edt_rentPrice, "field 'edtRentPrice'");
    view = finder.findRequiredView(source, R.id.edt_depositPrice, "field 'edtDepositPrice'");
    target.edtDepositPrice = finder.castView(view, R.id.edt_depositPrice, "field 'edtDepositPrice'");
    // Both radio groups are only stored here; their check-change listeners are attached later by
    // the activity's initView.
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.radiogroup2, "field 'radiogroup2'");
    target.radiogroup2 = finder.castView(view, R.id.radiogroup2, "field 'radiogroup2'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_zm, "field 'txtZm'");
    target.txtZm = finder.castView(view, R.id.txt_zm, "field 'txtZm'");
    view = finder.findRequiredView(source, R.id.img_zm, "field 'imgZm'");
    target.imgZm = finder.castView(view, R.id.img_zm, "field 'imgZm'");
    view = finder.findRequiredView(source, R.id.txt_fm, "field 'txtFm'");
    target.txtFm = finder.castView(view, R.id.txt_fm, "field 'txtFm'");
    view = finder.findRequiredView(source, R.id.img_fm, "field 'imgFm'");
    target.imgFm = finder.castView(view, R.id.img_fm, "field 'imgFm'");
    // These five views are bound for clicks only, with no field to hold them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.txt_choose_room, "method 'onViewClicked'");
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
    view = finder.findRequiredView(source, R.id.txt_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_zm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_fm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the views keep their listeners, which still point at
   * the target.
   */
  @Override
  public void unbind(T target) {
    target.txtRoomName = null;
    target.txtTimeBeg = null;
    target.txtTimeEnd = null;
    target.edtName = null;
    target.edtCardnum = null;
    target.txtNationality = null;
    target.txtBirthday = null;
    target.edtAddress = null;
    target.edtTel = null;
    target.edtRentPrice = null;
    target.edtDepositPrice = null;
    target.radiogroup = null;
    target.radiogroup2 = null;
    target.imgHead = null;
    target.txtZm = null;
    target.imgZm = null;
    target.txtFm = null;
    target.imgFm = null;
  }
}
