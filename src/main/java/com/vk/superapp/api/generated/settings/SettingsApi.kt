/*
 * Builds requests that link and unlink an external OAuth service in account settings. Each
 * SettingsApiCalls function creates an InternalApiMethodCall for the named method. It adds the
 * required strings first and the optional ones only when they are non-null. It then attaches a
 * parser that unwraps the ApiResponse envelope into a BaseOkResponseDto. The two parsers differ
 * only in their names.
 */
package com.vk.superapp.api.generated.settings

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.common.api.generated.ApiCall
import com.vk.superapp.api.generated.ApiResponse
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall

interface SettingsApi {
    fun activateExternalOAuthService(externalCode: String, vkExternalClient: String, redirectUri: String, service: String, externalToken: String?, codeVerifier: String?): ApiCall<BaseOkResponseDto>
    fun deactivateExternalOAuthService(oauthServiceName: String, authLabel: String?, isDeactivateAllAuthLabels: Boolean?): ApiCall<BaseOkResponseDto>

    object SettingsApiCalls {
        fun activateExternalOAuthService(api: SettingsApi, externalCode: String, vkExternalClient: String, redirectUri: String, service: String, externalToken: String?, codeVerifier: String?): ApiCall<BaseOkResponseDto> {
            return InternalApiMethodCall<BaseOkResponseDto>("settings.activateExternalOAuthService", { parseActivateResponse(it) }).apply {
                // The four required strings are added without a maxLength argument, unlike the key
                // in the messages request.
                this@apply.addStringParam("external_code", externalCode)
                this@apply.addStringParam("vk_external_client", vkExternalClient)
                this@apply.addStringParam("redirect_uri", redirectUri)
                this@apply.addStringParam("service", service)
                // externalToken and codeVerifier are both optional; a null value sends no
                // parameter, not an empty string.
                externalToken?.let { this@apply.addStringParam("external_token", it) }
                codeVerifier?.let { this@apply.addStringParam("code_verifier", it) }
            }
        }

        fun deactivateExternalOAuthService(api: SettingsApi, oauthServiceName: String, authLabel: String?, isDeactivateAllAuthLabels: Boolean?): ApiCall<BaseOkResponseDto> {
            return InternalApiMethodCall<BaseOkResponseDto>("settings.deactivateExternalOAuthService", { parseDeactivateResponse(it) }).apply {
                this@apply.addStringParam("oauth_service_name", oauthServiceName)
                authLabel?.let { this@apply.addStringParam("auth_label", it) }
                // A null flag leaves the parameter out, so that request differs from one that
                // sends false.
                isDeactivateAllAuthLabels?.let { this@apply.addBooleanParam("is_deactivate_all_auth_labels", it) }
            }
        }

        private fun parseActivateResponse(it: JsonReader): BaseOkResponseDto {
            // TypeToken.getParameterized builds ApiResponse<BaseOkResponseDto> at runtime so Gson
            // knows the envelope's element type; only the response field is returned.
            val type = TypeToken.getParameterized(ApiResponse::class.java, BaseOkResponseDto::class.java).type
            return GsonHolder.gson.fromJson<ApiResponse<BaseOkResponseDto>>(it, type).response
        }

        private fun parseDeactivateResponse(it: JsonReader): BaseOkResponseDto {
            val type = TypeToken.getParameterized(ApiResponse::class.java, BaseOkResponseDto::class.java).type
            return GsonHolder.gson.fromJson<ApiResponse<BaseOkResponseDto>>(it, type).response
        }
    }
}
