/*
 * Builds a trust manager whose anchors come only from a PinnedKeyStore, and an SSL socket factory
 * whose TLS context uses this provider as its sole trust manager. The constructor creates the
 * delegate manager first, wraps it in X509TrustManagerExtensions, then builds the socket factory.
 * The trust checks forward to the delegate.
 */
package com.vk.sslpinning.network.okhttp.trust

import android.net.http.X509TrustManagerExtensions
import com.vk.sslpinning.PinningTrustManager
import com.vk.sslpinning.network.okhttp.security.PinnedKeyStore
import java.security.GeneralSecurityException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

open class SslPinningTrustProvider(certificateStore: PinnedKeyStore) : PinningTrustManager {
    private var trustManager: X509TrustManager? = null
    private var trustManagerExtensions: X509TrustManagerExtensions? = null
    private val socketFactory: SSLSocketFactory

    private fun createSocketFactory(manager: TrustManager): SSLSocketFactory {
        return try {
            val context: SSLContext = SSLContext.getInstance("TLS")
            // This provider is the only trust manager; null key managers mean no client
            // certificate is offered, and null randomness takes the default source.
            context.init(null, arrayOf(manager), null)
            // TLS sessions are not cached, so every connection goes through the trust check
            context.clientSessionContext.sessionCacheSize = 0
            // The timeout is in seconds: 15 * 60 = 900, so fifteen minutes.
            context.clientSessionContext.sessionTimeout = 15 * 60
            context.socketFactory
        } catch (e: Exception) {
            // Any failure while building the context is rethrown as an AssertionError, so
            // constructing the provider fails.
            throw AssertionError(e)
        }
    }

    private var trustManagers: Array<TrustManager>? = null

    private fun createTrustManager(certificateStore: PinnedKeyStore): X509TrustManager {
        return try {
            val algorithm: String = TrustManagerFactory.getDefaultAlgorithm()
            val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(algorithm)
            // The pinned key store's certificates become the trust anchors in place of the system
            // store.
            trustManagerFactory.init(certificateStore.keyStore)
            trustManagers = trustManagerFactory.getTrustManagers()
            // Exactly one X509TrustManager is accepted; this IllegalStateException is not a
            // GeneralSecurityException, so it escapes the catch below.
            if (trustManagers!!.size != 1 || trustManagers!![0] !is X509TrustManager) {
                throw IllegalStateException("Unexpected default trust managers:" + trustManagers.contentToString())
            }
            trustManagers!!.get(0) as X509TrustManager
        } catch (e: GeneralSecurityException) {
            throw AssertionError()
        }
    }

    init {
        trustManager = createTrustManager(certificateStore)
        trustManagerExtensions = X509TrustManagerExtensions(trustManager)
        // Passes this provider rather than the delegate, so handshakes call the overrides below.
        socketFactory = createSocketFactory(this)
        val trustManager = trustManager
        this.trustManagerExtensions = trustManager?.let { X509TrustManagerExtensions(it) }
    }

    override fun getSocketFactory(): SSLSocketFactory {
        return socketFactory
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        trustManager?.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        // The delegate throws a CertificateException when the chain does not lead to a pinned
        // anchor, which aborts the handshake.
        trustManager?.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<out X509Certificate>? {
        return trustManager?.getAcceptedIssuers()
    }
}
