/*
 * Connects DailyRentalActivity's annotated fields and its click handler to the views of an
 * inflated layout. bind looks up each view by id and stores the cast view in the target's field.
 * For the five clickable ids it also installs a listener that forwards to onViewClicked. unbind
 * later clears the same seven fields. bind needs the layout to exist first, and unbind only nulls
 * the fields, so the listeners stay on the views.
 */
package com.evtelix.owner.activity.daily_rental;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class DailyRentalActivity$$ViewBinder<T extends DailyRentalActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView throws an exception naming the quoted field or method when an id is absent
     * from source, so every id listed here must exist in the layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_daily_reantal_users, "field 'txtDailyReantalUsers' and method 'onViewClicked'");
        target.txtDailyReantalUsers = finder.castView(view, R.id.txt_daily_reantal_users, "field 'txtDailyReantalUsers'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap calls onViewClicked once. The target's switch on the view
        // id decides what each click does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_daily_reantal_statistics, "field 'txtDailyReantalStatistics' and method 'onViewClicked'");
        target.txtDailyReantalStatistics = finder.castView(view, R.id.txt_daily_reantal_statistics, "field 'txtDailyReantalStatistics'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.expand_listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.expand_listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.txt_state, "field 'txtState' and method 'onViewClicked'");
        target.txtState = finder.castView(view, R.id.txt_state, "field 'txtState'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime' and method 'onViewClicked'");
        target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edt_keyword, "field 'edtKeyword'");
        target.edtKeyword = finder.castView(view, R.id.edt_keyword, "field 'edtKeyword'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        // txt_search has no field, only the click handler, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.txt_search, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.txtDailyReantalUsers = null;
        target.txtDailyReantalStatistics = null;
        target.listview = null;
        target.txtState = null;
        target.txtTime = null;
        target.edtKeyword = null;
        target.refreshLayout = null;
    }
}
