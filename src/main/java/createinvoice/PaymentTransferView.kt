package createinvoice

import app.common.action.ViewLifecycle
import java.math.BigDecimal
import ru.quasano.money.analytics.events.parameters.ReferrerInfo

/**
 * Presenter side of the invoice creation screen: it takes the entered amount, target and referrer
 * info, and loads what the terms link needs.
 */
interface PaymentLinkPresenter : ViewLifecycle<PaymentLinkView> {

    fun onAmountValidated(amount: BigDecimal)

    fun onTargetTextChanged(target: String)

    /**
     * Stores the referrer and submits the form if it is complete.
     */
    fun setReferrerInfo(referrerInfo: ReferrerInfo?)

    fun updateTermsAndConditionsUrl()
}
