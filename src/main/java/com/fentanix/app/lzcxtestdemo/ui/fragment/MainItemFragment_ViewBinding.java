/*
 * Connects MainItemFragment to its layout. The constructor finds the five clickable ids, casts
 * mtvAccount and tvTuiChu and stores them into the fragment, and gives each view a debouncing
 * listener that forwards to the fragment's onClick. unbind may run only once; it nulls the two
 * fragment fields and detaches all five listeners.
 */
package com.fentanix.app.lzcxtestdemo.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentanix.app.lzcxtestdemo.R;

public class MainItemFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private MainItemFragment target;

  private View mtvAccountView;

  private View tvTuiChuView;

  /**
   * mllxingcheng, mllkefu and mexit are kept only so their listeners can be removed; the fragment
   * holds no field for them.
   */
  private View mllxingchengView;

  private View mllkefuView;

  private View mexitView;

  public MainItemFragment_ViewBinding(final MainItemFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks this id; castView then throws if the view
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.mtvAccount, "field 'mtvAccount' and method 'onClick'");
    target.mtvAccount = Utils.castView(view, R.id.mtvAccount, "field 'mtvAccount'", TextView.class);
    mtvAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTuiChu, "field 'tvTuiChu' and method 'onClick'");
    target.tvTuiChu = Utils.castView(view, R.id.tvTuiChu, "field 'tvTuiChu'", TextView.class);
    tvTuiChuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mllxingcheng, "method 'onClick'");
    mllxingchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mllkefu, "method 'onClick'");
    mllkefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mexit, "method 'onClick'");
    mexitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainItemFragment target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on the already nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvAccount = null;
    target.tvTuiChu = null;

    // Detaching matters because each listener captures the fragment as target and would keep it
    // reachable from the views.
    mtvAccountView.setOnClickListener(null);
    mtvAccountView = null;
    tvTuiChuView.setOnClickListener(null);
    tvTuiChuView = null;
    mllxingchengView.setOnClickListener(null);
    mllxingchengView = null;
    mllkefuView.setOnClickListener(null);
    mllkefuView = null;
    mexitView.setOnClickListener(null);
    mexitView = null;
  }
}
