/*
 * Binds every annotated view field of CarComingFragment from the source view and puts debouncing
 * click listeners on four views, each passing the clicked view to target.onClick(View). Two of
 * these views, mllCallToDriver and mtvbaojing, are also fields, so each is looked up once, cast to
 * its field type and also kept as a click target. llkefu and llcancelTrip take clicks only and
 * have no field. unbind() works a single time: it nulls all seventeen fields and removes the four
 * listeners.
 */
package com.fentanix.app.lzcxtestdemo.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentanix.app.lzcxtestdemo.R;

public class CarComingFragment_ViewBinding implements Unbinder {
  private CarComingFragment target;

  /**
   * These references are kept only so unbind() can remove the listeners. The fragment's fields are
   * nulled separately.
   */
  private View mllCallToDriverClick;
  private View mtvbaojingClick;
  private View llkefuClick;
  private View llcancelTripClick;

  @UiThread
  public CarComingFragment_ViewBinding(final CarComingFragment target, View source) {
    this.target = target;

    View view;
    target.mtv1 = Utils.findRequiredViewAsType(source, R.id.mtv1, "field 'mtv1'", TextView.class);
    target.mtv2 = Utils.findRequiredViewAsType(source, R.id.mtv2, "field 'mtv2'", TextView.class);
    // Looking up the view once lets the same view serve as the field and as the listener target.
    // castView throws if the view is not a LinearLayout, naming the field in its message.
    view = Utils.findRequiredView(source, R.id.mllCallToDriver, "field 'mllCallToDriver' and method 'onClick'");
    target.mllCallToDriver = Utils.castView(view, R.id.mllCallToDriver, "field 'mllCallToDriver'", LinearLayout.class);
    mllCallToDriverClick = view;
    // The debouncing listener drops rapid repeated taps before onClick runs. The anonymous class
    // holds target until unbind().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields of plain View type need no cast, so findRequiredView is enough. It still throws if
    // the id is absent.
    target.mvheard = Utils.findRequiredView(source, R.id.mvheard, "field 'mvheard'");
    target.mtvcarno = Utils.findRequiredViewAsType(source, R.id.mtvcarno, "field 'mtvcarno'", TextView.class);
    target.mtvcarbrand = Utils.findRequiredViewAsType(source, R.id.mtvcarbrand, "field 'mtvcarbrand'", TextView.class);
    target.mtvname = Utils.findRequiredViewAsType(source, R.id.mtvname, "field 'mtvname'", TextView.class);
    target.mvstart = Utils.findRequiredView(source, R.id.mvstart, "field 'mvstart'");
    target.mtvsocre = Utils.findRequiredViewAsType(source, R.id.mtvsocre, "field 'mtvsocre'", TextView.class);
    target.mvline = Utils.findRequiredView(source, R.id.mvline, "field 'mvline'");
    target.mv1 = Utils.findRequiredView(source, R.id.mv1, "field 'mv1'");
    view = Utils.findRequiredView(source, R.id.mtvbaojing, "field 'mtvbaojing' and method 'onClick'");
    target.mtvbaojing = Utils.castView(view, R.id.mtvbaojing, "field 'mtvbaojing'", TextView.class);
    mtvbaojingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mv2 = Utils.findRequiredView(source, R.id.mv2, "field 'mv2'");
    target.mtvkefu = Utils.findRequiredViewAsType(source, R.id.mtvkefu, "field 'mtvkefu'", TextView.class);
    target.mv3 = Utils.findRequiredView(source, R.id.mv3, "field 'mv3'");
    target.mtvcancelTrip = Utils.findRequiredViewAsType(source, R.id.mtvcancelTrip, "field 'mtvcancelTrip'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
    // llkefu only needs a listener. Which action runs depends on the fragment's type, so the label
    // and the behaviour are both decided in the fragment.
    view = Utils.findRequiredView(source, R.id.llkefu, "method 'onClick'");
    llkefuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Routed to the cancel or customer-service branch of onClick, depending on type.
    view = Utils.findRequiredView(source, R.id.llcancelTrip, "method 'onClick'");
    llcancelTripClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarComingFragment target = this.target;
    // A second call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv1 = null;
    target.mtv2 = null;
    target.mllCallToDriver = null;
    target.mvheard = null;
    target.mtvcarno = null;
    target.mtvcarbrand = null;
    target.mtvname = null;
    target.mvstart = null;
    target.mtvsocre = null;
    target.mvline = null;
    target.mv1 = null;
    target.mtvbaojing = null;
    target.mv2 = null;
    target.mtvkefu = null;
    target.mv3 = null;
    target.mtvcancelTrip = null;
    target.tvColor = null;

    // Removing each listener breaks the view's reference to the fragment held by its anonymous
    // listener. The stored views are then dropped as well.
    mllCallToDriverClick.setOnClickListener(null);
    mllCallToDriverClick = null;
    mtvbaojingClick.setOnClickListener(null);
    mtvbaojingClick = null;
    llkefuClick.setOnClickListener(null);
    llkefuClick = null;
    llcancelTripClick.setOnClickListener(null);
    llcancelTripClick = null;
  }
}
