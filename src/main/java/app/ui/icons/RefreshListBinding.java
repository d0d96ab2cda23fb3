/*
 * Binds a layout whose root is a RefreshLayout containing a RecyclerView, an empty view, a large
 * empty-state view and a StateFlipViewGroup. inflate builds the tree from
 * ItemIconLayoutIds.refreshList, and bind resolves the children by ItemIconViewIds constants. The
 * root is stored twice, as rootView for getRoot and as the public refreshLayout field, so both
 * refer to the same object.
 */
package app.ui.icons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cardupdate.ItemIconLayoutIds;
import app.cardupdate.ItemIconViewIds;

import ru.evtatia.sdk.gui.widget.RefreshLayout;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    private final RefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View emptyView;

    @NonNull
    public final EmptyStateLargeView emptyState;

    /**
     * This is the same object getRoot returns, not a separate child view.
     */
    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final StateFlipViewGroup stateFlipGroup;

    private RefreshListBinding(
            @NonNull RefreshLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull View emptyView,
            @NonNull EmptyStateLargeView emptyState,
            @NonNull RefreshLayout refreshLayout,
            @NonNull StateFlipViewGroup stateFlipGroup) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.emptyState = emptyState;
        this.refreshLayout = refreshLayout;
        this.stateFlipGroup = stateFlipGroup;
    }

    @Override
    @NonNull
    public RefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        int id;

        missingId: {
            id = ItemIconViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ItemIconViewIds.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = ItemIconViewIds.emptyState;
            EmptyStateLargeView emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            // The root is cast directly rather than looked up, because
            // ViewBindings.findChildViewById searches only the descendants of the view it is given
            // and would not return the root itself. A root that is not a RefreshLayout throws
            // ClassCastException here, after the first three children were already found.
            RefreshLayout refreshLayout = (RefreshLayout) rootView;

            // stateFlipGroup is looked up last, so a missing one is reported only after the
            // recycler, empty view and empty state were all found.
            id = ItemIconViewIds.stateFlipGroup;
            StateFlipViewGroup stateFlipGroup = ViewBindings.findChildViewById(rootView, id);
            if (stateFlipGroup == null) {
                break missingId;
            }

            return new RefreshListBinding(refreshLayout, recyclerView, emptyView, emptyState,
                    refreshLayout, stateFlipGroup);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // parent supplies layout parameters only; a true attachToParent with a null parent fails
        // in addView.
        View root = inflater.inflate(ItemIconLayoutIds.refreshList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
