/*
 * Declares the suspending card-wallet operations; every call returns an Outcome, so results and
 * failures both come back as values.
 */
package app.cards.repository

import android.content.Intent
import api.result.Outcome
import app.landaza.model.HostInfo
import app.landaza.model.MirCardInfo
import app.landaza.model.MirCardResult

interface LandaZaGateway {
    suspend fun bindCard(encryptedCardData: String): Outcome<Intent>
    suspend fun getWalletInfo(): Outcome<HostInfo>
    suspend fun getCards(): Outcome<List<MirCardInfo>>
    suspend fun getCard(emitentToken: String): Outcome<MirCardResult>
    suspend fun isAvailable(): Outcome<Boolean>
    suspend fun getSessionId(): Outcome<String>
}
