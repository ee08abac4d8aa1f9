/*
 * Wires the notice fragment's list to its view: bind finds the required listview id in the source
 * and casts it into the target field, and unbind sets that field back to null.
 */
package com.evtelix.owner.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;

public class NoticeFragment$$ViewBinder<T extends NoticeFragment> implements ButterKnife.ViewBinder<T> {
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
