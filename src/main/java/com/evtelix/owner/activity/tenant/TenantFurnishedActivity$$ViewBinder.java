package com.evtelix.owner.activity.tenant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

/**
 * Binds the list, refresh layout and keyword field from the given source, and routes clicks on the
 * search text to onViewClicked() through a debounced listener. The quoted descriptions name the
 * member in ButterKnife's error when a required id is missing. unbind clears the three fields.
 */
public class TenantFurnishedActivity$$ViewBinder<T extends TenantFurnishedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expand_listview, "field 'expandListview'");
    target.expandListview = finder.castView(view, R.id.expand_listview, "field 'expandListview'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.edt_keyword, "field 'edtKeyword'");
    target.edtKeyword = finder.castView(view, R.id.edt_keyword, "field 'edtKeyword'");
    view = finder.findRequiredView(source, R.id.txt_do_search, "method 'onViewClicked'");
    // Rapid repeated taps on search are collapsed, so one burst triggers a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener remains on its view.
   */
  @Override public void unbind(T target) {
    target.expandListview = null;
    target.refreshLayout = null;
    target.edtKeyword = null;
  }
}
