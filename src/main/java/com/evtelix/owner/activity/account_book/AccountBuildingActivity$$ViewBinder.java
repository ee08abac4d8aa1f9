/*
 * Binds the building bill screen's layout views to the activity's fields by id and sends clicks to
 * one handler. bind looks up each view in source through finder, casts it to the field's type and
 * stores it on target. Five of the views (txtStatistics, txtAccountDetail, txtPre, txtTime,
 * txtNext) also get a listener that forwards the click to target.onViewClicked, which tells them
 * apart by view id. unbind clears every field that bind set, so bind must have run on a layout
 * that contains all these ids.
 */
package com.evtelix.owner.activity.account_book;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;

/**
 * T is bounded by the activity type so that its package-private fields can be assigned directly.
 * This works because the binder sits in the same package as the activity.
 */
public class AccountBuildingActivity$$ViewBinder<T extends com.evtelix.owner.activity.account_book.AccountBuildingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It holds the found view long enough to both cast it
    // and attach a listener to it.
    View view;
    // findRequiredView throws, with the description text in its message, when the id is not found
    // in source. A layout that lacks any of these ids stops binding here instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.txt_statistics, "field 'txtStatistics' and method 'onViewClicked'");
    // castView checks the found view against the field's type. A layout whose view has a different
    // type fails here, with the same description.
    target.txtStatistics = (RelativeLayout) finder.castView(view, R.id.txt_statistics, "field 'txtStatistics'");
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view to the same method. The ids registered here
        // must match the cases in that method's switch.
        target.onViewClicked(p0);
      }
    });
    // lyTongjiRoot gets no listener of its own; its visibility is toggled by clicks on
    // txtStatistics.
    view = finder.findRequiredView(source, R.id.ly_tongji_root, "field 'lyTongjiRoot'");
    target.lyTongjiRoot = (LinearLayout) finder.castView(view, R.id.ly_tongji_root, "field 'lyTongjiRoot'");
    view = finder.findRequiredView(source, R.id.txt_account_detail, "field 'txtAccountDetail' and method 'onViewClicked'");
    target.txtAccountDetail = (RelativeLayout) finder.castView(view, R.id.txt_account_detail, "field 'txtAccountDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the field is set here; the adapter and the footer callback are attached later, in
    // initView.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListViewWithAutoLoad) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.txt_pre, "field 'txtPre' and method 'onViewClicked'");
    target.txtPre = (TextView) finder.castView(view, R.id.txt_pre, "field 'txtPre'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime' and method 'onViewClicked'");
    target.txtTime = (TextView) finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_next, "field 'txtNext' and method 'onViewClicked'");
    target.txtNext = (TextView) finder.castView(view, R.id.txt_next, "field 'txtNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both image views are bound without listeners. imgTip1's icon is swapped when the statistics
    // panel is toggled.
    view = finder.findRequiredView(source, R.id.img_tip1, "field 'imgTip1'");
    target.imgTip1 = (ImageView) finder.castView(view, R.id.img_tip1, "field 'imgTip1'");
    view = finder.findRequiredView(source, R.id.img_tip2, "field 'imgTip2'");
    target.imgTip2 = (ImageView) finder.castView(view, R.id.img_tip2, "field 'imgTip2'");
    // The remaining text views are display-only. bindValue fills them from the summary response.
    view = finder.findRequiredView(source, R.id.txt_need_collection, "field 'txtNeedCollection'");
    target.txtNeedCollection = (TextView) finder.castView(view, R.id.txt_need_collection, "field 'txtNeedCollection'");
    view = finder.findRequiredView(source, R.id.txt_has_collection, "field 'txtHasCollection'");
    target.txtHasCollection = (TextView) finder.castView(view, R.id.txt_has_collection, "field 'txtHasCollection'");
    view = finder.findRequiredView(source, R.id.txt_wait_collection, "field 'txtWaitCollection'");
    target.txtWaitCollection = (TextView) finder.castView(view, R.id.txt_wait_collection, "field 'txtWaitCollection'");
    view = finder.findRequiredView(source, R.id.txt_all_room_sum, "field 'txtAllRoomSum'");
    target.txtAllRoomSum = (TextView) finder.castView(view, R.id.txt_all_room_sum, "field 'txtAllRoomSum'");
    view = finder.findRequiredView(source, R.id.txt_has_collection_bill_sum, "field 'txtHasCollectionBillSum'");
    target.txtHasCollectionBillSum = (TextView) finder.castView(view, R.id.txt_has_collection_bill_sum, "field 'txtHasCollectionBillSum'");
    view = finder.findRequiredView(source, R.id.txt_wait_collection_bill_sum, "field 'txtWaitCollectionBillSum'");
    target.txtWaitCollectionBillSum = (TextView) finder.castView(view, R.id.txt_wait_collection_bill_sum, "field 'txtWaitCollectionBillSum'");
    view = finder.findRequiredView(source, R.id.txt_has_get, "field 'txtHasGet'");
    target.txtHasGet = (TextView) finder.castView(view, R.id.txt_has_get, "field 'txtHasGet'");
    view = finder.findRequiredView(source, R.id.txt_wait_get, "field 'txtWaitGet'");
    target.txtWaitGet = (TextView) finder.castView(view, R.id.txt_wait_get, "field 'txtWaitGet'");
    view = finder.findRequiredView(source, R.id.txt_yuqi_sum, "field 'txtYuqiSum'");
    target.txtYuqiSum = (TextView) finder.castView(view, R.id.txt_yuqi_sum, "field 'txtYuqiSum'");
    view = finder.findRequiredView(source, R.id.txt_bujiao_sum, "field 'txtBujiaoSum'");
    target.txtBujiaoSum = (TextView) finder.castView(view, R.id.txt_bujiao_sum, "field 'txtBujiaoSum'");
  }

  @Override
  public void unbind(T target) {
    // The fields are nulled so the activity holds no references to its views after unbinding. The
    // click listeners stay on the views themselves.
    target.txtStatistics = null;
    target.lyTongjiRoot = null;
    target.txtAccountDetail = null;
    target.listview = null;
    target.txtPre = null;
    target.txtTime = null;
    target.txtNext = null;
    target.imgTip1 = null;
    target.imgTip2 = null;
    target.txtNeedCollection = null;
    target.txtHasCollection = null;
    target.txtWaitCollection = null;
    target.txtAllRoomSum = null;
    target.txtHasCollectionBillSum = null;
    target.txtWaitCollectionBillSum = null;
    target.txtHasGet = null;
    target.txtWaitGet = null;
    target.txtYuqiSum = null;
    target.txtBujiaoSum = null;
  }
}
