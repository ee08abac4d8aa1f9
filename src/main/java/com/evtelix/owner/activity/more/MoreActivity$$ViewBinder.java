/*
 * Binds MoreActivity's two grids and edit label to views found by id in source, and sends
 * edit-label clicks to onViewClicked through a debouncing listener; unbind clears the three
 * fields.
 */
package com.evtelix.owner.activity.more;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.MyGridView;

public class MoreActivity$$ViewBinder<T extends MoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.gridview2, "field 'gridview2'");
    target.gridview2 = finder.castView(view, R.id.gridview2, "field 'gridview2'");
    // findRequiredView fails at bind time if this id is absent from the layout, and names the
    // field and method in its error, so the layout and the activity must stay in step.
    view = finder.findRequiredView(source, R.id.txt_edit, "field 'txtEdit' and method 'onViewClicked'");
    target.txtEdit = finder.castView(view, R.id.txt_edit, "field 'txtEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.gridview = null;
    target.gridview2 = null;
    target.txtEdit = null;
  }
}
