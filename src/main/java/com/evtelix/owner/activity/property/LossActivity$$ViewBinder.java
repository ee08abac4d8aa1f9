/*
 * Binds LossActivity's building and month labels, its three total labels and its pie chart by id.
 * Clicks on the two labels and on the three type rows all go to the single onViewClicked(View),
 * which tells them apart by view id. Unbind clears the six view fields; the type rows serve only
 * as click targets and have no field.
 */
package com.evtelix.owner.activity.property;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.MyTextViewRight;
import com.razerdp.widget.animatedpieview.AnimatedPieView;

public class LossActivity$$ViewBinder<T extends LossActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName' and method 'onViewClicked'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    // Each listener passes the clicked view p0 along because the target method switches on its id.
    // The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime' and method 'onViewClicked'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_sum1, "field 'txtSum1'");
    target.txtSum1 = finder.castView(view, R.id.txt_sum1, "field 'txtSum1'");
    view = finder.findRequiredView(source, R.id.txt_sum2, "field 'txtSum2'");
    target.txtSum2 = finder.castView(view, R.id.txt_sum2, "field 'txtSum2'");
    view = finder.findRequiredView(source, R.id.txt_sum3, "field 'txtSum3'");
    target.txtSum3 = finder.castView(view, R.id.txt_sum3, "field 'txtSum3'");
    view = finder.findRequiredView(source, R.id.animatedPieView, "field 'animatedPieView'");
    target.animatedPieView = finder.castView(view, R.id.animatedPieView, "field 'animatedPieView'");
    // Bound only as a method target: a missing ly_type1 still fails bind, but nothing is assigned
    // to the activity.
    view = finder.findRequiredView(source, R.id.ly_type1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_type2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_type3, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.txtName = null;
    target.txtTime = null;
    target.txtSum1 = null;
    target.txtSum2 = null;
    target.txtSum3 = null;
    target.animatedPieView = null;
  }
}
