/*
 * Binds the recycler_dual_view layout, whose root is a StateFlipViewGroup holding a RecyclerView,
 * two state views and a FrameLayout. bind resolves the four children by id and reuses the root
 * itself as flipGroup, so root and flipGroup are the same object. inflate creates the tree
 * unattached, adds it to the parent on request and delegates to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import budgets.IdRes2;
import budgets.LayoutRes2;
import common.CommonIdRes;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import app.events.ButtonIds;

public final class RecyclerDualViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * The same instance as root, taken by casting rootView rather than by an id lookup.
     */
    @NonNull
    public final StateFlipViewGroup flipGroup;

    /**
     * Resolved from ButtonIds.error_state and typed as a plain View.
     */
    @NonNull
    public final View firstView;

    /**
     * Resolved from ButtonIds.empty_state and typed as a plain View.
     */
    @NonNull
    public final View secondView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final StateFlipViewGroup root;

    private RecyclerDualViewBinding(@NonNull StateFlipViewGroup root, @NonNull RecyclerView recyclerView, @NonNull View firstView, @NonNull View secondView, @NonNull FrameLayout frameContainer, @NonNull StateFlipViewGroup flipGroup) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.frameContainer = frameContainer;
        this.flipGroup = flipGroup;
    }

    @Override
    @NonNull
    public StateFlipViewGroup getRoot() {
        return this.root;
    }

    @NonNull
    public static RecyclerDualViewBinding bind(@NonNull View rootView) {
        int id = CommonIdRes.content;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = ButtonIds.error_state;
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView != null) {
                id = ButtonIds.empty_state;
                View secondView = ViewBindings.findChildViewById(rootView, id);
                if (secondView != null) {
                    id = IdRes2.loading_container;
                    FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
                    if (frameContainer != null) {
                        // The root is cast, not looked up, so it needs no null check; a root of
                        // another type throws ClassCastException here.
                        StateFlipViewGroup flipGroup = (StateFlipViewGroup) rootView;
                        return new RecyclerDualViewBinding((StateFlipViewGroup) rootView, recyclerView, firstView, secondView, frameContainer, flipGroup);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerDualViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate with attach false returns the layout root itself, which bind needs for its two
        // casts to StateFlipViewGroup.
        View root = inflater.inflate(LayoutRes2.recycler_dual_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
