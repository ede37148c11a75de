/*
 * Connects the pay success layout to the fragment: the constructor looks up each view by id,
 * assigns it to the matching fragment field and sends clicks on four ids to the fragment's
 * onClick. ButterKnife's Utils lookups throw IllegalStateException when a required view is missing
 * or has the wrong type, so a layout change that drops an id fails at bind time rather than later.
 * The clicked views are kept in fields so unbind can detach their listeners. unbind clears the
 * fragment's fields and the kept views, and a second call throws because target is already null.
 */
package com.fentanix.app.lzcxtestdemo.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentanix.app.lzcxtestdemo.R;
import com.fentanix.app.lzcxtestdemo.view.expandablelayout.ExpandableLayout;

public class PaySuccessFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, where null also marks the bindings as
   * already cleared.
   */
  private PaySuccessFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View mtvInfoView;

  private View mvSafeView;

  private View lianxisijiView;

  private View toushuView;

  /**
   * source is the root view passed to ButterKnife.bind; every lookup searches beneath it.
   */
  public PaySuccessFragment_ViewBinding(PaySuccessFragment target, View source) {
    this.target = target;

    // Reused for each view that receives a click listener.
    View view;
    // The quoted text names the field in the exception message if the view is missing or not an
    // ExpandableLayout.
    target.mexlayout = Utils.findRequiredViewAsType(source, R.id.mexlayout, "field 'mexlayout'", ExpandableLayout.class);
    target.mtv1 = Utils.findRequiredViewAsType(source, R.id.mtv1, "field 'mtv1'", TextView.class);
    target.mtvTime = Utils.findRequiredViewAsType(source, R.id.mtvTime, "field 'mtvTime'", TextView.class);
    target.mllmoney = Utils.findRequiredViewAsType(source, R.id.mllmoney, "field 'mllmoney'", LinearLayout.class);
    // mtvInfo is both a field and a click target, so it is found once, cast for the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.mtvInfo, "field 'mtvInfo' and method 'onClick'");
    target.mtvInfo = Utils.castView(view, R.id.mtvInfo, "field 'mtvInfo'", TextView.class);
    mtvInfoView = view;
    // ButterKnife's debouncing listener briefly ignores repeated clicks before forwarding to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field's type is plain View, so no cast is needed.
    target.mvjiantou = Utils.findRequiredView(source, R.id.mvjiantou, "field 'mvjiantou'");
    target.mtvQbj = Utils.findRequiredViewAsType(source, R.id.mtv_qbj, "field 'mtvQbj'", TextView.class);
    target.mtvQbjinfo = Utils.findRequiredViewAsType(source, R.id.mtv_qbjinfo, "field 'mtvQbjinfo'", TextView.class);
    target.mtvQbPrice = Utils.findRequiredViewAsType(source, R.id.mtv_qb_price, "field 'mtvQbPrice'", TextView.class);
    target.mtvLcf = Utils.findRequiredViewAsType(source, R.id.mtv_lcf, "field 'mtvLcf'", TextView.class);
    target.mtvLcfinfo = Utils.findRequiredViewAsType(source, R.id.mtv_lcfinfo, "field 'mtvLcfinfo'", TextView.class);
    target.mtvLcfPrice = Utils.findRequiredViewAsType(source, R.id.mtv_lcf_price, "field 'mtvLcfPrice'", TextView.class);
    target.mtvScf = Utils.findRequiredViewAsType(source, R.id.mtv_scf, "field 'mtvScf'", TextView.class);
    target.mtvScfinfo = Utils.findRequiredViewAsType(source, R.id.mtv_scfinfo, "field 'mtvScfinfo'", TextView.class);
    target.mtvScfPrice = Utils.findRequiredViewAsType(source, R.id.mtv_scf_price, "field 'mtvScfPrice'", TextView.class);
    target.mtvYtf = Utils.findRequiredViewAsType(source, R.id.mtv_ytf, "field 'mtvYtf'", TextView.class);
    target.mtvYtfinfo = Utils.findRequiredViewAsType(source, R.id.mtv_ytfinfo, "field 'mtvYtfinfo'", TextView.class);
    target.mtvYtfPrice = Utils.findRequiredViewAsType(source, R.id.mtv_ytf_price, "field 'mtvYtfPrice'", TextView.class);
    target.mtvBasebz = Utils.findRequiredViewAsType(source, R.id.mtv_basebz, "field 'mtvBasebz'", TextView.class);
    target.mtvBasebzPrice = Utils.findRequiredViewAsType(source, R.id.mtv_basebz_price, "field 'mtvBasebzPrice'", TextView.class);
    target.mtvFjlqinfo = Utils.findRequiredViewAsType(source, R.id.mtv_fjlqinfo, "field 'mtvFjlqinfo'", TextView.class);
    target.mtvFjlqPrice = Utils.findRequiredViewAsType(source, R.id.mtv_fjlq_price, "field 'mtvFjlqPrice'", TextView.class);
    target.mtvFjgsinfo = Utils.findRequiredViewAsType(source, R.id.mtv_fjgsinfo, "field 'mtvFjgsinfo'", TextView.class);
    target.mtvFjgsPrice = Utils.findRequiredViewAsType(source, R.id.mtv_fjgs_price, "field 'mtvFjgsPrice'", TextView.class);
    target.mtvFjtcinfo = Utils.findRequiredViewAsType(source, R.id.mtv_fjtcinfo, "field 'mtvFjtcinfo'", TextView.class);
    target.mtvFjtcPrice = Utils.findRequiredViewAsType(source, R.id.mtv_fjtc_price, "field 'mtvFjtcPrice'", TextView.class);
    target.mvline = Utils.findRequiredView(source, R.id.mvline, "field 'mvline'");
    target.mvheard = Utils.findRequiredView(source, R.id.mvheard, "field 'mvheard'");
    target.mllStar = Utils.findRequiredViewAsType(source, R.id.mllStar, "field 'mllStar'", LinearLayout.class);
    target.mtvpingfen = Utils.findRequiredViewAsType(source, R.id.mtvpingfen, "field 'mtvpingfen'", TextView.class);
    target.mvline2 = Utils.findRequiredView(source, R.id.mvline2, "field 'mvline2'");
    target.mv1 = Utils.findRequiredView(source, R.id.mv1, "field 'mv1'");
    target.mtvbaojing = Utils.findRequiredViewAsType(source, R.id.mtvbaojing, "field 'mtvbaojing'", TextView.class);
    target.mv2 = Utils.findRequiredView(source, R.id.mv2, "field 'mv2'");
    target.mtvcalldriver = Utils.findRequiredViewAsType(source, R.id.mtvcalldriver, "field 'mtvcalldriver'", TextView.class);
    target.mv3 = Utils.findRequiredView(source, R.id.mv3, "field 'mv3'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.mtvcancelTrip = Utils.findRequiredViewAsType(source, R.id.mtvcancelTrip, "field 'mtvcancelTrip'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tvDriver, "field 'tvDriver'", TextView.class);
    // mvSafe has no field in the fragment; the view is looked up only to attach the click listener
    // and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.mvSafe, "method 'onClick'");
    mvSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // lianxisiji is bound only for clicks; onClick dispatches on its id to the driver call dialog.
    view = Utils.findRequiredView(source, R.id.lianxisiji, "method 'onClick'");
    lianxisijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // toushu is bound only for clicks; onClick dispatches on its id to WebViewActivity.
    view = Utils.findRequiredView(source, R.id.toushu, "method 'onClick'");
    toushuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must run once per binding; the fragment calls it from onDestroy.
   */
  @Override
  public void unbind() {
    PaySuccessFragment target = this.target;
    // Guards against a second call, which would otherwise null fields already cleared and touch
    // listeners already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy; any later read of
    // these fields in the fragment gets null.
    target.mexlayout = null;
    target.mtv1 = null;
    target.mtvTime = null;
    target.mllmoney = null;
    target.mtvInfo = null;
    target.mvjiantou = null;
    target.mtvQbj = null;
    target.mtvQbjinfo = null;
    target.mtvQbPrice = null;
    target.mtvLcf = null;
    target.mtvLcfinfo = null;
    target.mtvLcfPrice = null;
    target.mtvScf = null;
    target.mtvScfinfo = null;
    target.mtvScfPrice = null;
    target.mtvYtf = null;
    target.mtvYtfinfo = null;
    target.mtvYtfPrice = null;
    target.mtvBasebz = null;
    target.mtvBasebzPrice = null;
    target.mtvFjlqinfo = null;
    target.mtvFjlqPrice = null;
    target.mtvFjgsinfo = null;
    target.mtvFjgsPrice = null;
    target.mtvFjtcinfo = null;
    target.mtvFjtcPrice = null;
    target.mvline = null;
    target.mvheard = null;
    target.mllStar = null;
    target.mtvpingfen = null;
    target.mvline2 = null;
    target.mv1 = null;
    target.mtvbaojing = null;
    target.mv2 = null;
    target.mtvcalldriver = null;
    target.mv3 = null;
    target.tvPrice = null;
    target.mtvcancelTrip = null;
    target.tvDriver = null;

    // Removing the listeners drops the views' references to this binding and, through it, to the
    // fragment.
    mtvInfoView.setOnClickListener(null);
    mtvInfoView = null;
    mvSafeView.setOnClickListener(null);
    mvSafeView = null;
    lianxisijiView.setOnClickListener(null);
    lianxisijiView = null;
    toushuView.setOnClickListener(null);
    toushuView = null;
  }
}
