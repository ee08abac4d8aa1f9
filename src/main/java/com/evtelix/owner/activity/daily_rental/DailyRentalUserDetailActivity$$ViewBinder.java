/*
 * Wires DailyRentalUserDetailActivity to its layout for ButterKnife. bind looks up each required
 * view by id in source, casts it to the field's type and stores it on target. It then attaches
 * click handlers to the continue and cancel views, and both forward to target.onViewClicked.
 * unbind clears the same twelve view fields, so bind must have run before any of those fields are
 * read.
 */
package com.evtelix.owner.activity.daily_rental;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class DailyRentalUserDetailActivity$$ViewBinder<T extends DailyRentalUserDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each looked-up view in turn. findRequiredView raises an error naming
    // the quoted field or method when an id is missing from source, so a layout lacking any of
    // these ids stops binding at that view.
    View view;
    view = finder.findRequiredView(source, R.id.txt_room_name, "field 'txtRoomName'");
    target.txtRoomName = finder.castView(view, R.id.txt_room_name, "field 'txtRoomName'");
    view = finder.findRequiredView(source, R.id.txt_time_beg, "field 'txtTimeBeg'");
    target.txtTimeBeg = finder.castView(view, R.id.txt_time_beg, "field 'txtTimeBeg'");
    view = finder.findRequiredView(source, R.id.txt_time_end, "field 'txtTimeEnd'");
    target.txtTimeEnd = finder.castView(view, R.id.txt_time_end, "field 'txtTimeEnd'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_cardnum, "field 'edtCardnum'");
    target.edtCardnum = finder.castView(view, R.id.edt_cardnum, "field 'edtCardnum'");
    view = finder.findRequiredView(source, R.id.edt_nationality, "field 'edtNationality'");
    target.edtNationality = finder.castView(view, R.id.edt_nationality, "field 'edtNationality'");
    view = finder.findRequiredView(source, R.id.edt_address, "field 'edtAddress'");
    target.edtAddress = finder.castView(view, R.id.edt_address, "field 'edtAddress'");
    view = finder.findRequiredView(source, R.id.edt_tel, "field 'edtTel'");
    target.edtTel = finder.castView(view, R.id.edt_tel, "field 'edtTel'");
    view = finder.findRequiredView(source, R.id.edt_rentPrice, "field 'edtRentPrice'");
    target.edtRentPrice = finder.castView(view, R.id.edt_rentPrice, "field 'edtRentPrice'");
    view = finder.findRequiredView(source, R.id.txt_sex, "field 'txtSex'");
    target.txtSex = finder.castView(view, R.id.txt_sex, "field 'txtSex'");
    view = finder.findRequiredView(source, R.id.txt_pay_type, "field 'txtPayType'");
    target.txtPayType = finder.castView(view, R.id.txt_pay_type, "field 'txtPayType'");
    view = finder.findRequiredView(source, R.id.edt_depositPrice, "field 'edtDepositPrice'");
    target.edtDepositPrice = finder.castView(view, R.id.edt_depositPrice, "field 'edtDepositPrice'");
    view = finder.findRequiredView(source, R.id.txt_goon, "method 'onViewClicked'");
    // DebouncingOnClickListener drops further clicks until the main thread has run once after the
    // first, so a quick double tap does not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Both buttons share one handler, and onViewClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.txt_cancle, "method 'onViewClicked'");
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
    // Only fields are cleared here. The two click views have no field, so their listeners stay on
    // the views after unbind.
    target.txtRoomName = null;
    target.txtTimeBeg = null;
    target.txtTimeEnd = null;
    target.edtName = null;
    target.edtCardnum = null;
    target.edtNationality = null;
    target.edtAddress = null;
    target.edtTel = null;
    target.edtRentPrice = null;
    target.txtSex = null;
    target.txtPayType = null;
    target.edtDepositPrice = null;
  }
}
