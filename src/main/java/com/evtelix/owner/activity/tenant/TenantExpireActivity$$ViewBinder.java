/*
 * Binds the list, the right-hand image and the keyword field from the given source. Both the image
 * and the search text get debounced listeners that pass the clicked view to onViewClicked(View),
 * which tells them apart by id. unbind clears the three fields.
 */
package com.evtelix.owner.activity.tenant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class TenantExpireActivity$$ViewBinder<T extends TenantExpireActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expand_listview, "field 'expandListview'");
    target.expandListview = finder.castView(view, R.id.expand_listview, "field 'expandListview'");
    // One lookup of img_right serves both the field binding and the click binding, which is why
    // the description names both.
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_keyword, "field 'edtKeyword'");
    target.edtKeyword = finder.castView(view, R.id.edt_keyword, "field 'edtKeyword'");
    // txt_do_search is not kept in a field; only its click is routed.
    view = finder.findRequiredView(source, R.id.txt_do_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Listeners stay on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.expandListview = null;
    target.imgRight = null;
    target.edtKeyword = null;
  }
}
