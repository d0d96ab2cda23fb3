package app.location

/**
 * Receives the result of a [LocationProvider] request: either a location or the end of the request
 * without one.
 */
interface LocationListener {

    fun onLocationUpdate(locationPoint: LocationPoint)

    /**
     * The request ended without a location: it failed, no location was found or it timed out.
     */
    fun onStopRequested()
}
