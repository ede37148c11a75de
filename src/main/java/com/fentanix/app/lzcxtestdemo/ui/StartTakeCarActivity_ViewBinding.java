/*
 * Connects StartTakeCarActivity's layout to its fields and click handler. The constructor finds
 * each required view by id, assigns mvSafe, mvLoc and mtvTripInfo, and sends clicks on four views
 * through debouncing listeners to target.onClick. It keeps each clickable view so that unbind can
 * detach the listeners later. unbind clears the target and its fields, throws if it is called a
 * second time, and passes on to the base unbind last.
 */
package com.fentanix.app.lzcxtestdemo.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentanix.app.lzcxtestdemo.R;
import com.fentanix.app.lzcxtestdemo.baseui.BaseMapActivity_ViewBinding;

public class StartTakeCarActivity_ViewBinding extends BaseMapActivity_ViewBinding {
    private StartTakeCarActivity target;

    private View viewSafe;
    private View viewLoc;
    private View viewStart;
    private View viewBack;

    public StartTakeCarActivity_ViewBinding(StartTakeCarActivity target) {
        // The window's decor view serves as the root in which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    public StartTakeCarActivity_ViewBinding(final StartTakeCarActivity target, View source) {
        // The base class binds its own views first, before this class adds its own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws, quoting this description, if the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.mvSafe, "field 'mvSafe' and method 'onClick'");
        target.mvSafe = view;
        viewSafe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mvLoc, "field 'mvLoc' and method 'onClick'");
        target.mvLoc = view;
        viewLoc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mtvTripInfo = Utils.findRequiredViewAsType(source, R.id.mtvTripInfo, "field 'mtvTripInfo'", TextView.class);
        // mbtnStart and mcdBack have no field on the activity; they are kept only in viewStart and
        // viewBack so their listeners can be removed.
        view = Utils.findRequiredView(source, R.id.mbtnStart, "method 'onClick'");
        viewStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mcdBack, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        StartTakeCarActivity target = this.target;
        // target is set to null below, so a second unbind call fails here instead of running
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mvSafe = null;
        target.mvLoc = null;
        target.mtvTripInfo = null;

        viewSafe.setOnClickListener(null);
        viewSafe = null;
        viewLoc.setOnClickListener(null);
        viewLoc = null;
        viewStart.setOnClickListener(null);
        viewStart = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

        // The base class is unbound only after this class's own fields and listeners are cleared.
        super.unbind();
    }
}
