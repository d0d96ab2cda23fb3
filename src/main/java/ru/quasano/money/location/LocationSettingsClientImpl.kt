/*
 * Checks whether the device's location settings meet the default location request and reports the
 * result to a listener. Each check sends the same cached request to the settings client. Success
 * calls onActive. A failure either goes to the optional resolution callback or calls onInactive.
 */
package ru.quasano.money.location

import app.location.LocationRequests
import app.location.LocationStateListener
import app.location.LocationStateSource
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient

internal class LocationSettingsClientImpl(
    private val settingsClient: SettingsClient,
    private val enableSettingsAction: ((ResolvableApiException) -> Unit)?
) : LocationStateSource {

    /**
     * Built lazily on the first check, then reused by every later call.
     */
    private val locationSettingsRequest by lazy {
        LocationSettingsRequest
            .Builder()
            .addLocationRequest(LocationRequests.defaultRequest)
            .build()
    }

    override fun checkSettingsWithUpdate(listener: LocationStateListener) {
        settingsClient.checkLocationSettings(locationSettingsRequest)
            .addOnSuccessListener { listener.onActive() }
            .addOnFailureListener { handleCheckFailure(listener, it) }
    }

    private fun handleCheckFailure(listener: LocationStateListener, exception: Exception) {
        // Only a resolvable exception with RESOLUTION_REQUIRED goes to enableSettingsAction, so
        // the caller can start the resolution flow. On this branch no listener callback runs, even
        // when the action is null. Any other exception, or a resolvable one with a different
        // status code, is reported as inactive.
        if (exception is ResolvableApiException && exception.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
            enableSettingsAction?.invoke(exception)
        } else {
            listener.onInactive()
        }
    }
}
