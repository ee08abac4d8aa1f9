/*
 * Binds the account book screen's views by resource id into the target activity's fields, and
 * routes clicks on the previous arrow, next arrow and month label to the activity's single
 * onViewClicked handler. Binding must run after the layout is set, because every lookup is
 * required. unbind nulls the same eleven fields that bind fills.
 */
package com.evtelix.owner.activity.account_book;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class AccountBookActivity$$ViewBinder<T extends AccountBookActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error when the id is absent from source; the description
        // string is only used in that error message.
        view = finder.findRequiredView(source, R.id.img_pre, "field 'imgPre' and method 'onViewClicked'");
        target.imgPre = finder.castView(view, R.id.img_pre, "field 'imgPre'");
        // The debouncing listener drops a click that arrives right after another, so a quick
        // double tap runs onViewClicked once rather than fetching twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views call the same handler, which tells them apart by view
                // id, so the ids here must match its switch cases.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'onViewClicked'");
        target.imgNext = finder.castView(view, R.id.img_next, "field 'imgNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_line1, "field 'txtLine1'");
        target.txtLine1 = finder.castView(view, R.id.txt_line1, "field 'txtLine1'");
        view = finder.findRequiredView(source, R.id.txt_line2, "field 'txtLine2'");
        target.txtLine2 = finder.castView(view, R.id.txt_line2, "field 'txtLine2'");
        view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime' and method 'onViewClicked'");
        target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The radio group and pager get no listeners here; the activity attaches them itself in
        // initView.
        view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
        target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
        view = finder.findRequiredView(source, R.id.customViewPager, "field 'customViewPager'");
        target.customViewPager = finder.castView(view, R.id.customViewPager, "field 'customViewPager'");
        view = finder.findRequiredView(source, R.id.txt_must_amount, "field 'txtMustAmount'");
        target.txtMustAmount = finder.castView(view, R.id.txt_must_amount, "field 'txtMustAmount'");
        view = finder.findRequiredView(source, R.id.txt_has_amount, "field 'txtHasAmount'");
        target.txtHasAmount = finder.castView(view, R.id.txt_has_amount, "field 'txtHasAmount'");
        view = finder.findRequiredView(source, R.id.txt_wait_amount, "field 'txtWaitAmount'");
        target.txtWaitAmount = finder.castView(view, R.id.txt_wait_amount, "field 'txtWaitAmount'");
        view = finder.findRequiredView(source, R.id.txt_wait_sum, "field 'txtWaitSum'");
        target.txtWaitSum = finder.castView(view, R.id.txt_wait_sum, "field 'txtWaitSum'");
    }

    /**
     * Only the fields are cleared: the click listeners stay on the views, so the target must not
     * depend on them after unbind.
     */
    @Override
    public void unbind(T target) {
        target.imgPre = null;
        target.imgNext = null;
        target.txtLine1 = null;
        target.txtLine2 = null;
        target.txtTime = null;
        target.radiogroup = null;
        target.customViewPager = null;
        target.txtMustAmount = null;
        target.txtHasAmount = null;
        target.txtWaitAmount = null;
        target.txtWaitSum = null;
    }
}
