/*
 * Binds the Baidu MapView with id bmapView to the activity's mMapView field, and unbind clears it;
 * no click handlers are bound.
 */
package com.evtelix.owner.user_app.activity.rooms;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.evtelix.owner.R;

public class BuildingsMapActivity$$ViewBinder<T extends BuildingsMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
  }

  @Override public void unbind(T target) {
    target.mMapView = null;
  }
}
