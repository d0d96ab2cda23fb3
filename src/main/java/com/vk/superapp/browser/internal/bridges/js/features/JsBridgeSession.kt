/*
 * Keeps one process-wide session built from the bridge, presenter, CSRF token and state map of the
 * first init call. Later init calls are ignored while a session exists; after reset clears it, the
 * next init builds a new one.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.delegates.BrowserView.BrowserPresenter

/**
 * Holds the current JS bridge session, created at most once until reset.
 */
internal class JsBridgeSession(
    private val bridge: JsVkBrowserCoreBridge,
    private val presenter: BrowserPresenter?,
    private val csrfToken: String,
    private val stateDescription: Map<String, Any?>
) {
    companion object {
        /**
         * Volatile so that a session written inside the lock is seen by threads doing the unlocked
         * first check.
         */
        @Volatile
        private var instance: JsBridgeSession? = null

        fun init(
            bridge: JsVkBrowserCoreBridge,
            presenter: BrowserPresenter?,
            csrfToken: String,
            stateDescription: Map<String, Any?>
        ) {
            // Double-checked: the outer test skips locking once a session exists, and the inner
            // test stops two racing callers from both creating one.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = JsBridgeSession(
                            bridge = bridge,
                            presenter = presenter,
                            csrfToken = csrfToken,
                            stateDescription = stateDescription
                        )
                    }
                }
            }
        }

        @Synchronized
        fun reset() {
            instance = null
        }
    }
}
