package cards.issuing

import api.result.Outcome
import app.cards.googlepay2.CardGooglePayTokenStatus

interface TapAndPayProvider {
    suspend fun isGooglePayAvailable(): Boolean
    suspend fun getActiveWalletId(): Outcome<String>
    suspend fun getStableHardwareId(): Outcome<String>
    suspend fun getTokenStatus(tsp: Int, tokenId: String): Outcome<CardGooglePayTokenStatus>
}
