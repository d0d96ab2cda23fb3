/*
 * Fetches token references and cryptograms for a card through the tokenization API. Each
 * successful response is reduced to the value that CardRepository exposes. Both methods wrap the
 * call in execute and pass on a Failure with its error unchanged.
 */
package ru.quasano.money.cards.landaZa.repository

import api.result.Outcome
import welmevel.CryptogramRequest
import app.cards.repository.CardRepository
import dorvovio.WelmeVelApi
import app.landaza.model.HostInfo
import app.landaza.model.TokenReference
import app.landaza.model.toCardListItems
import ru.quasano.money.client.api.errors.exception.execute

class LandaZaTokenizationRepositoryImpl(
    private val welmeVelTokenizationApi: WelmeVelApi
) : CardRepository {

    override suspend fun loadCardDetails(cardId: String): Outcome<List<TokenReference>> {
        // Errors thrown by the API call are converted by execute; a Failure returned by the
        // API is passed on with its error unchanged.
        return execute {
            // On success, the response's tokenReferences are converted with toCardListItems.
            when (val outcome = welmeVelTokenizationApi.getTokenReferences(cardId)) {
                is Outcome.Failure -> Outcome.Failure(outcome.error)
                is Outcome.Success -> Outcome.Success(outcome.value.tokenReferences.toCardListItems())
            }
        }
    }

    override suspend fun loadCardWithHost(
        cardId: String,
        hostInfo: HostInfo
    ): Outcome<String> {
        return execute {
            // Only walletId and deviceId from hostInfo go into the request. On success, only the
            // encryptedCardData string is returned.
            when (val outcome = welmeVelTokenizationApi.createCryptogram(
                cardId,
                CryptogramRequest(
                    hostInfo.walletId,
                    hostInfo.deviceId
                )
            )) {
                is Outcome.Failure -> Outcome.Failure(outcome.error)
                is Outcome.Success -> Outcome.Success(outcome.value.encryptedCardData)
            }
        }
    }

}
