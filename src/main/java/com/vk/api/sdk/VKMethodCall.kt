package com.vk.api.sdk

/**
 * A call of an API method: the method's name (or, for calls outside the API, the full address),
 * the API version and the arguments, and how the call treats the user's token.
 */
open class VKMethodCall(b: a_2) {

    val method: String = b.method
    val version: String? = b.version
    val args: Map<String, String> = b.args.toMap()
    val retryCount: Int = b.retryCount
    private val allowNoAuth: Boolean = b.allowNoAuth
    private val revokeToken: Boolean = b.revokeToken

    /**
     * The method name or address.
     */
    fun h(): String = method

    /**
     * Whether the call goes out without the user's token.
     */
    fun i(): Boolean = revokeToken

    /**
     * Whether the call may go out with the anonymous token when no user token is at hand.
     */
    fun k(): Boolean = allowNoAuth

    /**
     * Builds a [VKMethodCall].
     */
    open class a_2 {
        var method: String = ""
            private set
        var version: String? = null
            private set
        val args = LinkedHashMap<String, String>()
        var retryCount: Int = DEFAULT_RETRY_COUNT
            private set
        var allowNoAuth: Boolean = false
            private set
        var revokeToken: Boolean = false
            private set

        /**
         * Adds the argument [value] under [key].
         */
        open fun b(key: String, value: String): a_2 = apply {
            args[key] = value
        }

        /**
         * The call.
         */
        open fun c(): VKMethodCall = VKMethodCall(this)

        /**
         * Whether the call may go out with the anonymous token.
         */
        open fun d(force: Boolean): a_2 = apply {
            allowNoAuth = force
        }

        /**
         * Whether the call leaves the user's token out.
         */
        open fun e(revokeToken: Boolean): a_2 = apply {
            this.revokeToken = revokeToken
        }

        /**
         * How often the call is tried again after a transport failure.
         */
        open fun f(retryCount: Int): a_2 = apply {
            this.retryCount = retryCount
        }

        /**
         * The API version the call asks for; null keeps the config's.
         */
        open fun g(version: String?): a_2 = apply {
            this.version = version
        }

        /**
         * The method name or address.
         */
        open fun x(method: String): a_2 = apply {
            this.method = method
        }
    }

    companion object {
        const val DEFAULT_RETRY_COUNT = 3
    }
}
