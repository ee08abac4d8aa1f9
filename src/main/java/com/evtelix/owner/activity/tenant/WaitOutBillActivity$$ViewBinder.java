/*
 * Looks up the expandable list by id and stores it in WaitOutBillActivity's expandListview,
 * failing with the field description if the id is absent. unbind clears the field.
 */
package com.evtelix.owner.activity.tenant;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class WaitOutBillActivity$$ViewBinder<T extends com.evtelix.owner.activity.tenant.WaitOutBillActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expand_listview, "field 'expandListview'");
    target.expandListview = finder.castView(view, R.id.expand_listview, "field 'expandListview'");
  }

  @Override
  public void unbind(T target) {
    target.expandListview = null;
  }
}
