/*
 * Defines a source of silent-auth entries that is fetched on a worker thread within a timeout,
 * configured with an app id and API version, and can be invalidated.
 */
package com.vk.silentauth.client

import androidx.annotation.WorkerThread
import com.vk.silentauth.SilentAuthInfo
import java.util.concurrent.TimeUnit

interface SilentAuthInfoProvider : AccessTokenExtendable {

    val isAvailable: Boolean get() = true

    /**
     * It called from bg thread
     */
    @WorkerThread
    fun getSilentAuthInfos(timeout: Long = defaultTimeout): List<SilentAuthInfo>

    fun invalidate()

    fun setAppId(appId: Int)

    fun setApiVersion(apiVersion: String)

    var combinedInfo: CombinedSilentAuthInfo

    /**
     * Evaluated on every read, so the default timeout is always 30000 ms.
     */
    val defaultTimeout get() = TimeUnit.SECONDS.toMillis(30)

}
