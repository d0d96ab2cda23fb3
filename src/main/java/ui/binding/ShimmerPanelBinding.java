/*
 * Wraps a view that must be a ShimmerLayout and stores it as both root and shimmer. ScreenBinding
 * builds its shimmer field by passing the view it found under the shimmer ID to this bind.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.evtatia.sdk.gui.widget.ShimmerLayout;

public final class ShimmerPanelBinding implements ViewBinding {

    @NonNull
    private final ShimmerLayout root;

    @NonNull
    public final ShimmerLayout shimmer;

    private ShimmerPanelBinding(
            @NonNull ShimmerLayout root,
            @NonNull ShimmerLayout shimmer
    ) {
        this.root = root;
        this.shimmer = shimmer;
    }

    @NonNull
    public static ShimmerPanelBinding bind(@NonNull View rootView) {
        // The null check is needed because the cast below would accept null and yield a binding
        // with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A view of another type throws ClassCastException, which then propagates out of
        // ScreenBinding.bind.
        ShimmerLayout shimmer = (ShimmerLayout) rootView;
        return new ShimmerPanelBinding(shimmer, shimmer);
    }

    @Override
    @NonNull
    public ShimmerLayout getRoot() {
        return root;
    }
}
