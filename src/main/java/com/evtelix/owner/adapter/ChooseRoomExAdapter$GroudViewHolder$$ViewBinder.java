/*
 * Wires a ChooseRoomExAdapter group row's holder to its name text and tip image by view id, and
 * clears both references again on unbind.
 */
package com.evtelix.owner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class ChooseRoomExAdapter$GroudViewHolder$$ViewBinder<T extends ChooseRoomExAdapter.GroudViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = (TextView) finder.castView(view, R.id.txt_name, "field 'txtName'");
    View view1 = (View) finder.findRequiredView(source, R.id.img_tip, "field 'imgTip'");
    target.imgTip = (ImageView) finder.castView(view1, R.id.img_tip, "field 'imgTip'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views, so the holder cannot
   * display anything until bind runs again.
   */
  @Override public void unbind(T target) {
    target.txtName = null;
    target.imgTip = null;
  }
}
