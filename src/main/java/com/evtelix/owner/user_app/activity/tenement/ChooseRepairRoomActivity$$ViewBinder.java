/*
 * Connects the layout's list view to the activity's listview field during binding, failing with
 * the quoted field name if that view is absent, and nulls the field again on unbind so the
 * activity stops holding the view.
 */
package com.evtelix.owner.user_app.activity.tenement;

import android.view.View;

import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;

public class ChooseRepairRoomActivity$$ViewBinder<T extends ChooseRepairRoomActivity> implements ButterKnife.ViewBinder<T>  {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    }

    @Override
    public void unbind(T target) {
        target.listview = null;
    }
}
