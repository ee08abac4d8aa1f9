/*
 * Binds six views of the room list screen by resource id into its fields. It gives the info text,
 * search icon, both sort labels and the right header icon a debouncing click listener, and each of
 * these listeners forwards the tapped view to target.onViewClicked, where the view id picks the
 * action. The list view is bound without a listener. unbind clears the six fields again.
 */
package com.evtelix.owner.user_app.activity.rooms;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.ListViewWithAutoLoad;

public class HousingActivity$$ViewBinder<T extends com.evtelix.owner.user_app.activity.rooms.HousingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. The description string passed to findRequiredView names
    // the field and method, and it goes into the error raised when the layout lacks that id.
    View view;
    view = finder.findRequiredView(source, R.id.txt_info, "field 'txtInfo' and method 'onViewClicked'");
    target.txtInfo = finder.castView(view, R.id.txt_info, "field 'txtInfo'");
    // The debouncing listener drops a repeat click that arrives before the earlier one has been
    // handled, so a double tap does not start two searches or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_order_price, "field 'txtOrderPrice' and method 'onViewClicked'");
    target.txtOrderPrice = finder.castView(view, R.id.txt_order_price, "field 'txtOrderPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_order_distance, "field 'txtOrderDistance' and method 'onViewClicked'");
    target.txtOrderDistance = finder.castView(view, R.id.txt_order_distance, "field 'txtOrderDistance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no click listener here, because initView sets its item-click handler and
    // auto-load footer callback.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.txtInfo = null;
    target.imgSearch = null;
    target.txtOrderPrice = null;
    target.txtOrderDistance = null;
    target.listview = null;
    target.imgRight = null;
  }
}
