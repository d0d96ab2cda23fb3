/*
 * Contract for routing a mode selection to a replaceable navigator.
 */
package app.velviren.settings

import ru.quasano.money.velviren.view.AutoPaymentMode

interface AutoPaymentModeHandler {
    fun setNavigator(navigator: AutoPaymentNavigator?)
    fun onModeSelected(mode: AutoPaymentMode)
}
