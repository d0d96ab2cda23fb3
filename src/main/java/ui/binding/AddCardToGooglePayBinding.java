/*
 * Collects the views of one inflated screen layout into typed, final fields so callers can reach
 * each child without repeated lookups. inflate expands LayoutIds.addCardToGooglePay and passes the
 * result to bind, and bind can also be called directly on a view inflated elsewhere. bind resolves
 * each child id in turn and creates the instance only when every lookup succeeded, so a partly
 * filled binding never exists. After construction no field changes, and the class keeps no other
 * state.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrinia.LayoutIds;
import valrinia.R;
import valrinia.ViewIdResources;
import ru.quasano.money.cards.widget.googlePay.AddCardToGooglePayView;
import ru.evtatia.sdk.gui.widget.RefreshLayout;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateView;

/**
 * Holds the views of the add-card layout, whose root is a FrameLayout. Every child field is
 * non-null after construction. Some fields are bound from ids with different names: contentContainer
 * comes from mainContent, openDetails from mainButton, progressContainer from shimmer,
 * footerLayout from footerContainer, cardsRecycler from cardsList, and addToLandaZaContainer from
 * mirPayContainer. The same id names are read
 * as other view types in DesignSettingsBinding, so each layout must give its view the type that is
 * cast here.
 */
public final class AddCardToGooglePayBinding implements ViewBinding {
    /**
     * Holds the view that bind received, so getRoot can return it as a FrameLayout rather than a
     * plain View.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found under the addCardFirst id. addToGooglePayBottom has the same class and comes from
     * addCardSecond, so only the id tells the two apart.
     */
    @NonNull
    public final AddCardToGooglePayView addToGooglePayList;

    @NonNull
    public final AddCardToGooglePayView addToGooglePayBottom;

    /**
     * bind fills this from the firstContainer id through a local named addCardContainerFirst, and
     * secondContainer follows the same pattern with its own id.
     */
    @NonNull
    public final FrameLayout firstContainer;

    @NonNull
    public final FrameLayout secondContainer;

    @NonNull
    public final RefreshLayout contentContainer;

    @NonNull
    public final PrimaryButtonView openDetails;

    /**
     * Looked up by the emptyState id.
     */
    @NonNull
    public final EmptyStateView emptyContainer;

    /**
     * Bound from the retryButton id, not from an id named done.
     */
    @NonNull
    public final PrimaryButtonView done;

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RecyclerView cardsRecycler;

    @NonNull
    public final TopBarDefault topBar;

    @NonNull
    public final FrameLayout overlayContainer;

    @NonNull
    public final FrameLayout addToLandaZaContainer;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null; the constructor only stores references. Two AddCardToGooglePayView parameters and five
     * FrameLayout children have matching types, so swapping arguments in the call still compiles
     * but binds the wrong views.
     */
    private AddCardToGooglePayBinding(@NonNull FrameLayout rootView, @NonNull AddCardToGooglePayView addToGooglePayList,
                                      @NonNull AddCardToGooglePayView addToGooglePayBottom,
                                      @NonNull FrameLayout firstContainer,
                                      @NonNull FrameLayout secondContainer,
                                      @NonNull RefreshLayout contentContainer,
                                      @NonNull PrimaryButtonView openDetails,
                                      @NonNull EmptyStateView emptyContainer, @NonNull PrimaryButtonView done,
                                      @NonNull FrameLayout progressContainer, @NonNull LinearLayout footerLayout,
                                      @NonNull RecyclerView cardsRecycler, @NonNull TopBarDefault topBar,
                                      @NonNull FrameLayout overlayContainer,
                                      @NonNull FrameLayout addToLandaZaContainer) {
        this.rootView = rootView;
        this.addToGooglePayList = addToGooglePayList;
        this.addToGooglePayBottom = addToGooglePayBottom;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.contentContainer = contentContainer;
        this.openDetails = openDetails;
        this.emptyContainer = emptyContainer;
        this.done = done;
        this.progressContainer = progressContainer;
        this.footerLayout = footerLayout;
        this.cardsRecycler = cardsRecycler;
        this.topBar = topBar;
        this.overlayContainer = overlayContainer;
        this.addToLandaZaContainer = addToLandaZaContainer;
    }

