/*
 * Location bridge that passes each call straight to LocationUtils, adding no caching, permission
 * handling or state of its own.
 */
package com.vk.superapp.bridges

import android.content.Context
import android.location.Location
import com.vk.location.LocationUtils
import io.reactivex.rxjava3.core.Observable

internal open class DefaultLocationBridge : LocationBridge {
    override fun isLocationEnabled(context: Context): Boolean =
        LocationUtils.isLocationEnabled(context)

    override fun getLocation(context: Context): Observable<Location> =
        LocationUtils.getCurrentLocationHighAccuracy(context)

    /**
     * millis is passed on unchanged as the limit; this uses the WithCheck variant, while
     * observeLocation uses the plain fast call.
     */
    override fun getLocationWithTimeout(ctx: Context, millis: Long): Observable<Location> =
        LocationUtils.getCurrentLocationHighAccuracyFastWithCheck(ctx, millis)

    override fun observeLocation(ctx: Context, millis: Long): Observable<Location> =
        LocationUtils.getCurrentLocationHighAccuracyFast(ctx, millis)
}
