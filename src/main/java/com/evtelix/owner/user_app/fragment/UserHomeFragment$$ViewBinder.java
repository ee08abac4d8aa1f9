/*
 * Connects UserHomeFragment's three view fields to the layout. bind finds each required id in
 * source and casts it into its field, and img_head and txt_keyword also get a debounced listener
 * that calls target.onViewClicked. unbind nulls all three fields.
 */
package com.evtelix.owner.user_app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;
import com.evtelix.owner.view.MyGridView;
import com.evtelix.owner.view.RoundImageView;

public class UserHomeFragment$$ViewBinder<T extends com.evtelix.owner.user_app.fragment.UserHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The grid gets no listener here; its item taps are handled by the listener the fragment sets
    // in initViewsAndEvents.
    view = finder.findRequiredView(source, R.id.mygridview, "field 'mygridview'");
    target.mygridview = finder.castView(view, R.id.mygridview, "field 'mygridview'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_keyword, "field 'txtKeyword' and method 'onViewClicked'");
    target.txtKeyword = finder.castView(view, R.id.txt_keyword, "field 'txtKeyword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners stay attached to the views; only the fields are released.
    target.mygridview = null;
    target.imgHead = null;
    target.txtKeyword = null;
  }
}
