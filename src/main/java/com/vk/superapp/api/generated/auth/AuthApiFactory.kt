/*
 * Creates AuthApi instances as anonymous objects that hold no state and delegate every method to
 * the matching AuthApiCalls builder, passing themselves as the first argument.
 */
package com.vk.superapp.api.generated.auth

import com.vk.api.generated.auth.dto.AuthCheckAccessResponseDto
import com.vk.api.generated.auth.dto.AuthExchangeTokenInfoDto
import com.vk.api.generated.auth.dto.AuthGetExchangeTokenResponseDto
import com.vk.api.generated.auth.dto.AuthInitPasswordCheckResponseDto
import com.vk.common.api.generated.ApiCall

/**
 * Factory for creating auth API instances
 */
object AuthApiFactory {
    @JvmStatic
    fun createAuthApi(): AuthApi {
        // Each createAuthApi call returns a new object, but since none keeps fields, separate
        // instances build identical calls for identical arguments.
        return object : AuthApi {
            /**
             * The overrides omit default values; Kotlin callers still get the null defaults
             * declared on AuthApi.
             */
            override fun getExchangeTokensInfo(exchangeTokens: List<String>?, deviceId: String?, targetAppId: Int?): ApiCall<List<AuthExchangeTokenInfoDto>> = AuthApi.AuthApiCalls.buildGetExchangeTokensInfoCall(this, exchangeTokens, deviceId, targetAppId)

            override fun getExchangeToken(createCommonToken: Boolean?, createTierTokens: Boolean?): ApiCall<AuthGetExchangeTokenResponseDto> = AuthApi.AuthApiCalls.buildGetExchangeTokenCall(this, createCommonToken, createTierTokens)

            override fun checkAccess(clientId: Int?, token: String?, password: String?, code: String?): ApiCall<AuthCheckAccessResponseDto> = AuthApi.AuthApiCalls.buildCheckAccessCall(this, clientId, token, password, code)

            override fun initPasswordCheck(clientId: Int?, token: String?): ApiCall<AuthInitPasswordCheckResponseDto> = AuthApi.AuthApiCalls.buildInitPasswordCheckCall(this, clientId, token)

        }
    }
}
