/*
 * Connects each annotated view field of RentInfoActivity to the view with the matching id inside
 * source. It also routes clicks on four views to the activity's single onViewClicked handler. bind
 * walks the ids in a fixed sequence, reusing one local view variable: each id is looked up, cast
 * to the field's type and stored, and for clickable ids a listener is attached before the variable
 * moves on. unbind later nulls every stored field so the activity no longer holds the views; the
 * two click-only layouts have no field and are not touched there.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

/**
 * The type bound on T lets bind write the activity's package-visible fields directly, without
 * reflection.
 */
public class RentInfoActivity$$ViewBinder<T extends com.evtelix.owner.activity.room_manager.RentInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each listener must be attached right
    // after its own lookup, before the next findRequiredView overwrites it.
    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // found is not of the field's type. The quoted description names the field in that error, so a
    // layout missing txt_state fails here at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.txt_state, "field 'txtState'");
    target.txtState = finder.castView(view, R.id.txt_state, "field 'txtState'");
    view = finder.findRequiredView(source, R.id.txt_build_id, "field 'txtBuildId'");
    target.txtBuildId = finder.castView(view, R.id.txt_build_id, "field 'txtBuildId'");
    view = finder.findRequiredView(source, R.id.txt_build_address, "field 'txtBuildAddress'");
    target.txtBuildAddress = finder.castView(view, R.id.txt_build_address, "field 'txtBuildAddress'");
    view = finder.findRequiredView(source, R.id.txt_dian_beg, "field 'txtDianBeg'");
    target.txtDianBeg = finder.castView(view, R.id.txt_dian_beg, "field 'txtDianBeg'");
    view = finder.findRequiredView(source, R.id.txt_shui_beg, "field 'txtShuiBeg'");
    target.txtShuiBeg = finder.castView(view, R.id.txt_shui_beg, "field 'txtShuiBeg'");
    view = finder.findRequiredView(source, R.id.ly_roominfo, "field 'lyRoominfo'");
    target.lyRoominfo = finder.castView(view, R.id.ly_roominfo, "field 'lyRoominfo'");
    view = finder.findRequiredView(source, R.id.img_hetong_info, "field 'imgHetongInfo'");
    target.imgHetongInfo = finder.castView(view, R.id.img_hetong_info, "field 'imgHetongInfo'");
    view = finder.findRequiredView(source, R.id.txt_user_name, "field 'txtUserName'");
    target.txtUserName = finder.castView(view, R.id.txt_user_name, "field 'txtUserName'");
    view = finder.findRequiredView(source, R.id.txt_user_tel, "field 'txtUserTel'");
    target.txtUserTel = finder.castView(view, R.id.txt_user_tel, "field 'txtUserTel'");
    view = finder.findRequiredView(source, R.id.txt_user_idcard, "field 'txtUserIdcard'");
    target.txtUserIdcard = finder.castView(view, R.id.txt_user_idcard, "field 'txtUserIdcard'");
    // lisetview, lisetview2 and lisetview3 are cast to FullLoadListView, so the layout must use
    // that class for these ids.
    view = finder.findRequiredView(source, R.id.lisetview, "field 'lisetview'");
    target.lisetview = finder.castView(view, R.id.lisetview, "field 'lisetview'");
    view = finder.findRequiredView(source, R.id.txt_time_beg, "field 'txtTimeBeg'");
    target.txtTimeBeg = finder.castView(view, R.id.txt_time_beg, "field 'txtTimeBeg'");
    view = finder.findRequiredView(source, R.id.txt_zujin, "field 'txtZujin'");
    target.txtZujin = finder.castView(view, R.id.txt_zujin, "field 'txtZujin'");
    view = finder.findRequiredView(source, R.id.txt_yajin, "field 'txtYajin'");
    target.txtYajin = finder.castView(view, R.id.txt_yajin, "field 'txtYajin'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_shui, "field 'txtShui'");
    target.txtShui = finder.castView(view, R.id.txt_shui, "field 'txtShui'");
    view = finder.findRequiredView(source, R.id.txt_shui_pub, "field 'txtShuiPub'");
    target.txtShuiPub = finder.castView(view, R.id.txt_shui_pub, "field 'txtShuiPub'");
    view = finder.findRequiredView(source, R.id.txt_dian, "field 'txtDian'");
    target.txtDian = finder.castView(view, R.id.txt_dian, "field 'txtDian'");
    view = finder.findRequiredView(source, R.id.txt_dian_pub, "field 'txtDianPub'");
    target.txtDianPub = finder.castView(view, R.id.txt_dian_pub, "field 'txtDianPub'");
    view = finder.findRequiredView(source, R.id.lisetview2, "field 'lisetview2'");
    target.lisetview2 = finder.castView(view, R.id.lisetview2, "field 'lisetview2'");
    view = finder.findRequiredView(source, R.id.ly_hetonginfo, "field 'lyHetonginfo'");
    target.lyHetonginfo = finder.castView(view, R.id.ly_hetonginfo, "field 'lyHetonginfo'");
    view = finder.findRequiredView(source, R.id.img_xieyi_info, "field 'imgXieyiInfo'");
    target.imgXieyiInfo = finder.castView(view, R.id.img_xieyi_info, "field 'imgXieyiInfo'");
    view = finder.findRequiredView(source, R.id.ly_xieyi_root, "field 'lyXieyiRoot'");
    target.lyXieyiRoot = finder.castView(view, R.id.ly_xieyi_root, "field 'lyXieyiRoot'");
    view = finder.findRequiredView(source, R.id.txt_other_info, "field 'txtOtherInfo'");
    target.txtOtherInfo = finder.castView(view, R.id.txt_other_info, "field 'txtOtherInfo'");
    view = finder.findRequiredView(source, R.id.lisetview3, "field 'lisetview3'");
    target.lisetview3 = finder.castView(view, R.id.lisetview3, "field 'lisetview3'");
    // This id is both a field and a click target, so its description mentions both, and one lookup
    // serves both the cast and the listener.
    view = finder.findRequiredView(source, R.id.txt_do_change, "field 'txtDoChange' and method 'onViewClicked'");
    target.txtDoChange = finder.castView(view, R.id.txt_do_change, "field 'txtDoChange'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while clicks are still
    // disabled after an earlier one, so a quick double tap does not reach onViewClicked twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Same pattern as txt_do_change; both buttons share onViewClicked, which tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.txt_xuzu, "field 'txtXuzu' and method 'onViewClicked'");
    target.txtXuzu = finder.castView(view, R.id.txt_xuzu, "field 'txtXuzu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_refuse_info, "field 'txtRefuseInfo'");
    target.txtRefuseInfo = finder.castView(view, R.id.txt_refuse_info, "field 'txtRefuseInfo'");
    view = finder.findRequiredView(source, R.id.ly_refuse_root, "field 'lyRefuseRoot'");
    target.lyRefuseRoot = finder.castView(view, R.id.ly_refuse_root, "field 'lyRefuseRoot'");
    // scrollView and the refuse views are bound so bindValue can swap which of them is visible
    // when the renter rejects the contract.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.txt_refuse_time, "field 'txtRefuseTime'");
    target.txtRefuseTime = finder.castView(view, R.id.txt_refuse_time, "field 'txtRefuseTime'");
    // ly_roominfo_root gets only a listener and no field, so its description names the method
    // alone; the lookup still fails if the id is missing.
    view = finder.findRequiredView(source, R.id.ly_roominfo_root, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // This is the last binding; a click here makes onViewClicked toggle lyHetonginfo.
    view = finder.findRequiredView(source, R.id.ly_hetonginfo_root, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Releases the bound view references. The listeners set in bind stay on the views, and the two
   * click-only layouts were never stored, so only the 31 fields are cleared.
   */
  @Override
  public void unbind(T target) {
    target.txtState = null;
    target.txtBuildId = null;
    target.txtBuildAddress = null;
    target.txtDianBeg = null;
    target.txtShuiBeg = null;
    target.lyRoominfo = null;
    target.imgHetongInfo = null;
    target.txtUserName = null;
    target.txtUserTel = null;
    target.txtUserIdcard = null;
    target.lisetview = null;
    target.txtTimeBeg = null;
    target.txtZujin = null;
    target.txtYajin = null;
    target.txtTime = null;
    target.txtShui = null;
    target.txtShuiPub = null;
    target.txtDian = null;
    target.txtDianPub = null;
    target.lisetview2 = null;
    target.lyHetonginfo = null;
    target.imgXieyiInfo = null;
    target.lyXieyiRoot = null;
    target.txtOtherInfo = null;
    target.lisetview3 = null;
    target.txtDoChange = null;
    target.txtXuzu = null;
    target.txtRefuseInfo = null;
    target.lyRefuseRoot = null;
    target.scrollView = null;
    target.txtRefuseTime = null;
  }
}
