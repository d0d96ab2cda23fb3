/*
 * Supplies the Google advertising ID as a singleton AdvertisingIdProvider: isAvailable checks that
 * Google Play services report success, and fetchAdvertisingId reads the ID from
 * AdvertisingIdClient and may throw.
 */
package com.vk.superapp.api.analytics

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException

object GoogleAdvertisingIdProvider : AdvertisingIdProvider() {

    override val sourceName: String = "gaid"

    private const val PRIMARY_KEY = "googleDeviceId"

    /**
     * This has the same string as the primary key, so the primary and fallback keys name the same
     * entry.
     */
    private const val FALLBACK_KEY = "googleDeviceId"

    override val fallbackKey: String
        get() = FALLBACK_KEY

    override val primaryKey: String
        get() = PRIMARY_KEY

    override fun isAvailable(context: Context): Boolean {
        // Only ConnectionResult.SUCCESS counts; services that are missing, outdated or disabled
        // give false.
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    @Throws(
        GooglePlayServicesNotAvailableException::class,
        GooglePlayServicesRepairableException::class,
        IOException::class
    )
    override fun fetchAdvertisingId(context: Context): String? {
        // This blocking Play services call throws the declared exceptions when services are absent
        // or repairable, or when I/O fails.
        val info: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        // The id can be null and is returned unchanged.
        return info.id
    }
}
