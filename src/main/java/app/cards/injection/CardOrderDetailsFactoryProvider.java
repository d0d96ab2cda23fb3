/*
 * Supplies a CardOrderDetailsViewModelFactory by passing a CardOrderRepository and an
 * AnalyticsListener, in that order, to CommonCardsModule.provideCardOrderDetailsViewModelFactory.
 */
package app.cards.injection;

import analytics4.AnalyticsListener;
import cardorder2.CardOrderRepository;
import dagger.internal.Preconditions;
import ru.quasano.money.cards.details.orderInfo.impl.CardOrderDetailsViewModelFactory;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

public final class CardOrderDetailsFactoryProvider {

    public static CardOrderDetailsViewModelFactory provide(
            CommonCardsModule commonCardsModule,
            CardOrderRepository cardsRepository,
            AnalyticsListener analyticsListener
    ) {
        // A null result from the module stops here with a NullPointerException instead of reaching
        // the code that asked for the factory.
        return Preconditions.checkNotNullFromProvides(
                commonCardsModule.provideCardOrderDetailsViewModelFactory(
                        cardsRepository,
                        analyticsListener
                )
        );
    }
}
