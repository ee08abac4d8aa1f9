/*
 * Connects the rental-registration edit screen's views to the activity's fields and click handler.
 * bind looks up each view by resource id in the source, casts it to the type of the matching field
 * and stores it on the target. For nine of these views it also installs a debouncing click
 * listener, and every one of those listeners forwards to the single target.onViewClicked. unbind
 * later nulls every field that bind assigned, so the fields are only usable between the two calls.
 * The target's fields are written directly from this class, so they must not become private.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.FullLoadListView;

/**
 * Generic over T, so the same binder serves the activity and any subclass of it. ButterKnife finds
 * it by appending $$ViewBinder to the target's class name, so renaming either class breaks the
 * lookup.
 */
public class EidtRentalRegistrationActivity$$ViewBinder<T extends EidtRentalRegistrationActivity> implements ButterKnife.ViewBinder<T> {


    /**
     * Runs once per bind, and the finder decides how source is searched. Every lookup here is
     * required, so a layout missing any of these ids makes the whole bind throw, with an error
     * that quotes the description string, instead of leaving a field null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; only the cast result is kept on the target.
        View view;
        // The description names both a field and a method because this view is stored and also
        // gets a click listener. The text only appears in the error raised when the lookup fails.
        view = (View) finder.findRequiredView(source, R.id.ly_room_info, "field 'lyRoomInfo' and method 'onViewClicked'");
        // castView checks the view against the field's declared type. Changing the view class in
        // the layout without changing the field makes bind throw here rather than later.
        target.lyRoomInfo = (LinearLayout) finder.castView(view, R.id.ly_room_info, "field 'lyRoomInfo'");
        // DebouncingOnClickListener drops further clicks on any debounced view until the main
        // thread has run its posted re-enable, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // Every listener here calls the same method, which tells views apart by id. A new
                // clickable view therefore needs a case there as well as a listener here.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txt_build_id, "field 'txtBuildId'");
        target.txtBuildId = (TextView) finder.castView(view, R.id.txt_build_id, "field 'txtBuildId'");
        view = (View) finder.findRequiredView(source, R.id.txt_build_address, "field 'txtBuildAddress'");
        target.txtBuildAddress = (TextView) finder.castView(view, R.id.txt_build_address, "field 'txtBuildAddress'");
        view = (View) finder.findRequiredView(source, R.id.img_rent_info, "field 'imgRentInfo'");
        target.imgRentInfo = (ImageView) finder.castView(view, R.id.img_rent_info, "field 'imgRentInfo'");
        view = (View) finder.findRequiredView(source, R.id.edt_ower_name, "field 'edtOwerName'");
        target.edtOwerName = (EditText) finder.castView(view, R.id.edt_ower_name, "field 'edtOwerName'");
        view = (View) finder.findRequiredView(source, R.id.edt_ower_card_num, "field 'edtOwerCardNum'");
        target.edtOwerCardNum = (EditText) finder.castView(view, R.id.edt_ower_card_num, "field 'edtOwerCardNum'");
        view = (View) finder.findRequiredView(source, R.id.edt_ower_tel, "field 'edtOwerTel'");
        target.edtOwerTel = (EditText) finder.castView(view, R.id.edt_ower_tel, "field 'edtOwerTel'");
        // img_user_info is both a stored field and a click target. In change mode the activity
        // sets it to GONE, and a GONE view receives no taps, so this listener then never fires.
        view = (View) finder.findRequiredView(source, R.id.img_user_info, "field 'imgUserInfo' and method 'onViewClicked'");
        target.imgUserInfo = (ImageView) finder.castView(view, R.id.img_user_info, "field 'imgUserInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ly_user_info, "field 'lyUserInfo'");
        target.lyUserInfo = (LinearLayout) finder.castView(view, R.id.ly_user_info, "field 'lyUserInfo'");
        // The layout must use FullLoadListView for both list ids, or the cast fails. The activity
        // sets their adapters only after binding has finished.
        view = (View) finder.findRequiredView(source, R.id.listview1, "field 'listview1'");
        target.listview1 = (FullLoadListView) finder.castView(view, R.id.listview1, "field 'listview1'");
        // edt_time_begin and edt_time_end are bound as TextView, not EditText. Their clicks open a
        // date dialog in the activity rather than taking typed input.
        view = (View) finder.findRequiredView(source, R.id.edt_time_begin, "field 'edtTimeBegin' and method 'onViewClicked'");
        target.edtTimeBegin = (TextView) finder.castView(view, R.id.edt_time_begin, "field 'edtTimeBegin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.edt_time_end, "field 'edtTimeEnd' and method 'onViewClicked'");
        target.edtTimeEnd = (TextView) finder.castView(view, R.id.edt_time_end, "field 'edtTimeEnd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.edt_rent_amount, "field 'edtRentAmount'");
        target.edtRentAmount = (EditText) finder.castView(view, R.id.edt_rent_amount, "field 'edtRentAmount'");
        view = (View) finder.findRequiredView(source, R.id.edt_yajin_amount, "field 'edtYajinAmount'");
        target.edtYajinAmount = (EditText) finder.castView(view, R.id.edt_yajin_amount, "field 'edtYajinAmount'");
        view = (View) finder.findRequiredView(source, R.id.edt_calcute_day, "field 'edtCalcuteDay'");
        target.edtCalcuteDay = (EditText) finder.castView(view, R.id.edt_calcute_day, "field 'edtCalcuteDay'");
        view = (View) finder.findRequiredView(source, R.id.edt_water, "field 'edtWater'");
        target.edtWater = (EditText) finder.castView(view, R.id.edt_water, "field 'edtWater'");
        view = (View) finder.findRequiredView(source, R.id.edt_water_public, "field 'edtWaterPublic'");
        target.edtWaterPublic = (EditText) finder.castView(view, R.id.edt_water_public, "field 'edtWaterPublic'");
        view = (View) finder.findRequiredView(source, R.id.edt_dian, "field 'edtDian'");
        target.edtDian = (EditText) finder.castView(view, R.id.edt_dian, "field 'edtDian'");
        view = (View) finder.findRequiredView(source, R.id.edt_dian_public, "field 'edtDianPublic'");
        target.edtDianPublic = (EditText) finder.castView(view, R.id.edt_dian_public, "field 'edtDianPublic'");
        view = (View) finder.findRequiredView(source, R.id.edt_water_beg, "field 'edtWaterBeg'");
        target.edtWaterBeg = (EditText) finder.castView(view, R.id.edt_water_beg, "field 'edtWaterBeg'");
        view = (View) finder.findRequiredView(source, R.id.edt_dian_beg, "field 'edtDianBeg'");
        target.edtDianBeg = (EditText) finder.castView(view, R.id.edt_dian_beg, "field 'edtDianBeg'");
        view = (View) finder.findRequiredView(source, R.id.listview2, "field 'listview2'");
        target.listview2 = (FullLoadListView) finder.castView(view, R.id.listview2, "field 'listview2'");
        // The header row ly_other_agrement is clickable. Its body, ly_other_agrement_child, is
        // bound further down without a listener, and the activity toggles that body's visibility
        // from the header's click.
        view = (View) finder.findRequiredView(source, R.id.ly_other_agrement, "field 'lyOtherAgrement' and method 'onViewClicked'");
        target.lyOtherAgrement = (LinearLayout) finder.castView(view, R.id.ly_other_agrement, "field 'lyOtherAgrement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.edt_info, "field 'edtInfo'");
        target.edtInfo = (EditText) finder.castView(view, R.id.edt_info, "field 'edtInfo'");
        // imgBack and txtTitle are only stored; this binder sets no listener on either of them.
        view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
        target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
        view = (View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = (View) finder.findRequiredView(source, R.id.ly_room_info_child, "field 'lyRoomInfoChild'");
        target.lyRoomInfoChild = (LinearLayout) finder.castView(view, R.id.ly_room_info_child, "field 'lyRoomInfoChild'");
        view = (View) finder.findRequiredView(source, R.id.ly_rent_info, "field 'lyRentInfo' and method 'onViewClicked'");
        target.lyRentInfo = (LinearLayout) finder.castView(view, R.id.ly_rent_info, "field 'lyRentInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ly_rent_info_child, "field 'lyRentInfoChild'");
        target.lyRentInfoChild = (LinearLayout) finder.castView(view, R.id.ly_rent_info_child, "field 'lyRentInfoChild'");
        view = (View) finder.findRequiredView(source, R.id.ly_other_agrement_child, "field 'lyOtherAgrementChild'");
        target.lyOtherAgrementChild = (LinearLayout) finder.castView(view, R.id.ly_other_agrement_child, "field 'lyOtherAgrementChild'");
        // The two radio groups are only stored. The activity reads their checked button ids when
        // building the submit request.
        view = (View) finder.findRequiredView(source, R.id.radiogroup_ht, "field 'radiogroupHt'");
        target.radiogroupHt = (RadioGroup) finder.castView(view, R.id.radiogroup_ht, "field 'radiogroupHt'");
        view = (View) finder.findRequiredView(source, R.id.radiogroup_qy, "field 'radiogroupQy'");
        target.radiogroupQy = (RadioGroup) finder.castView(view, R.id.radiogroup_qy, "field 'radiogroupQy'");
        view = (View) finder.findRequiredView(source, R.id.img_other_cost, "field 'imgOtherCost' and method 'onViewClicked'");
        target.imgOtherCost = (ImageView) finder.castView(view, R.id.img_other_cost, "field 'imgOtherCost'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.edt_mark, "field 'edtMark'");
        target.edtMark = (EditText) finder.castView(view, R.id.edt_mark, "field 'edtMark'");
        view = (View) finder.findRequiredView(source, R.id.ly_mark, "field 'lyMark'");
        target.lyMark = (LinearLayout) finder.castView(view, R.id.ly_mark, "field 'lyMark'");
        // txt_cancle and txt_ok have no field, so they only receive a listener and unbind does not
        // touch them.
        view = (View) finder.findRequiredView(source, R.id.txt_cancle, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txt_ok, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls all 35 fields that bind assigned, so the activity no longer holds its views. Listeners
     * already set on the views are not removed.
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
        target.edtMark = null;
        target.lyMark = null;
    }
}
