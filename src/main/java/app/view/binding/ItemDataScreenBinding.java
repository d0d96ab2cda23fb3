/*
 * Binds a layout whose root is a LinearLayout to thirteen typed, final child-view fields, so
 * callers reach its widgets without repeated lookups. inflate builds the view tree from a layout
 * resource, attaches it to a parent if asked, and hands the root to bind. bind looks up each child
 * by id beneath the root and either builds the binding through the private constructor or throws
 * naming the first id it could not find. Every field is assigned once in the constructor and never
 * changes.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.quasano.money.core.view.SbpBrandingView;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.FlatButtonView;
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView;
import ru.evtatia.sdk.gui.widgetV2.informer.InformerView;
import ru.evtatia.sdk.gui.widgetV2.list.ItemDataView;
import ru.evtatia.sdk.gui.widgetV2.list.item_link.ItemLinkView;
import transfer.ui.TransferScreenViewIds;
import transfer.ui.ListScreenLayouts;

public final class ItemDataScreenBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind fills it by casting the view it receives, so a root that
     * is not a LinearLayout fails with ClassCastException, and only after all thirteen child
     * lookups have passed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EmptyStateLargeView emptyStatePrimary;

    @NonNull
    public final EmptyStateLargeView emptyStateSecondary;

    @NonNull
    public final FlatButtonView flatButton;

    @NonNull
    public final InformerView informer;

    @NonNull
    public final ItemDataView itemData;

    @NonNull
    public final ItemLinkView itemLink;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SbpBrandingView sbpBranding;

    @NonNull
    public final SecondaryButtonView secondaryButton;

    @NonNull
    public final Space space;

    @NonNull
    public final StateFlipViewGroup stateFlip;

    @NonNull
    public final TopBarDefault topBar;

    private ItemDataScreenBinding(@NonNull LinearLayout rootView, @NonNull ItemDataView itemData,
            @NonNull ConstraintLayout contentLayout, @NonNull Space space,
            @NonNull EmptyStateLargeView emptyStatePrimary,
            @NonNull EmptyStateLargeView emptyStateSecondary, @NonNull InformerView informer,
            @NonNull ItemLinkView itemLink, @NonNull FlatButtonView flatButton,
            @NonNull ProgressBar progressBar, @NonNull SbpBrandingView sbpBranding,
            @NonNull StateFlipViewGroup stateFlip, @NonNull TopBarDefault topBar,
            @NonNull SecondaryButtonView secondaryButton) {
        this.rootView = rootView;
        this.itemData = itemData;
        this.contentLayout = contentLayout;
        this.space = space;
        this.emptyStatePrimary = emptyStatePrimary;
        this.emptyStateSecondary = emptyStateSecondary;
        this.informer = informer;
        this.itemLink = itemLink;
        this.flatButton = flatButton;
        this.progressBar = progressBar;
        this.sbpBranding = sbpBranding;
        this.stateFlip = stateFlip;
        this.topBar = topBar;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Runs the lookups in a fixed order and stops at the first null, so at most one missing id is
     * ever reported. findChildViewById returns null when rootView is not a ViewGroup, so such a
     * view fails on the first id, TransferScreenViewIds.h.
     */
    @NonNull
    public static ItemDataScreenBinding bind(@NonNull View rootView) {
        // The first missing child leaves the block with its id for the error message.
        int id;
        // A break from this labeled block skips the return below and falls through to the throw,
        // with id still holding the id whose lookup just failed.
        missingId: {
            id = TransferScreenViewIds.h;
            ItemDataView itemData = ViewBindings.findChildViewById(rootView, id);
            if (itemData == null) {
                break missingId;
            }

            id = TransferScreenViewIds.o;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = TransferScreenViewIds.s;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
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

            id = TransferScreenViewIds.y;
            ItemLinkView itemLink = ViewBindings.findChildViewById(rootView, id);
            if (itemLink == null) {
                break missingId;
            }

            id = TransferScreenViewIds.D;
            FlatButtonView flatButton = ViewBindings.findChildViewById(rootView, id);
            if (flatButton == null) {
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

            id = TransferScreenViewIds.K;
            StateFlipViewGroup stateFlip = ViewBindings.findChildViewById(rootView, id);
            if (stateFlip == null) {
                break missingId;
            }

            id = TransferScreenViewIds.N;
            TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = TransferScreenViewIds.R;
            SecondaryButtonView secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The cast happens here, after the
            // lookups, so a missing child is reported before a wrong root type.
            return new ItemDataScreenBinding((LinearLayout) rootView, itemData, contentLayout,
                    space, emptyStatePrimary, emptyStateSecondary, informer, itemLink, flatButton,
                    progressBar, sbpBranding, stateFlip, topBar, secondaryButton);
        }
        // getResourceName turns the numeric id into its full resource name so the message is
        // readable. For example, if the lookup for TransferScreenViewIds.s returned null, this
        // names that id, and none of the later ids were tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemDataScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that produces a detached view. With no parent, the inflater has no
        // container from which to build layout params for the root element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDataScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build the root's layout
        // params from the parent without attaching it. If attachToRoot were true, inflate would
        // return the parent, and bind would search the wrong view.
        View root = inflater.inflate(ListScreenLayouts.j, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
