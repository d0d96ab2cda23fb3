/*
 * Declares the suspend calls for debt checking: loading by UIN, finding a showcase from budget
 * payment details, and loading the charges for a request. Each result is wrapped in Outcome.
 */
package bill.uin.interactor

import api.result.Outcome
import ru.quasano.money.payments.payment.api.model.ChargeResponse
import ru.quasano.money.payments.payment.api.model.GetShowcaseByPaymentParamsRequest
import ru.quasano.money.payments.payment.api.model.ShowcaseGetByPaymentParametersResponse

interface DebtCheckerRepository {

    suspend fun loadUin(uin: String): Outcome<String>

    suspend fun loadShowcaseByPaymentParams(
        kbk: String,
        checkingAccount: String,
        treasuryAccount: String,
        bik: String,
        processType: GetShowcaseByPaymentParamsRequest.ProcessType
    ): Outcome<ShowcaseGetByPaymentParametersResponse>

    suspend fun loadChargesByRequestId(
        requestId: String,
        retryAttempts: Int = 100
    ): Outcome<List<ChargeResponse>>
}
