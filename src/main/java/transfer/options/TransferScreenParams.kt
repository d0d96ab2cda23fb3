package transfer.options

import ru.quasano.money.analytics.events.parameters.CategoryLevel
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.payments.model.PaymentForm
import ru.quasano.money.transfers.api.model.MonetaryAmount
import ru.quasano.money.transfers.api.model.SbpBank
import ru.quasano.money.transfers.repository.TransferOptionsParams

/**
 * Values a transfer screen needs; tmxSessionId here is non-null, unlike in
 * TransferRecipientParams.
 */
internal interface TransferScreenParams {
    val transferRecipientParams: TransferRecipientParams

    val charge: MonetaryAmount
    /**
     * Expected to come from profiling and be passed on to the tokens request.
     */
    val tmxSessionId: String
    val message: String
    val transferOptionsParams: TransferOptionsParams
    val referrerInfo: ReferrerInfo
    val sbpBank: SbpBank
    val categoryLevel: CategoryLevel

    val paymentForm: PaymentForm

}
