/*
 * Supplies the Huawei Mobile Services advertising identifier to the shared provider base, and
 * checks with the HMS client that it is available before fetching it.
 */
package com.vk.superapp.deviceid.huawei

import android.content.Context
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import com.vk.superapp.api.analytics.AdvertisingIdProvider

internal object HuaweiAdvertisingIdProvider : AdvertisingIdProvider() {
    override val primaryKey = "huaweiDeviceId"
    override val fallbackKey = "huaweiDeviceId"

    override val sourceName = "oaid"

    override fun isAvailable(context: Context) = AdvertisingIdClient.isAdvertisingIdAvailable(context)

    /**
     * Returns the id field of the info object that the HMS client gives for this context.
     */
    override fun fetchAdvertisingId(context: Context) = AdvertisingIdClient.getAdvertisingIdInfo(context).id
}
