package loading

/**
 * Single-method interface, so a Kotlin lambda can be passed where a FinishListener is expected.
 */
fun interface FinishListener {
    /**
     * Callback of the event of ending the loading
     */
    fun onFinishLoading()
}
