/*
 * Keeps the invoice form state (purpose text, amount and referrer) and decides when the form may
 * be submitted and when to call the gateway. Each edit from the view updates one field and pushes
 * the new enabled state back. setReferrerInfo also acts as the submit trigger. The request runs
 * inside backgroundExecutor, and its Outcome becomes either a success analytics event plus the
 * payment link, or an error message, each delivered through onView.
 */
package ru.quasano.money.invoice.create

import account.AccountProvider
import analytics4.AnalyticsListener
import api.error.Failure
import api.error.TechnicalFailure2
import app.common.action.Runners
import app.transfer.model.Invoice
import api.result.Outcome
import createinvoice.ErrorMessageProvider
import createinvoice.InvoiceGateway
import createinvoice.PaymentLinkView
import createinvoice.PaymentLinkPresenter
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.arch.AbstractProgressPresenter
import ru.quasano.money.transfers.api.model.CurrencyCode
import ru.quasano.money.transfers.api.model.MonetaryAmount
import java.math.BigDecimal

class CreateInvoicePresenter(
    private var view: PaymentLinkView?,
    private val repository: InvoiceGateway,
    private val resourceManager: ErrorMessageProvider,
    private val analyticsSender: AnalyticsListener,
    private val accountProvider: AccountProvider,
    executors: Runners
) : AbstractProgressPresenter<PaymentLinkView>(executors, view), PaymentLinkPresenter {

    /**
     * Empty until the view reports text; any non-empty value counts as filled, even one made only
     * of spaces.
     */
    private var target: String = ""
    /**
     * Zero until a validated amount arrives, so a new form cannot be submitted.
     */
    private var amount: BigDecimal = BigDecimal.ZERO
    /**
     * Set on each submit and later attached to the success analytics event.
     */
    private var referrerInfo: ReferrerInfo? = null

    private fun getFailureMessage(failure: Failure): CharSequence {
        // Only ErrorTechnicalFailure maps to the network error text; every other Failure gets the
        // generic technical text.
        return if (failure is TechnicalFailure2.ErrorTechnicalFailure) {
            resourceManager.getNetworkErrorText()
        } else {
            resourceManager.getTechnicalErrorText()
        }
    }

    /**
     * Возвращает true, если можно отправить форму счёта
     */
    private fun isSubmittable(): Boolean {
        return isTargetFilled() && isAmountPositive()
    }

    /**
     * Возвращает true, если сумма больше 0
     */
    private fun isAmountPositive(): Boolean {
        // compareTo ignores scale, so 0.00 is not positive while 0.01 is.
        return BigDecimal.ZERO < amount
    }

    private fun isTargetFilled(): Boolean {
        return target.isNotEmpty()
    }

    private fun onResponse(response: Outcome<Invoice>) {
        if (response is Outcome.Success) {
            // The analytics event is sent before the view receives the link, so it is recorded
            // even though showPaymentLink closes the screen.
            onInvoiceSuccess()
            onView { showPaymentLink(response.value.paymentLink) }
        } else if (response is Outcome.Failure) {
            val message = getFailureMessage(response.error)
            onView { showError(message) }
        }
    }

    private fun requestInvoice() {
        // The gateway call runs inside backgroundExecutor and receives only the purpose and a RUB
        // amount; the other gateway parameters keep their declared defaults.
        backgroundExecutor {
            val response = repository.createInvoice(
                target, amount = MonetaryAmount(amount, CurrencyCode.RUB)
            )
            onResponse(response)
        }
    }

    private fun onInvoiceSuccess() {
        val event = AnalyticsEvent("invoices.InvoiceSuccessCreated")
        event.addParameter(referrerInfo)
        analyticsSender.onEvent(event)
    }

    override fun onAmountValidated(amount: BigDecimal) {
        this.amount = amount
        // Example: an amount of 150 with an empty purpose gives false, so the button stays
        // disabled until the purpose is typed.
        val enable = isSubmittable()
        onView { setEnabled(enable) }
    }

    override fun onTargetTextChanged(target: String) {
        this.target = target
        val enable = isSubmittable()
        onView { setEnabled(enable) }
    }

    override fun setReferrerInfo(referrerInfo: ReferrerInfo?) {
        // The referrer is stored before the check so the success event carries the referrer of
        // this submit; a form that cannot be submitted is ignored without any message.
        this.referrerInfo = referrerInfo
        if (isSubmittable()) {
            requestInvoice()
        }
    }

    override fun updateTermsAndConditionsUrl() {
        mainExecutor {
            // Expects accountProvider.account to be non-null; the !! throws otherwise.
            val accountUid = accountProvider.account!!.passportUid.value
            onView { setAccountUid(accountUid) }
        }
    }
}
