/*
 * Connects HomeFragment's @Bind fields and its click handler to the inflated layout. bind looks up
 * each view by id in source, casts it into the matching field of target, and gives 11 views a
 * debounced listener that forwards to target.onViewClicked. unbind clears only the fields, so it
 * must follow bind, and it leaves the listeners on the views. Every lookup is required, so a
 * layout missing any of these ids fails during bind instead of leaving a null field.
 */
package com.evtelix.owner.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.MyGridView;
import com.evtelix.owner.view.RoundImageView;
import com.evtelix.owner.view.imagecycleview.ImageCycleView;

/**
 * Generic over T so the same binder serves HomeFragment and any subclass. The fields it writes are
 * assigned directly, so they must not be private.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view the ids are looked up in, and finder decides how the lookup is done.
   * One view local is reused for every lookup. Each step completes before the next, so the first
   * missing id in this order is the one reported.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string is only the description used in the error raised when the id is missing or its
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.img_cycle_view, "field 'imgCycleView'");
    target.imgCycleView = finder.castView(view, R.id.img_cycle_view, "field 'imgCycleView'");
    // img_head is both bound to a field and clickable, so this view gets a field assignment and a
    // listener.
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    // DebouncingOnClickListener drops further taps until the current one has been handled, so a
    // quick double tap does not open the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked tells the targets apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_month, "field 'txtMonth'");
    target.txtMonth = finder.castView(view, R.id.txt_month, "field 'txtMonth'");
    view = finder.findRequiredView(source, R.id.txt_sum_yizu, "field 'txtSumYizu'");
    target.txtSumYizu = finder.castView(view, R.id.txt_sum_yizu, "field 'txtSumYizu'");
    view = finder.findRequiredView(source, R.id.txt_sum_zuke, "field 'txtSumZuke'");
    target.txtSumZuke = finder.castView(view, R.id.txt_sum_zuke, "field 'txtSumZuke'");
    view = finder.findRequiredView(source, R.id.txt_sum_daizu, "field 'txtSumDaizu'");
    target.txtSumDaizu = finder.castView(view, R.id.txt_sum_daizu, "field 'txtSumDaizu'");
    view = finder.findRequiredView(source, R.id.txt_sum_daoqi, "field 'txtSumDaoqi'");
    target.txtSumDaoqi = finder.castView(view, R.id.txt_sum_daoqi, "field 'txtSumDaoqi'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.ly_banner, "field 'lyBanner'");
    target.lyBanner = finder.castView(view, R.id.ly_banner, "field 'lyBanner'");
    view = finder.findRequiredView(source, R.id.txt_sum_due_in, "field 'txtSumDueIn'");
    target.txtSumDueIn = finder.castView(view, R.id.txt_sum_due_in, "field 'txtSumDueIn'");
    view = finder.findRequiredView(source, R.id.txt_sum_overdue, "field 'txtSumOverdue'");
    target.txtSumOverdue = finder.castView(view, R.id.txt_sum_overdue, "field 'txtSumOverdue'");
    view = finder.findRequiredView(source, R.id.txt_need_get, "field 'txtNeedGet'");
    target.txtNeedGet = finder.castView(view, R.id.txt_need_get, "field 'txtNeedGet'");
    view = finder.findRequiredView(source, R.id.txt_has_get, "field 'txtHasGet'");
    target.txtHasGet = finder.castView(view, R.id.txt_has_get, "field 'txtHasGet'");
    view = finder.findRequiredView(source, R.id.txt_has_bill, "field 'txtHasBill'");
    target.txtHasBill = finder.castView(view, R.id.txt_has_bill, "field 'txtHasBill'");
    view = finder.findRequiredView(source, R.id.txt_wait_bill, "field 'txtWaitBill'");
    target.txtWaitBill = finder.castView(view, R.id.txt_wait_bill, "field 'txtWaitBill'");
    // From here on the ids only carry click handlers and have no field, so nothing is assigned to
    // target and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ly_yingshou, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_yishou, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_yichudan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_daichudan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_yizu_root, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_zuke_root, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_daizu_root, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_daoqi_root, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_due_in, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_overdue, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls all 15 fields bound above so the fragment stops holding the destroyed view tree. The
   * click listeners set in bind are not removed and go away with their views.
   */
  @Override public void unbind(T target) {
    target.imgCycleView = null;
    target.imgHead = null;
    target.txtMonth = null;
    target.txtSumYizu = null;
    target.txtSumZuke = null;
    target.txtSumDaizu = null;
    target.txtSumDaoqi = null;
    target.gridview = null;
    target.lyBanner = null;
    target.txtSumDueIn = null;
    target.txtSumOverdue = null;
    target.txtNeedGet = null;
    target.txtHasGet = null;
    target.txtHasBill = null;
    target.txtWaitBill = null;
  }
}
