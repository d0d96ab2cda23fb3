/*
 * Binds the recycler_flip_list layout, whose StateFlipViewGroup root contains a RecyclerView, a
 * placeholder view and a FrameLayout, to typed fields. inflate builds the tree unattached and
 * delegates to bind. bind finds the three children by id and reuses the root as flipGroup, so that
 * field and getRoot return the same view.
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

public final class RecyclerFlipListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Identical to root; it comes from casting rootView, not from a child id.
     */
    @NonNull
    public final StateFlipViewGroup flipGroup;

    /**
     * Taken from ButtonIds.empty_state and typed as a plain View.
     */
    @NonNull
    public final View placeholderView;

    /**
     * Taken from the shared CommonIdRes.content id.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final StateFlipViewGroup root;

    private RecyclerFlipListBinding(@NonNull StateFlipViewGroup root, @NonNull RecyclerView recyclerView, @NonNull View placeholderView, @NonNull FrameLayout frameContainer, @NonNull StateFlipViewGroup flipGroup) {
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
    public static RecyclerFlipListBinding bind(@NonNull View rootView) {
        int id = CommonIdRes.content;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = ButtonIds.empty_state;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView != null) {
                id = IdRes2.loading_container;
                FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
                if (frameContainer != null) {
                    // No lookup is needed for the root, but the cast throws ClassCastException if
                    // the layout root is not a StateFlipViewGroup.
                    StateFlipViewGroup flipGroup = (StateFlipViewGroup) rootView;
                    return new RecyclerFlipListBinding((StateFlipViewGroup) rootView, recyclerView, placeholderView, frameContainer, flipGroup);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerFlipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent only for layout params; the returned view is the layout root
        // that bind casts.
        View root = inflater.inflate(LayoutRes2.recycler_flip_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
