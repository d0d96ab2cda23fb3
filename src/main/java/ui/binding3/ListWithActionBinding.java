/*
 * Gives typed access to a LinearLayout-rooted layout with a list, a separator, an empty-state
 * view, a headline with a primary action, a content layout and a state flipper. inflate builds the
 * tree and passes it to bind. bind resolves the six views by ID and returns a binding of final
 * fields, or throws naming the first ID it could not find.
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

import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionView;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateView;

public final class ListWithActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A plain View, taken from SharedViewIds.separator; the lookup checks only that some view has
     * this ID.
     */
    @NonNull
    public final View separatorView;

    @NonNull
    public final EmptyStateView emptyStateView;

    @NonNull
    public final HeadlinePrimaryActionView actionView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final StateFlipViewGroup stateFlipView;

    private ListWithActionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull View separatorView, @NonNull EmptyStateView emptyStateView,
            @NonNull HeadlinePrimaryActionView actionView, @NonNull LinearLayout contentLayout,
            @NonNull StateFlipViewGroup stateFlipView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.separatorView = separatorView;
        this.emptyStateView = emptyStateView;
        this.actionView = actionView;
        this.contentLayout = contentLayout;
        this.stateFlipView = stateFlipView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListWithActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.listWithAction, parent, false);
        // When attaching, parent must be non-null, since addView is called on it. When not
        // attaching, the returned binding's root has no parent until the caller adds it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListWithActionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup breaks out on a missing view so that its ID can be reported below.
        missingId: {
            id = ViewIds.list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = SharedViewIds.separator;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = SharedViewIds.emptyState;
            EmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }

            // The headline is found under ViewIds.listHeadline, while the other headline binding
            // here uses ViewIds.headlineAction. A tree made for one layout therefore fails the
            // other's headline lookup unless it also carries this ID.
            id = ViewIds.listHeadline;
            HeadlinePrimaryActionView actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            id = SharedViewIds.content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.stateFlipper;
            StateFlipViewGroup stateFlipView = ViewBindings.findChildViewById(rootView, id);
            if (stateFlipView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after the six lookups, so a wrongly
            // typed root is detected after the missing-view checks.
            return new ListWithActionBinding((LinearLayout) rootView, recyclerView, separatorView, emptyStateView, actionView, contentLayout, stateFlipView);
        }
        // On failure id holds the last ID tried. For a layout lacking only the state flipper, five
        // lookups pass and ViewIds.stateFlipper is the name reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
