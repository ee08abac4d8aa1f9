/*
 * Attaches the activity's seven view fields to views looked up by id in the source, and routes
 * clicks on the ly_shui and ly_dian containers to the activity's single onViewClicked handler.
 * findRequiredView treats a missing id as an error, so the layout must contain every listed id.
 * bind must run before any field is used, and unbind nulls the fields afterwards.
 */
package com.evtelix.owner.user_app.activity.hydroelectric;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class HydroelectricRecordActivity$$ViewBinder<T extends HydroelectricRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_shui, "field 'imgShui'");
    target.imgShui = finder.castView(view, R.id.img_shui, "field 'imgShui'");
    view = finder.findRequiredView(source, R.id.txt_shui, "field 'txtShui'");
    target.txtShui = finder.castView(view, R.id.txt_shui, "field 'txtShui'");
    view = finder.findRequiredView(source, R.id.img_dian, "field 'imgDian'");
    target.imgDian = finder.castView(view, R.id.img_dian, "field 'imgDian'");
    view = finder.findRequiredView(source, R.id.txt_dian, "field 'txtDian'");
    target.txtDian = finder.castView(view, R.id.txt_dian, "field 'txtDian'");
    view = finder.findRequiredView(source, R.id.txt_Line1, "field 'txtLine1'");
    target.txtLine1 = finder.castView(view, R.id.txt_Line1, "field 'txtLine1'");
    view = finder.findRequiredView(source, R.id.txt_Line2, "field 'txtLine2'");
    target.txtLine2 = finder.castView(view, R.id.txt_Line2, "field 'txtLine2'");
    view = finder.findRequiredView(source, R.id.expand_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.expand_listview, "field 'listview'");
    // ly_shui has no field, only a click listener, so unbind has nothing to clear for it; the
    // activity tells the two tabs apart by view id.
    view = finder.findRequiredView(source, R.id.ly_shui, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.ly_dian, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0
        );
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.imgShui = null;
    target.txtShui = null;
    target.imgDian = null;
    target.txtDian = null;
    target.txtLine1 = null;
    target.txtLine2 = null;
    target.listview = null;
  }
}
