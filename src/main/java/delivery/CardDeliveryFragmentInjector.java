package delivery;

import analytics4.AnalyticsListener;

import app.cards.navigation.CardNavigator;

import cards.issuing.CardRemover;

import ru.quasano.money.cards.details.delivery.ui.CardDeliveryFragment;

import ui.theme.ThemeRepository;

/**
 * Field setters for CardDeliveryFragment's injected members, called by the cards component before
 * the fragment uses them. Each method fills the field it is named after.
 */
public final class CardDeliveryFragmentInjector {

    public static void injectRepository(CardDeliveryFragment instance, CardRemover repository) {
        instance.repository = repository;
    }

    public static void injectIntegration(CardDeliveryFragment instance, CardNavigator integration) {
        instance.integration = integration;
    }

    public static void injectAnalyticsSender(CardDeliveryFragment instance, AnalyticsListener analyticsSender) {
        instance.analyticsSender = analyticsSender;
    }

    public static void injectNavigator(CardDeliveryFragment instance, ThemeRepository navigator) {
        instance.navigator = navigator;
    }
}
