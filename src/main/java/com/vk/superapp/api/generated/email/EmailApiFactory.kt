/*
 * Creates stateless EmailApi objects that forward create and canCreate to the EmailApiCalls
 * builders, passing themselves first; canCreate forwards only the username.
 */
package com.vk.superapp.api.generated.email

import com.vk.api.generated.email.dto.EmailCreationResponseDto
import com.vk.common.api.generated.ApiCall

/**
 * Factory for creating email API instances
 */
object EmailApiFactory {
    @JvmStatic
    fun createEmailApi(): EmailApi {
        return object : EmailApi {
            override fun create(username: String, adsAcceptance: Boolean?): ApiCall<EmailCreationResponseDto> = EmailApi.EmailApiCalls.buildCreateCall(this, username, adsAcceptance)

            override fun canCreate(username: String): ApiCall<EmailCreationResponseDto> = EmailApi.EmailApiCalls.buildCanCreateCall(this, username)

        }
    }
}
