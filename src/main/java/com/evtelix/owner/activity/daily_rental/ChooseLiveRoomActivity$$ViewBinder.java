/*
 * Binds the expandable list with id expand_listview into ChooseLiveRoomActivity.expandListview
 * when ButterKnife binds the activity, throwing if the view is missing, and clears that field
 * again on unbind.
 */
package com.evtelix.owner.activity.daily_rental;

import android.view.View;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class ChooseLiveRoomActivity$$ViewBinder<T extends ChooseLiveRoomActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expand_listview, "field 'expandListview'");
    target.expandListview = finder.castView(view, R.id.expand_listview, "field 'expandListview'");
  }

  @Override public void unbind(T target) {
    target.expandListview = null;
  }
}
