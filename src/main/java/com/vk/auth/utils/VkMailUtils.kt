package com.vk.auth.utils

import android.net.Uri

/**
 * Link helpers of the mail flavour of the sign-in screens: EmailLegalInfo passes its user agreement
 * link through [convertLink] once VkClientAuthLib has called [init] (only when the connect sign-in
 * is enabled). Until then links pass unchanged.
 */
object VkMailUtils {

    @Volatile
    private var isInitialized = false

    fun init() {
        isInitialized = true
    }

    /**
     * The legal link as the browser opens it: a link given without a scheme (a bare host and path)
     * is opened over https; a link with a scheme stays as it is.
     */
    fun convertLink(link: String): String {
        if (!isInitialized || link.isBlank()) {
            return link
        }
        return if (Uri.parse(link).scheme.isNullOrEmpty()) "https://" + link.trimStart('/') else link
    }
}
