package loading

/**
 * Single-method interface, so a Kotlin lambda can be passed where a StartListener is expected.
 */
fun interface StartListener {
    /**
     * Callback of the loading start event
     */
    fun onStartLoading()
}
