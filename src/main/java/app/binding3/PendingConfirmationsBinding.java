/*
 * Binds a pending-confirmations screen layout to typed fields: a top bar, a RecyclerView of
 * confirmations, an empty-state container, a shimmer layout and a refresh layout. The one-argument
 * inflate delegates to the three-argument form with no parent; that form inflates the view,
 * attaches it if asked, and calls bind. bind resolves five children in a fixed order and returns a
 * binding only when all are present. The first absent one stops the chain, and its ID is named in
 * the thrown NullPointerException.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.RefreshLayout;
import ru.evtatia.sdk.gui.widget.ShimmerLayout;
import ru.evtatia.sdk.gui.widget.TopBarDefault;

/**
 * View binding for the layout activity_pending_confirmations.xml.
 *
 * @see ViewBinding
 */
public final class PendingConfirmationsBinding implements ViewBinding {

    /**
     * Private; exposed through getRoot typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView confirmationList;

    /**
     * Typed as plain View, so any widget with the empty_container ID is accepted.
     */
    @NonNull
    public final View emptyContainer;

    @NonNull
    public final ShimmerLayout shimmerContainer;

    /**
     * Resolved from R.ViewIds.swipe_refresh_container and typed as RefreshLayout.
     */
    @NonNull
    public final RefreshLayout swipeRefreshContainer;

    @NonNull
    public final TopBarDefault topBar;

    private PendingConfirmationsBinding(@NonNull LinearLayout rootView,
                                        @NonNull RecyclerView confirmationList,
                                        @NonNull View emptyContainer,
                                        @NonNull ShimmerLayout shimmerContainer,
                                        @NonNull RefreshLayout swipeRefreshContainer,
                                        @NonNull TopBarDefault topBar) {
        this.root = rootView;
        this.confirmationList = confirmationList;
        this.emptyContainer = emptyContainer;
        this.shimmerContainer = shimmerContainer;
        this.swipeRefreshContainer = swipeRefreshContainer;
        this.topBar = topBar;
    }

    /**
     * This method is responsible to bind view to LinearLayout.
     *
     * @param rootView passed view
     * @return instance of {@link PendingConfirmationsBinding}
     */
    @NonNull
    public static PendingConfirmationsBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so after a failed lookup it still names the view
        // that was not found.
        int id;
        id = R.ViewIds.confirmation_list;
        // findChildViewById searches below the root, not the root itself, and returns null if no
        // descendant has the ID; the cast throws ClassCastException on a type mismatch.
        RecyclerView confirmationList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (confirmationList != null) {
            id = R.ViewIds.empty_container;
            // No cast, so this step can fail only when the view is absent.
            View emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer != null) {
                id = R.ViewIds.shimmer_container;
                ShimmerLayout shimmerContainer = (ShimmerLayout) ViewBindings.findChildViewById(rootView, id);
                if (shimmerContainer != null) {
                    id = R.ViewIds.swipe_refresh_container;
                    RefreshLayout swipeRefreshContainer = (RefreshLayout) ViewBindings.findChildViewById(rootView, id);
                    if (swipeRefreshContainer != null) {
                        // The top bar is looked up last, so a layout missing both the list and the
                        // top bar reports only the list's ID.
                        id = R.ViewIds.top_bar;
                        TopBarDefault topBar = (TopBarDefault) ViewBindings.findChildViewById(rootView, id);
                        if (topBar != null) {
                            // Reached only when all five lookups returned non-null; the root cast
                            // assumes the layout's top view is a LinearLayout.
                            return new PendingConfirmationsBinding((LinearLayout) rootView,
                                    confirmationList, emptyContainer, shimmerContainer,
                                    swipeRefreshContainer, topBar);
                        }
                    }
                }
            }
        }
        // Example: if shimmer_container is absent, id equals R.ViewIds.shimmer_container here and
        // the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout without a parent and binds it.
     *
     * @param inflater inflater used to create the view
     */
    @NonNull
    public static PendingConfirmationsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the view detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it.
     *
     * @param inflater     inflater used to create the view
     * @param root         optional parent of the inflated view
     * @param attachToRoot whether the inflated view is added to root
     */
    @NonNull
    public static PendingConfirmationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // Passing false makes inflate return the new view, not the parent, which bind requires as
        // its root.
        View view = inflater.inflate(R.layout.activity_pending_confirmations, root, false);
        // True requires a non-null root, since addView is called on it without a check.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
