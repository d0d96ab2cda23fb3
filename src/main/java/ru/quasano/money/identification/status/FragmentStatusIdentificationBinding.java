/*
 * Typed view holder for the fragment_status_identification layout. inflate inflates the layout and
 * hands its root to bind, which looks up each required child by id and builds the holder; its
 * fields then give direct access to those views. The root must be a NestedScrollView, because bind
 * casts it. Any missing child makes bind throw, naming the resource of the first id that was not
 * found.
 */
package ru.quasano.money.identification.status;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import identification.R;

import ru.quasano.money.identification.view.IdentificationStatusCardView;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

/**
 * Holds the views of one identification status page (fragment_status_identification): the status
 * card, the limits and features containers, the details link and the action button with its
 * container.
 */
public final class FragmentStatusIdentificationBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final IdentificationStatusCardView statusCard;

    @NonNull
    public final LinearLayout limitsContainer;

    @NonNull
    public final LinearLayout featuresContainer;

    @NonNull
    public final TextBodyView detailsView;

    @NonNull
    public final FrameLayout buttonActionContainer;

    @NonNull
    public final PrimaryButtonView actionButton;

    /**
     * Private: instances come only from bind, after every view has been found non-null.
     */
    private FragmentStatusIdentificationBinding(
            @NonNull NestedScrollView rootView,
            @NonNull IdentificationStatusCardView statusCard,
            @NonNull LinearLayout limitsContainer,
            @NonNull LinearLayout featuresContainer,
            @NonNull TextBodyView detailsView,
            @NonNull FrameLayout buttonActionContainer,
            @NonNull PrimaryButtonView actionButton) {
        this.rootView = rootView;
        this.statusCard = statusCard;
        this.limitsContainer = limitsContainer;
        this.featuresContainer = featuresContainer;
        this.detailsView = detailsView;
        this.buttonActionContainer = buttonActionContainer;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStatusIdentificationBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // Inflated unattached so the attach decision is made below; parent may be null only when
        // attachToParent is false, otherwise addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_status_identification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStatusIdentificationBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so after a break it names the missing view in the exception
        // message.
        int id;
        // Labeled block: a failed lookup breaks out to the throw below, and the block ends in a
        // return, so the throw is reached only through a break.
        missingId: {
            id = R.id.status_card;
            IdentificationStatusCardView statusCard = ViewBindings.findChildViewById(rootView, id);
            if (statusCard == null) {
                break missingId;
            }

            id = R.id.limits_container;
            LinearLayout limitsContainer = ViewBindings.findChildViewById(rootView, id);
            if (limitsContainer == null) {
                break missingId;
            }

            id = R.id.features_container;
            LinearLayout featuresContainer = ViewBindings.findChildViewById(rootView, id);
            if (featuresContainer == null) {
                break missingId;
            }

            id = R.id.details_view;
            TextBodyView detailsView = ViewBindings.findChildViewById(rootView, id);
            if (detailsView == null) {
                break missingId;
            }

            id = R.id.button_action_container;
            FrameLayout buttonActionContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonActionContainer == null) {
                break missingId;
            }

            id = R.id.action_button;
            PrimaryButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is another view type.
            return new FragmentStatusIdentificationBinding((NestedScrollView) rootView, statusCard,
                    limitsContainer, featuresContainer, detailsView, buttonActionContainer, actionButton);
        }
        // Example: if status_card and limits_container are found but features_container is absent,
        // id is R.id.features_container and the message ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
