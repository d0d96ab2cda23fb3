package com.vk.auth.api.handlers

import android.content.Context
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.k_2
import com.vk.api.sdk.r_2
import com.vk.api.sdk.utils.h_2
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.main.b1_2
import com.vk.superapp.bridges.v_2

class AuthValidationErrorHandler(context: Context) : r_2(context) {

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
            val newTokens = b1_2.a.g(g(), successSid, partialToken)
            // Credentials are applied only when the exchange succeeded and v_2.e().a() holds;
            // otherwise the original error is rethrown.
            if (newTokens != null && v_2.e().a()) {
                VkClientAuthLib.a.g0(
                    newTokens.a(),
                    null,
                    newTokens.c(),
                    newTokens.b()
                )
                // The API manager gets the same token values as the auth library, so subsequent
                // calls use the new credentials.
                apiManager.s(
                    listOf(
                        k_2(
                            newTokens.a(),
                            null,
                            newTokens.c(),
                            newTokens.b(),
                            v_2.e().b().e()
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
