/*
 * Copies view references from the inflated layout into the fields of MaintainRecordDetailActivity,
 * and clears them again. bind looks up each of ten views by resource id, casts it to the field's
 * widget type and assigns it. unbind sets the same ten fields to null, so bind must run before the
 * activity touches any widget.
 */
package com.evtelix.owner.activity.tenement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.evtelix.owner.R;

public class MaintainRecordDetailActivity$$ViewBinder<T extends MaintainRecordDetailActivity>
        implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView throws if the id is absent from source, and castView throws if the view is
     * not of the target type. The quoted field name is the description used in those errors.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object source) {

        View view;
        view = (View)finder.findRequiredView(source, R.id.txt_name, "field \'txtName\'");
        t.txtName = (TextView)finder.castView(view, R.id.txt_name, "field \'txtName\'");

        view = (View)finder.findRequiredView(source, R.id.txt_user_name, "field \'txtUserName\'");
        t.txtUserName = (TextView)finder.castView(view, R.id.txt_user_name, "field \'txtUserName\'");

        view = (View)finder.findRequiredView(source, R.id.txt_tel, "field \'txtTel\'");
        t.txtTel = (TextView)finder.castView(view, R.id.txt_tel, "field \'txtTel\'");

        view = (View)finder.findRequiredView(source, R.id.txt_content, "field \'txtContent\'");
        t.txtContent = (TextView)finder.castView(view, R.id.txt_content, "field \'txtContent\'");

        // Both nine-photo layouts are bound here: the new-photo grid into mCurrentClickNpl and the
        // old-photo grid into oldmCurrentClickNpl. The activity may later reassign
        // mCurrentClickNpl, which does not change this binding.
        view = (View)finder.findRequiredView(source, R.id.npl_item_moment_photos, "field \'mCurrentClickNpl\'");
        t.mCurrentClickNpl = (BGANinePhotoLayout)finder.castView(view, R.id.npl_item_moment_photos, "field \'mCurrentClickNpl\'");

        view = (View)finder.findRequiredView(source, R.id.npl_item_moment_old_photos, "field \'oldmCurrentClickNpl\'");
        t.oldmCurrentClickNpl = (BGANinePhotoLayout)finder.castView(view, R.id.npl_item_moment_old_photos, "field \'oldmCurrentClickNpl\'");

        view = (View)finder.findRequiredView(source, R.id.txt_state, "field \'txtState\'");
        t.txtState = (TextView)finder.castView(view, R.id.txt_state, "field \'txtState\'");

        view = (View)finder.findRequiredView(source, R.id.txt_amount, "field \'txtAmount\'");
        t.txtAmount = (TextView)finder.castView(view, R.id.txt_amount, "field \'txtAmount\'");

        view = (View)finder.findRequiredView(source, R.id.txt_time, "field \'txtTime\'");
        t.txtTime = (TextView)finder.castView(view, R.id.txt_time, "field \'txtTime\'");

        view = (View)finder.findRequiredView(source, R.id.img_right, "field \'imgRight\'");
        t.imgRight = (ImageView)finder.castView(view, R.id.img_right, "field \'imgRight\'");

    }

    /**
     * Drops every bound reference so the views are not held after teardown, and the fields read as
     * null afterwards.
     */
    @Override
    public void unbind(T t) {

        t.txtName = null;
        t.txtUserName = null;
        t.txtTel = null;
        t.txtContent = null;
        t.mCurrentClickNpl = null;
        t.oldmCurrentClickNpl=null;
        t.txtState = null;
        t.txtAmount = null;
        t.txtTime = null;
        t.imgRight=null;


    }

}
