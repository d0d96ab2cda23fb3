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
     * Logs the call and completes with an empty id, so callers must treat "" as no hardware id.
     */
    override fun getStableHardwareId(): Single<String> {
        WebLogger.logDebug("DefaultSuperappVkPayBridge.getStableHardwareId was called.")
        return Single.just("")
    }

    override fun addCard(activity: Activity, tokenizationData: VkTokenizationData, requestCode: Int) {
        WebLogger.logDebug("DefaultSuperappVkPayBridge.addCard was called.")
    }

    override fun initVkPayClient(context: Context) {
        WebLogger.logDebug("DefaultSuperappVkPayBridge.initVkPayClient was called.")
    }

    /**
     * Returns an empty wallet id rather than an error.
     */
    override fun getWalletId(): Single<String> {
        WebLogger.logDebug("DefaultSuperappVkPayBridge.getWalletId was called.")
        return Single.just("")
    }

    /**
     * Always reports false, whatever tokens and network are passed.
     */
    override fun canAddCard(
        tokens: Array<String>,
        networkName: VkTokenizationNetworkName
    ): Single<Boolean> {
        WebLogger.logDebug("DefaultSuperappVkPayBridge.canAddCard was called.")
        return Single.just(false)
    }
}
