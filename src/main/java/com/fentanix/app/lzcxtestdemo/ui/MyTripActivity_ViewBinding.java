/*
 * Connects MyTripActivity's mrl field to the R.id.mRV view and clears that field on unbind.
 */
package com.fentanix.app.lzcxtestdemo.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentanix.app.lzcxtestdemo.R;

public class MyTripActivity_ViewBinding implements Unbinder {
  private MyTripActivity target;

  /**
   * Looks views up from the activity window's decor view.
   */
  public MyTripActivity_ViewBinding(MyTripActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTripActivity_ViewBinding(MyTripActivity target, View source) {
    this.target = target;

    target.mrl = Utils.findRequiredViewAsType(source, R.id.mRV, "field 'mrl'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyTripActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrl = null;
  }
}
