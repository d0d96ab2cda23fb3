/*
 * Holds an optional navigator and calls its onPreApprovedSelected only when the pre-approved mode
 * is selected. Any other mode, or a null navigator, does nothing.
 */
package app.velviren.settings

import ru.quasano.money.velviren.view.AutoPaymentMode

class AutoPaymentModeNavigatorHolder : AutoPaymentModeHandler {

    var navigator: AutoPaymentNavigator? = null
        private set

    override fun setNavigator(navigator: AutoPaymentNavigator?) {
        this.navigator = navigator
    }

    override fun onModeSelected(mode: AutoPaymentMode) {
        if (mode === AutoPaymentMode.PRE_APPROVED) {
            navigator?.onPreApprovedSelected()
        }
    }
}
