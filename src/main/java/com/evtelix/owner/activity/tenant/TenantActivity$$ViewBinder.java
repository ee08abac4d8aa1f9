/*
 * Binds TenantActivity's expandable list and keyword box, and sends clicks on txt_do_search to
 * onViewClicked, which reads the keyword and reloads.
 */
package com.evtelix.owner.activity.tenant;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class TenantActivity$$ViewBinder<T extends com.evtelix.owner.activity.tenant.TenantActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks any of the three ids.
    view = finder.findRequiredView(source, R.id.expand_listview, "field 'expandListview'");
    target.expandListview = finder.castView(view, R.id.expand_listview, "field 'expandListview'");
    view = finder.findRequiredView(source, R.id.edt_keyword, "field 'edtKeyword'");
    target.edtKeyword = finder.castView(view, R.id.edt_keyword, "field 'edtKeyword'");
    // The search button keeps no field. Its debouncing listener drops rapid repeat taps, and
    // unbind leaves it attached while nulling the two fields.
    view = finder.findRequiredView(source, R.id.txt_do_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.expandListview = null;
    target.edtKeyword = null;
  }
}
