/*
 * Binds the recycler_flip layout: a StateFlipViewGroup root holding a RecyclerView, a placeholder
 * view and a FrameLayout. bind resolves the three children by id and exposes the root twice, as
 * root and as flipGroup. inflate inflates without attaching, adds the view to the parent on
 * request and then binds it.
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

public final class RecyclerFlipBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * The same object as root, taken by casting rather than by lookup.
     */
    @NonNull
    public final StateFlipViewGroup flipGroup;

    /**
     * Resolved from ButtonIds.empty_state and typed as a plain View.
     */
    @NonNull
    public final View placeholderView;

    /**
     * Filled from the shared CommonIdRes.content id.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final StateFlipViewGroup root;

    private RecyclerFlipBinding(@NonNull StateFlipViewGroup root, @NonNull RecyclerView recyclerView, @NonNull View placeholderView, @NonNull FrameLayout frameContainer, @NonNull StateFlipViewGroup flipGroup) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.placeholderView = placeholderView;
        this.frameContainer = frameContainer;
        this.flipGroup = flipGroup;
    }

    @Override
    @NonNull
    public StateFlipViewGroup getRoot() {
        return this.root;
    }

    @NonNull
    public static RecyclerFlipBinding bind(@NonNull View rootView) {
        int id = CommonIdRes.content;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = ButtonIds.empty_state;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView != null) {
                id = IdRes2.loading_container;
                FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
                if (frameContainer != null) {
                    // The root is cast twice to the same type; a root of another type throws
                    // ClassCastException instead of the missing-view error.
                    StateFlipViewGroup flipGroup = (StateFlipViewGroup) rootView;
                    return new RecyclerFlipBinding((StateFlipViewGroup) rootView, recyclerView, placeholderView, frameContainer, flipGroup);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerFlipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes2.recycler_flip, parent, false);
        // parent is dereferenced here, so callers that pass true must also pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
