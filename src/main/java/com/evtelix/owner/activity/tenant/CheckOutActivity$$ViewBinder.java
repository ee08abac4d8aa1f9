/*
 * Connects CheckOutActivity's annotated fields and its click handler to the views of its layout.
 * bind looks up each view by resource id in source through the finder and casts it into the
 * matching field of target. For six ids it also attaches a click listener that passes the clicked
 * view to target.onViewClicked, where the id picks the action. unbind later sets those same fields
 * back to null so the target holds no views, and the listeners stay on the views.
 */
package com.evtelix.owner.activity.tenant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

/**
 * Generic over the activity type, so one binder serves CheckOutActivity and any subclass of it.
 */
public class CheckOutActivity$$ViewBinder<T extends com.evtelix.owner.activity.tenant.CheckOutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each cast result goes into a field, and the raw view
    // is kept only long enough to attach a listener.
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every id here must exist in the layout; the quoted text is used only in that failure
    // message.
    view = finder.findRequiredView(source, R.id.txt_build_name, "field 'txtBuildName'");
    target.txtBuildName = finder.castView(view, R.id.txt_build_name, "field 'txtBuildName'");
    view = finder.findRequiredView(source, R.id.txt_renter, "field 'txtRenter'");
    target.txtRenter = finder.castView(view, R.id.txt_renter, "field 'txtRenter'");
    view = finder.findRequiredView(source, R.id.txt_period, "field 'txtPeriod'");
    target.txtPeriod = finder.castView(view, R.id.txt_period, "field 'txtPeriod'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.txt_card_id, "field 'txtCardId'");
    target.txtCardId = finder.castView(view, R.id.txt_card_id, "field 'txtCardId'");
    view = finder.findRequiredView(source, R.id.txt_shui, "field 'txtShui'");
    target.txtShui = finder.castView(view, R.id.txt_shui, "field 'txtShui'");
    view = finder.findRequiredView(source, R.id.txt_shui_info, "field 'txtShuiInfo'");
    target.txtShuiInfo = finder.castView(view, R.id.txt_shui_info, "field 'txtShuiInfo'");
    view = finder.findRequiredView(source, R.id.txt_shui_amount, "field 'txtShuiAmount'");
    target.txtShuiAmount = finder.castView(view, R.id.txt_shui_amount, "field 'txtShuiAmount'");
    view = finder.findRequiredView(source, R.id.txt_shui_amount_pub, "field 'txtShuiAmountPub'");
    target.txtShuiAmountPub = finder.castView(view, R.id.txt_shui_amount_pub, "field 'txtShuiAmountPub'");
    view = finder.findRequiredView(source, R.id.txt_dian, "field 'txtDian'");
    target.txtDian = finder.castView(view, R.id.txt_dian, "field 'txtDian'");
    view = finder.findRequiredView(source, R.id.txt_dian_info, "field 'txtDianInfo'");
    target.txtDianInfo = finder.castView(view, R.id.txt_dian_info, "field 'txtDianInfo'");
    view = finder.findRequiredView(source, R.id.txt_dian_amount, "field 'txtDianAmount'");
    target.txtDianAmount = finder.castView(view, R.id.txt_dian_amount, "field 'txtDianAmount'");
    view = finder.findRequiredView(source, R.id.txt_dian_amount_pub, "field 'txtDianAmountPub'");
    target.txtDianAmountPub = finder.castView(view, R.id.txt_dian_amount_pub, "field 'txtDianAmountPub'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // This id both fills a field and gets a listener, so its description names the method as well.
    view = finder.findRequiredView(source, R.id.img_reduce_cost, "field 'imgReduceCost' and method 'onViewClicked'");
    target.imgReduceCost = finder.castView(view, R.id.img_reduce_cost, "field 'imgReduceCost'");
    // DebouncingOnClickListener ignores repeat clicks in quick succession before calling doClick,
    // so a double tap does not open two screens or send two checkout requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked switches on its id, so one handler serves
        // every listener in this binder.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview_reduce, "field 'listviewReduce'");
    target.listviewReduce = finder.castView(view, R.id.listview_reduce, "field 'listviewReduce'");
    view = finder.findRequiredView(source, R.id.txt_owner_pay, "field 'txtOwnerPay'");
    target.txtOwnerPay = finder.castView(view, R.id.txt_owner_pay, "field 'txtOwnerPay'");
    view = finder.findRequiredView(source, R.id.txt_renter_pay, "field 'txtRenterPay'");
    target.txtRenterPay = finder.castView(view, R.id.txt_renter_pay, "field 'txtRenterPay'");
    view = finder.findRequiredView(source, R.id.edt_mark, "field 'edtMark'");
    target.edtMark = finder.castView(view, R.id.edt_mark, "field 'edtMark'");
    view = finder.findRequiredView(source, R.id.edt_yajin, "field 'edtYajin'");
    target.edtYajin = finder.castView(view, R.id.edt_yajin, "field 'edtYajin'");
    view = finder.findRequiredView(source, R.id.ly_dian_root, "field 'lyDianRoot' and method 'onViewClicked'");
    target.lyDianRoot = finder.castView(view, R.id.ly_dian_root, "field 'lyDianRoot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_line, "field 'txtLine'");
    target.txtLine = finder.castView(view, R.id.txt_line, "field 'txtLine'");
    view = finder.findRequiredView(source, R.id.ly_shui_root, "field 'lyShuiRoot' and method 'onViewClicked'");
    target.lyShuiRoot = finder.castView(view, R.id.ly_shui_root, "field 'lyShuiRoot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel, add cost and confirm have no field in the activity, so only a listener is attached;
    // their ids reach onViewClicked like the others.
    view = finder.findRequiredView(source, R.id.txt_cancle, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_add_cost, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears each field that bind filled, so the activity no longer references the views; the three
   * listener-only views have no field and are not touched.
   */
  @Override
  public void unbind(T target) {
    target.txtBuildName = null;
    target.txtRenter = null;
    target.txtPeriod = null;
    target.radiogroup = null;
    target.txtCardId = null;
    target.txtShui = null;
    target.txtShuiInfo = null;
    target.txtShuiAmount = null;
    target.txtShuiAmountPub = null;
    target.txtDian = null;
    target.txtDianInfo = null;
    target.txtDianAmount = null;
    target.txtDianAmountPub = null;
    target.listview = null;
    target.imgReduceCost = null;
    target.listviewReduce = null;
    target.txtOwnerPay = null;
    target.txtRenterPay = null;
    target.edtMark = null;
    target.edtYajin = null;
    target.lyDianRoot = null;
    target.txtLine = null;
    target.lyShuiRoot = null;
  }
}
