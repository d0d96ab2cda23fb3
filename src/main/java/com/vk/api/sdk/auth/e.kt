package com.vk.api.sdk.auth

import com.vk.api.sdk.ApiHostConfig

/**
 * The addresses of the oauth pages.
 */
class e private constructor() {

    companion object d {

        /**
         * The blank page the oauth flow redirects to when the app names no page of its own; it is
         * on the oauth host of the current domain.
         */
        @JvmStatic
        fun b(): String = "https://oauth.${ApiHostConfig.getHost()}/blank.html"
    }
}
