/*
 * Connects the maintenance list screen's view fields to the views in its layout, and detaches them
 * again. bind looks up each required view by id and casts it into the matching field of the
 * target. The type and search views also get a click listener, and both listeners pass the clicked
 * view to the same onViewClicked. unbind nulls the same five fields that bind set.
 */
package com.evtelix.owner.activity.tenement;

import android.view.View;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class MaintainListActivity$$ViewBinder<T extends MaintainListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final
                     ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        // The description names both the field and the click method, so a missing txt_type view is
        // reported against both uses.
        view = finder.findRequiredView(source, R.id.txt_type, "field 'txtType' and method 'onViewClicked'");
        target.txtType = finder.castView(view, R.id.txt_type, "field 'txtType'");
        // A debouncing listener ignores taps that arrive too soon after one it has already
        // handled, so a quick double tap runs doClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_search, "field 'txtSearch' and method 'onViewClicked'");
        target.txtSearch = finder.castView(view, R.id.txt_search, "field 'txtSearch'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edt_bdname, "field 'edtBdname'");
        target.edtBdname = finder.castView(view, R.id.edt_bdname, "field 'edtBdname'");
        view = finder.findRequiredView(source, R.id.edt_assert_name, "field 'edtAssertName'");
        target.edtAssertName = finder.castView(view, R.id.edt_assert_name, "field 'edtAssertName'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to views from the layout it was
        // bound to.
        target.listview = null;
        target.txtType = null;
        target.txtSearch = null;
        target.edtBdname = null;
        target.edtAssertName = null;
    }
}
