/*
 * Binds the overdue-bills layout's views onto the activity's fields and sends their clicks to the
 * activity's one click handler. bind looks up each view by id and casts it to the field's type.
 * The month label, search button and confirm button each get a debouncing listener that calls
 * onViewClicked. unbind clears the four fields again.
 */
package com.evtelix.owner.activity.tenant;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class TenantOverdueActivity$$ViewBinder<T extends TenantOverdueActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expand_listview, "field 'expandListview'");
    target.expandListview = finder.castView(view, R.id.expand_listview, "field 'expandListview'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime' and method 'onViewClicked'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    // The debouncing listener guards against rapid repeated taps, then passes the tapped view on;
    // onViewClicked branches on its id, so all three buttons share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_keyword, "field 'edtKeyword'");
    target.edtKeyword = finder.castView(view, R.id.edt_keyword, "field 'edtKeyword'");
    view = finder.findRequiredView(source, R.id.txt_do_search, "field 'txtDoSearch' and method 'onViewClicked'");
    target.txtDoSearch = finder.castView(view, R.id.txt_do_search, "field 'txtDoSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_ok is looked up only to attach its listener; no field holds it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.txt_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled here; the listeners set in bind stay attached to the
    // views.
    target.expandListview = null;
    target.txtTime = null;
    target.edtKeyword = null;
    target.txtDoSearch = null;
  }
}
