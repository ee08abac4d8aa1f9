/*
 * ButterKnife binder for MaintainDealActivity. bind looks up eight views by id, casts each to its
 * field type and assigns it to the activity. It then attaches click listeners on the back and
 * submit views, and both forward to onViewClicked. unbind nulls the eight view fields but leaves
 * the click listeners on their views.
 */
package com.evtelix.owner.activity.tenement;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.evtelix.owner.R;

public class MaintainDealActivity$$ViewBinder<T extends com.evtelix.owner.activity.tenement.MaintainDealActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted description if the id is absent, so every id
    // here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.txt_build_name, "field 'txtBuildName'");
    target.txtBuildName = (TextView) finder.castView(view, R.id.txt_build_name, "field 'txtBuildName'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = (TextView) finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_tel, "field 'txtTel'");
    target.txtTel = (TextView) finder.castView(view, R.id.txt_tel, "field 'txtTel'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'txtInfo'");
    target.txtInfo = (TextView) finder.castView(view, R.id.txt_info, "field 'txtInfo'");
    view = finder.findRequiredView(source, R.id.edt_amount, "field 'edtAmount'");
    target.edtAmount = (EditText) finder.castView(view, R.id.edt_amount, "field 'edtAmount'");
    view = finder.findRequiredView(source, R.id.edt_info, "field 'edtInfo'");
    target.edtInfo = (EditText) finder.castView(view, R.id.edt_info, "field 'edtInfo'");
    // The photo grid goes into mCurrentClickNpl, the same field the activity later overwrites with
    // whichever grid was tapped.
    view = finder.findRequiredView(source, R.id.npl_item_moment_photos, "field 'mCurrentClickNpl'");
    target.mCurrentClickNpl = (BGANinePhotoLayout) finder.castView(view, R.id.npl_item_moment_photos, "field 'mCurrentClickNpl'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = (RadioGroup) finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.txt_back, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click arriving right after one it already handled, so a
    // quick double tap yields a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        final View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Submit shares the handler used by back; onViewClicked tells them apart by the view id.
    view = finder.findRequiredView(source, R.id.txt_subimit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        final View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(final T target) {
    target.txtBuildName = null;
    target.txtName = null;
    target.txtTel = null;
    target.txtInfo = null;
    target.edtAmount = null;
    target.edtInfo = null;
    target.mCurrentClickNpl = null;
    target.radiogroup = null;
  }
}
