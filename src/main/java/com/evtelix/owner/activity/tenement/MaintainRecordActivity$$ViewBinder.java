/*
 * Connects the maintenance record screen's ten view fields to the views in its layout, and clears
 * them on unbind. bind finds each required view by id and casts it into the matching field of the
 * target. Only the img_right view gets a click listener. That listener calls the target's
 * no-argument onViewClicked, so the tapped view is not passed on.
 */
package com.evtelix.owner.activity.tenement;

import android.view.View;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class MaintainRecordActivity$$ViewBinder<T extends MaintainRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final
                     ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
        target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
        view = finder.findRequiredView(source, R.id.txt_user_name, "field 'txtUserName'");
        target.txtUserName = finder.castView(view, R.id.txt_user_name, "field 'txtUserName'");
        view = finder.findRequiredView(source, R.id.txt_tel, "field 'txtTel'");
        target.txtTel = finder.castView(view, R.id.txt_tel, "field 'txtTel'");
        view = finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
        target.txtContent = finder.castView(view, R.id.txt_content, "field 'txtContent'");
        // The nine-photo grid is stored in mCurrentClickNpl, the same field the activity reassigns
        // when one of its photos is tapped.
        view = finder.findRequiredView(source, R.id.npl_item_moment_photos, "field 'mCurrentClickNpl'");
        target.mCurrentClickNpl = finder.castView(view, R.id.npl_item_moment_photos, "field 'mCurrentClickNpl'");
        view = finder.findRequiredView(source, R.id.txt_state, "field 'txtState'");
        target.txtState = finder.castView(view, R.id.txt_state, "field 'txtState'");
        view = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
        target.txtAmount = finder.castView(view, R.id.txt_amount, "field 'txtAmount'");
        view = finder.findRequiredView(source, R.id.txt_result, "field 'txtResult'");
        target.txtResult = finder.castView(view, R.id.txt_result, "field 'txtResult'");
        view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
        target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
        view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
        target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
        // The debouncing listener collapses rapid repeated taps into one call. p0 is ignored
        // because the target method takes no view.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // All ten fields set in bind are cleared, including the photo grid field that the activity
        // may have reassigned.
        target.txtName = null;
        target.txtUserName = null;
        target.txtTel = null;
        target.txtContent = null;
        target.mCurrentClickNpl = null;
        target.txtState = null;
        target.txtAmount = null;
        target.txtResult = null;
        target.txtTime = null;
        target.imgRight = null;
    }
}
