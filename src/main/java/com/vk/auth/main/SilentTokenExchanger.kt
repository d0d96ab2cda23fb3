package com.vk.auth.main

import androidx.annotation.WorkerThread
import com.vk.silentauth.SilentAuthInfo

/**
 * Used for exchanging silent auth tokens to API access tokens
 */
interface SilentTokenExchanger {
    /**
     * silentTokenWasUsed defaults to true, meaning the silent token is treated as consumed unless
     * an error says otherwise.
     */
    sealed class ExchangeResult {
        data class Success(val accessToken: String, val uid: Long) : ExchangeResult()
        data class Error(val cause: Throwable?, val message: String?, val silentTokenWasUsed: Boolean = true) : ExchangeResult()
    }

    /**
     * Exchanges silent token with access token
     * @param user silent auth token
     * @param modifiedUser modified user data, if any
     * @param source source of [user]
     */
    @WorkerThread
    fun exchangeSilentToken(user: SilentAuthInfo, modifiedUser: VkFastLoginModifiedUser?, source: SilentAuthSource): ExchangeResult

    /**
     * The only exchanger given here fails every call, so real exchanges need another
     * implementation.
     */
    companion object {

        /**
         * @return instance which answers every exchange with [ExchangeResult.Error]
         */
        val exchanger: SilentTokenExchanger
            get() = unsupportedExchanger

        private val unsupportedExchanger = object : SilentTokenExchanger {
            override fun exchangeSilentToken(user: SilentAuthInfo, modifiedUser: VkFastLoginModifiedUser?, source: SilentAuthSource): ExchangeResult {
                // NotImplementedError is passed as the cause and silentTokenWasUsed stays at its
                // default of true.
                return ExchangeResult.Error(
                    NotImplementedError(),
                    "silent tokens are not supported!"
                )
            }
        }
    }
}
