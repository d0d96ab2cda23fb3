package createinvoice

import app.common.action.ViewLifecycle
import java.math.BigDecimal
import ru.quasano.money.analytics.events.parameters.ReferrerInfo

/**
 * View for the payment transfer screen, filled in with amount, target and referrer info.
 */
interface PaymentTransferView : ViewLifecycle {

    fun setAmount(amount: BigDecimal)

    fun setTarget(target: String)

    fun setReferrerInfo(referrerInfo: ReferrerInfo)

    fun showError()
}
