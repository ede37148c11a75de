/*
 * Binds CancelOrderFragment's three text views and puts debouncing click listeners on the safety,
 * customer-service and complaint views. Each listener passes the clicked view to
 * target.onClick(View), which tells them apart by id. unbind() works only once: it nulls the text
 * fields, removes the three listeners and drops the stored views.
 */
package com.fentanix.app.lzcxtestdemo.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentanix.app.lzcxtestdemo.R;

public class CancelOrderFragment_ViewBinding implements Unbinder {
  private CancelOrderFragment target;

  /**
   * These three views have no field on the fragment. They are kept here only so unbind() can
   * remove their listeners.
   */
  private View mvSafeClick;
  private View llkefuClick;
  private View llTouSuClick;

  @UiThread
  public CancelOrderFragment_ViewBinding(final CancelOrderFragment target, View source) {
    this.target = target;

    View view;
    target.mtvTime = Utils.findRequiredViewAsType(source, R.id.mtvTime, "field 'mtvTime'", TextView.class);
    target.mtvStartAdr = Utils.findRequiredViewAsType(source, R.id.mtvStartAdr, "field 'mtvStartAdr'", TextView.class);
    target.mtvEndAdr = Utils.findRequiredViewAsType(source, R.id.mtvEndAdr, "field 'mtvEndAdr'", TextView.class);
    // findRequiredView throws if the id is missing from source, and its message names the method
    // that needs the view.
    view = Utils.findRequiredView(source, R.id.mvSafe, "method 'onClick'");
    mvSafeClick = view;
    // Rapid repeated clicks are dropped by the debouncing listener before target.onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llkefu, "method 'onClick'");
    llkefuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTouSu, "method 'onClick'");
    llTouSuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelOrderFragment target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTime = null;
    target.mtvStartAdr = null;
    target.mtvEndAdr = null;

    // Removing the listeners frees target, which each anonymous listener holds, from the views.
    mvSafeClick.setOnClickListener(null);
    mvSafeClick = null;
    llkefuClick.setOnClickListener(null);
    llkefuClick = null;
    llTouSuClick.setOnClickListener(null);
    llTouSuClick = null;
  }
}
