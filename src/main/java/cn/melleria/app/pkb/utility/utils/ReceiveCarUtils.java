package cn.melleria.app.pkb.utility.utils;

import android.view.View;

/**
 * 收车页面公用方法
 */
public class ReceiveCarUtils {

    /** Alpha of the submit button while required input is missing. */
    public static final float DISABLED_ALPHA = 0.5f;

    /**
     * Shows whether the receive-car form is complete: full opacity when it may be submitted, half
     * when something is missing. The button stays clickable; the submit action itself checks the
     * form again and names what is missing. A null button is ignored.
     */
    public static void setOkUI(View button, boolean enabled) {
        if (button == null) {
            return;
        }
        button.setAlpha(enabled ? 1.0f : DISABLED_ALPHA);
    }
}
