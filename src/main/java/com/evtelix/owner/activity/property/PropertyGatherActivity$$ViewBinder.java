/*
 * Binds the ExcelPanel table view of PropertyGatherActivity to its contentContainer field, throws
 * if the layout lacks that id, and nulls the field on unbind.
 */
package com.evtelix.owner.activity.property;

import android.view.View;

import butterknife.ButterKnife;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.evtelix.owner.R;

public class PropertyGatherActivity$$ViewBinder<T extends com.evtelix.owner.activity.property.PropertyGatherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_container, "field 'contentContainer'");
    target.contentContainer = finder.castView(view, R.id.content_container, "field 'contentContainer'");
  }

  @Override
  public void unbind(T target) {
    target.contentContainer = null;
  }
}
