/*
 * Callback that AutoPaymentModeConfirmHolder invokes when the pre-approved mode is selected.
 */
package app.velviren.settings

interface AutoPaymentConfirmListener {
    fun onConfirm()
}
