/*
 * Butter Knife binding for MainActivity, layered on the map-screen binding. The superclass binds
 * its own views first; then each required view is found in the decor view or a given source and
 * assigned, cast where the field is typed. Four views also get a DebouncingOnClickListener that
 * forwards to MainActivity.onClick, and their references are kept. unbind nulls every field,
 * detaches those listeners and then lets the superclass unbind; a second call throws.
 */
package com.fentanix.app.lzcxtestdemo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentanix.app.lzcxtestdemo.baseui.BaseMapActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseMapActivity_ViewBinding {
  private MainActivity target;

  /**
   * Held only so unbind can remove the click listeners these views were given.
   */
  private View viewMvLoc;
  private View viewMtvStartAdr;
  private View viewMllInputLoc;
  private View viewMcdCenter;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names the field and the method, and is used in the error thrown when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.mvLoc, "field 'mvLoc' and method 'onClick'");
    target.mvLoc = view;
    viewMvLoc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtvStartAdr, "field 'mtvStartAdr' and method 'onClick'");
    // The view is found first and cast afterwards, so the same untyped reference also receives the
    // listener.
    target.mtvStartAdr = Utils.castView(view, R.id.mtvStartAdr, "field 'mtvStartAdr'", TextView.class);
    viewMtvStartAdr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mllInputLoc, "field 'mllInputLoc' and method 'onClick'");
    target.mllInputLoc = Utils.castView(view, R.id.mllInputLoc, "field 'mllInputLoc'", LinearLayout.class);
    viewMllInputLoc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mvCenter, mvSafe and the last two views have no click handler, so they are only assigned.
    target.mvCenter = Utils.findRequiredView(source, R.id.mvCenter, "field 'mvCenter'");
    view = Utils.findRequiredView(source, R.id.mcdCenter, "field 'mcdCenter' and method 'onClick'");
    target.mcdCenter = Utils.castView(view, R.id.mcdCenter, "field 'mcdCenter'", CardView.class);
    viewMcdCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mvSafe = Utils.findRequiredView(source, R.id.mvSafe, "field 'mvSafe'");
    target.mflOrderIsRuning = Utils.findRequiredViewAsType(source, R.id.mflOrderIsRuning, "field 'mflOrderIsRuning'", FrameLayout.class);
    target.tvOtherOrder = Utils.findRequiredViewAsType(source, R.id.tvOtherOrder, "field 'tvOtherOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mvLoc = null;
    target.mtvStartAdr = null;
    target.mllInputLoc = null;
    target.mvCenter = null;
    target.mcdCenter = null;
    target.mvSafe = null;
    target.mflOrderIsRuning = null;
    target.tvOtherOrder = null;

    viewMvLoc.setOnClickListener(null);
    viewMvLoc = null;
    viewMtvStartAdr.setOnClickListener(null);
    viewMtvStartAdr = null;
    viewMllInputLoc.setOnClickListener(null);
    viewMllInputLoc = null;
    viewMcdCenter.setOnClickListener(null);
    viewMcdCenter = null;

    // Superclass bindings are released last, mirroring the constructor, which binds them first.
    super.unbind();
  }
}
