/*
 * Base class for commands that produce VkAuthExchangeLoginData, with a shared error path. A
 * subclass such as ExchangeLoginDataCommand catches a failure and passes it to handleAuthError.
 * That method throws either the original throwable or a ban exception built from it.
 */
package com.vk.superapp.api.internal.oauthrequests

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.superapp.api.dto.auth.VkAuthExchangeLoginData
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.core.api.models.BanInfo

internal abstract class BaseAuthCommand : com.vk.api.sdk.internal.ApiCommand<VkAuthExchangeLoginData>() {

    /**
     * Always throws: rethrows [t], replaced by [AuthException.BannedUserException] when [t]
     * (or else its cause) carries ban info with a non-blank access token.
     */
    @Throws(AuthException.BannedUserException::class)
    fun handleAuthError(t: Throwable): VkAuthExchangeLoginData {
        // Holds the throwable to throw. It is compared by identity below to tell whether the first
        // check already replaced it.
        var retrowableException: Throwable = t

        (retrowableException as? VKApiExecutionException)
            ?.q()
            ?.let { error ->
                BanInfo.fromJson(error)
                    ?.takeIf { !it.accessToken.isNullOrBlank() }
                    ?.let { AuthException.BannedUserException(it) }
            }?.let {
                retrowableException = it
            }

        // The cause is checked only when the outer throwable gave no ban, which covers an API
        // error wrapped by another exception. Only one level of cause is inspected, and a ban
        // found on the outer throwable wins.
        if (retrowableException === t) {
            (retrowableException.cause as? VKApiExecutionException)
                ?.q()
                ?.let { error ->
                    BanInfo.fromJson(error)
                        ?.takeIf { !it.accessToken.isNullOrBlank() }
                        ?.let { AuthException.BannedUserException(it) }
                }?.let {
                    retrowableException = it
                }
        }

        // The return type exists so callers can use this as the value of a try/catch expression;
        // no value is ever returned.
        throw retrowableException
    }

}
