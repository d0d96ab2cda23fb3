/*
 * Returns SslPinningTrustProvider instances over the configured store, either one shared instance
 * or a new one per call, depending on reuseSslSocketFactory.
 */
package com.vk.sslpinning.api

import com.vk.sslpinning.network.okhttp.security.PinnedKeyStore
import com.vk.sslpinning.network.okhttp.trust.SslPinningTrustProvider

/**
 * This class is used to provide pinned instance of SslPinningTrustProvider.
 */
class DefaultSSLTrustManagerProvider {

    private lateinit var certificateStore: PinnedKeyStore
    private var reuseSslSocketFactory: Boolean = false

    /**
     * Must be called before getTrustManager, or reading the lateinit store throws.
     */
    fun setCertificateStore(store: PinnedKeyStore, reuseSslSocketFactory: Boolean) {
        this.certificateStore = store
        this.reuseSslSocketFactory = reuseSslSocketFactory
    }

    fun getTrustManager(): SslPinningTrustProvider = if (reuseSslSocketFactory) {
        trustManagerLazy.value
    } else {
        SslPinningTrustProvider(certificateStore)
    }

    /**
     * Built on first shared use with the store current at that moment; later setCertificateStore
     * calls do not replace it.
     */
    private val trustManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SslPinningTrustProvider(certificateStore)
    }
}
