/*
 * Answers three status queries: whether the GPS and network providers are enabled, read from the
 * system LocationManager fetched lazily on first use, and whether ACCESS_FINE_LOCATION is granted.
 */
package ru.quasano.money.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import app.location.LocationStatus

/**
 * Provide status about connected location providers and permission from user.
 */
class LocationProviderHelperImpl(private val context: Context) : LocationStatus {

    private val locationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override fun isGpsEnabled(): Boolean = try {
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    } catch (t: Throwable) {
        false
    }

    override fun isNetworkEnabled(): Boolean = try {
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    } catch (t: Throwable) {
        false
    }

    /**
     * Only fine location is checked, so a grant of coarse location alone returns false.
     */
    override fun isPermissionGranted(): Boolean = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}
