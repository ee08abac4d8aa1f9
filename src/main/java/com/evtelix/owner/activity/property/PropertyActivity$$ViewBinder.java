/*
 * Binds PropertyActivity's list view to its field and hooks four tappable views (txt_zichang,
 * txt_weixiu, txt_zichang_lib, txt_sunhao) to the single onViewClicked handler, which dispatches
 * on view id. Only the list is kept as a field, so unbind clears just that one reference.
 */
package com.evtelix.owner.activity.property;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;

public class PropertyActivity$$ViewBinder<T extends com.evtelix.owner.activity.property.PropertyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // These four views are looked up only to attach listeners, but each is still required, so a
    // layout lacking any of them makes bind throw. Clicks are debounced, so a rapid double tap
    // fires the handler once.
    view = finder.findRequiredView(source, R.id.txt_zichang, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_weixiu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_zichang_lib, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_sunhao, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
  }
}
