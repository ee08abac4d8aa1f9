/*
 * ButterKnife view binder for PropertyRoomItemDetailActivity. bind looks up the list and two text
 * views by id in the source and assigns them to the activity's fields. unbind clears those fields
 * afterwards.
 */
package com.evtelix.owner.activity.property;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;

public class PropertyRoomItemDetailActivity$$ViewBinder<T extends PropertyRoomItemDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if an id is missing from the layout,
   * so a layout change must keep all three ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txt_amount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
  }

  /**
   * Dropping the references lets the views be freed once the activity is done with them.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.txtAmount = null;
    target.txtName = null;
  }
}
