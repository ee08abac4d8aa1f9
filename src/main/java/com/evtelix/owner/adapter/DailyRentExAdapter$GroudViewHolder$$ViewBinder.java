/*
 * Fills the seven view fields of a DailyRentExAdapter group holder from a building header row:
 * name, room and tenant counts, arrow image, nested list, divider line and more link. Every lookup
 * is required, so a header layout that lacks any of these ids makes bind throw with that field's
 * description.
 */
package com.evtelix.owner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.view.FullLoadListView;

public class DailyRentExAdapter$GroudViewHolder$$ViewBinder<T extends DailyRentExAdapter.GroudViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.txt_build_name, "field 'txtBuildName'");
    target.txtBuildName = (TextView) finder.castView(view, R.id.txt_build_name, "field 'txtBuildName'");
    View view1 = (View) finder.findRequiredView(source, R.id.txt_build_sum, "field 'txtBuildSum'");
    target.txtBuildSum = (TextView) finder.castView(view1, R.id.txt_build_sum, "field 'txtBuildSum'");
    View view2 = (View) finder.findRequiredView(source, R.id.txt_user_sum, "field 'txtUserSum'");
    target.txtUserSum = (TextView) finder.castView(view2, R.id.txt_user_sum, "field 'txtUserSum'");
    View view3 = (View) finder.findRequiredView(source, R.id.img_down, "field 'imgDown'");
    target.imgDown = (ImageView) finder.castView(view3, R.id.img_down, "field 'imgDown'");
    // The nested list must be a FullLoadListView in the layout; a plain ListView with this id
    // fails the cast at bind time.
    View view4 = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (FullLoadListView) finder.castView(view4, R.id.listview, "field 'listview'");
    View view5 = (View) finder.findRequiredView(source, R.id.txt_line, "field 'txtLine'");
    target.txtLine = (TextView) finder.castView(view5, R.id.txt_line, "field 'txtLine'");
    View view6 = (View) finder.findRequiredView(source, R.id.txt_more, "field 'txtMore'");
    target.txtMore = (TextView) finder.castView(view6, R.id.txt_more, "field 'txtMore'");
  }

  /**
   * Nulls the same seven fields that bind set, leaving the holder without row views until the next
   * bind.
   */
  @Override public void unbind(T target) {
    target.txtBuildName = null;
    target.txtBuildSum = null;
    target.txtUserSum = null;
    target.imgDown = null;
    target.listview = null;
    target.txtLine = null;
    target.txtMore = null;
  }
}
