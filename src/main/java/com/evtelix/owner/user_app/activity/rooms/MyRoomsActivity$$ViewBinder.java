/*
 * Copies the one list view from the layout into MyRoomsActivity's listview field on bind, failing
 * if that id is missing, and clears the field again on unbind.
 */
package com.evtelix.owner.user_app.activity.rooms;

import android.view.View;

import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;

public class MyRoomsActivity$$ViewBinder<T extends MyRoomsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    }

    @Override
    public void unbind(T target) {
        target.listview = null;
    }
}
