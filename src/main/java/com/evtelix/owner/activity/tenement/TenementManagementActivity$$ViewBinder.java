/*
 * Looks up the activity's list, right-hand text button, right-hand image and pull-to-refresh
 * layout in the given source by id, stores each in the matching field of the target, and sends
 * clicks on the image to the target's onViewClicked; unbind clears the same four fields.
 */
package com.evtelix.owner.activity.tenement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TenementManagementActivity$$ViewBinder<T extends com.evtelix.owner.activity.tenement.TenementManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.txt_right_button, "field 'txtRightButton'");
    target.txtRightButton = finder.castView(view, R.id.txt_right_button, "field 'txtRightButton'");
    // The description names both the field and the click method, so a missing view reports both in
    // the lookup's error; this same view then receives the listener below.
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the target's references to its views; the image's click listener
    // stays on the view.
    target.listview = null;
    target.txtRightButton = null;
    target.imgRight = null;
    target.refreshLayout = null;
  }
}
