/*
 * Connects the electronic-contract screen's owner and renter text views to their fields. It sends
 * clicks on the back and confirm views to the target's onViewClicked along with the clicked view.
 * unbind clears only the two text fields.
 */
package com.evtelix.owner.user_app.activity.rooms;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class UserRoomElectronicActivity$$ViewBinder<T extends UserRoomElectronicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_owner_info, "field 'txtOwnerInfo'");
    target.txtOwnerInfo = finder.castView(view, R.id.txt_owner_info, "field 'txtOwnerInfo'");
    view = finder.findRequiredView(source, R.id.txt_user_info, "field 'txtUserInfo'");
    target.txtUserInfo = finder.castView(view, R.id.txt_user_info, "field 'txtUserInfo'");
    // The back and confirm views get listeners but no fields, so unbind has nothing to clear for
    // them. Both listeners pass the clicked view, so onViewClicked can tell them apart by id.
    view = finder.findRequiredView(source, R.id.txt_back, "method 'onViewClicked'");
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
  }

  @Override
  public void unbind(T target) {
    target.txtOwnerInfo = null;
    target.txtUserInfo = null;
  }
}
