/*
 * ButterKnife binder for MyFragment. bind finds each required view in source by id and casts it
 * into the matching fragment field. For clickable ids it also attaches a DebouncingOnClickListener
 * that forwards the click to target.onViewClicked. txt_change is looked up only for its click
 * handler and gets no field. unbind nulls every field that bind filled but leaves the listeners on
 * the views.
 */
package com.evtelix.owner.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.RoundImageView;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted description when the id is missing from
    // source. The layout must therefore contain every id looked up here.
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_tel, "field 'txtTel'");
    target.txtTel = finder.castView(view, R.id.txt_tel, "field 'txtTel'");
    view = finder.findRequiredView(source, R.id.ly_user_info, "field 'lyUserInfo' and method 'onViewClicked'");
    target.lyUserInfo = finder.castView(view, R.id.ly_user_info, "field 'lyUserInfo'");
    // DebouncingOnClickListener drops further clicks on any of these views until the main thread
    // has re-enabled clicks after the first one. A quick double tap therefore starts only one
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // txtAmount is only stored; it gets no click handler.
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txt_amount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.ly_account, "field 'lyAccount' and method 'onViewClicked'");
    target.lyAccount = finder.castView(view, R.id.ly_account, "field 'lyAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_feel_back, "field 'txtFeelBack' and method 'onViewClicked'");
    target.txtFeelBack = finder.castView(view, R.id.txt_feel_back, "field 'txtFeelBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_service, "field 'txtService' and method 'onViewClicked'");
    target.txtService = finder.castView(view, R.id.txt_service, "field 'txtService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_help, "field 'txtHelp' and method 'onViewClicked'");
    target.txtHelp = finder.castView(view, R.id.txt_help, "field 'txtHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_share, "field 'txtShare' and method 'onViewClicked'");
    target.txtShare = finder.castView(view, R.id.txt_share, "field 'txtShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_setting, "field 'txtSetting' and method 'onViewClicked'");
    target.txtSetting = finder.castView(view, R.id.txt_setting, "field 'txtSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_exit, "field 'txtExit' and method 'onViewClicked'");
    target.txtExit = finder.castView(view, R.id.txt_exit, "field 'txtExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txtIp, button and txtState are stored without listeners; MyFragment sets button's click
    // handler itself in onCreateView.
    view = finder.findRequiredView(source, R.id.txt_ip, "field 'txtIp'");
    target.txtIp = finder.castView(view, R.id.txt_ip, "field 'txtIp'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.txt_state, "field 'txtState'");
    target.txtState = finder.castView(view, R.id.txt_state, "field 'txtState'");
    view = finder.findRequiredView(source, R.id.ly_renzhen, "field 'lyRenzhen' and method 'onViewClicked'");
    target.lyRenzhen = finder.castView(view, R.id.ly_renzhen, "field 'lyRenzhen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached, since the description names a method and no field for this id.
    view = finder.findRequiredView(source, R.id.txt_change, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling the 16 fields drops the fragment's references to the destroyed view tree; the next
   * bind fills them again.
   */
  @Override
  public void unbind(T target) {
    target.imgHead = null;
    target.txtName = null;
    target.txtTel = null;
    target.lyUserInfo = null;
    target.txtAmount = null;
    target.lyAccount = null;
    target.txtFeelBack = null;
    target.txtService = null;
    target.txtHelp = null;
    target.txtShare = null;
    target.txtSetting = null;
    target.txtExit = null;
    target.txtIp = null;
    target.button = null;
    target.txtState = null;
    target.lyRenzhen = null;
  }
}
