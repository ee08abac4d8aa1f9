/*
 * Attaches DailyRentBackActivity's five display fields (room, name, sex, id card, deposit) by id.
 * Clicks on the cancel and confirm views go to its onViewClicked, each through a debounced
 * listener. A missing view makes findRequiredView throw, so the layout must contain all seven ids.
 * unbind clears only the five fields.
 */
package com.evtelix.owner.activity.daily_rental;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class DailyRentBackActivity$$ViewBinder<T extends DailyRentBackActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_room_no, "field 'txtRoomNo'");
    target.txtRoomNo = finder.castView(view, R.id.txt_room_no, "field 'txtRoomNo'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_sex, "field 'txtSex'");
    target.txtSex = finder.castView(view, R.id.txt_sex, "field 'txtSex'");
    view = finder.findRequiredView(source, R.id.txt_idcard, "field 'txtIdcard'");
    target.txtIdcard = finder.castView(view, R.id.txt_idcard, "field 'txtIdcard'");
    view = finder.findRequiredView(source, R.id.txt_deposit, "field 'txtDeposit'");
    target.txtDeposit = finder.castView(view, R.id.txt_deposit, "field 'txtDeposit'");
    // Cancel and confirm are looked up only for their click listeners; no field keeps them.
    view = finder.findRequiredView(source, R.id.txt_cancle, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After unbind the five text fields are null and must not be touched.
   */
  @Override public void unbind(T target) {
    target.txtRoomNo = null;
    target.txtName = null;
    target.txtSex = null;
    target.txtIdcard = null;
    target.txtDeposit = null;
  }
}