    /**
     * The inflater gets false so that parent only supplies layout parameters for the root, and the
     * view is added afterwards if requested. When attachToParent is true, parent must be non-null
     * because addView is called on it directly. The result always comes from bind, so a layout
     * without a required child fails here with NullPointerException.
     */
    @NonNull
    public static AddCardToGooglePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        final View view = inflater.inflate(LayoutIds.addCardToGooglePay, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Looks up the fifteen required children in order and stops at the first one missing. The
     * root must be a FrameLayout, or the cast in the constructor call throws ClassCastException.
     * Each child is cast to its declared type, so a view of a different type under the same id
     * throws ClassCastException.
     */
    @NonNull
    public static AddCardToGooglePayBinding bind(@NonNull View rootView) {
        // id is reassigned before each search, so when the chain falls through it still holds the
        // id of the first view that was not found, and the exception message uses that id.
        int id = ViewIdResources.addCardFirst;
        // findChildViewById searches beneath rootView and returns null when nothing carries the
        // id. A view of the wrong class throws at the cast, while a missing view yields null and
        // ends the chain.
        AddCardToGooglePayView addToGooglePayList = (AddCardToGooglePayView) ViewBindings.findChildViewById(rootView, id);
        if (addToGooglePayList != null) {
            id = ViewIdResources.addCardSecond;
            AddCardToGooglePayView addToGooglePayBottom = (AddCardToGooglePayView) ViewBindings.findChildViewById(rootView, id);
            if (addToGooglePayBottom != null) {
                id = ViewIdResources.firstContainer;
                FrameLayout addCardContainerFirst = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (addCardContainerFirst != null) {
                    id = ViewIdResources.secondContainer;
                    FrameLayout addCardContainerSecond = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (addCardContainerSecond != null) {
                        id = ViewIdResources.mainContent;
                        // mainContent is cast to RefreshLayout here, while DesignSettingsBinding
                        // reads the same id name as a LinearLayout.
                        RefreshLayout contentContainer = (RefreshLayout) ViewBindings.findChildViewById(rootView, id);
                        if (contentContainer != null) {
                            id = ViewIdResources.mainButton;
                            PrimaryButtonView openDetails = (PrimaryButtonView) ViewBindings.findChildViewById(rootView, id);
                            if (openDetails != null) {
                                id = ViewIdResources.emptyState;
                                EmptyStateView emptyContainer = (EmptyStateView) ViewBindings.findChildViewById(rootView, id);
                                if (emptyContainer != null) {
                                    id = ViewIdResources.retryButton;
                                    PrimaryButtonView done = (PrimaryButtonView) ViewBindings.findChildViewById(rootView, id);
                                    if (done != null) {
                                        id = ViewIdResources.shimmer;
                                        // The shimmer id is cast to FrameLayout here, while
                                        // DesignSettingsBinding casts it to ShimmerLayout.
                                        FrameLayout progressContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (progressContainer != null) {
                                            id = ViewIdResources.footerContainer;
                                            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (footerLayout != null) {
                                                id = ViewIdResources.cardsList;
                                                RecyclerView cardsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                if (cardsRecycler != null) {
                                                    id = ViewIdResources.topBar;
                                                    TopBarDefault topBar = (TopBarDefault) ViewBindings.findChildViewById(rootView, id);
                                                    if (topBar != null) {
                                                        id = ViewIdResources.overlayContainer;
                                                        FrameLayout overlayContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (overlayContainer != null) {
                                                            // This is the only lookup that takes its id from
                                                            // R.id instead of ViewIdResources. It is still the
                                                            // last step of the chain, so if it is missing the
                                                            // error is reported under this id's own resource
                                                            // name.
                                                            id = R.id.mir_pay_container;
                                                            FrameLayout addToLandaZaContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (addToLandaZaContainer != null) {
                                                                // Reached only when every lookup above returned a
                                                                // view. The root is cast to FrameLayout only at this
                                                                // point, so a root of another class that is also
                                                                // missing a child is reported as a missing view, not
                                                                // as a ClassCastException.
                                                                return new AddCardToGooglePayBinding((FrameLayout) rootView,
                                                                        addToGooglePayList, addToGooglePayBottom, addCardContainerFirst, addCardContainerSecond,
                                                                        contentContainer, openDetails, emptyContainer, done, progressContainer, footerLayout,
                                                                        cardsRecycler, topBar, overlayContainer, addToLandaZaContainer);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Every failed lookup falls through to here. getResourceName turns the numeric id into its
        // package:type/entry name, giving a message that points at the layout id instead of a raw
        // integer.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }

    /**
     * A covariant override of ViewBinding.getRoot, which declares View. It returns the same
     * instance that was passed to bind.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
