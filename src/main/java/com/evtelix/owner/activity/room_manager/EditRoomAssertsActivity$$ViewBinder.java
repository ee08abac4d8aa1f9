/*
 * Binds the activity's views by id and wires its save handler, taking views from a source supplied
 * through the ButterKnife finder. bind looks up each required view, casts it to the field's type
 * and stores it on the target. Only the right-hand text button also gets a click listener, which
 * calls onViewClicked. unbind nulls the same nine fields so the target no longer holds the views.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.evtelix.owner.R;

public class EditRoomAssertsActivity$$ViewBinder<T extends EditRoomAssertsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout without one of these ids fails here instead of
        // leaving a null field. The description string is what the failure message names.
        view = (View) finder.findRequiredView(source, R.id.txt_right_button, "field 'txtRightButton' and method 'onViewClicked'");
        target.txtRightButton = (TextView) finder.castView(view, R.id.txt_right_button, "field 'txtRightButton'");
        // The debouncing listener drops a click that comes right after another, so a quick double
        // tap on save starts one submission, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'");
        target.snplMomentAddPhotos = (BGASortableNinePhotoLayout) finder.castView(view, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'");
        view = (View) finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
        target.edtName = (EditText) finder.castView(view, R.id.edt_name, "field 'edtName'");
        view = (View) finder.findRequiredView(source, R.id.edt_sum, "field 'edtSum'");
        target.edtSum = (EditText) finder.castView(view, R.id.edt_sum, "field 'edtSum'");
        view = (View) finder.findRequiredView(source, R.id.edt_price, "field 'edtrice'");
        target.edtrice = (EditText) finder.castView(view, R.id.edt_price, "field 'edtrice'");
        view = (View) finder.findRequiredView(source, R.id.edt_type, "field 'edtType'");
        target.edtType = (EditText) finder.castView(view, R.id.edt_type, "field 'edtType'");
        view = (View) finder.findRequiredView(source, R.id.edt_model, "field 'edtModel'");
        target.edtModel = (EditText) finder.castView(view, R.id.edt_model, "field 'edtModel'");
        view = (View) finder.findRequiredView(source, R.id.edt_reason, "field 'edtReason'");
        target.edtReason = (EditText) finder.castView(view, R.id.edt_reason, "field 'edtReason'");
        view = (View) finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
        target.radiogroup = (RadioGroup) finder.castView(view, R.id.radiogroup, "field 'radiogroup'");

    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set and leaves the rest of the activity's state alone.
        target.txtRightButton = null;
        target.snplMomentAddPhotos = null;
        target.edtName = null;
        target.edtSum = null;
        target.edtrice = null;
        target.edtType = null;
        target.edtModel = null;
        target.edtReason = null;
        target.radiogroup = null;
    }
}
