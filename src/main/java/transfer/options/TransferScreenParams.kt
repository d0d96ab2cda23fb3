package transfer.options

import ru.quasano.money.analytics.events.parameters.CategoryLevel
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.payments.model.PaymentForm
import ru.quasano.money.transfers.api.model.MonetaryAmount
import ru.quasano.money.transfers.api.model.SbpBank
import ru.quasano.money.transfers.repository.TransferOptionsParams

/**
 * Values a transfer screen is started with. Only the recipient and the referrer are always
 * present; everything else depends on where the transfer was started from.
 */
interface TransferScreenParams {

    /**
     * Extra payment parameters passed through to the transfer; empty when none were given.
     */
    val paymentParams: Map<String, String>

    val paymentForm: PaymentForm?

    val categoryLevel: CategoryLevel?

    val referrerInfo: ReferrerInfo

    /**
     * Expected to come from profiling and be passed on to the tokens request.
     */
    val tmxSessionId: String?

    /**
     * Amount to transfer, when the screen was started with one.
     */
    val charge: MonetaryAmount?

    /**
     * Options already loaded before the screen was opened, with the one selected there.
     */
    val transferOptionsParams: TransferOptionsParams?

    val transferRecipientParams: TransferRecipientParams

    val isAddFunds: Boolean

    val contactName: String?

    val participantSbpBank: SbpBank?
}
