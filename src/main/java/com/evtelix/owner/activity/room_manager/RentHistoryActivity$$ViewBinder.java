/*
 * Binds the rent history screen's radio group, two indicator text views and pager by id into the
 * activity's fields, and fails if any id is missing from the layout. unbind sets the same four
 * fields back to null. Unlike the relet binder, this one adds no click listeners.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.view.CustomViewPager;

public class RentHistoryActivity$$ViewBinder<T extends RentHistoryActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = (RadioGroup) finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = (TextView) finder.castView(view, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = (TextView) finder.castView(view, R.id.line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.customViewPager, "field 'customViewPager'");
    target.customViewPager = (CustomViewPager) finder.castView(view, R.id.customViewPager, "field 'customViewPager'");
  }

  /**
   * Clears the same four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.radiogroup = null;
    target.line1 = null;
    target.line2 = null;
    target.customViewPager = null;
  }
}
