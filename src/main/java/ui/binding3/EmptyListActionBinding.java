/*
 * Gives typed access to the views of a layout whose root is a LinearLayout holding a list, an
 * empty-state view, a headline with a primary action, a content layout and a state flipper.
 * inflate builds the tree and passes it to bind. bind finds the five views by ID, mixing IDs from
 * ViewIds and SharedViewIds. It either returns a binding that keeps them or throws, naming the
 * first ID it could not find.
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

public final class EmptyListActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EmptyStateView emptyStateView;

    @NonNull
    public final HeadlinePrimaryActionView actionView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final StateFlipViewGroup stateFlipView;

    private EmptyListActionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull EmptyStateView emptyStateView, @NonNull HeadlinePrimaryActionView actionView,
            @NonNull LinearLayout contentLayout, @NonNull StateFlipViewGroup stateFlipView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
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
    public static EmptyListActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, which may be null when not attaching, only supplies layout params here. The
        // view is added to it below, after inflation, when attachToParent is true.
        View root = inflater.inflate(LayoutIds.emptyListAction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyListActionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup breaks out on a missing view so that its ID can be reported below.
        missingId: {
            // Lookups run in field order, and the first failure ends the block, so a layout
            // missing both the list and the empty state reports only the list's ID.
            id = ViewIds.list;
            // findChildViewById is generic, so a view found under this ID but of another class
            // fails with ClassCastException on this assignment instead of reaching the null check.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = SharedViewIds.emptyState;
            EmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }

            id = ViewIds.headlineAction;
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

            return new EmptyListActionBinding((LinearLayout) rootView, recyclerView, emptyStateView, actionView, contentLayout, stateFlipView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException, an unchecked exception, so callers
        // are not forced to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
