/*
 * Binds a layout whose root is itself a StateFlipViewGroup to typed fields for a list screen,
 * among them a RecyclerView, a headline, an informer, two empty-state views, a progress bar and a
 * top bar. inflate builds the tree from a layout resource, attaches it to a parent if asked, and
 * passes the root to bind. bind finds ten children by id beneath the root, throws on the first one
 * missing, and otherwise constructs the binding. The root doubles as stateFlip, so getRoot and
 * stateFlip return the same object.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.quasano.money.core.view.SbpBrandingView;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView;
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryLargeView;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView;
import ru.evtatia.sdk.gui.widgetV2.informer.InformerView;
import transfer.ui.TransferScreenViewIds;
import transfer.ui.ListScreenLayouts;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    private final StateFlipViewGroup rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final HeadlinePrimaryLargeView headline;

    @NonNull
    public final EmptyStateLargeView emptyStatePrimary;

    @NonNull
    public final EmptyStateLargeView emptyStateSecondary;

    @NonNull
    public final InformerView informer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SbpBrandingView sbpBranding;

    @NonNull
    public final SecondaryButtonView secondaryButton;

    /**
     * Same instance as the root. bind sets it by casting rootView instead of looking it up by id.
     */
    @NonNull
    public final StateFlipViewGroup stateFlip;

    @NonNull
    public final TopBarDefault topBar;

    /**
     * Called only from bind, once every lookup has succeeded. rootView and stateFlip receive the
     * same object here.
     */
    private ListScreenBinding(@NonNull StateFlipViewGroup rootView,
            @NonNull SecondaryButtonView secondaryButton,
            @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
            @NonNull EmptyStateLargeView emptyStatePrimary,
            @NonNull EmptyStateLargeView emptyStateSecondary,
            @NonNull InformerView informer, @NonNull HeadlinePrimaryLargeView headline,
            @NonNull ProgressBar progressBar, @NonNull SbpBrandingView sbpBranding,
            @NonNull StateFlipViewGroup stateFlip, @NonNull TopBarDefault topBar) {
        this.rootView = rootView;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.emptyStatePrimary = emptyStatePrimary;
        this.emptyStateSecondary = emptyStateSecondary;
        this.informer = informer;
        this.headline = headline;
        this.progressBar = progressBar;
        this.sbpBranding = sbpBranding;
        this.stateFlip = stateFlip;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public StateFlipViewGroup getRoot() {
        return rootView;
    }

    /**
     * Ten id lookups run in a fixed order, and the first null ends the search. A root that is not
     * a ViewGroup yields null on the very first lookup, TransferScreenViewIds.m.
     */
    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // The first missing child leaves the block with its id for the error message.
        int id;
        // Breaking out of this labeled block bypasses the return and reaches the throw, with id
        // still set to the id that failed.
        missingId: {
            id = TransferScreenViewIds.m;
            SecondaryButtonView secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = TransferScreenViewIds.o;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = TransferScreenViewIds.q;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = TransferScreenViewIds.t;
            EmptyStateLargeView emptyStatePrimary = ViewBindings.findChildViewById(rootView, id);
            if (emptyStatePrimary == null) {
                break missingId;
            }

            id = TransferScreenViewIds.u;
            EmptyStateLargeView emptyStateSecondary = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateSecondary == null) {
                break missingId;
            }

            id = TransferScreenViewIds.x;
            InformerView informer = ViewBindings.findChildViewById(rootView, id);
            if (informer == null) {
                break missingId;
            }

            id = TransferScreenViewIds.B;
            HeadlinePrimaryLargeView headline = ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }

            id = TransferScreenViewIds.F;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = TransferScreenViewIds.H;
            SbpBrandingView sbpBranding = ViewBindings.findChildViewById(rootView, id);
            if (sbpBranding == null) {
                break missingId;
            }

            // findChildViewById searches only beneath the root, so the root cannot be found by its
            // own id and is taken by cast instead. A root of another type throws
            // ClassCastException here, after the nine earlier lookups have passed and before the
            // top bar is checked.
            StateFlipViewGroup stateFlip = (StateFlipViewGroup) rootView;

            id = TransferScreenViewIds.N;
            TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Reached only if every lookup found its view. The root is cast again and passed as
            // both rootView and stateFlip.
            return new ListScreenBinding((StateFlipViewGroup) rootView, secondaryButton,
                    contentLayout, recyclerView, emptyStatePrimary, emptyStateSecondary, informer,
                    headline, progressBar, sbpBranding, stateFlip, topBar);
        }
        // Converts the failed numeric id into its resource name, so the exception message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against the parent for its layout params but not attached, so bind
        // receives the layout's own root rather than the parent.
        View root = inflater.inflate(ListScreenLayouts.n, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
