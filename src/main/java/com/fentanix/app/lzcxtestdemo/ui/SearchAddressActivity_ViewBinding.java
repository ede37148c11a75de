/*
 * Binds SearchAddressActivity's four view fields by id and sends clicks on R.id.mtvCancel to
 * target.onClick() through a debouncing listener. Unbind nulls those fields, removes the cancel
 * listener and drops the stored view. Calling unbind a second time throws IllegalStateException.
 */
package com.fentanix.app.lzcxtestdemo.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentanix.app.lzcxtestdemo.R;

public class SearchAddressActivity_ViewBinding implements Unbinder {
  private SearchAddressActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View mtvCancelView;

  public SearchAddressActivity_ViewBinding(SearchAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchAddressActivity_ViewBinding(final SearchAddressActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or has the wrong type throws, and the quoted field name appears in
    // the message.
    target.mrl = Utils.findRequiredViewAsType(source, R.id.mrl, "field 'mrl'", RecyclerView.class);
    target.mtvCityName = Utils.findRequiredViewAsType(source, R.id.mtvCityName, "field 'mtvCityName'", TextView.class);
    target.metInput = Utils.findRequiredViewAsType(source, R.id.metInput, "field 'metInput'", EditText.class);
    target.mtvChooseOnMap = Utils.findRequiredViewAsType(source, R.id.mtvChooseOnMap, "field 'mtvChooseOnMap'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mtvCancel, "method 'onClick'");
    mtvCancelView = view;
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call fails at the check above.
    this.target = null;

    target.mrl = null;
    target.mtvCityName = null;
    target.metInput = null;
    target.mtvChooseOnMap = null;

    mtvCancelView.setOnClickListener(null);
    mtvCancelView = null;
  }
}
