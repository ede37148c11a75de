// Stand-in for AnyLayer (per.goweii.anylayer, not served here): base layer type and its callbacks.
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

public abstract class Layer {

    public interface DataBinder {
        void bindData(Layer layer);
    }

    public interface OnDismissListener {
        void onDismissing(Layer layer);

        void onDismissed(Layer layer);
    }

    public interface AnimatorCreator {
        Animator createInAnimator(View target);

        Animator createOutAnimator(View target);
    }

    public abstract <V extends View> V getView(int id);

    public abstract void show();

    public abstract void dismiss();

    public abstract boolean isShow();
}
