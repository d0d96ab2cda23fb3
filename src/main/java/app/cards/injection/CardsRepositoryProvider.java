/*
 * Supplies a CardOrderRepository by passing a CardRemover to
 * CommonCardsModule.provideCardOrderInteractor, and throws NullPointerException if the module
 * returns null.
 */
package app.cards.injection;

import cards.issuing.CardRemover;
import dagger.internal.Preconditions;
import cardorder2.CardOrderRepository;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

public final class CardsRepositoryProvider {

    public static CardOrderRepository provide(
            CommonCardsModule commonCardsModule,
            CardRemover removerCard
    ) {
        return Preconditions.checkNotNullFromProvides(
            commonCardsModule.provideCardOrderInteractor(removerCard)
        );
    }
}
