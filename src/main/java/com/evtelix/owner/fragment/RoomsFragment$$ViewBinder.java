/*
 * Binds four views of the rooms fragment and its add-building click handler. bind finds each
 * required id in the source and casts it into the matching field on the target. For txt_add_build
 * it also installs a listener that forwards clicks to onViewClicked. unbind nulls the four fields
 * but does not remove that listener from the view.
 */
package com.evtelix.owner.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class RoomsFragment$$ViewBinder<T extends RoomsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.load_manage, "field 'loadManage'");
    target.loadManage = finder.castView(view, R.id.load_manage, "field 'loadManage'");
    // The description names both the field and the click method, so a missing txt_add_build id
    // gives an error message that covers both bindings.
    view = finder.findRequiredView(source, R.id.txt_add_build, "field 'txtAddBuild' and method 'onViewClicked'");
    target.txtAddBuild = finder.castView(view, R.id.txt_add_build, "field 'txtAddBuild'");
    // ButterKnife's debouncing listener filters out rapid repeat clicks before calling the
    // target's onViewClicked.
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
    target.refreshLayout = null;
    target.loadManage = null;
    target.txtAddBuild = null;
  }
}
