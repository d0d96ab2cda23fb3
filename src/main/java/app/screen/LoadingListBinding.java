/*
 * View binding for a loading list screen whose root is a CoordinatorLayout holding a refresh
 * layout, empty and error state views, a RecyclerView, a shimmer layout and a state flip group.
 * inflate creates the layout and hands it to bind, which looks up each required child by id and
 * keeps the views in final fields for the screen. If any required view is absent, bind throws a
 * NullPointerException naming that view's resource.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.widget.RefreshLayout;
import ru.evtatia.sdk.gui.widget.ShimmerLayout;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView;

import favorites.LayoutIds;
import favorites.ViewIds;

import transfer.ui.ScreenIds;

public final class LoadingListBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final EmptyStateLargeView emptyStateView;

    @NonNull
    public final EmptyStateLargeView errorStateView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerLayout shimmerLayout;

    @NonNull
    public final StateFlipViewGroup stateFlipView;

    private LoadingListBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull RefreshLayout refreshLayout,
            @NonNull EmptyStateLargeView emptyStateView,
            @NonNull EmptyStateLargeView errorStateView,
            @NonNull RecyclerView recyclerView,
            @NonNull ShimmerLayout shimmerLayout,
            @NonNull StateFlipViewGroup stateFlipView
    ) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.emptyStateView = emptyStateView;
        this.errorStateView = errorStateView;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.stateFlipView = stateFlipView;
    }

    @NonNull
    public static LoadingListBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that when a lookup fails the error can still name the
        // missing view.
        int id;
        // Views are checked in a fixed order, and the first one missing ends the search. For
        // example, if the refresh layout is found but the empty state view is not, id stays at
        // ScreenIds.emptyStateView and the message reports that name.
        id = ScreenIds.refreshLayout;
        RefreshLayout refreshLayout = (RefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout != null) {
            id = ScreenIds.emptyStateView;
            EmptyStateLargeView emptyStateView = (EmptyStateLargeView) ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView != null) {
                id = ScreenIds.errorStateView;
                EmptyStateLargeView errorStateView = (EmptyStateLargeView) ViewBindings.findChildViewById(rootView, id);
                if (errorStateView != null) {
                    id = ViewIds.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = ScreenIds.shimmerLayout;
                        ShimmerLayout shimmerLayout = (ShimmerLayout) ViewBindings.findChildViewById(rootView, id);
                        if (shimmerLayout != null) {
                            id = ViewIds.stateFlipView;
                            StateFlipViewGroup stateFlipView = (StateFlipViewGroup) ViewBindings.findChildViewById(rootView, id);
                            if (stateFlipView != null) {
                                // The root is cast without a check, so a root that is not a
                                // CoordinatorLayout throws ClassCastException here even when every
                                // child was found.
                                return new LoadingListBinding((CoordinatorLayout) rootView, refreshLayout, emptyStateView, errorStateView, recyclerView, shimmerLayout, stateFlipView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoadingListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout parameters. Attaching
        // happens below through addView when requested, which needs a non-null parent.
        View root = layoutInflater.inflate(LayoutIds.loading_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return LoadingListBinding.bind(root);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
