package app.cards.injection

import accountdetails2.AccountDetailsLoader
import accountdetails2.AccountDetailsRepository
import content.ContentApi2

class CardsApiModule() {

    /**
     * Exposes the repository only through the AccountDetailsLoader interface.
     */
    fun createCardsApi(staticApi: ContentApi2): AccountDetailsLoader =
        AccountDetailsRepository(staticApi)
}
