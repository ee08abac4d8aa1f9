/*
 * Looks up the list and the total-amount label for PropertyBuildItemDetailActivity and throws if
 * either id is missing from the layout. It stores both on the target and clears both on unbind; it
 * attaches no click handlers.
 */
package com.evtelix.owner.activity.property;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;

public class PropertyBuildItemDetailActivity$$ViewBinder<T extends com.evtelix.owner.activity.property.PropertyBuildItemDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txt_amount, "field 'txtAmount'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.txtAmount = null;
  }
}
