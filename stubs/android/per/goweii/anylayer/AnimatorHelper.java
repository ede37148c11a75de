// Stand-in for AnyLayer (per.goweii.anylayer, not served here): slide-in/out translation animators.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class AnimatorHelper {

    private AnimatorHelper() {
    }

    public static Animator createLeftInAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_X, -target.getWidth(), 0f);
    }

    public static Animator createLeftOutAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_X, 0f, -target.getWidth());
    }

    public static Animator createBottomInAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.getHeight(), 0f);
    }

    public static Animator createBottomOutAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 0f, target.getHeight());
    }
}
