/*
 * Binds the booking screen's six view fields by id and sends clicks on txt_time and txt_book to
 * the activity's onViewClicked through a debouncing listener, which ignores rapid repeat taps.
 * findRequiredView treats a missing id as an error, so the layout needs every listed id. unbind
 * clears only the fields.
 */
package com.evtelix.owner.user_app.activity.rooms;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class BookSeeRoomActivity$$ViewBinder<T extends BookSeeRoomActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_build_name, "field 'txtBuildName'");
    target.txtBuildName = finder.castView(view, R.id.txt_build_name, "field 'txtBuildName'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txt_address, "field 'txtAddress'");
    // txt_time is both a field and a click target, so it is cast and also given a listener; the
    // description string names both uses for the error message.
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime' and method 'onViewClicked'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.txt_room_type, "field 'txtRoomType'");
    target.txtRoomType = finder.castView(view, R.id.txt_room_type, "field 'txtRoomType'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_tel, "field 'edtTel'");
    target.edtTel = finder.castView(view, R.id.edt_tel, "field 'edtTel'");
    // txt_book has no field and only triggers booking, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.txt_book, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0
        );
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtBuildName = null;
    target.txtAddress = null;
    target.txtTime = null;
    target.txtRoomType = null;
    target.edtName = null;
    target.edtTel = null;
  }
}
