/*
 * Callback that a component invokes to report that it was dismissed.
 */
package payments.ui

interface DismissListener {
    fun onDismiss()
}
