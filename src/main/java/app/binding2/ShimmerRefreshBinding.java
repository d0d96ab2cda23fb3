/*
 * Binds the shimmer_refresh layout, whose root is a RefreshLayout containing a state flipper, a
 * RecyclerView, a placeholder view and a ShimmerLayout. bind looks up four children and uses the
 * root itself as refreshLayout, so root and refreshLayout are the same object. inflate creates the
 * tree unattached, adds it to the parent on request and then binds it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import budgets.IdRes2;
import budgets.LayoutRes2;
import common.CommonIdRes;
import ru.evtatia.sdk.gui.widget.RefreshLayout;
import ru.evtatia.sdk.gui.widget.ShimmerLayout;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import app.events.ButtonIds;

public final class ShimmerRefreshBinding implements ViewBinding {
    /**
     * Found by the state_flipper id as a child of the root, not as the root itself.
     */
    @NonNull
    public final StateFlipViewGroup flipGroup;

    @NonNull
    public final View placeholderView;

    /**
     * The same instance as root.
     */
    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Resolved from the loading_container id.
     */
    @NonNull
    public final ShimmerLayout shimmerLayout;

    @NonNull
    private final RefreshLayout root;

    private ShimmerRefreshBinding(@NonNull RefreshLayout root, @NonNull RecyclerView recyclerView, @NonNull View placeholderView, @NonNull ShimmerLayout shimmerLayout, @NonNull RefreshLayout refreshLayout, @NonNull StateFlipViewGroup flipGroup) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.placeholderView = placeholderView;
        this.shimmerLayout = shimmerLayout;
        this.refreshLayout = refreshLayout;
        this.flipGroup = flipGroup;
    }

    @Override
    @NonNull
    public RefreshLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ShimmerRefreshBinding bind(@NonNull View rootView) {
        int id = CommonIdRes.content;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = ButtonIds.empty_state;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView != null) {
                id = IdRes2.loading_container;
                ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
                if (shimmerLayout != null) {
                    // This cast sits between lookups but does not change id. A wrong root type
                    // therefore throws ClassCastException before state_flipper is searched, while
                    // a missing state_flipper still reports state_flipper.
                    RefreshLayout refreshLayout = (RefreshLayout) rootView;
                    id = IdRes2.state_flipper;
                    StateFlipViewGroup flipGroup = ViewBindings.findChildViewById(rootView, id);
                    if (flipGroup != null) {
                        // refreshLayout is passed twice: once as the private root and once as the
                        // public field.
                        return new ShimmerRefreshBinding(refreshLayout, recyclerView, placeholderView, shimmerLayout, refreshLayout, flipGroup);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ShimmerRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes2.shimmer_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
