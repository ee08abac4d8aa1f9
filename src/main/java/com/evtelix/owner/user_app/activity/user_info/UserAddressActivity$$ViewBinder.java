/*
 * Binds the saved-address list and the header add icon to UserAddressActivity, and makes a tap on
 * the icon call its no-argument onViewClicked. unbind nulls both fields.
 */
package com.evtelix.owner.user_app.activity.user_info;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;

public class UserAddressActivity$$ViewBinder<T extends com.evtelix.owner.user_app.activity.user_info.UserAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListViewWithAutoLoad) finder.castView(view, R.id.listview, "field 'listview'");
    // The icon is stored as a field and also given a debounced listener, so one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = (ImageView) finder.castView(view, R.id.img_right, "field 'imgRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.imgRight = null;
  }
}
