package app.location

import com.google.android.gms.location.LocationRequest

/**
 * Location requests the app makes to the fused location provider.
 */
object LocationRequests {

    /**
     * A single precise location fix.
     */
    val defaultRequest: LocationRequest
        get() = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setNumUpdates(1)
}
