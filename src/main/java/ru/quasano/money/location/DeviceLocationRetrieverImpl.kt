/*
 * Gets one device position through the fused location client and hands it to a listener, with a
 * timeout. Each request stores the listener, restarts a timer task, and asks for the last known
 * location. If none is available, requestLastLocation reports failure, while requestLocation
 * registers for live updates and unregisters after the first result. onSuccess, onFailure and the
 * timeout task cancel the timer and clear the listener under a lock on this instance. The factory
 * returns ImmediateLocationProvider when the client can't be obtained.
 */
package ru.quasano.money.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import app.location.ImmediateLocationProvider
import app.location.LocationListener
import app.location.LocationProvider
import app.location.LocationRequests
import app.location.LocationPoint
import app.logging.YooLogger
import java.util.Timer
import java.util.TimerTask

/**
 * Retrieves device location via the fused location provider client.
 */
class DeviceLocationRetrieverImpl(
    private val locationProviderClient: FusedLocationProviderClient
) : LocationProvider {

    private val className = DeviceLocationRetrieverImpl::class.java.name
    private var listener: LocationListener? = null
    private val timer = Timer()
    /**
     * Starts as an unscheduled task so restartTimer can cancel it on the first request; a
     * TimerTask can be scheduled only once, so every restart creates a new one.
     */
    private var timeoutTask = createTimeoutTask()

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Unregisters after the first batch so requestLocation yields a single fix; a batch
            // with no location reports a stop to the listener without clearing it.
            locationProviderClient.removeLocationUpdates(this)
            locationResult.lastLocation?.also(::onSuccess) ?: listener?.onStopRequested()
        }
    }

    override fun requestLastLocation(listener: LocationListener, timeToStop: Long) {
        // With no cached location, or when the lookup fails, this path reports failure straight
        // away.
        requestLastLocation(listener, timeToStop, ::onFailure)
    }

    override fun requestLocation(listener: LocationListener, timeToStop: Long) {
        // With no cached location this path falls back to live updates, which the timer still
        // bounds.
        requestLastLocation(listener, timeToStop, ::requestLocationUpdates)
    }

    @SuppressLint("MissingPermission")
    private fun requestLastLocation(
        listener: LocationListener,
        timeToStop: Long,
        onFailureAction: () -> Unit
    ) {
        // Guarded by the same lock as onSuccess, onFailure and the timeout task; a new request
        // replaces any earlier listener and restarts the timeout.
        synchronized(this) {
            this.listener = listener
            restartTimer(timeToStop)
        }
        locationProviderClient.lastLocation.addOnSuccessListener {
            // A successful task can still hold a null location when nothing is cached, and that
            // case runs the given failure action.
            it?.also(::onSuccess) ?: onFailureAction()
        }.addOnFailureListener { onFailureAction() }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        locationProviderClient.requestLocationUpdates(
            LocationRequests.defaultRequest,
            locationCallback,
            null
        )
    }

    private fun restartTimer(timeToStop: Long) {
        timeoutTask.cancel()
        timeoutTask = createTimeoutTask()
        // The delay is in milliseconds: a timeToStop of 5000 fires the new task 5 s after the
        // request unless a result cancels it first.
        timer.schedule(timeoutTask, timeToStop)
    }

    private fun createTimeoutTask() = LocationTimeoutTask()

    private fun onFailure() = synchronized(this) {
        YooLogger.debug(className, "Error occurred while retrieving location")
        timeoutTask.cancel()
        listener?.onStopRequested()
        clearListener()
    }

    private fun onSuccess(location: Location) = synchronized(this) {
        YooLogger.debug(className, "Location received: $location")
        timeoutTask.cancel()
        listener?.onLocationUpdate(LocationPoint(location.latitude, location.longitude))
        clearListener()
    }

    private fun clearListener() {
        listener = null
    }

    companion object Factory {

        fun create(context: Context): LocationProvider {
            // Any exception while obtaining the client yields ImmediateLocationProvider instead of
            // a fused-client retriever.
            return try {
                val locationClient = LocationServices.getFusedLocationProviderClient(context)
                DeviceLocationRetrieverImpl(locationClient)
            } catch (exception: Exception) {
                YooLogger.warn(LocationProvider::class.simpleName, "Can't get location client")
                ImmediateLocationProvider()
            }
        }
    }

    private inner class LocationTimeoutTask : TimerTask() {
        override fun run() {
            synchronized(this@DeviceLocationRetrieverImpl) {
                // Ignores a task that a later restartTimer has replaced, so only the current
                // request's timeout can stop it.
                if (timeoutTask !== this@LocationTimeoutTask) return
                // Also removes live updates in case requestLocation is still waiting on them.
                locationProviderClient.removeLocationUpdates(locationCallback)
                listener?.onStopRequested()
                clearListener()
            }
        }
    }
}
