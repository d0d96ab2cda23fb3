/*
 * Callback that a component invokes to request a retry.
 */
package payments.ui

interface RetryListener {
    fun retry()
}
