/*
 * Adds a cache layer on top of another provider, original. Combined info, token extension, API
 * version and app id all pass straight through to original, while cached reads, cache updates and
 * refreshes are left to implementers.
 */
package com.vk.silentauth.client

import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.api.core.SuperappApiCore
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

interface UpdatableSilentAuthInfoProvider : SilentAuthInfoProvider {
    val original: SilentAuthInfoProvider

    override var combinedInfo: CombinedSilentAuthInfo
        get() = original.combinedInfo
        set(value) {
            original.combinedInfo = value
        }

    override fun extendAccessTokenData(extendAccessTokenDataItems: List<VkExtendAccessTokenData>) {
        original.extendAccessTokenData(extendAccessTokenDataItems)
    }

    override fun setApiVersion(apiVersion: String) {
        original.setApiVersion(apiVersion)
    }

    override fun setAppId(appId: Int) {
        original.setAppId(appId)
    }

    fun getCachedSilentAuthInfos(): List<SilentAuthInfo>
    /**
     * By default the timeout is two minutes (120000 ms). Unless an executor is passed, a new named
     * executor is created from the superapp settings on each call. The result is a Disposable, and
     * the optional callback receives a Boolean.
     */
    fun updateCache(
        timeout: Long = TimeUnit.MINUTES.toMillis(2),
        executor: Executor = SuperappApiCore.superappSettings
            .createExecutor("SAK_silent_auth_info_update_cache"),
        callback: ((Boolean) -> Unit)? = null
    ): Disposable
    fun refreshCache()
}
