/*
 * ButterKnife view binder for OrderRecordActivity. It binds the single list view by id and clears
 * it again on unbind.
 */
package com.evtelix.owner.activity.rental;

import android.view.View;

import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;

public class OrderRecordActivity$$ViewBinder<T extends OrderRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
  }
}
