package app.velviren.settings

/**
 * Screen that opens the settings of the auto payment mode the user picked;
 * [AutoPaymentModeNavigatorHolder] forwards the choice to it.
 */
interface AutoPaymentNavigator {

    /**
     * The pre-approved (by date) mode was picked.
     */
    fun onPreApprovedSelected()
}
