/*
 * Binds the wallet screen layout, rooted in a RefreshLayout, to nineteen typed references:
 * eighteen child views found by id, plus the root itself exposed again as refreshLayout. Both
 * inflate overloads funnel into bind. bind performs the lookups one after another, abandons the
 * labelled block at the first absent view and reports its resource name. The root is cast rather
 * than looked up. The children include cards, action rows, a scroll view, a header, history and
 * migration containers, and a FragmentContainerView that can host a fragment.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.quasano.money.widget.WalletHeaderView;
import ru.evtatia.sdk.gui.widget.ContentScrollView;
import ru.evtatia.sdk.gui.widget.RefreshLayout;
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionView;
import ru.evtatia.sdk.gui.widgetV2.list.item_action.ItemVectorPrimaryActionView;

public final class WalletFragmentBinding implements ViewBinding {
    /**
     * The same object as refreshLayout, since bind sets both from rootView.
     */
    @NonNull
    private final RefreshLayout root;

    @NonNull
    public final LinearLayoutCompat actionCards;

    @NonNull
    public final ViewFlipper actionCardsAnimator;

    @NonNull
    public final LinearLayout actions;

    @NonNull
    public final Space anchorTop;

    @NonNull
    public final ItemVectorPrimaryActionView billTitle;

    @NonNull
    public final CardView cashbackCard;

    @NonNull
    public final CardView cashbackForCheckCard;

    @NonNull
    public final ItemVectorPrimaryActionView cashbackTitle;

    @NonNull
    public final ContentScrollView content;

    @NonNull
    public final ItemVectorPrimaryActionView discountCards;

    @NonNull
    public final CardView discountCardsCard;

    @NonNull
    public final CardView discountCardsContainer;

    /**
     * Declared as plain View, the only child without a specific class, so a view of any type with
     * this id is accepted.
     */
    @NonNull
    public final View favoritesTitle;

    @NonNull
    public final WalletHeaderView header;

    @NonNull
    public final FrameLayout historyContainer;

    @NonNull
    public final HeadlinePrimaryActionView historyTitle;

    @NonNull
    public final FrameLayout migrationContainer;

    /**
     * Not a child: bind assigns the root view here, so this field duplicates getRoot under another
     * name.
     */
    @NonNull
    public final RefreshLayout refreshLayout;

    /**
     * Only located by bind. Nothing here places a fragment in it.
     */
    @NonNull
    public final FragmentContainerView topUpWidgetFragment;

    /**
     * Twenty parameters, several of the same class: four CardViews, three
     * ItemVectorPrimaryActionViews, two FrameLayouts and two RefreshLayouts. The argument order in
     * bind must follow this list exactly, because a swap would still compile.
     */
    private WalletFragmentBinding(@NonNull RefreshLayout root,
            @NonNull LinearLayoutCompat actionCards, @NonNull ViewFlipper actionCardsAnimator,
            @NonNull LinearLayout actions, @NonNull Space anchorTop,
            @NonNull ItemVectorPrimaryActionView billTitle, @NonNull CardView cashbackCard,
            @NonNull CardView cashbackForCheckCard,
            @NonNull ItemVectorPrimaryActionView cashbackTitle, @NonNull ContentScrollView content,
            @NonNull ItemVectorPrimaryActionView discountCards,
            @NonNull CardView discountCardsCard, @NonNull CardView discountCardsContainer,
            @NonNull View favoritesTitle, @NonNull WalletHeaderView header,
            @NonNull FrameLayout historyContainer, @NonNull HeadlinePrimaryActionView historyTitle,
            @NonNull FrameLayout migrationContainer, @NonNull RefreshLayout refreshLayout,
            @NonNull FragmentContainerView topUpWidgetFragment) {
        this.root = root;
        this.actionCards = actionCards;
        this.actionCardsAnimator = actionCardsAnimator;
        this.actions = actions;
        this.anchorTop = anchorTop;
        this.billTitle = billTitle;
        this.cashbackCard = cashbackCard;
        this.cashbackForCheckCard = cashbackForCheckCard;
        this.cashbackTitle = cashbackTitle;
        this.content = content;
        this.discountCards = discountCards;
        this.discountCardsCard = discountCardsCard;
        this.discountCardsContainer = discountCardsContainer;
        this.favoritesTitle = favoritesTitle;
        this.header = header;
        this.historyContainer = historyContainer;
        this.historyTitle = historyTitle;
        this.migrationContainer = migrationContainer;
        this.refreshLayout = refreshLayout;
        this.topUpWidgetFragment = topUpWidgetFragment;
    }

    @Override
    @NonNull
    public RefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root gets no parent-derived layout params
        // at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so the returned view is always the layout
        // root. The parent, if given, only contributes layout params until addView runs, and that
        // call requires it to be non-null.
        View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletFragmentBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.ViewIds.action_cards;
            // A view of the wrong class under a matching id throws ClassCastException at this
            // assignment, before the null check. It is therefore not reported through the
            // missing-id message.
            LinearLayoutCompat actionCards = ViewBindings.findChildViewById(rootView, id);
            if (actionCards == null) {
                break missingId;
            }

            id = R.ViewIds.action_cards_animator;
            ViewFlipper actionCardsAnimator = ViewBindings.findChildViewById(rootView, id);
            if (actionCardsAnimator == null) {
                break missingId;
            }

            id = R.ViewIds.actions;
            LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
            if (actions == null) {
                break missingId;
            }

            id = R.ViewIds.anchor_top;
            Space anchorTop = ViewBindings.findChildViewById(rootView, id);
            if (anchorTop == null) {
                break missingId;
            }

            id = R.ViewIds.bill_title;
            ItemVectorPrimaryActionView billTitle = ViewBindings.findChildViewById(rootView, id);
            if (billTitle == null) {
                break missingId;
            }

            id = R.ViewIds.cashback_card;
            CardView cashbackCard = ViewBindings.findChildViewById(rootView, id);
            if (cashbackCard == null) {
                break missingId;
            }

            id = R.ViewIds.cashback_for_check_card;
            CardView cashbackForCheckCard = ViewBindings.findChildViewById(rootView, id);
            if (cashbackForCheckCard == null) {
                break missingId;
            }

            id = R.ViewIds.cashback_title;
            ItemVectorPrimaryActionView cashbackTitle = ViewBindings.findChildViewById(rootView, id);
            if (cashbackTitle == null) {
                break missingId;
            }

            id = R.ViewIds.content;
            ContentScrollView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.ViewIds.discount_cards;
            ItemVectorPrimaryActionView discountCards = ViewBindings.findChildViewById(rootView, id);
            if (discountCards == null) {
                break missingId;
            }

            id = R.ViewIds.discount_cards_card;
            CardView discountCardsCard = ViewBindings.findChildViewById(rootView, id);
            if (discountCardsCard == null) {
                break missingId;
            }

            id = R.ViewIds.discount_cards_container;
            CardView discountCardsContainer = ViewBindings.findChildViewById(rootView, id);
            if (discountCardsContainer == null) {
                break missingId;
            }

            id = R.ViewIds.favorites_title;
            View favoritesTitle = ViewBindings.findChildViewById(rootView, id);
            if (favoritesTitle == null) {
                break missingId;
            }

            id = R.ViewIds.header;
            WalletHeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.ViewIds.history_container;
            FrameLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
            if (historyContainer == null) {
                break missingId;
            }

            id = R.ViewIds.history_title;
            HeadlinePrimaryActionView historyTitle = ViewBindings.findChildViewById(rootView, id);
            if (historyTitle == null) {
                break missingId;
            }

            id = R.ViewIds.migration_container;
            FrameLayout migrationContainer = ViewBindings.findChildViewById(rootView, id);
            if (migrationContainer == null) {
                break missingId;
            }

            // The cast sits between lookups, in field order. If rootView is not a RefreshLayout,
            // ClassCastException is thrown here, before top_up_widget_fragment is checked.
            RefreshLayout refreshLayout = (RefreshLayout) rootView;

            id = R.ViewIds.top_up_widget_fragment;
            FragmentContainerView topUpWidgetFragment = ViewBindings.findChildViewById(rootView, id);
            // Last lookup. If only this view is absent, all seventeen earlier lookups succeeded
            // and the message names top_up_widget_fragment.
            if (topUpWidgetFragment == null) {
                break missingId;
            }

            // This second cast yields the same object as refreshLayout, so getRoot and the
            // refreshLayout field return the identical view.
            return new WalletFragmentBinding((RefreshLayout) rootView, actionCards,
                    actionCardsAnimator, actions, anchorTop, billTitle, cashbackCard,
                    cashbackForCheckCard, cashbackTitle, content, discountCards, discountCardsCard,
                    discountCardsContainer, favoritesTitle, header, historyContainer, historyTitle,
                    migrationContainer, refreshLayout, topUpWidgetFragment);
        }
        // Example: with header missing, the lookups from action_cards through favorites_title
        // succeed and id is left at the header id. The exception message then ends in the header's
        // package:id/header name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
