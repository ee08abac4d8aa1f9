/*
 * ButterKnife view binder for OrderUserInfoActivity. bind finds nine required views by id and
 * casts each to its field type: the text views and layout for a tenant without ID photos, those
 * for a tenant with them, and the nine-photo grid. unbind nulls the same nine fields.
 */
package com.evtelix.owner.activity.rental;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.evtelix.owner.R;

public class OrderUserInfoActivity$$ViewBinder<T extends OrderUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the target field and appears in the error if that id is missing
   * from the layout or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = (TextView) finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_photo, "field 'txtPhoto'");
    target.txtPhoto = (TextView) finder.castView(view, R.id.txt_photo, "field 'txtPhoto'");
    view = finder.findRequiredView(source, R.id.ly_unapprove, "field 'lyUnapprove'");
    target.lyUnapprove = (LinearLayout) finder.castView(view, R.id.ly_unapprove, "field 'lyUnapprove'");
    view = finder.findRequiredView(source, R.id.txt_user_photo, "field 'txtUserPhoto'");
    target.txtUserPhoto = (TextView) finder.castView(view, R.id.txt_user_photo, "field 'txtUserPhoto'");
    view = finder.findRequiredView(source, R.id.txt_istrue, "field 'txtIstrue'");
    target.txtIstrue = (TextView) finder.castView(view, R.id.txt_istrue, "field 'txtIstrue'");
    view = finder.findRequiredView(source, R.id.txt_user_name, "field 'txtUserName'");
    target.txtUserName = (TextView) finder.castView(view, R.id.txt_user_name, "field 'txtUserName'");
    view = finder.findRequiredView(source, R.id.txt_user_sex, "field 'txtUserSex'");
    target.txtUserSex = (TextView) finder.castView(view, R.id.txt_user_sex, "field 'txtUserSex'");
    // The photo grid id is bound into mCurrentClickNpl, the field the activity later reuses to
    // remember which grid was tapped.
    view = finder.findRequiredView(source, R.id.npl_item_moment_photos, "field 'mCurrentClickNpl'");
    target.mCurrentClickNpl = (BGANinePhotoLayout) finder.castView(view, R.id.npl_item_moment_photos, "field 'mCurrentClickNpl'");
    view = finder.findRequiredView(source, R.id.ly_approve, "field 'lyApprove'");
    target.lyApprove = (LinearLayout) finder.castView(view, R.id.ly_approve, "field 'lyApprove'");
  }

  /**
   * Clears every field set in bind, so none keeps a view after unbind.
   */
  @Override public void unbind(T target) {
    target.txtName = null;
    target.txtPhoto = null;
    target.lyUnapprove = null;
    target.txtUserPhoto = null;
    target.txtIstrue = null;
    target.txtUserName = null;
    target.txtUserSex = null;
    target.mCurrentClickNpl = null;
    target.lyApprove = null;
  }
}
