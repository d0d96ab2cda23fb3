/*
 * Provides a SettingsApi whose two methods forward every argument unchanged to
 * SettingsApi.SettingsApiCalls, passing the object itself as api. The JvmName exposes create() to
 * Java as SettingsApiFactory.create() instead of under the default SettingsApiFactoryKt name.
 */
@file:JvmName("SettingsApiFactory")

package com.vk.superapp.api.generated.settings

import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.common.api.generated.ApiCall

fun create(): SettingsApi = object : SettingsApi {
    override fun activateExternalOAuthService(externalCode: String, vkExternalClient: String, redirectUri: String, service: String, externalToken: String?, codeVerifier: String?): ApiCall<BaseOkResponseDto> =
        SettingsApi.SettingsApiCalls.activateExternalOAuthService(this, externalCode, vkExternalClient, redirectUri, service, externalToken, codeVerifier)

    override fun deactivateExternalOAuthService(oauthServiceName: String, authLabel: String?, isDeactivateAllAuthLabels: Boolean?): ApiCall<BaseOkResponseDto> =
        SettingsApi.SettingsApiCalls.deactivateExternalOAuthService(this, oauthServiceName, authLabel, isDeactivateAllAuthLabels)
}
