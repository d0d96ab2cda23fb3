package com.vk.api.sdk.utils

/**
 * Hides the values of secret keys (tokens, keys, passwords) in text that is about to be written
 * to a log: in `key=value` pairs and in JSON `"key":"value"` pairs alike.
 */
class SecureInfoStripper private constructor(keys: Collection<String>) {

    private val patterns = keys.map { key ->
        val name = Regex.escape(key)
        Regex("((?:\"$name\"\\s*:\\s*\")|(?:\\b$name=))([^\"&,\\s]*)")
    }

    /**
     * [text] with the value of every secret key replaced by a mask; null stays null.
     */
    fun b(text: String?): String? {
        if (text == null) return null
        return patterns.fold(text) { stripped, pattern ->
            pattern.replace(stripped) { match -> match.groupValues[1] + MASK }
        }
    }

    companion object b {
        private const val MASK = "<hide>"

        private val DEFAULT_KEYS = setOf(
            "access_token", "refresh_token", "exchange_token", "webview_access_token",
            "webview_refresh_token", "key", "secret", "client_secret", "password", "sign", "hash"
        )

        private val default by lazy { SecureInfoStripper(DEFAULT_KEYS) }

        /**
         * A stripper for [keys].
         */
        fun a(keys: Collection<String>): SecureInfoStripper = SecureInfoStripper(keys)

        /**
         * The stripper of the SDK's usual secret keys.
         */
        fun b(): SecureInfoStripper = default
    }
}
