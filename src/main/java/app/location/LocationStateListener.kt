package app.location

/**
 * Told whether the device location settings allow location requests.
 */
interface LocationStateListener {

    fun onActive()

    fun onInactive()
}
