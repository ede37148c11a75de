// Stand-in for AnyLayer (per.goweii.anylayer, not served here): dialog shown as a full-screen view in the activity's decor view.
package per.goweii.anylayer;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DialogLayer extends Layer {

    private final Activity activity;
    private View content;
    private int gravity = Gravity.CENTER;
    private boolean cancelOnBack = true;
    private boolean cancelOnOutside = true;
    private int backgroundColor = Color.TRANSPARENT;
    private AnimatorCreator animatorCreator;
    private DataBinder dataBinder;
    private OnDismissListener dismissListener;
    private Container container;
    private Animator inAnimator;

    public DialogLayer(Context context) {
        this.activity = (Activity) context;
    }

    public DialogLayer contentView(View view) {
        content = view;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelOnBack = cancelable;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelOnOutside = cancelable;
        return this;
    }

    public DialogLayer backgroundColorInt(int color) {
        backgroundColor = color;
        return this;
    }

    public DialogLayer contentAnimator(AnimatorCreator creator) {
        animatorCreator = creator;
        return this;
    }

    public DialogLayer bindData(DataBinder binder) {
        dataBinder = binder;
        return this;
    }

    public DialogLayer onDismissListener(OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return content == null ? null : (V) content.findViewById(id);
    }

    @Override
    public void show() {
        if (container != null) {
            return;
        }
        container = new Container(activity);
        container.setBackgroundColor(backgroundColor);
        container.setOnClickListener(v -> {
            if (cancelOnOutside) {
                dismiss();
            }
        });
        if (content != null) {
            content.setClickable(true);
            container.addView(content, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.requestFocus();
        if (dataBinder != null) {
            dataBinder.bindData(this);
        }
        if (animatorCreator != null && content != null) {
            inAnimator = animatorCreator.createInAnimator(content);
            if (inAnimator != null) {
                inAnimator.start();
            }
        }
    }

    @Override
    public void dismiss() {
        if (container == null) {
            return;
        }
        // AnyLayer calls onDismissing, plays the out animation and calls onDismissed only after
        // that animation ends, while this stub makes both calls back to back, removes the view at
        // once and never calls createOutAnimator.
        if (dismissListener != null) {
            dismissListener.onDismissing(this);
        }
        if (inAnimator != null) {
            inAnimator.cancel();
            inAnimator = null;
        }
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) {
            parent.removeView(container);
        }
        container.removeAllViews();
        container = null;
        if (dismissListener != null) {
            dismissListener.onDismissed(this);
        }
    }

    @Override
    public boolean isShow() {
        return container != null;
    }

    private class Container extends FrameLayout {

        Container(Context context) {
            super(context);
            setFocusable(true);
            setFocusableInTouchMode(true);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (cancelOnBack && event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
    }
}
