/*
 * Wraps an SSLKeyStore and exposes its KeyStore only while pinning is enabled, else null.
 */
package com.vk.sslpinning.network.okhttp.security

import java.security.KeyStore

open class PinnedKeyStore(
    open val networkKeyStore: SSLKeyStore,
    private val isPinningEnabled: Boolean
) {
    val keyStore: KeyStore? get() = if (isPinningEnabled) networkKeyStore.getKeyStore() else null
}
