package com.vk.auth.main

import com.vk.auth.AuthScreenRouter
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.core.api.models.BanInfo

/**
 * The screens a client of the auth flow builds itself; the router shows what these return.
 */
interface ClientAuthScreens {

    /**
     * The web sign-in page; [accessToken] and [authCredentials] are handed to it when a sign-in
     * is to be finished there, both null to start one.
     */
    fun createPassportScreen(accessToken: String?, authCredentials: VkAuthCredentials?): AuthScreenRouter.AuthScreen

    fun createRestoreScreen(restoreReason: RestoreReason): AuthScreenRouter.AuthScreen

    fun createSupportScreen(supportReason: SupportReason): AuthScreenRouter.AuthScreen

    /**
     * The first screen of phone sign-in, prefilled with [preFillCountry] and
     * [preFillPhoneWithoutCode] when given.
     */
    fun createAuthScreen(
        sid: String?,
        preFillCountry: Country?,
        preFillPhoneWithoutCode: String?,
        authMetaInfo: VkAuthMetaInfo?
    ): AuthScreenRouter.AuthScreen

    fun createBannedScreen(banInfo: BanInfo): AuthScreenRouter.AuthScreen
}
