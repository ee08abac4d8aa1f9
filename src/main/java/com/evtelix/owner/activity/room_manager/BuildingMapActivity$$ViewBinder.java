/*
 * Binds BuildingMapActivity's map view and address label by id, throwing at bind time if either is
 * missing. Debounced clicks on the confirm button are forwarded to target.onViewClicked.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.evtelix.owner.R;

public class BuildingMapActivity$$ViewBinder<T extends BuildingMapActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
        target.mMapView = (MapView) finder.castView(view, R.id.bmapView, "field 'mMapView'");
        View view1 = (View) finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
        target.txtAddress = (TextView) finder.castView(view1, R.id.txt_address, "field 'txtAddress'");
        View view2 = (View) finder.findRequiredView(source, R.id.txt_right_button, "method 'onViewClicked'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * The confirm button's listener stays in place; it has no field to clear.
     */
    @Override
    public void unbind(T target) {
        target.mMapView = null;
        target.txtAddress = null;
    }
}
