package app.location

/**
 * Checks the device location settings against the requests of [LocationRequests].
 */
interface LocationStateSource {

    /**
     * Reports the result of the check to [listener]; where the settings can be changed by the user,
     * the source may first ask for that.
     */
    fun checkSettingsWithUpdate(listener: LocationStateListener)
}
