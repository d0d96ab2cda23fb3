/*
 * Holds the device-id providers, empty by default. toString prints them under the name
 * SuperappVendorConfig.
 */
package com.vk.superapp.core.vendor

data class VendorConfig(
    val deviceIdProviders: List<DeviceIdProvider> = emptyList(),
) {
    override fun toString(): String {
        return "SuperappVendorConfig(deviceIdProviders=$deviceIdProviders)"
    }
}
