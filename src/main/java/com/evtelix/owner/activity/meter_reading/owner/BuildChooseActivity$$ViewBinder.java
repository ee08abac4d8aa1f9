/*
 * Binds BuildChooseActivity's single list. bind finds the required listview id and stores it on
 * the target, failing if the layout lacks that id, and unbind clears the field.
 */
package com.evtelix.owner.activity.meter_reading.owner;

import android.view.View;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class BuildChooseActivity$$ViewBinder<T extends BuildChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
  }
}
