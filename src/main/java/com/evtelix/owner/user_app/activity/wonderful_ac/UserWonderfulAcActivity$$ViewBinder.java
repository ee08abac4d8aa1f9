/*
 * Binds the activity's five view fields and later clears them. bind looks up each id in the source
 * as a required view, then casts it to the field's widget type. unbind sets the same five fields
 * back to null.
 */
package com.evtelix.owner.user_app.activity.wonderful_ac;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtelix.owner.R;

public class UserWonderfulAcActivity$$ViewBinder<T extends com.evtelix.owner.user_app.activity.wonderful_ac.UserWonderfulAcActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field name if the id is absent from the layout, so each
    // id listed here must exist in the content view before bind runs.
    view = (View) finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = (RadioGroup) finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = (View) finder.findRequiredView(source, R.id.txt_line1, "field 'txtLine1'");
    target.txtLine1 = (TextView) finder.castView(view, R.id.txt_line1, "field 'txtLine1'");
    view = (View) finder.findRequiredView(source, R.id.txt_line2, "field 'txtLine2'");
    target.txtLine2 = (TextView) finder.castView(view, R.id.txt_line2, "field 'txtLine2'");
    view = (View) finder.findRequiredView(source, R.id.img_ad, "field 'imgAd'");
    target.imgAd = (ImageView) finder.castView(view, R.id.img_ad, "field 'imgAd'");
    view = (View) finder.findRequiredView(source, R.id.customViewPager, "field 'customViewPager'");
    target.customViewPager = (ViewPager) finder.castView(view, R.id.customViewPager, "field 'customViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.radiogroup = null;
    target.txtLine1 = null;
    target.txtLine2 = null;
    target.imgAd = null;
    target.customViewPager = null;
  }
}
