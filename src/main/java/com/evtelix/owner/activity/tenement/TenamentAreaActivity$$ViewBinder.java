/*
 * Binds TenamentAreaActivity's views through ButterKnife. bind looks up each required view by id
 * in source, casts it into the matching field of the target, and puts a debouncing click listener
 * on the save view that calls target.onViewClicked(). unbind nulls the same five fields, so the
 * activity no longer holds those views afterwards.
 */
package com.evtelix.owner.activity.tenement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;

public class TenamentAreaActivity$$ViewBinder<T extends com.evtelix.owner.activity.tenement.TenamentAreaActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when an id is absent from the layout,
        // so a renamed or removed id shows up at bind time instead of as a null field later.
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
        target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
        view = finder.findRequiredView(source, R.id.txt_tel, "field 'txtTel'");
        target.txtTel = finder.castView(view, R.id.txt_tel, "field 'txtTel'");
        view = finder.findRequiredView(source, R.id.txt_save, "field 'txtSave' and method 'onViewClicked'");
        target.txtSave = finder.castView(view, R.id.txt_save, "field 'txtSave'");
        // DebouncingOnClickListener drops taps that arrive before the current one has been
        // handled, so a fast double tap does not run onViewClicked twice in a row.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
        target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    }

    @Override
    public void unbind(T target) {
        target.listview = null;
        target.txtName = null;
        target.txtTel = null;
        target.txtSave = null;
        target.imgRight = null;
    }
}
