/*
 * ButterKnife binder for GatheringFragment: bind finds the required R.id.listview view in source,
 * casts it and stores it in the listview field, and unbind clears that field.
 */
package com.evtelix.owner.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;

public class GatheringFragment$$ViewBinder<T extends GatheringFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming this description if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
  }
}
