/*
 * Connects UserCostActivity to its views. bind looks up the month label, the status label and the
 * list by resource id and stores them in the activity's fields. Clicks on both labels are sent to
 * onViewClicked, and unbind clears the three fields again.
 */
package com.evtelix.owner.user_app.activity.cost;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.evtelix.owner.view.MyTextViewRight;

public class UserCostActivity$$ViewBinder<T extends com.evtelix.owner.user_app.activity.cost.UserCostActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife reports if the required view is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.txt_month, "field 'txtMonth' and method 'onViewClicked'");
    target.txtMonth = finder.castView(view, R.id.txt_month, "field 'txtMonth'");
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_state, "field 'txtState' and method 'onViewClicked'");
    target.txtState = finder.castView(view, R.id.txt_state, "field 'txtState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Only the field is bound here; item clicks and the load-more footer are set up in initView.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    target.txtMonth = null;
    target.txtState = null;
    target.listview = null;
  }
}
