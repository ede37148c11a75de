// Stand-in for AnyLayer (per.goweii.anylayer, not served here): entry point that makes dialog layers.
package per.goweii.anylayer;

import android.content.Context;

public final class AnyLayer {

    private AnyLayer() {
    }

    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }
}
