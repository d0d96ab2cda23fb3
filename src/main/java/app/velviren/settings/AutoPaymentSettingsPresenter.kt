/*
 * Contract for the auto payment settings presenter. It takes the view through setView and tracks
 * the amount and day of month as they are edited. It runs use cases to load an auto payment for an
 * operation or to delete one by id, and accepts saved settings state through both showState and
 * restoreState.
 */
package app.velviren.settings

import api.result.Outcome
import java.math.BigDecimal
import ru.quasano.money.arch.UseCase
import ru.quasano.money.velviren.model.AutoPaymentCreationResult
import ru.quasano.money.velviren.model.AutoPaymentParams

interface AutoPaymentSettingsPresenter {

    fun showState(state: AutoPaymentSettingsState)

    fun onAmountChanged(amount: BigDecimal)

    fun onContinueClicked()

    fun loadAutopayment(
        operationId: String,
        useCase: UseCase<in AutoPaymentParams, Outcome<AutoPaymentCreationResult>>
    )

    fun deleteAutopayment(
        autopaymentId: String,
        useCase: UseCase<in AutoPaymentParams, Outcome<Unit>>
    )

    fun onDayOfMonthChanged(dayOfMonth: String)

    fun onSaveClicked()

    fun setView(view: AutoPaymentSettingsView?)

    fun restoreState(state: AutoPaymentSettingsState)
}
