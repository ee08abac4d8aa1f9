/*
 * Connects BillEditActivity's view fields to the views in its layout and routes clicks back to it.
 * bind looks up each id in source, casts the view to its field's type and stores it on target.
 * Five of the views also get a click listener that forwards to target.onViewClicked, which tells
 * them apart by id. unbind sets every bound field back to null. bind must run after the layout is
 * in place, because each lookup requires the view to exist.
 */
package com.evtelix.owner.activity.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.FullLoadListView;

/**
 * Generic over T so any subclass of BillEditActivity binds with the same code. The fields are
 * assigned directly, which is why the activity declares them without private.
 */
public class BillEditActivity$$ViewBinder<T extends BillEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description if source has no view with that
   * id. A layout missing one of these ids therefore stops binding at that point instead of leaving
   * a null field behind. The shared local view only carries the latest lookup to its cast and,
   * where there is one, its listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_build_name, "field 'txtBuildName'");
    // castView converts to the field's declared type, here TextView. A view of another type in the
    // layout fails at this call, again naming the field.
    target.txtBuildName = finder.castView(view, R.id.txt_build_name, "field 'txtBuildName'");
    view = finder.findRequiredView(source, R.id.txt_calcute_time, "field 'txtCalcuteTime'");
    target.txtCalcuteTime = finder.castView(view, R.id.txt_calcute_time, "field 'txtCalcuteTime'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    // The description names both the field and the handler because this one view feeds both.
    view = finder.findRequiredView(source, R.id.img_add_cost, "field 'imgAddCost' and method 'onViewClicked'");
    target.imgAddCost = finder.castView(view, R.id.img_add_cost, "field 'imgAddCost'");
    // DebouncingOnClickListener holds back repeat clicks that arrive too quickly, so one quick
    // double tap does not open the add-cost screen twice. Because target is final, the listener
    // keeps the activity it was bound to.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.img_reduce_cost, "field 'imgReduceCost' and method 'onViewClicked'");
    target.imgReduceCost = finder.castView(view, R.id.img_reduce_cost, "field 'imgReduceCost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txt_amount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    // The field's type is FullLoadListView, so the view with id listview must be that class or a
    // subclass of it.
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view = finder.findRequiredView(source, R.id.listview_reduce, "field 'listviewReduce'");
    target.listviewReduce = finder.castView(view, R.id.listview_reduce, "field 'listviewReduce'");
    // The water and electricity rows are both stored and clickable; a click on either row opens
    // its meter editor through onViewClicked.
    view = finder.findRequiredView(source, R.id.ly_shui_root, "field 'lyShuiRoot' and method 'onViewClicked'");
    target.lyShuiRoot = finder.castView(view, R.id.ly_shui_root, "field 'lyShuiRoot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_dian_root, "field 'lyDianRoot' and method 'onViewClicked'");
    target.lyDianRoot = finder.castView(view, R.id.ly_dian_root, "field 'lyDianRoot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_line, "field 'txtLine'");
    target.txtLine = finder.castView(view, R.id.txt_line, "field 'txtLine'");
    view = finder.findRequiredView(source, R.id.txt_line2, "field 'txtLine2'");
    target.txtLine2 = finder.castView(view, R.id.txt_line2, "field 'txtLine2'");
    view = finder.findRequiredView(source, R.id.txt_zujin_line, "field 'txtZujinLine'");
    target.txtZujinLine = finder.castView(view, R.id.txt_zujin_line, "field 'txtZujinLine'");
    view = finder.findRequiredView(source, R.id.ly_zujin, "field 'lyZujin'");
    target.lyZujin = finder.castView(view, R.id.ly_zujin, "field 'lyZujin'");
    view = finder.findRequiredView(source, R.id.txt_zujin, "field 'txtZujin'");
    target.txtZujin = finder.castView(view, R.id.txt_zujin, "field 'txtZujin'");
    view = finder.findRequiredView(source, R.id.txt_yajin_line, "field 'txtYajinLine'");
    target.txtYajinLine = finder.castView(view, R.id.txt_yajin_line, "field 'txtYajinLine'");
    view = finder.findRequiredView(source, R.id.ly_yajin, "field 'lyYajin'");
    target.lyYajin = finder.castView(view, R.id.ly_yajin, "field 'lyYajin'");
    view = finder.findRequiredView(source, R.id.txt_yajin, "field 'txtYajin'");
    target.txtYajin = finder.castView(view, R.id.txt_yajin, "field 'txtYajin'");
    // The confirm button gets a listener only. The activity keeps no field for it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.txt_right_button, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the 27 view fields so the activity stops holding views after unbinding. Click listeners
   * set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.txtBuildName = null;
    target.txtCalcuteTime = null;
    target.txtTime = null;
    target.imgAddCost = null;
    target.txtShui = null;
    target.txtShuiInfo = null;
    target.txtShuiAmount = null;
    target.txtShuiAmountPub = null;
    target.txtDian = null;
    target.txtDianInfo = null;
    target.txtDianAmount = null;
    target.txtDianAmountPub = null;
    target.imgReduceCost = null;
    target.txtAmount = null;
    target.listview = null;
    target.imgRight = null;
    target.listviewReduce = null;
    target.lyShuiRoot = null;
    target.lyDianRoot = null;
    target.txtLine = null;
    target.txtLine2 = null;
    target.txtZujinLine = null;
    target.lyZujin = null;
    target.txtZujin = null;
    target.txtYajinLine = null;
    target.lyYajin = null;
    target.txtYajin = null;
  }
}
