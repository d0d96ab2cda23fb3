package com.vk.silentauth.client

import android.content.Context
import com.vk.silentauth.SilentAuthInfo

/**
 * The auth library's own silent auth provider (VkClientAuthLibConfig.Builder uses it when the host
 * app gives none).
 *
 * The exchange with the apps that hold silent tokens (how they are found and asked, and what they
 * are told of the app id, API version and tokens to extend) is not part of this app, so this client
 * finds no silent auth info: [getSilentAuthInfos] answers with an empty list, the settings have no
 * provider to go to, and the auth screens offer the other login ways.
 */
class SilentAuthClient(context: Context) : SilentAuthInfoProvider {

    override var combinedInfo: CombinedSilentAuthInfo = CombinedSilentAuthInfo.Provider(context)

    override fun getSilentAuthInfos(timeout: Long): List<SilentAuthInfo> = emptyList()

    override fun invalidate() = Unit

    override fun setAppId(appId: Int) = Unit

    override fun setApiVersion(apiVersion: String) = Unit

    override fun extendAccessTokenData(extendAccessTokenDataItems: List<VkExtendAccessTokenData>) = Unit
}
