/*
 * Binds the fee screen's info and price TextViews from the decor view, throwing if either is
 * missing or not a TextView. unbind nulls both and throws if it is called twice.
 */
package com.fentanix.app.lzcxtestdemo.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentanix.app.lzcxtestdemo.R;

public class CostQuestionActivity_ViewBinding implements Unbinder {
  private CostQuestionActivity target;

  public CostQuestionActivity_ViewBinding(CostQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CostQuestionActivity_ViewBinding(CostQuestionActivity target, View source) {
    this.target = target;

    target.mtvInfo = Utils.findRequiredViewAsType(source, R.id.mtvInfo, "field 'mtvInfo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the fields be cleared after the guard has nulled this.target.
    CostQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvInfo = null;
    target.tvPrice = null;
  }
}
