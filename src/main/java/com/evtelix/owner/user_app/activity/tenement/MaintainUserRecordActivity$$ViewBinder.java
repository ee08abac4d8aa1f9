/*
 * Finds the ten views of the maintenance record screen by id and stores each one in the activity
 * field of the same declared type. findRequiredView raises an error that names the field when a
 * required view is missing, so a layout lacking any of these ids fails at bind time. unbind nulls
 * the same ten fields so the activity stops referencing its views.
 */
package com.evtelix.owner.user_app.activity.tenement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.evtelix.owner.R;

public class MaintainUserRecordActivity$$ViewBinder<T extends MaintainUserRecordActivity> implements ButterKnife.ViewBinder<T>  {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local view variable is reused for every lookup, and castView converts it to the
        // type of the field it is assigned to.
        View view;
        view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
        target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
        view = finder.findRequiredView(source, R.id.txt_user_name, "field 'txtUserName'");
        target.txtUserName = finder.castView(view, R.id.txt_user_name, "field 'txtUserName'");
        view = finder.findRequiredView(source, R.id.txt_tel, "field 'txtTel'");
        target.txtTel = finder.castView(view, R.id.txt_tel, "field 'txtTel'");
        view = finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
        target.txtContent = finder.castView(view, R.id.txt_content, "field 'txtContent'");
        // The nine-photo grid is stored in mCurrentClickNpl. The activity also reassigns this
        // field when a photo is tapped.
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
        view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
        target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    }

    /**
     * Only fields are cleared here. Listeners and the views themselves are left untouched.
     */
    @Override
    public void unbind(T target) {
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
