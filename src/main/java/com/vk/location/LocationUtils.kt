package com.vk.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.location.LocationManagerCompat
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * Device location through the platform location service. The callers hold the location
 * permission before they subscribe.
 */
object LocationUtils {

    /**
     * Whether location is switched on in the system settings.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val manager = context.locationManager() ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    /**
     * One fix from the most accurate enabled provider (satellite first, then network), then
     * completes.
     */
    fun getCurrentLocationHighAccuracy(context: Context): Observable<Location> =
        observeUpdates(context, 0L).take(1)

    /**
     * The last known fix at once when the device has one, then fixes from the most accurate
     * enabled provider at most every [millis] ms, until disposed.
     */
    fun getCurrentLocationHighAccuracyFast(context: Context, millis: Long): Observable<Location> {
        val lastKnown = Observable.fromCallable { listOfNotNull(lastKnownLocation(context)) }
            .flatMapIterable { it }
        return lastKnown.concatWith(observeUpdates(context, millis))
    }

    /**
     * Fails at once when location is off; otherwise the first fix of
     * [getCurrentLocationHighAccuracyFast], or a timeout error when none comes within [millis] ms.
     */
    fun getCurrentLocationHighAccuracyFastWithCheck(context: Context, millis: Long): Observable<Location> {
        if (!isLocationEnabled(context)) {
            return Observable.error(IllegalStateException("Location is disabled"))
        }
        return getCurrentLocationHighAccuracyFast(context, millis)
            .take(1)
            .timeout(millis, TimeUnit.MILLISECONDS)
    }

    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(context: Context): Location? {
        val manager = context.locationManager() ?: return null
        return enabledProviders(manager)
            .mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
    }

    @SuppressLint("MissingPermission")
    private fun observeUpdates(context: Context, minTimeMs: Long): Observable<Location> =
        Observable.create { emitter ->
            val manager = context.locationManager()
            val provider = manager?.let { enabledProviders(it).firstOrNull() }
            if (manager == null || provider == null) {
                emitter.onError(IllegalStateException("No location provider is enabled"))
                return@create
            }
            val listener = LocationListener { location -> emitter.onNext(location) }
            emitter.setCancellable { manager.removeUpdates(listener) }
            manager.requestLocationUpdates(provider, minTimeMs, 0f, listener, Looper.getMainLooper())
        }

    /**
     * The enabled providers, the most accurate first.
     */
    private fun enabledProviders(manager: LocationManager): List<String> =
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { manager.isProviderEnabled(it) }

    private fun Context.locationManager(): LocationManager? =
        getSystemService(Context.LOCATION_SERVICE) as? LocationManager
}
