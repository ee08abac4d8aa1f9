/*
 * Binds the edit-room screen's views into its activity fields and sends taps on five of them to
 * the activity's single onClick handler. bind runs once per layout, looking up each view by id in
 * the given source and assigning it to the matching field. unbind clears those fields afterwards.
 * For every view in this class, the lookup and the field assignment happen in the same order.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.evtelix.owner.R;
import com.evtelix.owner.view.MyGridView;

/**
 * Generated binder for EditRoomInfoActivity and its subclasses; ButterKnife.bind(activity) picks
 * it up from the naming pattern and calls bind with the activity as both target and source.
 */
public class EditRoomInfoActivity$$ViewBinder<T extends EditRoomInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the inflated
    // layout, so every view listed here must exist in activity_edit_room_info.
    view = finder.findRequiredView(source, R.id.ly_info_root, "field 'lyInfoRoot'");
    // castView checks the view against the field's declared type and reports the same description
    // if it does not match, instead of a bare ClassCastException later.
    target.lyInfoRoot = (LinearLayout) finder.castView(view, R.id.ly_info_root, "field 'lyInfoRoot'");
    view = finder.findRequiredView(source, R.id.ly_message_root, "field 'lyMessageRoot'");
    target.lyMessageRoot = (LinearLayout) finder.castView(view, R.id.ly_message_root, "field 'lyMessageRoot'");
    view = finder.findRequiredView(source, R.id.img_tip, "field 'imgTip'");
    target.imgTip = (ImageView) finder.castView(view, R.id.img_tip, "field 'imgTip'");
    view = finder.findRequiredView(source, R.id.img_tip2, "field 'imgTip2'");
    target.imgTip2 = (ImageView) finder.castView(view, R.id.img_tip2, "field 'imgTip2'");
    // This id feeds both a field and a click handler, which is why its description names the field
    // and the method.
    view = finder.findRequiredView(source, R.id.txt_info, "field 'txtInfo' and method 'onClick'");
    target.txtInfo = (LinearLayout) finder.castView(view, R.id.txt_info, "field 'txtInfo'");
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_room_num, "field 'edtRoomNum'");
    target.edtRoomNum = (TextView) finder.castView(view, R.id.edt_room_num, "field 'edtRoomNum'");
    view = finder.findRequiredView(source, R.id.edt_floor_num, "field 'edtFloorNum'");
    target.edtFloorNum = (TextView) finder.castView(view, R.id.edt_floor_num, "field 'edtFloorNum'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = (TextView) finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.edt_size, "field 'edtSize'");
    target.edtSize = (TextView) finder.castView(view, R.id.edt_size, "field 'edtSize'");
    view = finder.findRequiredView(source, R.id.txt_room_type, "field 'txtRoomType'");
    target.txtRoomType = (TextView) finder.castView(view, R.id.txt_room_type, "field 'txtRoomType'");
    view = finder.findRequiredView(source, R.id.txt_room_direction, "field 'txtRoomDirection'");
    target.txtRoomDirection = (TextView) finder.castView(view, R.id.txt_room_direction, "field 'txtRoomDirection'");
    view = finder.findRequiredView(source, R.id.edt_zujin, "field 'edtZujin'");
    target.edtZujin = (EditText) finder.castView(view, R.id.edt_zujin, "field 'edtZujin'");
    view = finder.findRequiredView(source, R.id.edt_yajin, "field 'edtYajin'");
    target.edtYajin = (EditText) finder.castView(view, R.id.edt_yajin, "field 'edtYajin'");
    view = finder.findRequiredView(source, R.id.mygridview, "field 'mygridview'");
    target.mygridview = (MyGridView) finder.castView(view, R.id.mygridview, "field 'mygridview'");
    view = finder.findRequiredView(source, R.id.txt_message, "field 'txtMessage' and method 'onClick'");
    target.txtMessage = (LinearLayout) finder.castView(view, R.id.txt_message, "field 'txtMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_remark, "field 'edtRemark'");
    target.edtRemark = (EditText) finder.castView(view, R.id.edt_remark, "field 'edtRemark'");
    // The view with id txt_tel is stored in the field named edtTel; keep both names in step with
    // the activity when renaming.
    view = finder.findRequiredView(source, R.id.txt_tel, "field 'edtTel'");
    target.edtTel = (EditText) finder.castView(view, R.id.txt_tel, "field 'edtTel'");
    view = finder.findRequiredView(source, R.id.npl_item_moment_photos, "field 'mCurrentClickNpl'");
    target.mCurrentClickNpl = (BGANinePhotoLayout) finder.castView(view, R.id.npl_item_moment_photos, "field 'mCurrentClickNpl'");
    // Views bound only for clicks are not kept in any field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.txt_cancle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_right_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all eighteen view fields so the activity stops holding its views; the click listeners
   * set in bind are left on the views.
   */
  @Override
  public void unbind(T target) {
    target.lyInfoRoot = null;
    target.lyMessageRoot = null;
    target.imgTip = null;
    target.imgTip2 = null;
    target.txtInfo = null;
    target.edtRoomNum = null;
    target.edtFloorNum = null;
    target.textView2 = null;
    target.edtSize = null;
    target.txtRoomType = null;
    target.txtRoomDirection = null;
    target.edtZujin = null;
    target.edtYajin = null;
    target.mygridview = null;
    target.txtMessage = null;
    target.edtRemark = null;
    target.edtTel = null;
    target.mCurrentClickNpl = null;
  }
}
