package showcase5

import api.error.Failure2
import ru.quasano.money.payments.payment.api.model.ChargeResponse
import ru.quasano.money.payments.payment.api.model.ShowcaseGetByPaymentParametersResponse

/**
 * Actions of the bill (UIN) showcase: user input and the results of loading charges and the
 * showcase.
 */
sealed interface BillAction {

    /**
     * The user asked for the charges of a bill by its uin.
     */
    data class LoadCharges(val uin: String) : BillAction

    /**
     * Repeats the load that failed last.
     */
    object Retry : BillAction

    data class ChargesLoaded(val charges: List<ChargeResponse>) : BillAction

    data class Failure(val failure: Failure2) : BillAction

    data class ShowcaseLoaded(val showcase: ShowcaseGetByPaymentParametersResponse) : BillAction

    data class ShowcaseFailure(val failure: Failure2) : BillAction
}
