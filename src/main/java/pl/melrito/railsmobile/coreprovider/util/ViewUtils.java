package pl.melrito.railsmobile.coreprovider.util;

import android.view.Window;
import android.view.WindowManager;

/**
 * View and window helpers shared by the screens.
 */
public class ViewUtils {

    /**
     * Screens open with the soft keyboard hidden, and it pans the content when shown.
     */
    public static void applyWindowFlags(Window window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
