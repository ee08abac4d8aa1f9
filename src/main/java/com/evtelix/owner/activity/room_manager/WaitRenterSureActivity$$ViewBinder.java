/*
 * Connects the two text fields of the waiting-for-tenant screen to their views and sends clicks on
 * the back view to the screen's no-argument handler; unbind clears the two fields again.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class WaitRenterSureActivity$$ViewBinder<T extends WaitRenterSureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_build_name, "field 'txtBuildName'");
    target.txtBuildName = finder.castView(view, R.id.txt_build_name, "field 'txtBuildName'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    // The back view is not kept in any field. It only gets the debounced listener, which is why
    // unbind has no reference to clear for it.
    view = finder.findRequiredView(source, R.id.txt_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.txtBuildName = null;
    target.txtName = null;
  }
}
