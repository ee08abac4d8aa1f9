/*
 * Binds the rooms-for-rent layout's views onto the activity's fields and routes their clicks to
 * its one click handler. bind looks up each view by id and casts it to the field's type. The
 * room-type label, status label and search button each get a debouncing listener that calls
 * onViewClicked. unbind clears all five bound fields.
 */
package com.evtelix.owner.activity.tenant;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class TenantRentActivity$$ViewBinder<T extends TenantRentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expand_listview, "field 'expandListview'");
    target.expandListview = finder.castView(view, R.id.expand_listview, "field 'expandListview'");
    // The room-type label is both a field and a click target; its taps open the room-type picker
    // through onViewClicked.
    view = finder.findRequiredView(source, R.id.txt_room_type, "field 'txtRoomType' and method 'onViewClicked'");
    target.txtRoomType = finder.castView(view, R.id.txt_room_type, "field 'txtRoomType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The status label is bound the same way; onViewClicked tells it apart from the others by its
    // view id.
    view = finder.findRequiredView(source, R.id.txt_state, "field 'txtState' and method 'onViewClicked'");
    target.txtState = finder.castView(view, R.id.txt_state, "field 'txtState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_keyword, "field 'edtKeyword'");
    target.edtKeyword = finder.castView(view, R.id.edt_keyword, "field 'edtKeyword'");
    // The search button's listener also calls onViewClicked, which reads edtKeyword at tap time.
    view = finder.findRequiredView(source, R.id.txt_search, "field 'txtSearch' and method 'onViewClicked'");
    target.txtSearch = finder.castView(view, R.id.txt_search, "field 'txtSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners attached in bind remain on the views.
    target.expandListview = null;
    target.txtRoomType = null;
    target.txtState = null;
    target.edtKeyword = null;
    target.txtSearch = null;
  }
}
