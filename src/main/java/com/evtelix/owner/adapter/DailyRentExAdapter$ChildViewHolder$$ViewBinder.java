/*
 * Fills the eight view fields of a DailyRentExAdapter child holder from a tenant row: room number,
 * stay dates, status, head image, name, phone, ID card and address. Every lookup is required, so a
 * row layout that lacks any of these ids makes bind throw, naming the field in the message.
 */
package com.evtelix.owner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.view.RoundImageView;

public class DailyRentExAdapter$ChildViewHolder$$ViewBinder<T extends DailyRentExAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.txt_room_no, "field 'txtRoomNo'");
    target.txtRoomNo = (TextView) finder.castView(view, R.id.txt_room_no, "field 'txtRoomNo'");
    View view1 = (View) finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = (TextView) finder.castView(view1, R.id.txt_time, "field 'txtTime'");
    View view2 = (View) finder.findRequiredView(source, R.id.txt_state, "field 'txtState'");
    target.txtState = (TextView) finder.castView(view2, R.id.txt_state, "field 'txtState'");
    View view3 = (View) finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    // The head image must be a RoundImageView in the layout; if it is another view type, castView
    // reports the mismatch with the same field description.
    target.imgHead = (RoundImageView) finder.castView(view3, R.id.img_head, "field 'imgHead'");
    View view4 = (View) finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = (TextView) finder.castView(view4, R.id.txt_name, "field 'txtName'");
    View view5 = (View) finder.findRequiredView(source, R.id.txt_tel, "field 'txtTel'");
    target.txtTel = (TextView) finder.castView(view5, R.id.txt_tel, "field 'txtTel'");
    View view6 = (View) finder.findRequiredView(source, R.id.txt_idcard, "field 'txtIdcard'");
    target.txtIdcard = (TextView) finder.castView(view6, R.id.txt_idcard, "field 'txtIdcard'");
    View view7 = (View) finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = (TextView) finder.castView(view7, R.id.txt_address, "field 'txtAddress'");
  }

  /**
   * Clears all eight fields that bind set, so an unbound holder keeps no row views.
   */
  @Override public void unbind(T target) {
    target.txtRoomNo = null;
    target.txtTime = null;
    target.txtState = null;
    target.imgHead = null;
    target.txtName = null;
    target.txtTel = null;
    target.txtIdcard = null;
    target.txtAddress = null;
  }
}
