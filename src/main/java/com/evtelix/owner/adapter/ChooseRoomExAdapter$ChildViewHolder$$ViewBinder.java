/*
 * Wires a ChooseRoomExAdapter child row's holder to its name text and checkbox by view id, and
 * clears both references again on unbind.
 */
package com.evtelix.owner.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class ChooseRoomExAdapter$ChildViewHolder$$ViewBinder<T extends ChooseRoomExAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws with the quoted field description if the row layout lacks this id,
    // and castView then checks that the found view has the field's type.
    View view = (View) finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = (TextView) finder.castView(view, R.id.txt_name, "field 'txtName'");
    View view1 = (View) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = (CheckBox) finder.castView(view1, R.id.checkbox, "field 'checkbox'");
  }

  @Override public void unbind(T target) {
    target.txtName = null;
    target.checkbox = null;
  }
}
