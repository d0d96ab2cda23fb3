/*
 * Extends VKMethodCall with an access token, a secret and a remove-access-token flag.
 * ExternalApiCallBuilder gathers these through fluent setters, and its c() passes the builder to
 * the ExternalApiCall constructor, which copies the three values.
 */
package com.vk.api.external

import com.vk.api.sdk.VKMethodCall

open class ExternalApiCall(b: ExternalApiCallBuilder) : VKMethodCall(b) {

    /**
     * Read once at construction, so changing the builder afterwards does not affect a call already
     * built.
     */
    val accessToken = b.accessToken
    val secret = b.secret
    val isRemoveAccessToken = b.isRemoveAccessToken

    open class ExternalApiCallBuilder : VKMethodCall.a_2() {
        var accessToken: String? = null
            private set

        var secret: String? = null
            private set

        var isRemoveAccessToken = false
            private set

        override fun c(): ExternalApiCall {
            return ExternalApiCall(this)
        }

        /**
         * The overrides of d and e only narrow the return type, keeping chained calls on this
         * builder so its own setters stay reachable.
         */
        override fun d(force: Boolean): ExternalApiCallBuilder {
            super.d(force)
            return this
        }

        fun setRemoveAccessToken(isRemove: Boolean): ExternalApiCallBuilder {
            isRemoveAccessToken = isRemove
            return this
        }

        override fun e(revokeToken: Boolean): ExternalApiCallBuilder {
            super.e(revokeToken)
            return this
        }

        fun setSecret(secret: String): ExternalApiCallBuilder {
            this.secret = secret
            return this
        }

        fun setUrl(url: String): ExternalApiCallBuilder {
            super.x(url)
            return this
        }

        fun setAccessToken(accessToken: String): ExternalApiCallBuilder {
            this.accessToken = accessToken
            return this
        }
    }
}
