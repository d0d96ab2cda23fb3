/*
 * Wraps a view that must be a ShimmerLayout and stores it as both root and shimmer.
 * InformerBinding builds its shimmer field by passing the view it found under the shimmer ID to
 * this bind.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.evtatia.sdk.gui.widget.ShimmerLayout;

public final class ShimmerCardBinding implements ViewBinding {

    @NonNull
    private final ShimmerLayout root;

    @NonNull
    public final ShimmerLayout shimmer;

    private ShimmerCardBinding(
            @NonNull ShimmerLayout root,
            @NonNull ShimmerLayout shimmer
    ) {
        this.root = root;
        this.shimmer = shimmer;
    }

    @NonNull
    public static ShimmerCardBinding bind(@NonNull View rootView) {
        // The null check is needed because the cast below would accept null and yield a binding
        // with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A found view that is not a ShimmerLayout throws ClassCastException, which then
        // propagates out of InformerBinding.bind.
        ShimmerLayout shimmer = (ShimmerLayout) rootView;
        return new ShimmerCardBinding(shimmer, shimmer);
    }

    @Override
    @NonNull
    public ShimmerLayout getRoot() {
        return root;
    }
}
