/*
 * Connects the room list screen's nine view fields to the views found in the layout source, and
 * gives three of those views a click listener that calls the screen's shared click handler. The
 * views are looked up by id and cast into their fields in a fixed order. unbind later clears the
 * same fields.
 */
package com.evtelix.owner.activity.room_manager;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.evtelix.owner.view.SmallRoundImageView;

public class RoomsPublishedActivity$$ViewBinder<T extends RoomsPublishedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, so each click listener must be attached right
    // after its own lookup and before the next lookup replaces the view.
    View view;
    // findRequiredView throws if the id is not in the source, and its message uses the description
    // string, so the layout and the fields must stay in step.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
    target.imgIcon = finder.castView(view, R.id.img_icon, "field 'imgIcon'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_room_sum, "field 'txtRoomSum'");
    target.txtRoomSum = finder.castView(view, R.id.txt_room_sum, "field 'txtRoomSum'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txt_address, "field 'txtAddress'");
    // The description names both the field and the method because this view is stored and also
    // given the click handler.
    view = finder.findRequiredView(source, R.id.txt_room_type, "field 'txtRoomType' and method 'onViewClicked'");
    target.txtRoomType = finder.castView(view, R.id.txt_room_type, "field 'txtRoomType'");
    // The debouncing listener ignores clicks that arrive right after one it has just handled. It
    // passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount' and method 'onViewClicked'");
    target.txtAmount = finder.castView(view, R.id.txt_amount, "field 'txtAmount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_keyword, "field 'edtKeyword'");
    target.edtKeyword = finder.castView(view, R.id.edt_keyword, "field 'edtKeyword'");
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
    // Only the nine field references are cleared here; the listeners set in bind stay on the
    // views.
    target.listview = null;
    target.imgIcon = null;
    target.txtName = null;
    target.txtRoomSum = null;
    target.txtAddress = null;
    target.txtRoomType = null;
    target.txtAmount = null;
    target.edtKeyword = null;
    target.txtSearch = null;
  }
}
