package app.location

/**
 * The provider used where the device has no location service: every request ends at once without
 * a location.
 */
class ImmediateLocationProvider : LocationProvider {

    override fun requestLastLocation(listener: LocationListener, timeToStop: Long) {
        listener.onStopRequested()
    }

    override fun requestLocation(listener: LocationListener, timeToStop: Long) {
        listener.onStopRequested()
    }
}
