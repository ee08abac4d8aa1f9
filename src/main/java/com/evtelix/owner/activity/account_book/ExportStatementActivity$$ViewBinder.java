/*
 * Binds the export activity's single listview field by id and clears it on unbind. A missing id,
 * or a view that is not a ListViewWithAutoLoad, makes bind throw.
 */
package com.evtelix.owner.activity.account_book;

import android.view.View;

import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;

public class ExportStatementActivity$$ViewBinder<T extends com.evtelix.owner.activity.account_book.ExportStatementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListViewWithAutoLoad) finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
  }
}
