/*
 * Contract for passing a mode selection to a replaceable confirm listener.
 */
package app.velviren.settings

import ru.quasano.money.velviren.view.AutoPaymentMode

interface AutoPaymentModeConfirmHandler {

    fun setConfirmListener(autoPaymentConfirmListener: AutoPaymentConfirmListener?)

    fun onModeSelected(mode: AutoPaymentMode)
}
