/*
 * Assigns the three TextViews of the waiting-for-pickup layout to the fragment's fields, throwing
 * IllegalStateException if any id is missing or not a TextView; unbind nulls them and throws if
 * called again.
 */
package com.fentanix.app.lzcxtestdemo.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentanix.app.lzcxtestdemo.R;

public class WaitCarFragment_ViewBinding implements Unbinder {
  private WaitCarFragment target;

  public WaitCarFragment_ViewBinding(WaitCarFragment target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.mtvStartAdr = Utils.findRequiredViewAsType(source, R.id.mtvStartAdr, "field 'mtvStartAdr'", TextView.class);
    target.mtvEndAdr = Utils.findRequiredViewAsType(source, R.id.mtvEndAdr, "field 'mtvEndAdr'", TextView.class);
  }

  @Override
  public void unbind() {
    WaitCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above.
    this.target = null;

    target.tvCancel = null;
    target.mtvStartAdr = null;
    target.mtvEndAdr = null;
  }
}
