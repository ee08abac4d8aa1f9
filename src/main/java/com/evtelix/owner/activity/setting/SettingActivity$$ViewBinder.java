/*
 * Binds the views of the settings screen to the fields of a SettingActivity and routes clicks on
 * the update row and the save text to its onViewClicked. unbind clears the bound fields
 * afterwards.
 */
package com.evtelix.owner.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if the id is missing from the layout, so
    // every view here must exist.
    view = finder.findRequiredView(source, R.id.txt_version, "field 'txtVersion'");
    target.txtVersion = finder.castView(view, R.id.txt_version, "field 'txtVersion'");
    view = finder.findRequiredView(source, R.id.ly_update, "field 'lyUpdate' and method 'onViewClicked'");
    target.lyUpdate = finder.castView(view, R.id.ly_update, "field 'lyUpdate'");
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // double tap cannot start two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_updata, "field 'txtUpdata'");
    target.txtUpdata = finder.castView(view, R.id.txt_updata, "field 'txtUpdata'");
    // txt_save gets only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.txt_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtVersion = null;
    target.lyUpdate = null;
    target.txtUpdata = null;
  }
}
