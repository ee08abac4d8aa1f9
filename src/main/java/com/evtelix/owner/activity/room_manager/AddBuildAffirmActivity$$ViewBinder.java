/*
 * Binds AddBuildAffirmActivity's four display views by id and wires the confirm button to
 * onViewClicked; unbind clears only those four fields.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class AddBuildAffirmActivity$$ViewBinder<T extends AddBuildAffirmActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_city, "field 'txtCity'");
    target.txtCity = finder.castView(view, R.id.txt_city, "field 'txtCity'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txt_address, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The confirm button is looked up only to attach the debounced listener, so it is not kept on
    // the activity and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.txt_right_button, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtName = null;
    target.txtCity = null;
    target.txtAddress = null;
    target.listview = null;
  }
}
