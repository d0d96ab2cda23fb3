/*
 * Builds the account details loader from a content API; each call returns a new
 * AccountDetailsRepository typed as AccountDetailsLoader.
 */
package app.cards.injection

import accountdetails2.AccountDetailsLoader
import accountdetails2.AccountDetailsRepository
import content.ContentApi

class CardsApiModule() {

    fun createCardsApi(staticApi: ContentApi): AccountDetailsLoader =
        AccountDetailsRepository(staticApi)
}
