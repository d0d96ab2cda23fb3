/*
 * Fetches account details for a list of exchange tokens and turns one returned item into a
 * saved-user entry. fetchExchangeInfo splits the tokens into batches and sends one bridge request
 * per batch. Observable.concat subscribes to these requests one after another, and flatMapIterable
 * splits each batch result into single items. Errors are logged and still passed downstream.
 * buildExchangeInfo copies the DTO's optional user fields into a SavedUsersRepository.UserEntry.
 */
package com.vk.auth.exchangetokeninfo

import com.vk.api.generated.auth.dto.AuthExchangeTokenInfoDto
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.auth.main.SavedUsersRepository
import com.vk.dto.common.id.UserId
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.core.Observable

internal object ExchangeTokenInfoHelper {

    /**
     * Maximum number of tokens per request; for example, 16 tokens become batches of 7, 7 and 2,
     * which means three requests.
     */
    private const val EXCHANGE_TOKEN_INFO_BATCH_SIZE = 7

    /**
     * An empty token list produces no requests, so the Observable completes without emitting
     * anything.
     */
    internal fun fetchExchangeInfo(exchangeTokens: List<String>): Observable<AuthExchangeTokenInfoDto> {
        // One request per batch of tokens; the batch results are combined and flattened into single items
        return Observable.concat(
            exchangeTokens
                .chunked(EXCHANGE_TOKEN_INFO_BATCH_SIZE)
                .map {
                    SuperappBridges.api.getConfigBridge().getExchangeTokensInfo(it)
                }
        )
            .flatMapIterable { it }
            .doOnError { error -> logExchangeError(error) }
    }

    /**
     * firstName falls back to an empty string when user or its name is null, and the other contact
     * fields stay null. An explicit null profileType is also stored as NORMAL.
     */
    internal fun AuthExchangeTokenInfoDto.buildExchangeInfo(
        usedId: UserId,
        exchangeToken: String,
        profileType: AccountProfileType? = AccountProfileType.NORMAL,
        loggedIn: Boolean
    ): SavedUsersRepository.UserEntry {
        return SavedUsersRepository.UserEntry(
            userId = usedId,
            firstName = this.user?.firstName.orEmpty(),
            lastName = this.user?.lastName,
            phone = this.user?.phone,
            email = this.user?.email,
            avatar = this.user?.avatar,
            exchangeToken = exchangeToken,
            loggedIn = loggedIn,
            profileType = profileType ?: AccountProfileType.NORMAL
        )
    }

    /**
     * Only the error message is logged here; doOnError does not stop the error from reaching
     * subscribers.
     */
    private fun logExchangeError(e: Throwable) {
        VKCLogger.logInfo("EXCHANGE_TOKEN_INFO_HELPER: Error in getExchangeTokensInfo: ${e.message}")
    }
}
