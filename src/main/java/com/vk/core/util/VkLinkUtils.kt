package com.vk.core.util

import android.net.Uri
import com.vk.api.sdk.ApiHostConfig

object VkLinkUtils {

    private val appSchemes = setOf("vk", "vkontakte")
    private val webSchemes = setOf("http", "https")

    /**
     * Whether [uri] links into the service: an app scheme link ("vk://", "vkontakte://") or a web
     * link to the configured host ([ApiHostConfig.getHost]) or one of its subdomains.
     */
    @JvmStatic
    fun c(uri: Uri): Boolean {
        val scheme = uri.scheme?.lowercase() ?: return false
        if (scheme in appSchemes) return true
        if (scheme !in webSchemes) return false
        val host = uri.host?.lowercase() ?: return false
        val vkHost = ApiHostConfig.getHost().lowercase()
        return host == vkHost || host.endsWith(".$vkHost")
    }
}
