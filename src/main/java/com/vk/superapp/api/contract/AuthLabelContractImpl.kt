package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.superapp.api.generated.settings.create as createSettingsApi
import com.vk.superapp.api.internal.extensions.toRequest
import io.reactivex.rxjava3.core.Observable

/**
 * Links and unlinks external sign-in services through the settings API; each call emits whether
 * the server answered OK.
 */
internal class AuthLabelContractImpl : AuthLabelContract {

    override fun deactivateAuthLabels(
        service: String,
        authLabel: String,
        isDeactivateAllAuthLabels: Boolean?,
    ): Observable<Boolean> {
        return createSettingsApi()
            .deactivateExternalOAuthService(service, authLabel, isDeactivateAllAuthLabels)
            .toRequest()
            .toObservable()
            .map { response -> response == BaseOkResponseDto.OK }
    }

    /**
     * The external code is exchanged with its PKCE verifier; no external token is sent.
     */
    override fun exchangeAuthCode(
        externalCode: String,
        vkExternalClient: String,
        redirectUri: String,
        service: String,
        codeVerifier: String,
    ): Observable<Boolean> {
        return createSettingsApi()
            .activateExternalOAuthService(externalCode, vkExternalClient, redirectUri, service, null, codeVerifier)
            .toRequest()
            .toObservable()
            .map { response -> response == BaseOkResponseDto.OK }
    }
}
