/*
 * Keeps one process-wide sign-up session and a list of auth listeners. A screen calls init to
 * install its session and restore the funnel and stat state. The getters below reach the session's
 * parts through requireConfig. saveState writes that state back into a Bundle, and release drops
 * the session when its owner ends. Listeners are notified newest first.
 */
package com.vk.auth.main

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.vk.auth.internal.AuthLibBridge
import com.vk.core.extensions.forEachSafe
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.superapp.core.utils.VKCLogger
import java.util.concurrent.CopyOnWriteArrayList

object AuthLib {

    @SuppressLint("StaticFieldLeak")
    private var config: SignUpSession? = null

    /**
     * Copy-on-write, so adding or removing listeners from another thread does not clash with a
     * running notification.
     */
    private val callbacks = CopyOnWriteArrayList<AuthListener>()

    fun addCallback(callback: AuthListener): Boolean {
        return callbacks.add(callback)
    }

    fun notifyCallbacks(action: (AuthListener) -> Unit) {
        // reversed() iterates over a copy, with the most recently added listener first. An
        // exception thrown by a listener is handed to VKCLogger.logError instead of propagating.
        callbacks.reversed().forEachSafe(errorHandler = VKCLogger::logError, action = action)
    }

    /**
     * Throws IllegalStateException before init or setConfig has run, or after release has cleared
     * the session.
     */
    fun requireConfig(): SignUpSession = checkNotNull(config) {
        "Auth lib wasn't initialized"
    }

    val signUpDataHolder: SignUpDataHolder
        get() = requireConfig().dataHolder

    val signUpRouter: SignUpRouter
        get() = requireConfig().router

    val signUpStrategy: SignUpStrategy
        get() = requireConfig().strategy

    fun init(context: Context, config: SignUpSession, savedInstanceState: Bundle?) {
        this.config = config
        RegistrationFunnelsTracker.init(context, savedInstanceState)
        AuthLibBridge.statSender?.restoreState(savedInstanceState)
    }

    // Clears the current config only if it is the given one and the current one is not newer.
    fun release(config: SignUpSession) {
        if (config == this.config && (this.config?.createdNanos ?: 0L) <= config.createdNanos) {
            this.config = null
        }
    }

    fun removeCallback(callback: AuthListener): Boolean {
        return callbacks.remove(callback)
    }

    fun saveState(outState: Bundle) {
        RegistrationFunnelsTracker.saveState(outState)
        AuthLibBridge.statSender?.saveState(outState)
        config?.let {
            // Only the data holder goes into the Bundle; the router and strategy are not saved
            // here.
            outState.putParcelable("___VkAuthLib_SignUpDataHolder___", it.dataHolder)
        }
    }

    fun setConfig(config: SignUpSession) {
        this.config = config
    }

}
