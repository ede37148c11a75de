/*
 * Binds BaseMapActivity.mapview to the R.id.mapview view, taken from the window's decor view when
 * no source view is given, and clears the field on unbind.
 */
package com.fentanix.app.lzcxtestdemo.baseui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.fentanix.app.lzcxtestdemo.R;

public class BaseMapActivity_ViewBinding implements Unbinder {
  private BaseMapActivity target;

  public BaseMapActivity_ViewBinding(BaseMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseMapActivity_ViewBinding(BaseMapActivity target, View source) {
    this.target = target;
    // Fails if the view is absent or not a MapView, naming the field in the message.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
  }

  @Override
  public void unbind() {
    BaseMapActivity target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;
  }
}
