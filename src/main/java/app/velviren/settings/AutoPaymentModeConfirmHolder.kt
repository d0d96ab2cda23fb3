/*
 * Holds an optional confirm listener and calls it only when the pre-approved mode is selected. Any
 * other mode, or a missing listener, does nothing.
 */
package app.velviren.settings

import ru.quasano.money.velviren.view.AutoPaymentMode

class AutoPaymentModeConfirmHolder : AutoPaymentModeConfirmHandler {

    var confirmListener: AutoPaymentConfirmListener? = null
        private set

    override fun setConfirmListener(autoPaymentConfirmListener: AutoPaymentConfirmListener?) {
        confirmListener = autoPaymentConfirmListener
    }

    override fun onModeSelected(mode: AutoPaymentMode) {
        if (mode === AutoPaymentMode.PRE_APPROVED) {
            confirmListener?.onConfirm()
        }
    }
}
