/*
 * Declares two auth-label calls, deactivating labels for a service and exchanging an external
 * code, each answering with a Boolean stream.
 */
package com.vk.superapp.api.contract

import io.reactivex.rxjava3.core.Observable

interface AuthLabelContract {
    /**
     * isDeactivateAllAuthLabels is nullable, so callers may leave that choice unset.
     */
    fun deactivateAuthLabels(
        service: String,
        authLabel: String,
        isDeactivateAllAuthLabels: Boolean?,
    ): Observable<Boolean>

    fun exchangeAuthCode(
        externalCode: String,
        vkExternalClient: String,
        redirectUri: String,
        service: String,
        codeVerifier: String,
    ): Observable<Boolean>
}
