/*
 * Fetches a new aux token for an account that already has one, then saves it into that account's
 * stored record. The record is found by account name, decrypted, rebuilt with the token and
 * written back.
 */
package app.auth3

import app.auth2.types
import app.dao.YmAccountRepository
import app.mapping.toDecryptedYmAccount
import app.mapping.toYmAccountEntity
import auth.flow.AuxTokenResponse.AuxTokenRequest
import network.converter.ApiClient
import ru.quasano.money.account.YmAccount

class AuxTokenRefresher(
        private val client: ApiClient,
        private val ymAccountRepository: YmAccountRepository,
) {

    fun refreshAuxToken(ymAccount: YmAccount) {
        if (ymAccount.auxToken.isNullOrBlank()) {
            return
        }
        // This must come before execute, because the request is sent with whatever access token
        // the client holds.
        client.setAccessToken(ymAccount.accessToken)
        try {
            val newAuxToken = client.execute(
                    AuxTokenRequest(types)
            )
            val oldData = ymAccountRepository.getAll().firstOrNull { it.accountName == ymAccount.accountName } ?: return
            // A null at any step ends the refresh without writing.
            val account = oldData
                    .toDecryptedYmAccount()
                    ?.toBuilder()
                    ?.withAuxToken(newAuxToken.auxToken)
                    ?.build() ?: return

            ymAccountRepository.update(
                    account.toYmAccountEntity()
            )
        } catch (ignored: Exception) {
            // A failed refresh leaves the stored aux token unchanged
        }
    }
}
