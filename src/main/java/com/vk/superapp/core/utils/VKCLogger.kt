/*
 * Passes messages to WebLogger with a "[VKC] " prefix, and drops every message while the shared
 * enabled flag is false.
 */
package com.vk.superapp.core.utils

public object VKCLogger {

    /**
     * Starts true, so logging stays on until setEnabled(false) is called.
     */
    private var enabled = true

    private fun logIfEnabled(block: () -> Unit) {
        if (enabled) {
            block()
        }
    }

    public fun logDebug(msg: String) {
        logIfEnabled {
            WebLogger.logDebug("[VKC] $msg")
        }
    }

    /**
     * Written through WebLogger's debug call, the same one logDebug uses.
     */
    public fun logInfo(msg: String) {
        logIfEnabled {
            WebLogger.logDebug("[VKC] $msg")
        }
    }

    public fun logErrorWithCause(msg: String, error: Throwable) {
        logIfEnabled {
            WebLogger.logErrorWithCause("[VKC] $msg", error)
        }
    }

    /**
     * Uses a fixed message, so only the throwable identifies the failure.
     */
    public fun logError(error: Throwable) {
        logIfEnabled {
            WebLogger.logErrorWithCause("[VKC] An error occurred", error)
        }
    }

    /**
     * Routed to WebLogger's verbose call.
     */
    public fun logWarning(msg: String) {
        logIfEnabled {
            WebLogger.logVerbose("[VKC] $msg")
        }
    }

    public fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Routed to WebLogger's warning call.
     */
    public fun logVerbose(msg: String) {
        logIfEnabled {
            WebLogger.logWarning("[VKC] $msg")
        }
    }
}
