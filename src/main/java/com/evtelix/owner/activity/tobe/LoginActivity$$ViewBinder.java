/*
 * Wires the login screen's views into a LoginActivity instance. bind looks up seven views by id in
 * source and assigns each one to its matching field on target. It also gives five of those views a
 * click listener that forwards to target.onViewClicked. unbind clears the same seven fields, so
 * the activity stops holding those view references after teardown.
 */
package com.evtelix.owner.activity.tobe;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every listed id must exist in the layout; castView then casts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_pwd, "field 'edtPwd'");
    target.edtPwd = finder.castView(view, R.id.edt_pwd, "field 'edtPwd'");
    view = finder.findRequiredView(source, R.id.txt_login, "field 'txtLogin' and method 'onViewClicked'");
    target.txtLogin = finder.castView(view, R.id.txt_login, "field 'txtLogin'");
    // DebouncingOnClickListener filters out rapid repeat clicks. All five clickable views share
    // the single onViewClicked method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_register, "field 'txtRegister' and method 'onViewClicked'");
    target.txtRegister = finder.castView(view, R.id.txt_register, "field 'txtRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_forget_pwd, "field 'txtForgetPwd' and method 'onViewClicked'");
    target.txtForgetPwd = finder.castView(view, R.id.txt_forget_pwd, "field 'txtForgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_weixin, "field 'txtWeixin' and method 'onViewClicked'");
    target.txtWeixin = finder.castView(view, R.id.txt_weixin, "field 'txtWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_qq, "field 'txtQq' and method 'onViewClicked'");
    target.txtQq = finder.castView(view, R.id.txt_qq, "field 'txtQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners attached in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.edtName = null;
    target.edtPwd = null;
    target.txtLogin = null;
    target.txtRegister = null;
    target.txtForgetPwd = null;
    target.txtWeixin = null;
    target.txtQq = null;
  }
}
