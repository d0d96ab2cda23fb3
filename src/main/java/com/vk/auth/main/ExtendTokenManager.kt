/*
 * Extends tokens through the ask-password screen and lets only one extension be pending at a time.
 * A volatile canStart flag is cleared under a ReentrantLock, and while it is clear new callers are
 * turned away: extendPartialToken returns null and extendToken calls getAccessToken.
 * extendPartialToken starts the screen and maps the holder's current state in one pass.
 * extendToken subscribes to the holder and reports through its callback. After a silent-token
 * success, the provided hashes are paired with provider info and handed to the silent auth client
 * on an IO thread.
 */
package com.vk.auth.main

import android.content.Context
import com.vk.auth.ui.password.askpassword.AskPasswordHolder
import com.vk.auth.ui.password.askpassword.AuthSessionState
import com.vk.auth.ui.password.askpassword.ExtendedTokenState
import com.vk.auth.ui.password.askpassword.SilentTokenState
import com.vk.auth.ui.password.askpassword.VkAskPasswordActivity
import com.vk.auth.ui.password.askpassword.VkAskPasswordState
import com.vk.auth.ui.password.askpassword.VkExtendPartialTokenData
import com.vk.auth.ui.password.askpassword.VkExtendSilentTokenData
import com.vk.silentauth.SilentAuthInfo
import com.vk.silentauth.SilentTokenProviderInfo
import com.vk.silentauth.client.VkExtendAccessTokenData
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.auth.VkAuthExtendedSilentToken
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object ExtendTokenManager {
    private val lock = ReentrantLock()

    /**
     * Volatile so that the checks made outside the lock see writes made by other threads.
     */
    @Volatile
    private var canStart = true

    interface ExtendTokenCallback {
        fun onSuccess(authExtendedSilentToken: VkAuthExtendedSilentToken)

        fun getAccessToken()
    }

    /**
     * The base class carries the token, its lifetime in seconds and its creation time in
     * milliseconds. UserTokenResult additionally keeps a private userId.
     */
    sealed class ExtendTokenResult(val accessToken: String, val expiresInSec: Int, val createdMs: Long) {
        class TokenResult(accessToken: String, expiresInSec: Int, createdMs: Long) :
            ExtendTokenResult(accessToken, expiresInSec, createdMs)

        class UserTokenResult(
            private val userId: Long,
            accessToken: String,
            expiresInSec: Int,
            createdMs: Long
        ) : ExtendTokenResult(accessToken, expiresInSec, createdMs)
    }

    fun extendPartialToken(context: Context, token: String, hash: String): ExtendTokenResult? {
        if (!canStart) {
            return null
        }
        // Declared outside the lock so it can be returned after the lock is released. If the block
        // throws, the exception propagates, so an unassigned value is never returned.
        val result: ExtendTokenResult?
        lock.withLock {
            try {
                canStart = false
                val extendTokenPasswordData = VkExtendPartialTokenData(token, hash, SuperappApiCore.versionCode)
                VkAskPasswordActivity.start(context, extendTokenPasswordData)
                // Reads the holder's current value once, right after the activity is started. A
                // failed lookup or cast gives null, and so does any unrecognised state, which
                // yields a null result.
                val state = runCatching { AskPasswordHolder.source.current as VkAskPasswordState? }.getOrNull()
                result = when (state) {
                    is ExtendedTokenState -> ExtendTokenResult.TokenResult(state.accessToken, state.expiresInSec, state.createdMs)
                    is AuthSessionState -> ExtendTokenResult.UserTokenResult(
                        state.userId.value,
                        state.accessToken,
                        state.expiresInSec,
                        state.createdMs
                    )
                    else -> null
                }
            } finally {
                // Reset in finally so that an exception does not leave later calls refused.
                canStart = true
            }
        }
        return result
    }

    /**
     * Runs for each emission of the holder's stream. A SilentTokenState goes to the callback and
     * then has its hashes sent; any other state falls back to getAccessToken.
     */
    private fun onExtendPasswordResult(callback: ExtendTokenCallback, extendTokenPasswordData: VkExtendSilentTokenData, state: VkAskPasswordState) {
        if (state is SilentTokenState) {
            val e = state.silentToken
            callback.onSuccess(e)
            sendExtendedHash(e, extendTokenPasswordData)
        } else {
            callback.getAccessToken()
        }

        // The manager reopens only after the screen reports, whatever the state was.
        canStart = true
    }

    /**
     * Stream errors also fall back to getAccessToken and reopen the manager. The throwable itself
     * is not logged here.
     */
    private fun onExtendPasswordError(callback: ExtendTokenCallback, e: Throwable) {
        callback.getAccessToken()

        canStart = true
    }

    fun extendToken(context: Context, silentAuthInfo: SilentAuthInfo, callback: ExtendTokenCallback) {
        // A busy manager answers at once with getAccessToken instead of waiting for the pending
        // extension.
        if (!canStart) {
            callback.getAccessToken()
            return
        }

        lock.withLock {
            // stays blocked until the password screen reports its result
            canStart = false
            val extendTokenPasswordData = VkExtendSilentTokenData(
                silentAuthInfo.userId,
                silentAuthInfo.uuid,
                silentAuthInfo.providers
            )
            VkAskPasswordActivity.start(context, extendTokenPasswordData)

            // Results arrive asynchronously, so canStart stays false after the lock is released
            // until one of the two handlers resets it.
            AskPasswordHolder.source
                .observe()
                .subscribe(
                    {
                        onExtendPasswordResult(callback, extendTokenPasswordData, it)
                    },
                    {
                        onExtendPasswordError(callback, it)
                    }
                )
        }
    }

    /**
     * Pairs each provided hash with the uuid at the same index, then with the provider whose uuid
     * matches. Pairs without a matching provider are dropped. Example: hashes [h1, h2], uuids [u1,
     * u2] and a provider only for u2 give one entry, built from h2 and u2. Lists of different
     * sizes produce an empty list.
     */
    private fun saveExtendedSilentTokens(extendedSilentToken: VkAuthExtendedSilentToken, providerInfoItems: List<SilentTokenProviderInfo>) {
        val uuidSet = extendedSilentToken.providedHashes
        val uuidList = extendedSilentToken.providedUuids
        val extendAccessTokenList = if (uuidSet.size == uuidList.size) {
            uuidSet.mapIndexedNotNull { index, s ->
                uuidList.getOrNull(index)?.let { uuid -> providerInfoItems.find { it.uuid == uuid } }?.let { providerInfo ->
                    VkExtendAccessTokenData(s, providerInfo.uuid, providerInfo.applicationProviderPackage, providerInfo.userId)
                }
            }
        } else {
            emptyList<VkExtendAccessTokenData>()
        }
        // Called even when the list is empty.
        VkClientAuthLib.silentAuthClient.extendAccessTokenData(extendAccessTokenList)
    }

    private fun sendExtendedHash(e: VkAuthExtendedSilentToken, data: VkExtendSilentTokenData) {
        val providerInfoItems = data.providers
        VKCLogger.logDebug("[VkExtendTokenManager] start send extended hash")
        // Runs the save on an IO thread and logs the outcome on the main thread. A failure is only
        // logged and does not reach the callback.
        Completable.fromCallable { saveExtendedSilentTokens(e, providerInfoItems) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    logHashSent()
                },
                {
                    logHashSendError(it)
                }
            )
    }

    private fun logHashSendError(e: Throwable) {
        VKCLogger.logErrorWithCause("[VkExtendTokenManager] sending extended hash failed", e)
    }

    private fun logHashSent() {
        VKCLogger.logDebug("[VkExtendTokenManager] sending extended hash completed successfully")
    }
}
