/*
 * Connects the withdrawal record screen's views to its activity. bind finds each required view by
 * id and stores it in a field of the target. It gives the right-hand button a debounced click
 * listener that calls onViewClicked. unbind clears both fields so the activity stops referring to
 * the views.
 */
package com.evtelix.owner.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;

public class WithdrawDepositRecordActivity$$ViewBinder<T extends WithdrawDepositRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_right_button, "field 'txtRightButton' and method 'onViewClicked'");
    target.txtRightButton = finder.castView(view, R.id.txt_right_button, "field 'txtRightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The list view only gets its field set; no listener is attached to it.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    target.txtRightButton = null;
    target.listview = null;
  }
}
