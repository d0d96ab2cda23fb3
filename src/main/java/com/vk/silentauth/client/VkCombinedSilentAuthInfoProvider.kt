/*
 * Presents a fixed list of providers as one provider. Configuration, token extension and
 * invalidation calls go to each provider in list order, and availability holds if any one provider
 * is available. A fetch queries the providers one after another, concatenates their entries and
 * shares a single time budget among them.
 */
package com.vk.silentauth.client

import android.os.SystemClock
import com.vk.silentauth.SilentAuthInfo
import kotlin.math.max

class VkCombinedSilentAuthInfoProvider(
    private val providers: List<SilentAuthInfoProvider>
) : SilentAuthInfoProvider {

    fun forEachProvider(f: (SilentAuthInfoProvider) -> Unit) {
        providers.forEach { f(it) }
    }

    /**
     * Built once when the object is created, from each provider's combinedInfo in list order.
     */
    override var combinedInfo: CombinedSilentAuthInfo =
        CombinedSilentAuthInfo.CombinedSilentAuthInfoImpl(providers.map { it.combinedInfo })

    override val isAvailable: Boolean
        get() = providers.any { it.isAvailable }

    override fun extendAccessTokenData(extendAccessTokenDataItems: List<VkExtendAccessTokenData>) {
        forEachProvider {
            it.extendAccessTokenData(extendAccessTokenDataItems)
        }
    }

    override fun setApiVersion(apiVersion: String) {
        forEachProvider { it.setApiVersion(apiVersion) }
    }

    override fun setAppId(appId: Int) {
        forEachProvider { it.setAppId(appId) }
    }

    override fun getSilentAuthInfos(timeout: Long): List<SilentAuthInfo> {
        // elapsedRealtime is monotonic, so changes to the wall clock do not distort the budget.
        val st = SystemClock.elapsedRealtime()
        return mutableListOf<SilentAuthInfo>().apply {
            providers.forEach {
                // Each provider gets whatever time is left. With a 30000 ms timeout and 12000 ms
                // already spent, the next call gets 18000 ms. Once the spent time passes the
                // timeout, max clamps the value to 0 instead of letting it go negative.
                addAll(it.getSilentAuthInfos(
                    timeout = max(0L, timeout - (SystemClock.elapsedRealtime() - st))
                ))
            }
        }
    }

    override fun invalidate() {
        forEachProvider { it.invalidate() }
    }
}
