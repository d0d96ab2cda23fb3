/*
 * Static setters that each assign one collaborator to a CardInfoFragment field: analytics, card
 * issuing and details services, navigation, money formatting and card actions. They are
 * independent of each other, run no validation, and a later call replaces an earlier value.
 */
package app.cards.injectors;

import analytics4.AnalyticsListener;

import app.cards.flow.CardActions;

import app.cards.navigation.CardNavigator;

import app.datetime.format.MoneyFormatter;

import cards.issuing.CardDetailsService;

import cards.issuing.CardIssuingService;

import ru.quasano.money.cards.info.presentation.CardInfoFragment;

public final class CardInfoFragmentInjector {

    public static void setRouter(CardInfoFragment fragment, AnalyticsListener analyticsSender) {
        fragment.analyticsSender = analyticsSender;
    }

    /**
     * Puts the CardIssuingService into cardOrderRepository; a null argument is stored unchanged.
     */
    public static void setTracker(CardInfoFragment fragment, CardIssuingService cardOrderRepository) {
        fragment.cardOrderRepository = cardOrderRepository;
    }

    public static void setFeatureToggles(CardInfoFragment fragment, CardDetailsService cardTokenizationRepository) {
        fragment.cardTokenizationRepository = cardTokenizationRepository;
    }

    /**
     * Writes the CardNavigator into cardsIntegration; use the body, not the method name, to see
     * which field is set.
     */
    public static void setAnalytics(CardInfoFragment fragment, CardNavigator cardsIntegration) {
        fragment.cardsIntegration = cardsIntegration;
    }

    public static void setCardsProvider(CardInfoFragment fragment, MoneyFormatter currencyFormatter) {
        fragment.currencyFormatter = currencyFormatter;
    }

    /**
     * Stores the CardActions in interactor; the fragment holds the reference passed, not a copy.
     */
    public static void setResourceProvider(CardInfoFragment fragment, CardActions interactor) {
        fragment.interactor = interactor;
    }
}
