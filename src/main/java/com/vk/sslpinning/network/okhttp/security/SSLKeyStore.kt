package com.vk.sslpinning.network.okhttp.security

import android.content.Context
import java.security.KeyStore
import java.util.concurrent.Executor

/**
 * The key store that pinned connections trust ([PinnedKeyStore.keyStore]): the certificates the
 * device the app of [context] runs on trusts, loaded once on [executor] when the store is made.
 * Until the load has finished (or when it failed) [getKeyStore] gives null; the [Listener] hears
 * when it is loaded or why it failed.
 */
open class SSLKeyStore(
    context: Context,
    executor: Executor
) {

    /**
     * Told when the key store has been loaded, or of the error that stopped the load.
     */
    interface Listener {
        fun onLoaded()

        fun onError(e: Throwable)
    }

    private val lock = Any()

    @Volatile
    private var keyStore: KeyStore? = null
    private var error: Throwable? = null
    private var listener: Listener? = null

    init {
        executor.execute { load() }
    }

    /**
     * The loaded key store, or null while it loads or when the load failed.
     */
    open fun getKeyStore(): KeyStore? = keyStore

    /**
     * Sets the listener; a load that has already ended is reported to it at once.
     */
    fun setListener(listener: Listener?) {
        val loaded: KeyStore?
        val failure: Throwable?
        synchronized(lock) {
            this.listener = listener
            loaded = keyStore
            failure = error
        }
        when {
            listener == null -> Unit
            loaded != null -> listener.onLoaded()
            failure != null -> listener.onError(failure)
        }
    }

    private fun load() {
        val result = runCatching {
            KeyStore.getInstance(SYSTEM_CA_STORE).apply { load(null, null) }
        }
        val target = synchronized(lock) {
            result.onSuccess { keyStore = it }.onFailure { error = it }
            listener
        }
        result.onSuccess { target?.onLoaded() }.onFailure { target?.onError(it) }
    }

    private companion object {
        /** The store of the certificate authorities the device trusts. */
        const val SYSTEM_CA_STORE = "AndroidCAStore"
    }
}
