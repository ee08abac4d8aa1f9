/*
 * Connects a MeterAdapter.ViewHolder to its row layout through ButterKnife. bind finds each of the
 * six row views by resource id and casts it into the matching holder field. unbind sets the same
 * six fields back to null.
 */
package com.evtelix.owner.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

 public class MeterAdapter$ViewHolder$$ViewBinder<T extends MeterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when source has no view with the id, and the quoted field description
   * names the holder field that was being bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_roomid, "field 'txtRoomid'");
    target.txtRoomid = finder.castView(view, R.id.txt_roomid, "field 'txtRoomid'");
    view = finder.findRequiredView(source, R.id.txt_pre, "field 'txtPre'");
    target.txtPre = finder.castView(view, R.id.txt_pre, "field 'txtPre'");
    view = finder.findRequiredView(source, R.id.img_cut, "field 'imgCut'");
    target.imgCut = finder.castView(view, R.id.img_cut, "field 'imgCut'");
    view = finder.findRequiredView(source, R.id.edt_info, "field 'edtInfo'");
    target.edtInfo = finder.castView(view, R.id.edt_info, "field 'edtInfo'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
    view = finder.findRequiredView(source, R.id.img_voice, "field 'imgVoice'");
    target.imgVoice = finder.castView(view, R.id.img_voice, "field 'imgVoice'");
  }

  /**
   * Clearing the references means the holder no longer points at the row views after unbinding.
   */
  @Override public void unbind(T target) {
    target.txtRoomid = null;
    target.txtPre = null;
    target.imgCut = null;
    target.edtInfo = null;
    target.imgAdd = null;
    target.imgVoice = null;
  }
}
