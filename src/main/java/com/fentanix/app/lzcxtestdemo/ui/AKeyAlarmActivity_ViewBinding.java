/*
 * Binding for the alarm screen. It finds the required alarm button in the activity's decor view
 * and routes its debounced clicks to onClick. unbind detaches the listener.
 */
package com.fentanix.app.lzcxtestdemo.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentanix.app.lzcxtestdemo.R;

public class AKeyAlarmActivity_ViewBinding implements Unbinder {
  private AKeyAlarmActivity target;

  private View viewMbtnAlarm;

  public AKeyAlarmActivity_ViewBinding(AKeyAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AKeyAlarmActivity_ViewBinding(final AKeyAlarmActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names this binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.mbtnAlarm, "method 'onClick'");
    viewMbtnAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewMbtnAlarm.setOnClickListener(null);
    viewMbtnAlarm = null;
  }
}
