/*
 * Builds the vendor config that lists the device-id providers available at runtime.
 */
package com.vk.superapp

import com.vk.superapp.api.analytics.GoogleAdvertisingIdProvider
import com.vk.superapp.core.vendor.VendorConfig
import com.vk.superapp.deviceid.huawei.HuaweiAdvertisingIdProvider

object VendorProvider {

    // Providers whose classes are missing at runtime are skipped
    fun createVendors(): VendorConfig {
        // listOfNotNull drops any provider whose lookup failed and keeps the Google, then Huawei
        // order. If both fail, the list is empty.
        val vendors = listOfNotNull(
            runCatching { GoogleAdvertisingIdProvider }.getOrNull(),
            runCatching { HuaweiAdvertisingIdProvider }.getOrNull()
        )
        return VendorConfig(deviceIdProviders = vendors)
    }
}
