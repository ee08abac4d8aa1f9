/*
 * Connects the first card-adding screen's views to its activity. bind stores the name and
 * card-number edit texts in the target's fields. It gives the tip icon and the next button
 * debounced click listeners. unbind clears only the two edit-text fields.
 */
package com.evtelix.owner.activity.account.card;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class AddCard1Activity$$ViewBinder<T extends AddCard1Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_cardnum, "field 'edtCardnum'");
    target.edtCardnum = finder.castView(view, R.id.edt_cardnum, "field 'edtCardnum'");
    // img_tip and txt_next are looked up only to get click listeners. Both call the same
    // onViewClicked(View), which tells them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.img_tip, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The two click-only views were never stored in fields, so there is nothing else to clear.
    target.edtName = null;
    target.edtCardnum = null;
  }
}
