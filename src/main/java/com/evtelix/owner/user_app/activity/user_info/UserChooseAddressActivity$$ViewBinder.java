/*
 * Binds the picker screen's three region lists and hooks the header's right button to
 * UserChooseAddressActivity.onViewClicked, which confirms the choice. The button keeps no field,
 * so unbind clears only the three lists.
 */
package com.evtelix.owner.user_app.activity.user_info;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class UserChooseAddressActivity$$ViewBinder<T extends com.evtelix.owner.user_app.activity.user_info.UserChooseAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so
    // activity_user_choose_address must contain all three lists.
    view = finder.findRequiredView(source, R.id.listview1, "field 'listview1'");
    target.listview1 = (ListView) finder.castView(view, R.id.listview1, "field 'listview1'");
    view = finder.findRequiredView(source, R.id.listview2, "field 'listview2'");
    target.listview2 = (ListView) finder.castView(view, R.id.listview2, "field 'listview2'");
    view = finder.findRequiredView(source, R.id.listview3, "field 'listview3'");
    target.listview3 = (ListView) finder.castView(view, R.id.listview3, "field 'listview3'");
    view = finder.findRequiredView(source, R.id.txt_right_button, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listview1 = null;
    target.listview2 = null;
    target.listview3 = null;
  }
}
