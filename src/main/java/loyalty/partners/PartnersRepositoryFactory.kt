/*
 * Builds the partners catalog repository by passing PartnersRepositoryImpl the API, the partner
 * DAO from PrideRelDB and a private SharedPreferences file named partners_preferences.
 */
package loyalty.partners

import android.content.Context
import loyalty.cards.repository.LoyaltyCatalogRepository
import loyalty4.PrideRelApi
import ru.quasano.money.loyalty.cards.db.PrideRelDB
import ru.quasano.money.loyalty.cards.repository.PartnersRepositoryImpl

fun createPartnersRepository(context: Context, api: PrideRelApi): LoyaltyCatalogRepository {
    val partnersDao = PrideRelDB.Factory.getDatabase(context).partnerDao
    val sharedPrefs = context.getSharedPreferences("partners_preferences", Context.MODE_PRIVATE)
    return PartnersRepositoryImpl(api, partnersDao, sharedPrefs)
}
