/*
 * Connects RoomDetailActivity's view fields to the views in its content layout and sends clicks on
 * ten of those views to its onViewClicked. bind looks up each id in source through the Finder,
 * casts the view into the matching field, and attaches a DebouncingOnClickListener to every
 * clickable id. unbind later nulls the same fields. The activity calls ButterKnife.bind right
 * after setContentView, so every id below must already exist in the inflated layout when bind
 * runs.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.evtelix.owner.R;
import com.evtelix.owner.view.AutoWrapLinearLayout;
import com.evtelix.owner.view.MyGridView;

/**
 * T is bounded by RoomDetailActivity so this binder can assign that activity's package-access
 * fields directly from the same package.
 */
public class
RoomDetailActivity$$ViewBinder<T extends RoomDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs top to bottom once per bind. findRequiredView fails when an id is absent from source,
     * and the quoted description, which names the field or method, is what that failure reports,
     * so a layout missing any of these ids stops the bind at that id.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener has to be attached right after
        // its own lookup, before the next findRequiredView overwrites the variable.
        View view;
        view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
        // castView converts the found view to the field's declared type, here ImageView. A layout
        // element of another type fails here with the quoted field description.
        target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
        // The debouncing listener drops further clicks until a re-enable it posts to the main
        // thread has run, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final parameter captured by the listener, and the clicked view is
                // forwarded because onViewClicked picks its action by switching on the view's id.
                target.onViewClicked(p0);
            }
        });
        // Lookups without a listener only fill the field; bindValue writes the room data into
        // these text views after each successful load.
        view = finder.findRequiredView(source, R.id.txt_room_name, "field 'txtRoomName'");
        target.txtRoomName = finder.castView(view, R.id.txt_room_name, "field 'txtRoomName'");
        view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
        target.txtAddress = finder.castView(view, R.id.txt_address, "field 'txtAddress'");
        view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
        target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
        view = finder.findRequiredView(source, R.id.txt_floor_num, "field 'txtFloorNum'");
        target.txtFloorNum = finder.castView(view, R.id.txt_floor_num, "field 'txtFloorNum'");
        view = finder.findRequiredView(source, R.id.txt_floor_size, "field 'txtFloorSize'");
        target.txtFloorSize = finder.castView(view, R.id.txt_floor_size, "field 'txtFloorSize'");
        view = finder.findRequiredView(source, R.id.txt_room_type, "field 'txtRoomType'");
        target.txtRoomType = finder.castView(view, R.id.txt_room_type, "field 'txtRoomType'");
        view = finder.findRequiredView(source, R.id.txt_room_direction, "field 'txtRoomDirection'");
        target.txtRoomDirection = finder.castView(view, R.id.txt_room_direction, "field 'txtRoomDirection'");
        view = finder.findRequiredView(source, R.id.txt_rent_amount, "field 'txtRentAmount'");
        target.txtRentAmount = finder.castView(view, R.id.txt_rent_amount, "field 'txtRentAmount'");
        view = finder.findRequiredView(source, R.id.txt_yajin_amount, "field 'txtYajinAmount'");
        target.txtYajinAmount = finder.castView(view, R.id.txt_yajin_amount, "field 'txtYajinAmount'");
        view = finder.findRequiredView(source, R.id.mygridview, "field 'mygridview'");
        target.mygridview = finder.castView(view, R.id.mygridview, "field 'mygridview'");
        // The field name differs from the id: npl_item_moment_photos is stored in
        // mCurrentClickNpl, which the activity later replaces with whichever photo layout reported
        // a click.
        view = finder.findRequiredView(source, R.id.npl_item_moment_photos, "field 'mCurrentClickNpl'");
        target.mCurrentClickNpl = finder.castView(view, R.id.npl_item_moment_photos, "field 'mCurrentClickNpl'");
        view = finder.findRequiredView(source, R.id.txt_chaobiao, "field 'txtChaobiao' and method 'onViewClicked'");
        target.txtChaobiao = finder.castView(view, R.id.txt_chaobiao, "field 'txtChaobiao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_zhangdang, "field 'txtZhangdang' and method 'onViewClicked'");
        target.txtZhangdang = finder.castView(view, R.id.txt_zhangdang, "field 'txtZhangdang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_rent_info, "field 'txtRentInfo' and method 'onViewClicked'");
        target.txtRentInfo = finder.castView(view, R.id.txt_rent_info, "field 'txtRentInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_tuifang, "field 'txtTuifang' and method 'onViewClicked'");
        target.txtTuifang = finder.castView(view, R.id.txt_tuifang, "field 'txtTuifang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // lyHasRent and lyUnRent are layouts rather than text; initView and bindValue toggle their
        // visibility to show the rented or unrented action set.
        view = finder.findRequiredView(source, R.id.ly_has_rent, "field 'lyHasRent'");
        target.lyHasRent = finder.castView(view, R.id.ly_has_rent, "field 'lyHasRent'");
        view = finder.findRequiredView(source, R.id.txt_fabuzuping, "field 'txtFabuzuping' and method 'onViewClicked'");
        target.txtFabuzuping = finder.castView(view, R.id.txt_fabuzuping, "field 'txtFabuzuping'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_zupingdengji, "field 'txtZupingdengji' and method 'onViewClicked'");
        target.txtZupingdengji = finder.castView(view, R.id.txt_zupingdengji, "field 'txtZupingdengji'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_history, "field 'txtHistory' and method 'onViewClicked'");
        target.txtHistory = finder.castView(view, R.id.txt_history, "field 'txtHistory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_stop, "field 'txtStop' and method 'onViewClicked'");
        target.txtStop = finder.castView(view, R.id.txt_stop, "field 'txtStop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_un_rent, "field 'lyUnRent'");
        target.lyUnRent = finder.castView(view, R.id.ly_un_rent, "field 'lyUnRent'");
        view = finder.findRequiredView(source, R.id.ly_rentuser, "field 'lyRentUser'");
        target.lyRentUser = finder.castView(view, R.id.ly_rentuser, "field 'lyRentUser'");
        view = finder.findRequiredView(source, R.id.ly_rentuser_child, "field 'lyRentuserChild'");
        target.lyRentuserChild = finder.castView(view, R.id.ly_rentuser_child, "field 'lyRentuserChild'");
        view = finder.findRequiredView(source, R.id.txt_rent_end_data, "field 'txtRentEndData'");
        target.txtRentEndData = finder.castView(view, R.id.txt_rent_end_data, "field 'txtRentEndData'");
        // add_user is bound for its click only, with no field stored, which is why unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.add_user, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls each of the 25 fields that bind assigned, so the activity stops holding the views. The
     * click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.imgRight = null;
        target.txtRoomName = null;
        target.txtAddress = null;
        target.textView4 = null;
        target.txtFloorNum = null;
        target.txtFloorSize = null;
        target.txtRoomType = null;
        target.txtRoomDirection = null;
        target.txtRentAmount = null;
        target.txtYajinAmount = null;
        target.mygridview = null;
        target.mCurrentClickNpl = null;
        target.txtChaobiao = null;
        target.txtZhangdang = null;
        target.txtRentInfo = null;
        target.txtTuifang = null;
        target.lyHasRent = null;
        target.txtFabuzuping = null;
        target.txtZupingdengji = null;
        target.txtHistory = null;
        target.txtStop = null;
        target.lyUnRent = null;
        target.lyRentUser = null;
        target.lyRentuserChild = null;
        target.txtRentEndData = null;
    }
}
