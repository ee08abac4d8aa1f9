/*
 * Connects BuildRoomsActivity to its layout. bind looks up each required view by resource id in
 * source, casts it to the field's type and stores it on the target. It also gives four of these
 * views click listeners that all call target.onViewClicked, which tells them apart by view id.
 * unbind only clears the stored view fields, so those fields must not be used after it.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;

public class BuildRoomsActivity$$ViewBinder<T extends BuildRoomsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws an exception naming the field when the id is absent from source,
        // so a missing view is reported at bind time rather than as a later null.
        View view = (View) finder.findRequiredView(source, R.id.txt_build_name, "field 'txtBuildName'");
        target.txtBuildName = (TextView) finder.castView(view, R.id.txt_build_name, "field 'txtBuildName'");
        View view1 = (View) finder.findRequiredView(source, R.id.txt_room_sum, "field 'txtRoomSum'");
        target.txtRoomSum = (TextView) finder.castView(view1, R.id.txt_room_sum, "field 'txtRoomSum'");
        View view2 = (View) finder.findRequiredView(source, R.id.txt_room_rent, "field 'txtRoomRent'");
        target.txtRoomRent = (TextView) finder.castView(view2, R.id.txt_room_rent, "field 'txtRoomRent'");
        View view3 = (View) finder.findRequiredView(source, R.id.txt_all, "field 'txtAll' and method 'onViewClicked'");
        target.txtAll = (TextView) finder.castView(view3, R.id.txt_all, "field 'txtAll'");
        // DebouncingOnClickListener ignores clicks that arrive before the previous debounced click
        // has finished dispatching, so a quick double tap runs onViewClicked once.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = (View) finder.findRequiredView(source, R.id.rdt_keyword, "field 'rdtKeyword'");
        target.rdtKeyword = (EditText) finder.castView(view4, R.id.rdt_keyword, "field 'rdtKeyword'");
        View view5 = (View) finder.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'onViewClicked'");
        target.imgEdit = (ImageView) finder.castView(view5, R.id.img_edit, "field 'imgEdit'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = (ListViewWithAutoLoad) finder.castView(view6, R.id.listview, "field 'listview'");
        // The add-room button and the search label are bound only for clicks. No field keeps them,
        // which is why unbind has nothing to clear for them.
        View view7 = (View) finder.findRequiredView(source, R.id.txt_right_button, "method 'onViewClicked'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view8 = (View) finder.findRequiredView(source, R.id.txt_search, "method 'onViewClicked'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The listeners set in bind stay on the views; only the field references are dropped.
     */
    @Override
    public void unbind(T target) {
        target.txtBuildName = null;
        target.txtRoomSum = null;
        target.txtRoomRent = null;
        target.txtAll = null;
        target.rdtKeyword = null;
        target.imgEdit = null;
        target.listview = null;
    }
}
