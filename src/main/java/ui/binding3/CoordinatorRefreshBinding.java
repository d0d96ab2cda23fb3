/*
 * Binds the coordinator refresh layout, giving typed, final access to its top bar, content frame,
 * divider, list, progress bar, stub frame, refresh layout and state flipper. inflate builds the
 * view from LayoutIds.coordinatorRefresh and delegates to bind, which resolves the eight children
 * one after another and stops at the first one absent. A complete set goes to the private
 * constructor; otherwise a NullPointerException names the missing resource.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.events.ButtonIds;

import ids.LayoutIds;
import ids.ViewIds;

import ru.evtatia.sdk.gui.widget.RefreshLayout;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.TopBarDefault;

public final class CoordinatorRefreshBinding implements ViewBinding {

    /**
     * The CoordinatorLayout that bind received as rootView, exposed through getRoot.
     */
    @NonNull private final CoordinatorLayout root;

    @NonNull public final TopBarDefault topBar;
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final View divider;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final FrameLayout stubFrame;
    @NonNull public final RefreshLayout refreshLayout;
    @NonNull public final StateFlipViewGroup stateFlip;

    private CoordinatorRefreshBinding(@NonNull CoordinatorLayout root,
                                      @NonNull TopBarDefault topBar,
                                      @NonNull FrameLayout contentFrame,
                                      @NonNull View divider,
                                      @NonNull RecyclerView recyclerView,
                                      @NonNull ProgressBar progressBar,
                                      @NonNull FrameLayout stubFrame,
                                      @NonNull RefreshLayout refreshLayout,
                                      @NonNull StateFlipViewGroup stateFlip) {
        this.root = root;
        this.topBar = topBar;
        this.contentFrame = contentFrame;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.stubFrame = stubFrame;
        this.refreshLayout = refreshLayout;
        this.stateFlip = stateFlip;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static CoordinatorRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the view layout parameters from parent without
        // attaching it; attachToParent true then adds it explicitly, which requires parent to be
        // non-null.
        View root = inflater.inflate(LayoutIds.coordinatorRefresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoordinatorRefreshBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the code after this block; id keeps the ID of the lookup
        // that failed because it is reassigned right before every search.
        missingId: {
            // Lookups search rootView's descendants; ViewIds.appBar is checked first, so a layout
            // missing both the app bar and the list reports only the app bar.
            id = ViewIds.appBar;
            TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            id = ViewIds.content;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }
            id = ButtonIds.emptyView;
            // Typed as plain View, so whatever view carries ButtonIds.emptyView is accepted here.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = ViewIds.recyclerView;
            // If a view with this ID exists but is not a RecyclerView, the assignment fails with
            // ClassCastException rather than the missing-view error.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = ViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = ButtonIds.footer;
            FrameLayout stubFrame = ViewBindings.findChildViewById(rootView, id);
            if (stubFrame == null) {
                break missingId;
            }
            id = ViewIds.refreshLayout;
            RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = ViewIds.stateFlipper;
            StateFlipViewGroup stateFlip = ViewBindings.findChildViewById(rootView, id);
            if (stateFlip == null) {
                break missingId;
            }

            // Runs only after all eight lookups returned non-null; rootView must itself be a
            // CoordinatorLayout or the cast throws ClassCastException.
            return new CoordinatorRefreshBinding((CoordinatorLayout) rootView,
                    topBar,
                    contentFrame,
                    divider,
                    recyclerView,
                    progressBar,
                    stubFrame,
                    refreshLayout,
                    stateFlip);
        }
        // The numeric id is resolved to its resource name for a readable message, so an ID unknown
        // to the resources would surface as a resources exception instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
