/*
 * Contract for the settings view: closing, retrying, showing errors and enabling its button.
 */
package app.velviren.settings

import ru.quasano.money.core.errors.ErrorData

interface AutoPaymentSettingsView {

    fun onClose()

    fun showError(errorData: ErrorData)

    fun onRetry()

    fun setButtonEnabled(enabled: Boolean)
}
