/*
 * Holds the amount and day of month of a date-based autopayment form. It enables the view's button
 * only while both values are valid, and it sends the form as AutoPaymentParams through one of two
 * injected use cases. showState copies a saved AutoPaymentSettingsState in, and restoreState
 * copies the same three fields back out. That lets a request that was in progress resume when
 * loadAutopayment or deleteAutopayment is called later. Each request hides the view through
 * onClose and sets inProgress, and handleResponse clears inProgress only on failure.
 */
package ru.quasano.money.velviren.presenters

import api.error.ErrorDataFailure
import app.velviren.settings.AutoPaymentSettingsPresenter
import app.velviren.settings.AutoPaymentSettingsState
import app.velviren.settings.AutoPaymentSettingsView
import api.result.Outcome
import ru.quasano.money.arch.UseCase
import ru.quasano.money.velviren.model.AutoPaymentCreationResult
import ru.quasano.money.velviren.model.AutoPaymentParams
import ru.quasano.money.core.model.Currency
import java.math.BigDecimal

/**
 * Презентер для установки автоплатежа по дате.
 *
 * @param currency валюта автоплатежа
 */
internal class AutoPaymentByDatePresenter(
    private val currency: Currency
) : AutoPaymentSettingsPresenter {

    /**
     * Set only by loadAutopayment and deleteAutopayment, so calling onSaveClicked or
     * onContinueClicked before them throws UninitializedPropertyAccessException.
     */
    private lateinit var operationId: String
    private lateinit var autopaymentId: String
    private var amount = BigDecimal.ZERO
    private var dayOfMonth = ""
    private var inProgress = false
    private var dayValid = false
    var view: AutoPaymentSettingsView? = null
        private set
    private lateinit var createUseCase: UseCase<in AutoPaymentParams, Outcome<AutoPaymentCreationResult>>
    private lateinit var updateUseCase: UseCase<in AutoPaymentParams, Outcome<Unit>>

    private fun createParams(autopaymentId: String): AutoPaymentParams {
        // The id argument carries operationId for creation and autopaymentId for update, and toInt
        // throws NumberFormatException when dayOfMonth is not numeric.
        return AutoPaymentParams(autopaymentId, amount, currency, true, dayOfMonth.toInt())
    }

    override fun showState(state: AutoPaymentSettingsState) {
        amount = state.getAmount()
        dayOfMonth = state.getDayOfMonth()
        inProgress = state.isInProgress()
    }

    override fun loadAutopayment(operationId: String, useCase: UseCase<in AutoPaymentParams, Outcome<AutoPaymentCreationResult>>) {
        this.operationId = operationId
        this.createUseCase = useCase
        // Resumes a save that was in progress when the state was saved, so showState has to run
        // before this call for the restored flag to matter.
        if (inProgress) {
            onSaveClicked()
        }
    }

    override fun deleteAutopayment(autopaymentId: String, useCase: UseCase<in AutoPaymentParams, Outcome<Unit>>) {
        this.autopaymentId = autopaymentId
        this.updateUseCase = useCase
        if (inProgress) {
            onContinueClicked()
        }
    }

    override fun setView(view: AutoPaymentSettingsView?) {
        this.view = view
    }

    private fun <T> handleResponse(response: Outcome<T>) {
        // Only the failure branch resets inProgress, and a failure that is not an ErrorDataFailure
        // clears the flag without showing any error.
        response.fold({ _ ->
            view?.onRetry()
        }, { failure ->
            val errorData = (failure as? ErrorDataFailure)?.errorData
            if (errorData != null) {
                view?.showError(errorData)
            }
            inProgress = false
        })
    }

    private fun startRequest() {
        view?.onClose()
        inProgress = true
    }

    override fun onAmountChanged(amount: BigDecimal) {
        this.amount = amount
        updateButtonState()
    }

    override fun onDayOfMonthChanged(dayOfMonth: String) {
        this.dayOfMonth = dayOfMonth
        updateButtonState()
    }

    private fun updateButtonState() {
        // Example: amount 100 with day "31" is valid, but "32" is out of range and "x" is not,
        // because toIntOrNull gives null and null == true is false.
        val valid = amount > BigDecimal.ZERO && dayOfMonth.toIntOrNull()?.let { (1..31).contains(it) } == true
        // The view is told only when validity flips; dayValid starts false, so the first valid
        // input enables the button and later valid edits send nothing.
        if (valid != dayValid) {
            dayValid = valid
            view?.setButtonEnabled(dayValid)
        }
    }

    override fun onSaveClicked() {
        startRequest()
        createUseCase.execute(createParams(operationId)) {
            handleResponse(it)
        }
    }

    override fun onContinueClicked() {
        startRequest()
        updateUseCase.execute(createParams(autopaymentId)) {
            handleResponse(it)
        }
    }

    override fun restoreState(state: AutoPaymentSettingsState) {
        state.setAmount(amount)
        state.setDayOfMonth(dayOfMonth)
        state.setInProgress(inProgress)
    }

    companion object
}
