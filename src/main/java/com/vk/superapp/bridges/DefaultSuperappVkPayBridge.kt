/*
 * Stub tap-and-pay bridge in which every member writes one debug log line and then either does
 * nothing or returns a fixed value. It never touches the activity, context, tokens or request code
 * it is given.
 */
package com.vk.superapp.bridges

import android.app.Activity
import android.content.Context
import com.vk.superapp.bridges.dto.tapandpay.VkTokenizationData
import com.vk.superapp.bridges.dto.tapandpay.VkTokenizationNetworkName
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.core.Single

/**
 * Default implementation that only logs calls and returns empty results.
 */
internal open class DefaultSuperappVkPayBridge : SuperappVkPayBridge {
    /**
     * A custom getter, so the log line is written on every read and each read builds a new Single
     * carrying the same constant.
     */
    override val stableHardwareId: Single<String>
        get() {
            WebLogger.logDebug("DefaultSuperappVkPayBridge.stableHardwareId was called.")
            return Single.just("")
        }

    override fun addToWallet(activity: Activity, tokenizationData: VkTokenizationData, requestCode: Int) {
        WebLogger.logDebug("DefaultSuperappVkPayBridge.addToWallet was called.")
    }

    override fun openWallet(context: Context?) {
        WebLogger.logDebug("DefaultSuperappVkPayBridge.openWallet was called.")
    }

    override val tapAndPayStatus: Single<String>
        get() {
            WebLogger.logDebug("DefaultSuperappVkPayBridge.tapAndPayStatus was called.")
            return Single.just("")
        }

    /**
     * Emits false for every token array, an empty one included, and for every network name.
     */
    override fun isTokenized(
        tokens: Array<String>,
        networkName: VkTokenizationNetworkName
    ): Single<Boolean> {
        WebLogger.logDebug("DefaultSuperappVkPayBridge.isTokenized was called.")
        return Single.just(false)
    }
}
