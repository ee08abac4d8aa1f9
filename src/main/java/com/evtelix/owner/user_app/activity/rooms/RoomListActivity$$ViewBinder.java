/*
 * Fills the eight view fields of RoomListActivity from the layout, failing on any missing id, and
 * gives the type, price and area labels click listeners that forward to onViewClicked. unbind
 * clears all eight fields so the activity drops its view references.
 */
package com.evtelix.owner.user_app.activity.rooms;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.evtelix.owner.view.MyTextViewRight;
import com.evtelix.owner.view.SmallRoundImageView;

public class RoomListActivity$$ViewBinder<T extends RoomListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_building_name, "field 'txtBuildingName'");
        target.txtBuildingName = finder.castView(view, R.id.txt_building_name, "field 'txtBuildingName'");
        view = finder.findRequiredView(source, R.id.txt_room_sum, "field 'txtRoomSum'");
        target.txtRoomSum = finder.castView(view, R.id.txt_room_sum, "field 'txtRoomSum'");
        view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
        target.txtAddress = finder.castView(view, R.id.txt_address, "field 'txtAddress'");
        // The description names both the field and the click method, so an error for a missing
        // view reports both bindings that depend on it.
        view = finder.findRequiredView(source, R.id.txt_type, "field 'txtType' and method 'onViewClicked'");
        target.txtType = finder.castView(view, R.id.txt_type, "field 'txtType'");
        // DebouncingOnClickListener ignores taps that arrive before its previous click has been
        // reset, so a quick double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Price and area share the same handler; the switch in onViewClicked decides what each id
        // does.
        view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice' and method 'onViewClicked'");
        target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_area, "field 'txtArea' and method 'onViewClicked'");
        target.txtArea = finder.castView(view, R.id.txt_area, "field 'txtArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
        target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    }

    @Override
    public void unbind(T target) {
        // With the fields nulled, any later use of them throws instead of touching a destroyed
        // view.
        target.txtBuildingName = null;
        target.txtRoomSum = null;
        target.txtAddress = null;
        target.txtType = null;
        target.txtPrice = null;
        target.txtArea = null;
        target.listview = null;
        target.imgHead = null;
    }
}
