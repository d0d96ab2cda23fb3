/*
 * Gives typed access to a LinearLayout-rooted list screen: a top bar, a refresh layout around a
 * list, a large empty-state view, a content layout and a state flipper. inflate builds the tree
 * and passes it to bind. bind resolves six views by ID, mixing ViewIds with SharedViewIds, and
 * returns a binding holding them, or throws naming the first ID with no view.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.LayoutIds;
import ids.ViewIds;
import shared.SharedViewIds;

import ru.evtatia.sdk.gui.widget.RefreshLayout;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView;

public final class LargeEmptyListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Declared as EmptyStateLargeView although the ID comes from SharedViewIds.emptyState. The
     * view found under that ID in this layout must be of that class, or the lookup in bind fails
     * with ClassCastException.
     */
    @NonNull
    public final EmptyStateLargeView emptyStateView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final StateFlipViewGroup stateFlipView;

    @NonNull
    public final TopBarDefault topBar;

    private LargeEmptyListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull EmptyStateLargeView emptyStateView, @NonNull LinearLayout contentLayout,
            @NonNull RefreshLayout refreshLayout, @NonNull StateFlipViewGroup stateFlipView,
            @NonNull TopBarDefault topBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyStateView = emptyStateView;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.stateFlipView = stateFlipView;
        this.topBar = topBar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LargeEmptyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout root, not the parent, is what bind receives in both branches, since the
        // parent is only used for layout params during inflation and for addView afterwards.
        View root = inflater.inflate(LayoutIds.largeEmptyList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LargeEmptyListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup breaks out on a missing view so that its ID can be reported below.
        missingId: {
            // The list is read from ViewIds.refreshList, not the ViewIds.list used by the other
            // list bindings here. It is looked up first, so a missing list is reported before any
            // other gap.
            id = ViewIds.refreshList;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = SharedViewIds.emptyState;
            EmptyStateLargeView emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }

            id = SharedViewIds.content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.refreshLayout;
            RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = ViewIds.stateFlipper;
            StateFlipViewGroup stateFlipView = ViewBindings.findChildViewById(rootView, id);
            if (stateFlipView == null) {
                break missingId;
            }

            id = ViewIds.topBar;
            TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Every view passed here has passed its null check, which is why the constructor can
            // declare all of them @NonNull.
            return new LargeEmptyListBinding((LinearLayout) rootView, recyclerView, emptyStateView, contentLayout, refreshLayout, stateFlipView, topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix and the resource name with concat, so the thrown text
        // always ends in the missing ID's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
