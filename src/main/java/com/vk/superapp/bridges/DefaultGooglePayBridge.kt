package com.vk.superapp.bridges

import android.content.Context
import com.vk.superapp.core.utils.WebLogger
import l5.r_2

/**
 * Default implementation that only logs calls and returns empty results.
 */
internal open class DefaultGooglePayBridge : GooglePayBridge {
    /**
     * Only logs; nothing is created from the context or the isProduction flag.
     */
    override fun initPaymentsClient(context: Context, isProduction: Boolean) {
        WebLogger.logDebug("DefaultSuperappVkPayBridge.initPaymentsClient was called.")
    }

    /**
     * Always reports false, so Google Pay is never offered.
     */
    override fun isReadyToPayViaGoogle(): r_2<Boolean> {
        WebLogger.logDebug("DefaultSuperappVkPayBridge.isReadyToPayViaGoogle was called.")
        return r_2.u(false)
    }
}
