/*
 * Connects the rental registration screen's layout to its activity: bind looks up each required
 * view by resource id, casts it to the field's declared type and stores it on the target. For
 * seven of those views it also installs a click listener that forwards to the target's single
 * onViewClicked handler. unbind later clears all 29 field references. bind needs the layout
 * already set on the source, because every lookup is required; the activity's onCreate calls
 * setContentView before ButterKnife.bind for that reason.
 */
package com.evtelix.owner.user_app.activity.rooms;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.FullLoadListView;

/**
 * The type bound lets bind and unbind write the activity's package-private view fields directly.
 * ButterKnife finds this binder for the activity by the $$ViewBinder suffix on the activity's
 * class name.
 */
public class UserRoomRentInfoActivity$$ViewBinder<T extends com.evtelix.owner.user_app.activity.rooms.UserRoomRentInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. Each listener captures target, not view,
    // so later reassignments do not change which handler an earlier listener calls.
    View view;
    view = (View) finder.findRequiredView(source, R.id.ly_room_info_root, "field 'lyRoomInfoRoot' and method 'onViewClicked'");
    target.lyRoomInfoRoot = (LinearLayout) finder.castView(view, R.id.ly_room_info_root, "field 'lyRoomInfoRoot'");
    // DebouncingOnClickListener drops a click that arrives while a click on any debounced view is
    // still being handled in the same frame. A fast double tap therefore reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to the same handler, and onViewClicked tells the
        // views apart by view.getId().
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ly_room_info, "field 'lyRoomInfo'");
    target.lyRoomInfo = (LinearLayout) finder.castView(view, R.id.ly_room_info, "field 'lyRoomInfo'");
    view = (View) finder.findRequiredView(source, R.id.ly_agreement_info_root, "field 'lyAgreementInfoRoot' and method 'onViewClicked'");
    target.lyAgreementInfoRoot = (LinearLayout) finder.castView(view, R.id.ly_agreement_info_root, "field 'lyAgreementInfoRoot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_ower_name, "field 'txtOwerName'");
    target.txtOwerName = (TextView) finder.castView(view, R.id.txt_ower_name, "field 'txtOwerName'");
    view = (View) finder.findRequiredView(source, R.id.ly_agreement_info, "field 'lyAgreementInfo' and method 'onViewClicked'");
    target.lyAgreementInfo = (LinearLayout) finder.castView(view, R.id.ly_agreement_info, "field 'lyAgreementInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ly_protocol_info, "field 'lyProtocolInfo'");
    target.lyProtocolInfo = (LinearLayout) finder.castView(view, R.id.ly_protocol_info, "field 'lyProtocolInfo'");
    view = (View) finder.findRequiredView(source, R.id.ly_change_info_root, "field 'lyChangeInfoRoot' and method 'onViewClicked'");
    target.lyChangeInfoRoot = (LinearLayout) finder.castView(view, R.id.ly_change_info_root, "field 'lyChangeInfoRoot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    target.txtBack = (TextView) finder.castView(view, R.id.txt_back, "field 'txtBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_ok, "field 'txtOk' and method 'onViewClicked'");
    target.txtOk = (TextView) finder.castView(view, R.id.txt_ok, "field 'txtOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_build_name, "field 'txtBuildName'");
    target.txtBuildName = (TextView) finder.castView(view, R.id.txt_build_name, "field 'txtBuildName'");
    view = (View) finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = (TextView) finder.castView(view, R.id.txt_address, "field 'txtAddress'");
    view = (View) finder.findRequiredView(source, R.id.txt_shui_beg, "field 'txtShuiBeg'");
    target.txtShuiBeg = (TextView) finder.castView(view, R.id.txt_shui_beg, "field 'txtShuiBeg'");
    view = (View) finder.findRequiredView(source, R.id.txt_dian_beg, "field 'txtDianBeg'");
    target.txtDianBeg = (TextView) finder.castView(view, R.id.txt_dian_beg, "field 'txtDianBeg'");
    view = (View) finder.findRequiredView(source, R.id.txt_ower_tel, "field 'txtOwerTel'");
    target.txtOwerTel = (TextView) finder.castView(view, R.id.txt_ower_tel, "field 'txtOwerTel'");
    view = (View) finder.findRequiredView(source, R.id.txt_ower_card_num, "field 'txtOwerCardNum'");
    target.txtOwerCardNum = (TextView) finder.castView(view, R.id.txt_ower_card_num, "field 'txtOwerCardNum'");
    view = (View) finder.findRequiredView(source, R.id.ly_renter_root, "field 'lyRenterRoot'");
    target.lyRenterRoot = (LinearLayout) finder.castView(view, R.id.ly_renter_root, "field 'lyRenterRoot'");
    view = (View) finder.findRequiredView(source, R.id.txt_period, "field 'txtPeriod'");
    target.txtPeriod = (TextView) finder.castView(view, R.id.txt_period, "field 'txtPeriod'");
    view = (View) finder.findRequiredView(source, R.id.txt_zujin, "field 'txtZujin'");
    target.txtZujin = (TextView) finder.castView(view, R.id.txt_zujin, "field 'txtZujin'");
    view = (View) finder.findRequiredView(source, R.id.txt_yajin, "field 'txtYajin'");
    target.txtYajin = (TextView) finder.castView(view, R.id.txt_yajin, "field 'txtYajin'");
    view = (View) finder.findRequiredView(source, R.id.txt_calcute_time, "field 'txtCalcuteTime'");
    target.txtCalcuteTime = (TextView) finder.castView(view, R.id.txt_calcute_time, "field 'txtCalcuteTime'");
    view = (View) finder.findRequiredView(source, R.id.txt_shuifei, "field 'txtShuifei'");
    target.txtShuifei = (TextView) finder.castView(view, R.id.txt_shuifei, "field 'txtShuifei'");
    view = (View) finder.findRequiredView(source, R.id.txt_shuifei_pub, "field 'txtShuifeiPub'");
    target.txtShuifeiPub = (TextView) finder.castView(view, R.id.txt_shuifei_pub, "field 'txtShuifeiPub'");
    view = (View) finder.findRequiredView(source, R.id.txt_dian, "field 'txtDian'");
    target.txtDian = (TextView) finder.castView(view, R.id.txt_dian, "field 'txtDian'");
    view = (View) finder.findRequiredView(source, R.id.txt_dian_pub, "field 'txtDianPub'");
    target.txtDianPub = (TextView) finder.castView(view, R.id.txt_dian_pub, "field 'txtDianPub'");
    // Both list fields are FullLoadListView, and the cast checks the runtime type of the view
    // inflated from the layout.
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (FullLoadListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = (View) finder.findRequiredView(source, R.id.ly_protocol_info_root, "field 'lyProtocolInfoRoot' and method 'onViewClicked'");
    target.lyProtocolInfoRoot = (LinearLayout) finder.castView(view, R.id.ly_protocol_info_root, "field 'lyProtocolInfoRoot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_other_protocol, "field 'txtOtherProtocol'");
    target.txtOtherProtocol = (TextView) finder.castView(view, R.id.txt_other_protocol, "field 'txtOtherProtocol'");
    view = (View) finder.findRequiredView(source, R.id.ly_action_root, "field 'lyActionRoot'");
    target.lyActionRoot = (LinearLayout) finder.castView(view, R.id.ly_action_root, "field 'lyActionRoot'");
    // lisetview3 gets its HisAlterRecordAdapter in bindValue. Clicks on ly_change_info_root show
    // or hide this list directly.
    view = (View) finder.findRequiredView(source, R.id.lisetview3, "field 'lisetview3'");
    target.lisetview3 = (FullLoadListView) finder.castView(view, R.id.lisetview3, "field 'lisetview3'");
  }

  /**
   * unbind only nulls the 29 field references, so the activity stops holding the views; the click
   * listeners set in bind stay attached to the views. Activity code that reads these fields after
   * unbind gets null.
   */
  @Override
  public void unbind(T target) {
    target.lyRoomInfoRoot = null;
    target.lyRoomInfo = null;
    target.lyAgreementInfoRoot = null;
    target.txtOwerName = null;
    target.lyAgreementInfo = null;
    target.lyProtocolInfo = null;
    target.lyChangeInfoRoot = null;
    target.txtBack = null;
    target.txtOk = null;
    target.txtBuildName = null;
    target.txtAddress = null;
    target.txtShuiBeg = null;
    target.txtDianBeg = null;
    target.txtOwerTel = null;
    target.txtOwerCardNum = null;
    target.lyRenterRoot = null;
    target.txtPeriod = null;
    target.txtZujin = null;
    target.txtYajin = null;
    target.txtCalcuteTime = null;
    target.txtShuifei = null;
    target.txtShuifeiPub = null;
    target.txtDian = null;
    target.txtDianPub = null;
    target.listview = null;
    target.lyProtocolInfoRoot = null;
    target.txtOtherProtocol = null;
    target.lyActionRoot = null;
    target.lisetview3 = null;
  }
}
