/*
 * Binds the rooms screen's list, icon and three text views by resource id to the activity's
 * fields, and clears those five fields on unbind. No click handlers are attached.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class RoomsActivity$$ViewBinder<T extends RoomsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws an exception naming the field if its id is missing, so every field is
    // non-null once bind returns.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
    target.imgIcon = finder.castView(view, R.id.img_icon, "field 'imgIcon'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_type, "field 'txtType'");
    target.txtType = finder.castView(view, R.id.txt_type, "field 'txtType'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txt_address, "field 'txtAddress'");
  }

  /**
   * Clearing the fields releases the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.imgIcon = null;
    target.txtName = null;
    target.txtType = null;
    target.txtAddress = null;
  }
}
