/*
 * Reports the keyboard shown or hidden by comparing one view's height across global layout passes.
 * A shrink counts as shown, growth counts as hidden, and an unchanged height reports nothing. The
 * last seen height is the only state.
 */
package app.util3;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import app.logging.YooLogger;

/**
 * Keyboard visibility listener class.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View view;
    private final Callback listener;
    private int lastHeight;

    public KeyboardVisibilityListener(@NonNull View view, @NonNull Callback listener) {
        this.view = view;
        this.listener = listener;
        // Seeded at construction. If the view is not yet laid out this is 0, so the first real
        // layout, for example 1800, reads as growth and reports hidden.
        lastHeight = view.getHeight();
    }

    @Override
    public void onGlobalLayout() {
        int currentHeight = view.getHeight();

        if (currentHeight < lastHeight) {
            listener.onKeyboardShown();
            YooLogger.debug("Common", "keyboard shown");
        } else if (currentHeight > lastHeight) {
            listener.onKeyboardHidden();
            YooLogger.debug("Common", "keyboard hidden");
        }

        // Updated after every pass so each change is reported once. For example, a change from
        // 1800 to 1100 reports shown, and a second pass at 1100 reports nothing.
        lastHeight = currentHeight;
    }

    public interface Callback {
        void onKeyboardShown();
        void onKeyboardHidden();
    }
}
