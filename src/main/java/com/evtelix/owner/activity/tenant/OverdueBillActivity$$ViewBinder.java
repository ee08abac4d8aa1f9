/*
 * Binds OverdueBillActivity's expandable list to the expand_listview id through Butter Knife and
 * clears the reference on unbind; findRequiredView fails with the quoted field description if the
 * layout lacks that id.
 */
package com.evtelix.owner.activity.tenant;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class OverdueBillActivity$$ViewBinder<T extends com.evtelix.owner.activity.tenant.OverdueBillActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expand_listview, "field 'expandListview'");
    target.expandListview = finder.castView(view, R.id.expand_listview, "field 'expandListview'");
  }

  @Override
  public void unbind(T target) {
    target.expandListview = null;
  }
}
