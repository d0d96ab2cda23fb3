/*
 * Collects the views of a card-details layout, whose root is a ConstraintLayout, into eight typed,
 * final child fields. inflate expands LayoutIds.cardDetails and passes the result to bind. bind
 * looks up each child in field order and creates the binding only after all eight were found. A
 * missing child ends in a NullPointerException naming its resource, and a child of the wrong class
 * fails at its cast with ClassCastException.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrinia.LayoutIds;
import valrinia.ViewIdResources;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;
import ru.evtatia.sdk.gui.widgetV2.card.CardDetailsView;

/**
 * Final with a private constructor, so bind is the only way to get an instance, and each instance
 * has every field non-null.
 */
public final class CardDetailsBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from the itemsRecycler id rather than one named recyclerView. cardDetailsView likewise
     * comes from the cardDetails id.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CardDetailsView cardDetailsView;

    @NonNull
    public final PrimaryButtonView primaryButton;

    @NonNull
    public final SecondaryButtonView secondaryButton;

    @NonNull
    public final TextBodyView bodyText;

    @NonNull
    public final TextTitle3View titleText;

    /**
     * The contentLayout id is read as a LinearLayout here and also in DesignSettingsBinding, where
     * it fills the field progressLayout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Called only by bind after every lookup succeeded. It copies the references and checks
     * nothing.
     */
    private CardDetailsBinding2(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
                               @NonNull CardDetailsView cardDetailsView, @NonNull PrimaryButtonView primaryButton,
                               @NonNull SecondaryButtonView secondaryButton, @NonNull TextBodyView bodyText,
                               @NonNull TextTitle3View titleText, @NonNull LinearLayout contentLayout,
                               @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.cardDetailsView = cardDetailsView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.bodyText = bodyText;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
    }

    /**
     * The inflater gets false and the view is added afterwards, so parent only supplies the root's
     * layout parameters. If attachToParent is true and parent is null, the addView call throws.
     */
    @NonNull
    public static CardDetailsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View view = inflater.inflate(LayoutIds.cardDetails, parent,
                false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static CardDetailsBinding2 bind(@NonNull View rootView) {
        // id is overwritten before each search, so if the chain stops it names the view that
        // returned null.
        int id = ViewIdResources.itemsRecycler;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = ViewIdResources.cardDetails;
            CardDetailsView cardDetailsView = (CardDetailsView) ViewBindings.findChildViewById(rootView, id);
            if (cardDetailsView != null) {
                id = ViewIdResources.primaryButton;
                PrimaryButtonView primaryButton = (PrimaryButtonView) ViewBindings.findChildViewById(rootView, id);
                if (primaryButton != null) {
                    id = ViewIdResources.secondaryButton;
                    SecondaryButtonView secondaryButton = (SecondaryButtonView) ViewBindings.findChildViewById(rootView, id);
                    if (secondaryButton != null) {
                        id = ViewIdResources.bodyText;
                        TextBodyView bodyText = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
                        if (bodyText != null) {
                            id = ViewIdResources.titleText;
                            TextTitle3View titleText = (TextTitle3View) ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = ViewIdResources.contentLayout;
                                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (contentLayout != null) {
                                    id = ViewIdResources.scrollView;
                                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                    if (scrollView != null) {
                                        // The root is cast to ConstraintLayout only after every
                                        // child is found, so a missing child is reported before a
                                        // wrong root class would be.
                                        return new CardDetailsBinding2((ConstraintLayout) rootView, recyclerView, cardDetailsView,
                                                primaryButton, secondaryButton, bodyText, titleText, contentLayout, scrollView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returned null. getResourceName converts the last assigned id
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }

    /**
     * Returns the view that bind received, typed as ConstraintLayout through a covariant override
     * of ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
