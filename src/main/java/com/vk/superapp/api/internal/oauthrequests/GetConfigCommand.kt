/*
 * Fetches the remote config for one app id by posting app_id and a v value taken from the manager
 * to get_config on the id subdomain of the host from ApiHostConfig.
 */
package com.vk.superapp.api.internal.oauthrequests

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.ApiHostConfig
import com.vk.api.sdk.VKHttpPostCall
import com.vk.superapp.api.dto.auth.VkConnectRemoteConfig
import java.io.IOException

internal class GetConfigCommand(
    private val appId: Int
) : com.vk.api.sdk.internal.ApiCommand<VkConnectRemoteConfig>() {
    /**
     * The declared exceptions propagate to the caller, since nothing here catches them.
     */
    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    override fun c(manager: VKApiManager): VkConnectRemoteConfig {
        // The URL is rebuilt on every run, so it uses whatever ApiHostConfig.getHost() returns at
        // call time.
        val call = VKHttpPostCall.a_2()
            .m("https://id.${ApiHostConfig.getHost()}/get_config")
            .j(false)
            .b("app_id", appId.toString())
            .b("v", manager.l().A())
            .c()
        // The response is handed to VkConnectRemoteConfig.fromJson to build the result.
        return manager.h(call) {
            VkConnectRemoteConfig.fromJson(it)
        }
    }
}
