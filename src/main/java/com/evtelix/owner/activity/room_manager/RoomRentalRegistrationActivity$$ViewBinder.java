/*
 * Connects the rental registration layout to its activity. bind looks up each view in source by
 * resource id, casts it to the type of the matching field on target and stores it there. For nine
 * ids it also installs a click listener that forwards to target.onViewClicked, so the activity
 * tells clicks apart only by view id. txt_cancle and txt_ok get a listener but no field. unbind is
 * meant to follow bind and sets every field that bind filled back to null; the click listeners
 * stay on the views.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

/**
 * The type parameter lets the same binder fill a subclass of the activity. It writes the
 * activity's fields directly, and those fields have no access modifier, so the binder must stay in
 * the activity's package.
 */
public class RoomRentalRegistrationActivity$$ViewBinder<T extends RoomRentalRegistrationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener below captures only target, not
        // view, so overwriting view after a setOnClickListener call does not change which view was
        // wired.
        View view;
        // findRequiredView fails with this description if the id is not in the inflated layout.
        // Removing an id from the XML therefore makes bind throw when the screen opens, rather
        // than leaving a null field. The text names both the field and the handler because this
        // view serves both.
        view = finder.findRequiredView(source, R.id.ly_room_info, "field 'lyRoomInfo' and method 'onViewClicked'");
        target.lyRoomInfo = finder.castView(view, R.id.ly_room_info, "field 'lyRoomInfo'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
        // been dispatched, so a fast double tap does not run onViewClicked twice for this row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a handler are only looked up and cast. castView raises an error naming the
        // field if the layout holds a different widget type than the field declares, for example
        // an EditText where a TextView field is expected.
        view = finder.findRequiredView(source, R.id.txt_build_id, "field 'txtBuildId'");
        target.txtBuildId = finder.castView(view, R.id.txt_build_id, "field 'txtBuildId'");
        view = finder.findRequiredView(source, R.id.txt_build_address, "field 'txtBuildAddress'");
        target.txtBuildAddress = finder.castView(view, R.id.txt_build_address, "field 'txtBuildAddress'");
        view = finder.findRequiredView(source, R.id.img_rent_info, "field 'imgRentInfo'");
        target.imgRentInfo = finder.castView(view, R.id.img_rent_info, "field 'imgRentInfo'");
        view = finder.findRequiredView(source, R.id.edt_ower_name, "field 'edtOwerName'");
        target.edtOwerName = finder.castView(view, R.id.edt_ower_name, "field 'edtOwerName'");
        view = finder.findRequiredView(source, R.id.edt_ower_card_num, "field 'edtOwerCardNum'");
        target.edtOwerCardNum = finder.castView(view, R.id.edt_ower_card_num, "field 'edtOwerCardNum'");
        view = finder.findRequiredView(source, R.id.edt_ower_tel, "field 'edtOwerTel'");
        target.edtOwerTel = finder.castView(view, R.id.edt_ower_tel, "field 'edtOwerTel'");
        // The add-renter image is both stored and clickable; its click opens AddUserActivity from
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.img_user_info, "field 'imgUserInfo' and method 'onViewClicked'");
        target.imgUserInfo = finder.castView(view, R.id.img_user_info, "field 'imgUserInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_user_info, "field 'lyUserInfo'");
        target.lyUserInfo = finder.castView(view, R.id.ly_user_info, "field 'lyUserInfo'");
        view = finder.findRequiredView(source, R.id.listview1, "field 'listview1'");
        target.listview1 = finder.castView(view, R.id.listview1, "field 'listview1'");
        // The start and end date views are clickable so that onViewClicked can open a date dialog
        // for them. Their text is written from the dialog's callback.
        view = finder.findRequiredView(source, R.id.edt_time_begin, "field 'edtTimeBegin' and method 'onViewClicked'");
        target.edtTimeBegin = finder.castView(view, R.id.edt_time_begin, "field 'edtTimeBegin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edt_time_end, "field 'edtTimeEnd' and method 'onViewClicked'");
        target.edtTimeEnd = finder.castView(view, R.id.edt_time_end, "field 'edtTimeEnd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edt_rent_amount, "field 'edtRentAmount'");
        target.edtRentAmount = finder.castView(view, R.id.edt_rent_amount, "field 'edtRentAmount'");
        view = finder.findRequiredView(source, R.id.edt_yajin_amount, "field 'edtYajinAmount'");
        target.edtYajinAmount = finder.castView(view, R.id.edt_yajin_amount, "field 'edtYajinAmount'");
        view = finder.findRequiredView(source, R.id.edt_calcute_day, "field 'edtCalcuteDay'");
        target.edtCalcuteDay = finder.castView(view, R.id.edt_calcute_day, "field 'edtCalcuteDay'");
        view = finder.findRequiredView(source, R.id.edt_water, "field 'edtWater'");
        target.edtWater = finder.castView(view, R.id.edt_water, "field 'edtWater'");
        view = finder.findRequiredView(source, R.id.edt_water_public, "field 'edtWaterPublic'");
        target.edtWaterPublic = finder.castView(view, R.id.edt_water_public, "field 'edtWaterPublic'");
        view = finder.findRequiredView(source, R.id.edt_dian, "field 'edtDian'");
        target.edtDian = finder.castView(view, R.id.edt_dian, "field 'edtDian'");
        view = finder.findRequiredView(source, R.id.edt_dian_public, "field 'edtDianPublic'");
        target.edtDianPublic = finder.castView(view, R.id.edt_dian_public, "field 'edtDianPublic'");
        view = finder.findRequiredView(source, R.id.edt_water_beg, "field 'edtWaterBeg'");
        target.edtWaterBeg = finder.castView(view, R.id.edt_water_beg, "field 'edtWaterBeg'");
        view = finder.findRequiredView(source, R.id.edt_dian_beg, "field 'edtDianBeg'");
        target.edtDianBeg = finder.castView(view, R.id.edt_dian_beg, "field 'edtDianBeg'");
        view = finder.findRequiredView(source, R.id.listview2, "field 'listview2'");
        target.listview2 = finder.castView(view, R.id.listview2, "field 'listview2'");
        view = finder.findRequiredView(source, R.id.ly_other_agrement, "field 'lyOtherAgrement' and method 'onViewClicked'");
        target.lyOtherAgrement = finder.castView(view, R.id.ly_other_agrement, "field 'lyOtherAgrement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edt_info, "field 'edtInfo'");
        target.edtInfo = finder.castView(view, R.id.edt_info, "field 'edtInfo'");
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.ly_room_info_child, "field 'lyRoomInfoChild'");
        target.lyRoomInfoChild = finder.castView(view, R.id.ly_room_info_child, "field 'lyRoomInfoChild'");
        // Like ly_room_info and ly_other_agrement, this header row is wired so onViewClicked can
        // toggle its child section.
        view = finder.findRequiredView(source, R.id.ly_rent_info, "field 'lyRentInfo' and method 'onViewClicked'");
        target.lyRentInfo = finder.castView(view, R.id.ly_rent_info, "field 'lyRentInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_rent_info_child, "field 'lyRentInfoChild'");
        target.lyRentInfoChild = finder.castView(view, R.id.ly_rent_info_child, "field 'lyRentInfoChild'");
        view = finder.findRequiredView(source, R.id.ly_other_agrement_child, "field 'lyOtherAgrementChild'");
        target.lyOtherAgrementChild = finder.castView(view, R.id.ly_other_agrement_child, "field 'lyOtherAgrementChild'");
        view = finder.findRequiredView(source, R.id.radiogroup_ht, "field 'radiogroupHt'");
        target.radiogroupHt = finder.castView(view, R.id.radiogroup_ht, "field 'radiogroupHt'");
        view = finder.findRequiredView(source, R.id.radiogroup_qy, "field 'radiogroupQy'");
        target.radiogroupQy = finder.castView(view, R.id.radiogroup_qy, "field 'radiogroupQy'");
        // The other-cost image is wired so onViewClicked can open the screen that adds an extra
        // fee row.
        view = finder.findRequiredView(source, R.id.img_other_cost, "field 'imgOtherCost' and method 'onViewClicked'");
        target.imgOtherCost = finder.castView(view, R.id.img_other_cost, "field 'imgOtherCost'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // txt_cancle and txt_ok have no field on the activity, so only a listener is set here and
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.txt_cancle, "method 'onViewClicked'");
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
     * Nulls, in bind's order, every field that bind assigned. After this call any use of those
     * fields throws a NullPointerException until bind runs again. The click listeners set in bind
     * are left on the views.
     */
    @Override
    public void unbind(T target) {
        target.lyRoomInfo = null;
        target.txtBuildId = null;
        target.txtBuildAddress = null;
        target.imgRentInfo = null;
        target.edtOwerName = null;
        target.edtOwerCardNum = null;
        target.edtOwerTel = null;
        target.imgUserInfo = null;
        target.lyUserInfo = null;
        target.listview1 = null;
        target.edtTimeBegin = null;
        target.edtTimeEnd = null;
        target.edtRentAmount = null;
        target.edtYajinAmount = null;
        target.edtCalcuteDay = null;
        target.edtWater = null;
        target.edtWaterPublic = null;
        target.edtDian = null;
        target.edtDianPublic = null;
        target.edtWaterBeg = null;
        target.edtDianBeg = null;
        target.listview2 = null;
        target.lyOtherAgrement = null;
        target.edtInfo = null;
        target.imgBack = null;
        target.txtTitle = null;
        target.lyRoomInfoChild = null;
        target.lyRentInfo = null;
        target.lyRentInfoChild = null;
        target.lyOtherAgrementChild = null;
        target.radiogroupHt = null;
        target.radiogroupQy = null;
        target.imgOtherCost = null;
    }
}
