/*
 * Declares suspending card loads that return an Outcome: token references by card id, or a string
 * when host info is given.
 */
package app.cards.repository

import api.result.Outcome
import app.landaza.model.HostInfo
import app.landaza.model.TokenReference

interface CardRepository {

    suspend fun loadCardDetails(cardId: String): Outcome<List<TokenReference>>

    suspend fun loadCardWithHost(cardId: String, hostInfo: HostInfo): Outcome<String>
}
