/*
 * Binds the card screen layout. inflate creates the tree detached, attaches it only on request,
 * and delegates to bind. bind resolves three card items, a content list, an alert, an informer, a
 * shimmer include and a state flipper, nesting each lookup inside the previous success. The
 * shimmer include is wrapped by ShimmerPanelBinding.bind rather than stored as a view. The first
 * missing view stops the chain, and the exception names its ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrinia.LayoutIds;
import valrinia.ViewIdResources;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widgetV2.informer.InformerAlertView;
import ru.evtatia.sdk.gui.widgetV2.informer.InformerView;
import ru.evtatia.sdk.gui.widgetV2.list.ItemDataView;

/**
 * Binds the screen layout; eight lookups must all succeed, and coordinatorLayout is the root cast to
 * CoordinatorLayout.
 */
public final class ScreenBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final ItemDataView cardNumber;

    @NonNull
    public final ItemDataView cardExpired;

    @NonNull
    public final ItemDataView cardHolder;

    @NonNull
    public final LinearLayout itemsLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final InformerAlertView errorContainer;

    @NonNull
    public final InformerView informer;

    @NonNull
    public final ShimmerPanelBinding shimmer;

    @NonNull
    public final StateFlipViewGroup stateFlip;

    private ScreenBinding(
            @NonNull CoordinatorLayout root,
            @NonNull ItemDataView cardNumber,
            @NonNull ItemDataView cardExpired,
            @NonNull ItemDataView cardHolder,
            @NonNull LinearLayout itemsLayout,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull InformerAlertView errorContainer,
            @NonNull InformerView informer,
            @NonNull ShimmerPanelBinding shimmer,
            @NonNull StateFlipViewGroup stateFlip
    ) {
        this.root = root;
        this.cardNumber = cardNumber;
        this.cardExpired = cardExpired;
        this.cardHolder = cardHolder;
        this.itemsLayout = itemsLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.errorContainer = errorContainer;
        this.informer = informer;
        this.shimmer = shimmer;
        this.stateFlip = stateFlip;
    }

    @NonNull
    public static ScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is inflated unattached and added afterwards, so bind receives the layout
        // root. If attachToParent is true, the parent must be non-null.
        View root = inflater.inflate(LayoutIds.screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenBinding bind(@NonNull View rootView) {
        // id holds the ID currently being looked up. After a failure it is the ID reported, for
        // example thirdItem when the holder row is absent.
        int id;
        id = ViewIdResources.firstItem;
        // The ID names firstItem, secondItem and thirdItem map to the fields cardNumber,
        // cardExpired and cardHolder, in that order.
        ItemDataView cardNumber = ViewBindings.findChildViewById(rootView, id);
        if (cardNumber != null) {
            id = ViewIdResources.secondItem;
            ItemDataView cardExpired = ViewBindings.findChildViewById(rootView, id);
            if (cardExpired != null) {
                id = ViewIdResources.thirdItem;
                ItemDataView cardHolder = ViewBindings.findChildViewById(rootView, id);
                if (cardHolder != null) {
                    id = ViewIdResources.content;
                    // The result is cast to LinearLayout on assignment, so a view of another class
                    // with the content ID throws ClassCastException rather than the missing-view
                    // error.
                    LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
                    if (itemsLayout != null) {
                        // The root is cast midway through the chain. A non-CoordinatorLayout root
                        // therefore throws ClassCastException here, even if later views would also
                        // be missing.
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                        id = ViewIdResources.informerAlert;
                        InformerAlertView errorContainer = ViewBindings.findChildViewById(rootView, id);
                        if (errorContainer != null) {
                            id = ViewIdResources.informer;
                            InformerView informer = ViewBindings.findChildViewById(rootView, id);
                            if (informer != null) {
                                id = ViewIdResources.shimmer;
                                ShimmerPanelBinding shimmer;
                                // The shimmer include is found as a plain View and validated by
                                // the nested binding, which throws ClassCastException if it is not
                                // a ShimmerLayout.
                                View shimmer_ = ViewBindings.findChildViewById(rootView, id);
                                if (shimmer_ != null) {
                                    shimmer = ShimmerPanelBinding.bind(shimmer_);
                                    id = ViewIdResources.stateFlipper;
                                    StateFlipViewGroup stateFlip = ViewBindings.findChildViewById(rootView, id);
                                    if (stateFlip != null) {
                                        // rootView is cast again for the root field, so getRoot
                                        // and coordinatorLayout return the same instance.
                                        return new ScreenBinding((CoordinatorLayout) rootView, cardNumber, cardExpired, cardHolder, itemsLayout, coordinatorLayout, errorContainer, informer, shimmer, stateFlip);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here with the last ID tried, resolved to its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }
}
