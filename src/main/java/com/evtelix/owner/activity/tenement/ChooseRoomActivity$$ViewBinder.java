/*
 * ButterKnife binder for ChooseRoomActivity: bind finds the expandable list in the source and
 * assigns it to the activity's field, and unbind clears that field.
 */
package com.evtelix.owner.activity.tenement;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class ChooseRoomActivity$$ViewBinder<T extends com.evtelix.owner.activity.tenement.ChooseRoomActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the inflated
    // layout must contain this id.
    view = finder.findRequiredView(source, R.id.expand_listview, "field 'expandListview'");
    target.expandListview = finder.castView(view, R.id.expand_listview, "field 'expandListview'");
  }

  @Override
  public void unbind(final T target) {
    target.expandListview = null;
  }
}
