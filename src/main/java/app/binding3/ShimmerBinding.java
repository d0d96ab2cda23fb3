package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.evtatia.sdk.gui.widget.ShimmerLayout;

/**
 * ViewBinding for {@link ShimmerLayout}
 *
 * @see ViewBinding
 */
public final class ShimmerBinding implements ViewBinding {

    @NonNull
    private final ShimmerLayout root;

    private ShimmerBinding(@NonNull ShimmerLayout root) {
        this.root = root;
    }

    /**
     * This method is responsible to bind view to {@link ShimmerLayout}.
     *
     * @param rootView passed view
     * @return instance of {@link ShimmerBinding}
     */
    @NonNull
    public static ShimmerBinding bind(@NonNull View rootView) {
        // The explicit check keeps the null failure message naming the parameter even when callers
        // ignore the annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // The cast throws ClassCastException if the view is not a ShimmerLayout; no child
            // lookup happens because the root is the whole binding.
            return new ShimmerBinding((ShimmerLayout) rootView);
        }
    }

    @NonNull
    @Override
    public ShimmerLayout getRoot() {
        return root;
    }
}
