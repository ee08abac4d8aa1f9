/*
 * Binds the header's right-hand image and the list view to the activity's fields, and makes a
 * click on that image call onViewClicked. The click goes through a DebouncingOnClickListener,
 * which drops clicks that arrive in quick succession. unbind clears both fields but leaves the
 * listener set on the view.
 */
package com.evtelix.owner.user_app.activity.tenement;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;

public class UserTenementActivity$$ViewBinder<T extends UserTenementActivity> implements ButterKnife.ViewBinder<T>  {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
        target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked();
                    }
                });
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    }

    @Override
    public void unbind(T target) {
        target.imgRight = null;
        target.listview = null;
    }
}
