/*
 * Converts generated account and auth DTOs into the superapp's own account models, with one
 * independent method per response type. Fields are copied as they are, and raw codes become model
 * values through the models' fromValue factories.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.account.dto.AccountCheckPasswordResponseDto
import com.vk.api.generated.account.dto.AccountGetTogglesResponseDto
import com.vk.api.generated.account.dto.AccountUserSettingsDto
import com.vk.api.generated.auth.dto.AuthInitPasswordCheckResponseDto
import com.vk.dto.common.id.toUserId
import com.vk.superapp.api.dto.account.AccountCheckPasswordResponse
import com.vk.superapp.api.dto.account.AccountInfo
import com.vk.superapp.api.dto.account.AccountToggle
import com.vk.superapp.api.dto.account.AccountToggles
import com.vk.superapp.api.dto.auth.InitPasswordCheckResponse

class AccountMapper {
    fun mapToggles(
        response: AccountGetTogglesResponseDto
    ): AccountToggles = AccountToggles(
        counter = response.counter,
        byName = response
            .items
            .map {
                // Items map one to one in response order, and nothing is filtered or merged here.
                AccountToggle(
                    name = it.name,
                    isEnabled = it.enabled,
                    value = it.value
                )
            }
    )

    fun mapCheckPassword(
        response: AccountCheckPasswordResponseDto
    ): AccountCheckPasswordResponse {
        val securityLevelCode = response.securityLevel
        // The raw security level code goes straight to fromValue, so how an unknown code resolves
        // is decided by that factory.
        val securityLevel = AccountCheckPasswordResponse.SecurityLevel.fromValue(securityLevelCode)
        return AccountCheckPasswordResponse(
            securityLevel = securityLevel,
            isSessionDeleted = response.isSessionDeleted
        )
    }

    fun mapInitPasswordCheck(
        response: AuthInitPasswordCheckResponseDto
    ): InitPasswordCheckResponse = InitPasswordCheckResponse(
        flow = InitPasswordCheckResponse.Flow.fromValue(response.flow.value)
    )

    fun mapUserSettings(
        settings: AccountUserSettingsDto
    ): AccountInfo {
        // webAppUserIds arrives untyped: anything other than a Map yields null. Each entry must be
        // exactly the expected boxed type, or 0 is used. For example, an app_id held as a Long
        // gives appId 0, and a user_id held as an Int gives user id 0.
        val webAppUserIds = (settings.webAppUserIds as? Map<*, *>)?.let {
            AccountInfo.AppUserIds(
                appId = it["app_id"] as? Int ?: 0,
                userId = (it["user_id"] as? Long ?: 0L).toUserId()
            )
        }
        return AccountInfo(
            firstName = settings.firstName,
            lastName = settings.lastName,
            phone = settings.phone,
            photo200 = settings.photo200,
            email = settings.email,
            push = settings.push,
            webAppUserIds = webAppUserIds
        )
    }
}
