package com.vk.auth.api.handlers

import android.content.Context
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.VKApiCredentials
import com.vk.api.sdk.VKDefaultValidationHandler
import com.vk.api.sdk.utils.h_2
import com.vk.auth.main.ExtendTokenManager
import com.vk.auth.main.VkClientAuthLib
import com.vk.superapp.bridges.SuperappBridges

class AuthValidationErrorHandler(context: Context) : VKDefaultValidationHandler(context) {

    override fun d(ex: VKApiExecutionException, apiManager: VKApiManager) {
        // Only errors for which B() is true are handled; every other error is rethrown unchanged.
        if (ex.B()) {
            val partialToken = ex.l()
            // Without a partial token there is nothing to exchange, so the original error
            // propagates.
            if (partialToken.isEmpty()) throw ex

            // If the error carries no sid, one is derived from the manager's current value.
            val successSid = ex.a()
                ?: h_2.a(apiManager.m().l().value)
            // Exchanges the partial token for full credentials and stores them in the session and the API manager.
            val newTokens = ExtendTokenManager.extendPartialToken(g(), token = partialToken, hash = successSid)
            // Credentials are applied only when the exchange succeeded and the superapp session is logged in;
            // otherwise the original error is rethrown.
            if (newTokens != null && SuperappBridges.auth.isLoggedIn()) {
                VkClientAuthLib.saveSession(
                    newTokens.accessToken,
                    null,
                    newTokens.expiresInSec,
                    newTokens.createdMs
                )
                // The API manager gets the same token values as the auth library, so subsequent
                // calls use the new credentials.
                apiManager.s(
                    listOf(
                        VKApiCredentials(
                            newTokens.accessToken,
                            null,
                            newTokens.expiresInSec,
                            newTokens.createdMs,
                            SuperappBridges.auth.getAuth().userId
                        )
                    )
                )
            } else {
                throw ex
            }
        } else {
            throw ex
        }
    }
}
