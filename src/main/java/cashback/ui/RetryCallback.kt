/*
 * Single-method callback used to signal that a retry was requested.
 */
package cashback.ui

internal interface RetryCallback {
    fun onRetry()
}
