/*
 * Stub payment bridge: init and isAvailable each only write a debug log line, and isAvailable then
 * reports the payment option as unavailable.
 */
package com.vk.superapp.bridges

import android.content.Context
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.core.Single

/**
 * Default implementation that only logs calls and returns empty results.
 */
internal open class DefaultGooglePayBridge : GooglePayBridge {
    override fun init(context: Context, isProduction: Boolean) {
        WebLogger.logDebug("DefaultSuperappVkPayBridge.initPaymentsClient was called.")
    }

    override fun isAvailable(): Single<Boolean> {
        WebLogger.logDebug("DefaultSuperappVkPayBridge.isReadyToPayViaGoogle was called.")
        // Single.just emits false as soon as it is subscribed to; no readiness check of any kind
        // is made.
        return Single.just(false)
    }
}
