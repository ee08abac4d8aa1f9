/*
 * Connects AddTenamentActivity to its layout. bind stores the list, right button and keyword field
 * by id in the target's fields. It then gives the search view, which has no field, a debouncing
 * listener that calls the no-argument onViewClicked. unbind nulls the three fields. Every lookup
 * is required, so a missing id makes binding fail.
 */
package com.evtelix.owner.activity.tenement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;

public class AddTenamentActivity$$ViewBinder<T extends AddTenamentActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.txt_right_button, "field 'txtRightButton'");
    target.txtRightButton = finder.castView(view, R.id.txt_right_button, "field 'txtRightButton'");
    view = finder.findRequiredView(source, R.id.edt_keyword, "field 'edtKeyword'");
    target.edtKeyword = finder.castView(view, R.id.edt_keyword, "field 'edtKeyword'");
    view = finder.findRequiredView(source, R.id.txt_do_search, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.txtRightButton = null;
    target.edtKeyword = null;
  }
}
