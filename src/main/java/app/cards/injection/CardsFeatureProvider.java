/*
 * Supplies a VacationsRepository built by CommonCardsModule.provideCardsRepository from a
 * CardsService, a CardsApi and a CountryDao.
 */
package app.cards.injection;

import api.cards.CardsService;
import app.cards.db.CountryDao;
import app.vacations.api.VacationsRepository;
import cards.network.CardsApi;
import dagger.internal.Preconditions;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

public final class CardsFeatureProvider {

    public static VacationsRepository provide(
            CommonCardsModule commonCardsModule,
            CardsService cardsService,
            CardsApi cardsApi,
            CountryDao countryDao
    ) {
        // The declared return type is VacationsRepository although the module method is named
        // provideCardsRepository. A null result throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(
                commonCardsModule.provideCardsRepository(
                        cardsService,
                        cardsApi,
                        countryDao
                )
        );
    }
}
