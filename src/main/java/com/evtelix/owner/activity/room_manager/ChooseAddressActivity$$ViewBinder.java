/*
 * Finds the three list views and the right title button in the source view and attaches them to a
 * ChooseAddressActivity. bind stores each list in the target's field and sends button clicks to
 * onViewClicked. unbind clears the three list fields.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class ChooseAddressActivity$$ViewBinder<T extends ChooseAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview1, "field 'listview1'");
    target.listview1 = finder.castView(view, R.id.listview1, "field 'listview1'");
    view = finder.findRequiredView(source, R.id.listview2, "field 'listview2'");
    target.listview2 = finder.castView(view, R.id.listview2, "field 'listview2'");
    view = finder.findRequiredView(source, R.id.listview3, "field 'listview3'");
    target.listview3 = finder.castView(view, R.id.listview3, "field 'listview3'");
    view = finder.findRequiredView(source, R.id.txt_right_button, "method 'onViewClicked'");
    // The debouncing listener drops a second click that arrives right after the first, so a quick
    // double tap does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the list fields are nulled; the click listener set in bind stays on the button.
   */
  @Override public void unbind(T target) {
    target.listview1 = null;
    target.listview2 = null;
    target.listview3 = null;
  }
}
