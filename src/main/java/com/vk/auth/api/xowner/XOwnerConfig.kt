/*
 * Pairs an on/off flag with a set of API method names; the companion offers one shared disabled
 * instance with an empty set.
 */
package com.vk.auth.api.xowner

data class XOwnerConfig(
    val isEnabled: Boolean,
    val apiMethods: Set<String>,
) {

    internal companion object {

        private val DISABLED = XOwnerConfig(
            isEnabled = false,
            apiMethods = emptySet(),
        )

        internal val disabled: XOwnerConfig get() = DISABLED
    }
}
