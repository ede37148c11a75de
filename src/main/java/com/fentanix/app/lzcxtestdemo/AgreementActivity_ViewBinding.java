/*
 * Butter Knife binding for AgreementActivity: the constructor finds the required pdfView in the
 * window's decor view, or in a given source view, and assigns it to the activity. unbind clears
 * that field.
 */
package com.fentanix.app.lzcxtestdemo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    // A second unbind call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
  }
}
