/*
 * Runs three API calls under the caller's access token and merges them into a
 * VkAuthExchangeLoginData: the exchange token, the current user with the PHOTO_100 field, and the
 * account info with the COUNTRY field. The requests are built once at construction. Then c hands
 * the manager a single credentials entry built from the constructor values, runs the three calls
 * through a blocking zip, and lets combineResponses pick the first user and that user's exchange
 * token. Any failure goes to handleAuthError, which throws it or a ban exception.
 */
package com.vk.superapp.api.internal.oauthrequests

import com.vk.api.generated.account.dto.AccountGetInfoFieldsDto
import com.vk.api.generated.account.dto.AccountInfoDto
import com.vk.api.generated.auth.dto.AuthGetExchangeTokenResponseDto
import com.vk.api.generated.users.dto.UsersFieldsDto
import com.vk.api.generated.users.dto.UsersUserFullDto
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKApiCredentials
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.auth.VkAuthExchangeLoginData
import com.vk.superapp.api.generated.account.AccountService
import com.vk.superapp.api.generated.auth.AuthApiFactory
import com.vk.superapp.api.generated.users.create as createUsersSearchApi
import com.vk.superapp.api.internal.extensions.WebAuthExtensions
import com.vk.superapp.api.internal.extensions.toRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Gets the user profile info and the exchange token for the given access token.
 */
internal class ExchangeLoginDataCommand(
    private val accessToken: String,
    private val secret: String?,
    private val expiresInSec: Int,
    private val createdMs: Long
) : BaseAuthCommand() {

    /**
     * The request objects are created once per command and converted with toRequest each time c
     * runs.
     */
    private val exchangeTokenRequest = AuthApiFactory.createAuthApi().getExchangeToken()
    private val userInfoRequest = createUsersSearchApi()
        .usersGet(fields = listOf(UsersFieldsDto.PHOTO_100))
    private val accountInfoRequest = AccountService.create().getInfo(
        fields = listOf(AccountGetInfoFieldsDto.COUNTRY)
    )

    /**
     * Each read of this property calls WebAuthExtensions.observe anew, using the shared manager
     * from SuperappApiCore.
     */
    val exchangeLoginData: Observable<VkAuthExchangeLoginData>
        get() = WebAuthExtensions.observe(this, SuperappApiCore.getApiManager())

    override fun c(manager: VKApiManager): VkAuthExchangeLoginData {
        // A single credentials entry is passed, built from the constructor values, with
        // UserId.DEFAULT as the user id.
        manager.s(
            listOf(
                VKApiCredentials(
                    accessToken,
                    secret,
                    expiresInSec,
                    createdMs,
                    UserId.DEFAULT
                )
            )
        )

        return try {
            // With no scheduler given, zip subscribes to the three callables in order on the
            // calling thread, and an error in any of them ends the zip. blockingGet rethrows that
            // error, wrapping checked exceptions in a RuntimeException, which is why
            // handleAuthError also inspects the cause.
            Single.zip(
                Single.fromCallable { exchangeTokenRequest.toRequest().b(manager) },
                Single.fromCallable { userInfoRequest.toRequest().b(manager) },
                Single.fromCallable { accountInfoRequest.toRequest().b(manager) },
                Companion::combineResponses
            ).blockingGet()
        } catch (t: Throwable) {
            handleAuthError(t)
        }
    }

    companion object {
        private fun combineResponses(
            exchangeToken: AuthGetExchangeTokenResponseDto,
            userInfo: List<UsersUserFullDto>,
            accountInfo: AccountInfoDto
        ): VkAuthExchangeLoginData {
            // Only the first returned user is used, and an empty list leaves user null.
            val user = userInfo.firstOrNull()
            // The token comes from the entry whose userId matches the user's id. A null users list
            // or no match leaves token null.
            val token = exchangeToken.users
                ?.find { it.userId == user?.id }
                ?.token

            val authData = if (user == null || token == null) {
                null
            } else {
                // fullName joins the first and last names with one space, so a missing last name
                // leaves a trailing space, as in "Ann ".
                VkAuthExchangeLoginData(
                    name = user.firstName.orEmpty(),
                    avatar = user.photo100,
                    exchangeToken = token,
                    fullName = user.firstName.orEmpty() + " " + user.lastName.orEmpty()
                )
            }

            // A missing user or token is reported as EmptyDataException, and the message flags
            // which of the two was null. Because this runs inside the zip, the exception also
            // passes through handleAuthError.
            return authData ?: throw EmptyDataException(
                "AuthGetExchangeLoginDataCommand: exchange token or user info is null. " +
                    "Exchange token is null? ${token == null}; User info is null? ${user == null}"
            )
        }
    }
}
