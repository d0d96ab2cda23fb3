/*
 * Fills five fields of an OrderCoordinatorFragment from separate static setters: a
 * CardIssuingService, an AnalyticsListener, an AccountProvider, a CardNavigator and a
 * MockCardOrderRepository. The setters share no state and touch distinct fields, so their call
 * order does not matter.
 */
package cards.order.di;

import account.AccountProvider;

import analytics4.AnalyticsListener;

import app.cards.navigation.CardNavigator;

import cards.issuing.CardIssuingService;

import ru.quasano.money.cards.order.coordinator.view.OrderCoordinatorFragment;
import ru.quasano.money.cards.repository.MockCardOrderRepository;

public final class OrderCoordinatorFragmentInjector {

    /**
     * The CardIssuingService is kept in the field named repository.
     */
    public static void injectRepository(
        OrderCoordinatorFragment instance,
        CardIssuingService repository
    ) {
        instance.repository = repository;
    }

    public static void injectAnalyticsSender(
        OrderCoordinatorFragment instance,
        AnalyticsListener analyticsSender
    ) {
        instance.analyticsSender = analyticsSender;
    }

    public static void injectAccountProvider(
        OrderCoordinatorFragment instance,
        AccountProvider accountProvider
    ) {
        instance.accountProvider = accountProvider;
    }

    /**
     * The CardNavigator is kept in the field named cardsIntegration.
     */
    public static void injectCardsIntegration(
        OrderCoordinatorFragment instance,
        CardNavigator cardsIntegration
    ) {
        instance.cardsIntegration = cardsIntegration;
    }

    /**
     * Sets mockCardOrderRepository independently of repository, so both fields can hold values at
     * once.
     */
    public static void injectMockCardOrderRepository(
        OrderCoordinatorFragment instance,
        MockCardOrderRepository mockCardOrderRepository
    ) {
        instance.mockCardOrderRepository = mockCardOrderRepository;
    }
}
