/*
 * Collects the views of a design-settings layout, whose root is a ConstraintLayout, into
 * twenty-five typed, final child fields. inflate expands LayoutIds.designSettings and passes the
 * result to bind. bind resolves the children in a fixed order that differs from the field order,
 * starting with stateFlipper and ending with summaryTitle. The binding is built only when every
 * lookup succeeds, and the first missing child is reported by resource name through
 * NullPointerException. Several id names here are also read by AddCardToGooglePayBinding and
 * CardDetailsBinding2, sometimes as other view classes, so each layout must give such a view the
 * class its own binding casts to.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import valrinia.LayoutIds;
import valrinia.ViewIdResources;
import ru.quasano.money.cards.order.designSettings.view.RecycleViewWithPager;
import ru.evtatia.sdk.gui.widget.ShimmerLayout;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionLargeView;
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimarySmallView;
import ru.evtatia.sdk.gui.widget.informer.InformerDefaultView;
import ru.evtatia.sdk.gui.widget.pager.CirclePageIndicator;
import ru.evtatia.sdk.gui.widget.text.TextCaption2View;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;

/**
 * Final with a private constructor, so bind is the only way to get an instance, and each instance
 * has every field non-null.
 */
public final class DesignSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Cast to RecycleViewWithPager, so the view under the pagerRecycler id must be that class or a
     * subclass of it, or bind throws ClassCastException.
     */
    @NonNull
    public final RecycleViewWithPager pagerRecycler;

    @NonNull
    public final HeadlinePrimaryActionLargeView headlineLarge;

    /**
     * An androidx ViewPager. pageIndicator is found separately under its own id, and bind does not
     * link the two.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Looked up by the informer id.
     */
    @NonNull
    public final InformerDefaultView informer;

    /**
     * Looked up by the actionButton id, while CardDetailsBinding2 fills its primaryButton field
     * from an id named primaryButton.
     */
    @NonNull
    public final PrimaryButtonView primaryButton;

    /**
     * Uses the cardsRecycler id, while AddCardToGooglePayBinding fills its own cardsRecycler field
     * from cardsList.
     */
    @NonNull
    public final RecyclerView cardsRecycler;

    @NonNull
    public final TextCaption2View captionText;

    /**
     * Bound from the mainContent id as a LinearLayout, while AddCardToGooglePayBinding casts the
     * same id name to RefreshLayout.
     */
    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Bound from the coordinator id.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * One of three RecyclerView fields. listRecycler, secondListRecycler and cardsRecycler differ
     * only by id, so code that sets adapters must choose the field whose id matches the list it
     * means to fill.
     */
    @NonNull
    public final RecyclerView listRecycler;

    /**
     * Typed as plain View, and bind does not cast it, so any view class under the divider id is
     * accepted. separatorView is handled the same way with the separator id.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final RecyclerView secondListRecycler;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final HeadlinePrimarySmallView headlineSmall;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Resolved last in bind, so its absence is reported only after all the other children were
     * found.
     */
    @NonNull
    public final TextTitle3View summaryTitle;

    /**
     * Filled from the contentLayout id, not from an id named for progress. CardDetailsBinding2
     * also reads contentLayout as a LinearLayout.
     */
    @NonNull
    public final LinearLayout progressLayout;

    /**
     * Separate from progressLayout: loadingLayout comes from the loadingLayout id and
     * progressLayout from contentLayout. Both are LinearLayout, so only the id decides which is
     * which.
     */
    @NonNull
    public final LinearLayout loadingLayout;

    /**
     * Cast to ShimmerLayout, while AddCardToGooglePayBinding casts the shimmer id name to
     * FrameLayout.
     */
    @NonNull
    public final ShimmerLayout shimmer;

    /**
     * Uses the same scrollView id name and NestedScrollView class as CardDetailsBinding2.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View separatorView;

    /**
     * Bound from stateFlipper, the first id bind checks, so a layout without it fails before any
     * other child is searched.
     */
    @NonNull
    public final StateFlipViewGroup stateFlipView;

    @NonNull
    public final CirclePageIndicator pageIndicator;

    /**
     * The AppCompat androidx Toolbar. A layout that puts the framework android.widget.Toolbar
     * under this id fails at the cast, because the two classes are unrelated.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameter order follows the field declarations, not the lookup order in bind. Six
     * LinearLayout, three RecyclerView and two View parameters share types, so an argument swapped
     * among them still compiles but binds the wrong view. The call in bind must list its arguments
     * in exactly this order.
     */
    private DesignSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull RecycleViewWithPager pagerRecycler,
                                  @NonNull HeadlinePrimaryActionLargeView headlineLarge, @NonNull ViewPager viewPager,
                                  @NonNull InformerDefaultView informer, @NonNull PrimaryButtonView primaryButton,
                                  @NonNull RecyclerView cardsRecycler, @NonNull TextCaption2View captionText,
                                  @NonNull LinearLayout headerLayout, @NonNull CoordinatorLayout coordinatorLayout,
                                  @NonNull LinearLayout bottomLayout, @NonNull RecyclerView listRecycler,
                                  @NonNull View dividerView, @NonNull RecyclerView secondListRecycler,
                                  @NonNull LinearLayout emptyLayout, @NonNull HeadlinePrimarySmallView headlineSmall,
                                  @NonNull LinearLayout footerLayout, @NonNull TextTitle3View summaryTitle,
                                  @NonNull LinearLayout progressLayout, @NonNull LinearLayout loadingLayout,
                                  @NonNull ShimmerLayout shimmer, @NonNull NestedScrollView scrollView,
                                  @NonNull View separatorView, @NonNull StateFlipViewGroup stateFlipView,
                                  @NonNull CirclePageIndicator pageIndicator, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.pagerRecycler = pagerRecycler;
        this.headlineLarge = headlineLarge;
        this.viewPager = viewPager;
        this.informer = informer;
        this.primaryButton = primaryButton;
        this.cardsRecycler = cardsRecycler;
        this.captionText = captionText;
        this.headerLayout = headerLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.bottomLayout = bottomLayout;
        this.listRecycler = listRecycler;
        this.dividerView = dividerView;
        this.secondListRecycler = secondListRecycler;
        this.emptyLayout = emptyLayout;
        this.headlineSmall = headlineSmall;
        this.footerLayout = footerLayout;
        this.summaryTitle = summaryTitle;
        this.progressLayout = progressLayout;
        this.loadingLayout = loadingLayout;
        this.shimmer = shimmer;
        this.scrollView = scrollView;
        this.separatorView = separatorView;
        this.stateFlipView = stateFlipView;
        this.pageIndicator = pageIndicator;
        this.toolbar = toolbar;
    }

    /**
     * The inflater gets false and the view is added afterwards, so parent only supplies the root's
     * layout parameters. With attachToParent true, parent must be non-null because addView is
     * called on it. A layout missing any required child fails inside bind with
     * NullPointerException.
     */
    @NonNull
    public static DesignSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        final View view = inflater.inflate(LayoutIds.designSettings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DesignSettingsBinding bind(@NonNull View rootView) {
        // The lookup order here is the order in which missing views are detected. id is
        // overwritten before each search, so at the throw it holds the id whose lookup returned
        // null.
        int id = ViewIdResources.stateFlipper;
        StateFlipViewGroup stateFlipView = (StateFlipViewGroup) ViewBindings.findChildViewById(rootView, id);
        if (stateFlipView != null) {
            id = ViewIdResources.pagerRecycler;
            RecycleViewWithPager pagerRecycler = (RecycleViewWithPager) ViewBindings.findChildViewById(rootView, id);
            if (pagerRecycler != null) {
                id = ViewIdResources.headlineLarge;
                HeadlinePrimaryActionLargeView headlineLarge = (HeadlinePrimaryActionLargeView) ViewBindings.findChildViewById(rootView, id);
                if (headlineLarge != null) {
                    id = ViewIdResources.viewPager;
                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        id = ViewIdResources.captionText;
                        TextCaption2View captionText = (TextCaption2View) ViewBindings.findChildViewById(rootView, id);
                        if (captionText != null) {
                            id = ViewIdResources.mainContent;
                            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (headerLayout != null) {
                                id = ViewIdResources.coordinator;
                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
                                if (coordinatorLayout != null) {
                                    id = ViewIdResources.bottomLayout;
                                    LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (bottomLayout != null) {
                                        id = ViewIdResources.listRecycler;
                                        RecyclerView listRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                        if (listRecycler != null) {
                                            id = ViewIdResources.divider;
                                            // findChildViewById already returns View, so for the
                                            // divider bind checks only that the view exists and
                                            // never its class.
                                            View dividerView = ViewBindings.findChildViewById(rootView, id);
                                            if (dividerView != null) {
                                                id = ViewIdResources.secondListRecycler;
                                                RecyclerView secondListRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                if (secondListRecycler != null) {
                                                    id = ViewIdResources.emptyLayout;
                                                    LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (emptyLayout != null) {
                                                        id = ViewIdResources.headlineSmall;
                                                        HeadlinePrimarySmallView headlineSmall = (HeadlinePrimarySmallView) ViewBindings.findChildViewById(rootView, id);
                                                        if (headlineSmall != null) {
                                                            id = ViewIdResources.footerLayout;
                                                            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (footerLayout != null) {
                                                                id = ViewIdResources.actionButton;
                                                                PrimaryButtonView primaryButton = (PrimaryButtonView) ViewBindings.findChildViewById(rootView, id);
                                                                if (primaryButton != null) {
                                                                    id = ViewIdResources.contentLayout;
                                                                    LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (progressLayout != null) {
                                                                        id = ViewIdResources.informer;
                                                                        InformerDefaultView informer = (InformerDefaultView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (informer != null) {
                                                                            id = ViewIdResources.cardsRecycler;
                                                                            RecyclerView cardsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (cardsRecycler != null) {
                                                                                id = ViewIdResources.loadingLayout;
                                                                                LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (loadingLayout != null) {
                                                                                    id = ViewIdResources.shimmer;
                                                                                    ShimmerLayout shimmer = (ShimmerLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (shimmer != null) {
                                                                                        id = ViewIdResources.scrollView;
                                                                                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (scrollView != null) {
                                                                                            id = ViewIdResources.separator;
                                                                                            View separatorView = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (separatorView != null) {
                                                                                                id = ViewIdResources.pageIndicator;
                                                                                                CirclePageIndicator pageIndicator = (CirclePageIndicator) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (pageIndicator != null) {
                                                                                                    id = ViewIdResources.toolbar;
                                                                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (toolbar != null) {
                                                                                                        id = ViewIdResources.summaryTitle;
                                                                                                        TextTitle3View summaryTitle = (TextTitle3View) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (summaryTitle != null) {
                                                                                                            // Reached only after every lookup found a view. The
                                                                                                            // root is cast to ConstraintLayout only here, so a
                                                                                                            // missing child is reported before a wrong root
                                                                                                            // class. The arguments follow constructor parameter
                                                                                                            // order, not the lookup order above.
                                                                                                            return new DesignSettingsBinding((ConstraintLayout) rootView,
                                                                                                                    pagerRecycler, headlineLarge, viewPager, informer, primaryButton, cardsRecycler, captionText, headerLayout,
                                                                                                                    coordinatorLayout, bottomLayout, listRecycler, dividerView, secondListRecycler, emptyLayout, headlineSmall,
                                                                                                                    footerLayout, summaryTitle, progressLayout, loadingLayout,
                                                                                                                    shimmer, scrollView, separatorView, stateFlipView, pageIndicator, toolbar);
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
        // getResourceName turns the last assigned id into its package:type/entry name, so the
        // message names the layout id instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException here, as in AddCardToGooglePayBinding
        // and CardDetailsBinding2, so callers handling bind failures see the same exception type
        // from all three.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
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
