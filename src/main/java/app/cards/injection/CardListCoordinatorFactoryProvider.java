/*
 * Supplies a CardListCoordinatorViewModelFactory by passing a DeeplinkResolver to
 * CommonCardsModule.provideCardListCoordinatorViewModelFactory and rejecting a null result.
 */
package app.cards.injection;

import app.deeplink2.DeeplinkResolver;
import dagger.internal.Preconditions;
import ru.quasano.money.cards.di.modules.CommonCardsModule;
import ru.quasano.money.cards.listCoordinator.impl.CardListCoordinatorViewModelFactory;

public final class CardListCoordinatorFactoryProvider {

    public static CardListCoordinatorViewModelFactory provide(
            CommonCardsModule commonCardsModule,
            DeeplinkResolver deeplinkResolver
    ) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(
                commonCardsModule.provideCardListCoordinatorViewModelFactory(
                        deeplinkResolver
                )
        );
    }
}
