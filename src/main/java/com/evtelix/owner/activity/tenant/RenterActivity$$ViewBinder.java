/*
 * Binds RenterActivity's ten detail text views by id and wires the relet and check-out buttons to
 * the shared onViewClicked handler. Each lookup goes through findRequiredView, which fails with
 * the quoted description if the layout lacks the id, so the layout must hold all twelve views.
 * unbind clears only the ten field references; the two click listeners stay on their views.
 */
package com.evtelix.owner.activity.tenant;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtelix.owner.R;

public class RenterActivity$$ViewBinder<T extends com.evtelix.owner.activity.tenant.RenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup; each castView converts the found view to the field's
    // declared type, which is TextView for all ten fields.
    View view;
    view = finder.findRequiredView(source, R.id.txt_building, "field 'txtBuilding'");
    target.txtBuilding = finder.castView(view, R.id.txt_building, "field 'txtBuilding'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_sex, "field 'txtSex'");
    target.txtSex = finder.castView(view, R.id.txt_sex, "field 'txtSex'");
    view = finder.findRequiredView(source, R.id.txt_nation, "field 'txtNation'");
    target.txtNation = finder.castView(view, R.id.txt_nation, "field 'txtNation'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txt_address, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txt_date, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.txt_tel, "field 'txtTel'");
    target.txtTel = finder.castView(view, R.id.txt_tel, "field 'txtTel'");
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txt_amount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.txt_yajin, "field 'txtYajin'");
    target.txtYajin = finder.castView(view, R.id.txt_yajin, "field 'txtYajin'");
    view = finder.findRequiredView(source, R.id.txt_pay, "field 'txtPay'");
    target.txtPay = finder.castView(view, R.id.txt_pay, "field 'txtPay'");
    // Both buttons pass the clicked view p0 on, so onViewClicked can switch on its id to tell
    // relet from check-out.
    view = finder.findRequiredView(source, R.id.txt_relet, "method 'onViewClicked'");
    // The debouncing listener drops clicks that arrive in quick succession after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_check_out, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.txtBuilding = null;
    target.txtName = null;
    target.txtSex = null;
    target.txtNation = null;
    target.txtAddress = null;
    target.txtDate = null;
    target.txtTel = null;
    target.txtAmount = null;
    target.txtYajin = null;
    target.txtPay = null;
  }
}
