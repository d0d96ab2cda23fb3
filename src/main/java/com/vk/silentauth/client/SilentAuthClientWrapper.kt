package com.vk.silentauth.client

import com.vk.silentauth.SilentAuthInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executor

/**
 * Wraps [original] and keeps the silent auth infos it last returned, so they can be read without
 * waiting; [updateCache] fetches them again in the background.
 */
class SilentAuthClientWrapper(
    override val original: SilentAuthInfoProvider
) : SilentAuthInfoSource {

    /**
     * The infos of the last successful request; empty until one has been made.
     */
    @Volatile
    private var cachedInfos: List<SilentAuthInfo> = emptyList()

    override val isAvailable: Boolean
        get() = original.isAvailable

    override fun getSilentAuthInfos(timeout: Long): List<SilentAuthInfo> =
        original.getSilentAuthInfos(timeout).also { cachedInfos = it }

    /**
     * Drops the kept infos along with whatever [original] holds.
     */
    override fun invalidate() {
        cachedInfos = emptyList()
        original.invalidate()
    }

    override fun getCachedSilentAuthInfos(): List<SilentAuthInfo> = cachedInfos

    /**
     * Requests the infos on [executor]; [callback] gets true once they are kept, false when the
     * request failed (the kept infos then stay as they were).
     */
    override fun updateCache(
        timeout: Long,
        executor: Executor,
        callback: ((Boolean) -> Unit)?
    ): Disposable = Single.fromCallable { getSilentAuthInfos(timeout) }
        .subscribeOn(Schedulers.from(executor))
        .subscribe({ callback?.invoke(true) }, { callback?.invoke(false) })

    override fun refreshCache() {
        updateCache()
    }
}
