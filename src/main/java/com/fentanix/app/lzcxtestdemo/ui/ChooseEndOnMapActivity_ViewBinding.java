/*
 * Binding that extends the base map activity's binding. The parent constructor binds the inherited
 * views first. This one then fills mvCenter and mtvEndAdr and routes debounced taps on the start
 * button to onClick.
 */
package com.fentanix.app.lzcxtestdemo.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentanix.app.lzcxtestdemo.R;
import com.fentanix.app.lzcxtestdemo.baseui.BaseMapActivity_ViewBinding;

public class ChooseEndOnMapActivity_ViewBinding extends BaseMapActivity_ViewBinding {
  private ChooseEndOnMapActivity target;

  private View viewMbtnStart;

  public ChooseEndOnMapActivity_ViewBinding(ChooseEndOnMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseEndOnMapActivity_ViewBinding(final ChooseEndOnMapActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mvCenter = Utils.findRequiredView(source, R.id.mvCenter, "field 'mvCenter'");
    // Also checks that the view is a TextView and throws otherwise.
    target.mtvEndAdr = Utils.findRequiredViewAsType(source, R.id.mtvEndAdr, "field 'mtvEndAdr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mbtnStart, "method 'onClick'");
    viewMbtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled. This class's bindings
    // are released before super.unbind, the reverse of construction order.
    ChooseEndOnMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mvCenter = null;
    target.mtvEndAdr = null;

    viewMbtnStart.setOnClickListener(null);
    viewMbtnStart = null;

    super.unbind();
  }
}
