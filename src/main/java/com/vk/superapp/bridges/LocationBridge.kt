package com.vk.superapp.bridges

import android.content.Context
import android.location.Location
import io.reactivex.rxjava3.core.Observable

/**
 * Bridge to obtain location data
 */
interface LocationBridge {

    /**
     * Return current location
     * @param context context data
     */
    fun getLocation(context: Context): Observable<Location>

    /**
     * Return location updates
     * @param ctx context data
     * @param millis period of location updates in millis
     */
    fun observeLocation(ctx: Context, millis: Long): Observable<Location>

    /**
     * Return current location with timeout
     * @param ctx context data
     * @param millis time to wait for obtaining the location, in millis
     */
    fun getLocationWithTimeout(ctx: Context, millis: Long): Observable<Location>

    /**
     * Check if location is enabled
     * @param context context data
     */
    fun isLocationEnabled(context: Context): Boolean
}
