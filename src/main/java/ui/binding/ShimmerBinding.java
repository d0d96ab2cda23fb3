/*
 * Wraps a view that is itself a ShimmerLayout and exposes it as both root and shimmer. bind is the
 * only entry point, and it does no child lookup.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.evtatia.sdk.gui.widget.ShimmerLayout;

public final class ShimmerBinding implements ViewBinding {

    @NonNull
    private final ShimmerLayout root;

    @NonNull
    public final ShimmerLayout shimmer;

    private ShimmerBinding(
            @NonNull ShimmerLayout root,
            @NonNull ShimmerLayout shimmer
    ) {
        this.root = root;
        this.shimmer = shimmer;
    }

    @NonNull
    public static ShimmerBinding bind(@NonNull View rootView) {
        // Casting null would succeed and leave both fields null, so a null root is rejected here
        // with a named exception.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type throws ClassCastException.
        ShimmerLayout shimmer = (ShimmerLayout) rootView;
        return new ShimmerBinding(shimmer, shimmer);
    }

    @Override
    @NonNull
    public ShimmerLayout getRoot() {
        return root;
    }
}
