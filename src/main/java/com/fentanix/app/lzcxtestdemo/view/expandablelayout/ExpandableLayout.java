/*
 * FrameLayout that starts GONE. toggle switches it to VISIBLE when it is not visible and to GONE
 * when it is, so INVISIBLE also becomes VISIBLE.
 */
package com.fentanix.app.lzcxtestdemo.view.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 可展开/收起的布局，默认收起
 */
public class ExpandableLayout extends FrameLayout {

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void toggle() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
}
