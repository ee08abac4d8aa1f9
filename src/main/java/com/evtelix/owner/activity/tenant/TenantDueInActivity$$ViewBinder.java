/*
 * Binds the activity's list, refresh layout and keyword field from the given source, and routes
 * clicks on the search text to onViewClicked() through a debounced listener. ButterKnife's
 * findRequiredView fails if an id is absent, and the quoted descriptions are what its error
 * message names. unbind clears the three fields again.
 */
package com.evtelix.owner.activity.tenant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class TenantDueInActivity$$ViewBinder<T extends TenantDueInActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expand_listview, "field 'expandListview'");
    target.expandListview = finder.castView(view, R.id.expand_listview, "field 'expandListview'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.edt_keyword, "field 'edtKeyword'");
    target.edtKeyword = finder.castView(view, R.id.edt_keyword, "field 'edtKeyword'");
    view = finder.findRequiredView(source, R.id.txt_do_search, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // search starts one request instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the fields are cleared; the listener stays attached to the search view.
   */
  @Override public void unbind(T target) {
    target.expandListview = null;
    target.refreshLayout = null;
    target.edtKeyword = null;
  }
}
