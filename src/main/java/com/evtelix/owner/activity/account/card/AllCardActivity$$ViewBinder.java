/*
 * Connects AllCardActivity's list field to its layout: bind finds the listview by id and casts it
 * into the field, and unbind sets that field back to null.
 */
package com.evtelix.owner.activity.account.card;

import android.view.View;

import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;

public class AllCardActivity$$ViewBinder<T extends AllCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
  }
}
