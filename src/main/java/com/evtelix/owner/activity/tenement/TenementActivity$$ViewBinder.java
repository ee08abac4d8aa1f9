/*
 * Binds TenementActivity's list and right-hand text button by id into the target's fields through
 * ButterKnife, failing with the quoted field description when an id is missing; unbind nulls both
 * fields again.
 */
package com.evtelix.owner.activity.tenement;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;

public class TenementActivity$$ViewBinder<T extends com.evtelix.owner.activity.tenement.TenementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        // txtRightButton is only bound here; no listener is attached to it.
        view = finder.findRequiredView(source, R.id.txt_right_button, "field 'txtRightButton'");
        target.txtRightButton = finder.castView(view, R.id.txt_right_button, "field 'txtRightButton'");
    }

    @Override
    public void unbind(T target) {
        target.listview = null;
        target.txtRightButton = null;
    }
}
