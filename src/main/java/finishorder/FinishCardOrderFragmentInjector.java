/*
 * Static setters that each write one dependency straight into a field of FinishCardOrderFragment.
 * Those fields must therefore be reachable from this class. The methods are independent and can
 * run in any order. None of them checks for null, and calling one again simply replaces the
 * earlier value.
 */
package finishorder;

import analytics4.AnalyticsListener;

import app.cards.navigation.CardNavigator;

import cards.issuing.CardDetailsService;
import cards.issuing.CardIssuingService;

import ru.quasano.money.cards.order.finish.presentation.FinishCardOrderFragment;

import ui.theme.ThemeRepository;

/**
 * Field setters for FinishCardOrderFragment's injected members, called by the cards component
 * before the fragment uses them. Each method fills the field it is named after.
 */
public final class FinishCardOrderFragmentInjector {

    public static void injectThemeResolver(FinishCardOrderFragment instance, ThemeRepository themeResolver) {
        instance.themeResolver = themeResolver;
    }

    /**
     * The parameter is a CardIssuingService, so the fragment's cardOrderRepository field must
     * accept that type.
     */
    public static void injectCardOrderRepository(FinishCardOrderFragment instance, CardIssuingService cardOrderRepository) {
        instance.cardOrderRepository = cardOrderRepository;
    }

    /**
     * The field named for tokenization receives a CardDetailsService.
     */
    public static void injectCardTokenizationRepository(FinishCardOrderFragment instance,
            CardDetailsService cardTokenizationRepository) {
        instance.cardTokenizationRepository = cardTokenizationRepository;
    }

    public static void injectAnalyticsSender(FinishCardOrderFragment instance, AnalyticsListener analyticsSender) {
        instance.analyticsSender = analyticsSender;
    }

    /**
     * The cardsIntegration field receives a CardNavigator.
     */
    public static void injectCardsIntegration(FinishCardOrderFragment instance, CardNavigator cardsIntegration) {
        instance.cardsIntegration = cardsIntegration;
    }
}
