package app.location

/**
 * Gives the device location once per request. Each request reports to its listener once, either
 * with a location or with [LocationListener.onStopRequested] when none came within [timeToStop]
 * milliseconds.
 */
interface LocationProvider {

    /**
     * Answers with the last known location only.
     */
    fun requestLastLocation(listener: LocationListener, timeToStop: Long = DEFAULT_TIME_TO_STOP)

    /**
     * Answers with the last known location, or waits for a fresh one when there is none.
     */
    fun requestLocation(listener: LocationListener, timeToStop: Long = DEFAULT_TIME_TO_STOP)

    companion object {
        /**
         * How long a request waits for a location, in milliseconds.
         */
        const val DEFAULT_TIME_TO_STOP = 20_000L
    }
}
