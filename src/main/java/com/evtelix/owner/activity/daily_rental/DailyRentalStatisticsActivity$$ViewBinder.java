/*
 * Connects DailyRentalStatisticsActivity's list, month label and four total labels to the layout's
 * views. Clicks on txt_time and txt_ok are routed to onViewClicked through debouncing listeners
 * that drop quick repeat taps. unbind clears the same six fields but leaves the listeners on the
 * views.
 */
package com.evtelix.owner.activity.daily_rental;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class DailyRentalStatisticsActivity$$ViewBinder<T extends DailyRentalStatisticsActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, when an id is missing from source, so
        // each id must be in the inflated layout.
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime' and method 'onViewClicked'");
        target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_all, "field 'txtAll'");
        target.txtAll = finder.castView(view, R.id.txt_all, "field 'txtAll'");
        view = finder.findRequiredView(source, R.id.txt_mobile, "field 'txtMobile'");
        target.txtMobile = finder.castView(view, R.id.txt_mobile, "field 'txtMobile'");
        view = finder.findRequiredView(source, R.id.txt_cash, "field 'txtCash'");
        target.txtCash = finder.castView(view, R.id.txt_cash, "field 'txtCash'");
        view = finder.findRequiredView(source, R.id.txt_yajin, "field 'txtYajin'");
        target.txtYajin = finder.castView(view, R.id.txt_yajin, "field 'txtYajin'");
        // txt_ok gets only a click listener and no field.
        view = finder.findRequiredView(source, R.id.txt_ok, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clearing the fields drops the activity's references to the views; it does not detach them.
     */
    @Override public void unbind(T target) {
        target.listview = null;
        target.txtTime = null;
        target.txtAll = null;
        target.txtMobile = null;
        target.txtCash = null;
        target.txtYajin = null;
    }
}
