/*
 * Supplies an AgreementSource, obtained from CommonCardsModule.provideCardOrdersRep with a
 * CardsService, an AccountProvider and a CardsCache.
 */
package app.cards.injection;

import account.AccountProvider;
import app.agreements.AgreementSource;
import api.cards.CardsService;
import cards.issuing.CardsCache;
import dagger.internal.Preconditions;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

public final class CardsInteractorProvider {

    public static AgreementSource provide(
            CommonCardsModule commonCardsModule,
            CardsService cardsService,
            AccountProvider accountProvider,
            CardsCache cardsCache
    ) {
        // The arguments go to the module in the same order as this method's parameters. A null
        // from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                commonCardsModule.provideCardOrdersRep(
                        cardsService,
                        accountProvider,
                        cardsCache
                )
        );
    }
}
