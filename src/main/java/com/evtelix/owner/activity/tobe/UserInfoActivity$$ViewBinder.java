/*
 * Wires UserInfoActivity to its layout: bind looks up each view by id, casts it into the matching
 * target field and, for nine of them, attaches a debounced click listener that forwards to
 * target.onClick. The same 17 fields are filled in bind and cleared in unbind, so the two methods
 * must keep the same field list. bind has to run before the activity reads any of these fields.
 */
package com.evtelix.owner.activity.tobe;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.RoundImageView;

public class UserInfoActivity$$ViewBinder<T extends com.evtelix.owner.activity.tobe.UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object given to ButterKnife.bind, here the activity itself, and finder resolves
   * every id against it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup, so each listener is attached right after its own
    // lookup and cast, before the next lookup overwrites the variable.
    View view;
    // findRequiredView throws if the id is missing from the layout and puts the quoted description
    // in the message, so a renamed layout id fails at bind time instead of as a later
    // NullPointerException.
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    // The description names both the field and onClick because this view feeds both. castView then
    // checks that the view really has the field's type.
    view = finder.findRequiredView(source, R.id.ly_exchange, "field 'lyExchange' and method 'onClick'");
    target.lyExchange = finder.castView(view, R.id.ly_exchange, "field 'lyExchange'");
    // DebouncingOnClickListener drops a tap that arrives while an earlier debounced click is still
    // pending, so a quick double tap starts one screen or request instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_tel, "field 'txtTel'");
    target.txtTel = finder.castView(view, R.id.txt_tel, "field 'txtTel'");
    view = finder.findRequiredView(source, R.id.ly_tel, "field 'lyTel' and method 'onClick'");
    target.lyTel = finder.castView(view, R.id.ly_tel, "field 'lyTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_sex, "field 'txtSex'");
    target.txtSex = finder.castView(view, R.id.txt_sex, "field 'txtSex'");
    view = finder.findRequiredView(source, R.id.txt_choose_head, "field 'txtChooseHead' and method 'onClick'");
    target.txtChooseHead = finder.castView(view, R.id.txt_choose_head, "field 'txtChooseHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_sex, "field 'lySex' and method 'onClick'");
    target.lySex = finder.castView(view, R.id.ly_sex, "field 'lySex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_nikename, "field 'txtNikename'");
    target.txtNikename = finder.castView(view, R.id.txt_nikename, "field 'txtNikename'");
    view = finder.findRequiredView(source, R.id.ly_nikename, "field 'lyNikename' and method 'onClick'");
    target.lyNikename = finder.castView(view, R.id.ly_nikename, "field 'lyNikename'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_level, "field 'txtLevel'");
    target.txtLevel = finder.castView(view, R.id.txt_level, "field 'txtLevel'");
    view = finder.findRequiredView(source, R.id.ly_level, "field 'lyLevel' and method 'onClick'");
    target.lyLevel = finder.castView(view, R.id.ly_level, "field 'lyLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_qq, "field 'txtQq'");
    target.txtQq = finder.castView(view, R.id.txt_qq, "field 'txtQq'");
    view = finder.findRequiredView(source, R.id.ly_qq, "field 'lyQq' and method 'onClick'");
    target.lyQq = finder.castView(view, R.id.ly_qq, "field 'lyQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_weixin, "field 'txtWeixin'");
    target.txtWeixin = finder.castView(view, R.id.txt_weixin, "field 'txtWeixin'");
    view = finder.findRequiredView(source, R.id.ly_weixin, "field 'lyWeixin' and method 'onClick'");
    target.lyWeixin = finder.castView(view, R.id.ly_weixin, "field 'lyWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_realname, "field 'txtRealname'");
    target.txtRealname = finder.castView(view, R.id.txt_realname, "field 'txtRealname'");
    view = finder.findRequiredView(source, R.id.ly_real_name, "field 'lyRealName' and method 'onClick'");
    target.lyRealName = finder.castView(view, R.id.ly_real_name, "field 'lyRealName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field that bind set, so the activity drops its view references. The click listeners
   * stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.imgHead = null;
    target.lyExchange = null;
    target.txtTel = null;
    target.lyTel = null;
    target.txtSex = null;
    target.txtChooseHead = null;
    target.lySex = null;
    target.txtNikename = null;
    target.lyNikename = null;
    target.txtLevel = null;
    target.lyLevel = null;
    target.txtQq = null;
    target.lyQq = null;
    target.txtWeixin = null;
    target.lyWeixin = null;
    target.txtRealname = null;
    target.lyRealName = null;
  }
}
