/*
 * Binds TripIngActivity's back card and dialog frame from the source view, after the base map
 * activity binding has done its own binding, and sends back-card clicks to the activity's
 * no-argument onClick() through a debouncing listener. unbind() reverses this a single time: it
 * clears both fields and the listener, then lets the base binding clear its part.
 */
package com.fentanix.app.lzcxtestdemo.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentanix.app.lzcxtestdemo.R;
import com.fentanix.app.lzcxtestdemo.baseui.BaseMapActivity_ViewBinding;

public class TripIngActivity_ViewBinding extends BaseMapActivity_ViewBinding {
  private TripIngActivity target;

  /**
   * Kept only so unbind() can remove the listener from this view.
   */
  private View mcdBackClick;

  @UiThread
  public TripIngActivity_ViewBinding(TripIngActivity target) {
    // Uses the window's decor view as the source, so the ids are looked up across the whole
    // activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripIngActivity_ViewBinding(final TripIngActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mcdBack, "field 'mcdBack' and method 'onClick'");
    target.mcdBack = Utils.castView(view, R.id.mcdBack, "field 'mcdBack'", CardView.class);
    mcdBackClick = view;
    // The anonymous listener holds target, so the view keeps the activity reachable until unbind()
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mframedialog = Utils.findRequiredViewAsType(source, R.id.mframedialog, "field 'mframedialog'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TripIngActivity target = this.target;
    // target is nulled on the first call, so a second unbind() throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mcdBack = null;
    target.mframedialog = null;

    mcdBackClick.setOnClickListener(null);
    mcdBackClick = null;

    // The subclass clears its own fields and listener first, then the base binding clears the
    // fields it bound.
    super.unbind();
  }
}
