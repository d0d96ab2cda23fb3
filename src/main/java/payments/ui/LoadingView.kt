/*
 * Implemented by views that switch their loading display on or off.
 */
package payments.ui

interface LoadingView {
    fun setLoading(isLoading: Boolean)
}
