/*
 * Binds the fragment's listview field to the view with id listview and nulls it on unbind;
 * findRequiredView fails if the layout lacks that id.
 */
package com.evtelix.owner.activity.room_manager.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class HisRenterFragment$$ViewBinder<T extends HisRenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
  }
}
