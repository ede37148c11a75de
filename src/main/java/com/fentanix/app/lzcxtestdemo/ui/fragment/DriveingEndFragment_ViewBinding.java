/*
 * Connects DriveingEndFragment to the views of its layout. The constructor looks up each view by
 * id, assigns it to the fragment's matching field, and for the five clickable ids installs a
 * listener that forwards to the fragment's onClick. It also keeps those five views in its own
 * fields. unbind reverses this: it nulls the fragment's fields, removes the five listeners and
 * drops its own references, and it may run only once.
 */
package com.fentanix.app.lzcxtestdemo.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentanix.app.lzcxtestdemo.R;

public class DriveingEndFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private DriveingEndFragment target;

  /**
   * The five view fields exist so that unbind can detach listeners; mllAlipayView and
   * mllWechatView have no matching field in the fragment.
   */
  private View mvexitView;

  private View mtvWhyView;

  private View mbtnStartView;

  private View mllAlipayView;

  private View mllWechatView;

  public DriveingEndFragment_ViewBinding(final DriveingEndFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the given
    // description, when the id is missing from the layout or the view is not of the requested
    // class.
    target.mtv1 = Utils.findRequiredViewAsType(source, R.id.mtv1, "field 'mtv1'", TextView.class);
    // A clickable id is looked up once into view, so the same object is both stored in the
    // fragment and given the listener.
    view = Utils.findRequiredView(source, R.id.mvexit, "field 'mvexit' and method 'onClick'");
    target.mvexit = view;
    mvexitView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables them right after the current click is handled, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mvheard = Utils.findRequiredView(source, R.id.mvheard, "field 'mvheard'");
    target.mtvcarno = Utils.findRequiredViewAsType(source, R.id.mtvcarno, "field 'mtvcarno'", TextView.class);
    target.mtvcarbrand = Utils.findRequiredViewAsType(source, R.id.mtvcarbrand, "field 'mtvcarbrand'", TextView.class);
    target.mtvname = Utils.findRequiredViewAsType(source, R.id.mtvname, "field 'mtvname'", TextView.class);
    target.mvstart = Utils.findRequiredView(source, R.id.mvstart, "field 'mvstart'");
    target.mtvsocre = Utils.findRequiredViewAsType(source, R.id.mtvsocre, "field 'mtvsocre'", TextView.class);
    target.mvline1 = Utils.findRequiredView(source, R.id.mvline1, "field 'mvline1'");
    target.mtvtitle1 = Utils.findRequiredViewAsType(source, R.id.mtvtitle1, "field 'mtvtitle1'", TextView.class);
    target.mtvMoney = Utils.findRequiredViewAsType(source, R.id.mtvMoney, "field 'mtvMoney'", TextView.class);
    target.mtvtitle2 = Utils.findRequiredViewAsType(source, R.id.mtvtitle2, "field 'mtvtitle2'", TextView.class);
    target.mtvyouhui = Utils.findRequiredViewAsType(source, R.id.mtvyouhui, "field 'mtvyouhui'", TextView.class);
    target.mllmoney = Utils.findRequiredViewAsType(source, R.id.mllmoney, "field 'mllmoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mtvWhy, "field 'mtvWhy' and method 'onClick'");
    // castView checks the found view against TextView and throws with this description on a
    // mismatch, while the uncast view is the one that receives the listener.
    target.mtvWhy = Utils.castView(view, R.id.mtvWhy, "field 'mtvWhy'", TextView.class);
    mtvWhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mvline2 = Utils.findRequiredView(source, R.id.mvline2, "field 'mvline2'");
    target.mvchoose1 = Utils.findRequiredView(source, R.id.mvchoose1, "field 'mvchoose1'");
    target.mvchoose2 = Utils.findRequiredView(source, R.id.mvchoose2, "field 'mvchoose2'");
    target.mllpaytype = Utils.findRequiredViewAsType(source, R.id.mllpaytype, "field 'mllpaytype'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mbtnStart, "field 'mbtnStart' and method 'onClick'");
    target.mbtnStart = Utils.castView(view, R.id.mbtnStart, "field 'mbtnStart'", Button.class);
    mbtnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tvTotalFee, "field 'tvTotalFee'", TextView.class);
    // Found only to attach its listener; the fragment has no field for this id.
    view = Utils.findRequiredView(source, R.id.mllAlipay, "method 'onClick'");
    mllAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mllWechat, "method 'onClick'");
    mllWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriveingEndFragment target = this.target;
    // A second unbind finds target null and throws rather than touching the cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view hierarchy be collected even while the fragment
    // object lives on.
    target.mtv1 = null;
    target.mvexit = null;
    target.mvheard = null;
    target.mtvcarno = null;
    target.mtvcarbrand = null;
    target.mtvname = null;
    target.mvstart = null;
    target.mtvsocre = null;
    target.mvline1 = null;
    target.mtvtitle1 = null;
    target.mtvMoney = null;
    target.mtvtitle2 = null;
    target.mtvyouhui = null;
    target.mllmoney = null;
    target.mtvWhy = null;
    target.mvline2 = null;
    target.mvchoose1 = null;
    target.mvchoose2 = null;
    target.mllpaytype = null;
    target.mbtnStart = null;
    target.tvColor = null;
    target.tvTotalFee = null;

    // Listeners are removed because each anonymous listener holds the final target, which would
    // otherwise keep the fragment reachable from its views.
    mvexitView.setOnClickListener(null);
    mvexitView = null;
    mtvWhyView.setOnClickListener(null);
    mtvWhyView = null;
    mbtnStartView.setOnClickListener(null);
    mbtnStartView = null;
    mllAlipayView.setOnClickListener(null);
    mllAlipayView = null;
    mllWechatView.setOnClickListener(null);
    mllWechatView = null;
  }
}
