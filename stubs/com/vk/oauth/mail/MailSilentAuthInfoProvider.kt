/*
 * Stand-in for the outside sign-in provider's source of silent sign-in accounts (the users already signed in to the
 * provider's apps on the device). No provider app stands behind it: it is unavailable
 * and knows no accounts.
 */
package com.vk.oauth.mail

import android.content.Context
import com.vk.silentauth.SilentAuthInfo
import com.vk.silentauth.client.CombinedSilentAuthInfo
import com.vk.silentauth.client.SilentAuthInfoProvider
import com.vk.silentauth.client.VkExtendAccessTokenData

/**
 * The provider's silent sign-in accounts for SilentAuthProviderRegistry: none, as no provider app answers here.
 */
class MailSilentAuthInfoProvider(context: Context) : SilentAuthInfoProvider {

    override var combinedInfo: CombinedSilentAuthInfo = CombinedSilentAuthInfo.Provider(context)

    override val isAvailable: Boolean
        get() = false

    override fun getSilentAuthInfos(timeout: Long): List<SilentAuthInfo> = emptyList()

    override fun invalidate() {
        // Nothing is cached, so there is nothing to drop.
    }

    override fun setAppId(appId: Int) {
        // No provider app is asked, so the app id goes nowhere.
    }

    override fun setApiVersion(apiVersion: String) {
        // No provider app is asked, so the version goes nowhere.
    }

    override fun extendAccessTokenData(extendAccessTokenDataItems: List<VkExtendAccessTokenData>) {
        // No account is known, so there is no token to extend.
    }
}
