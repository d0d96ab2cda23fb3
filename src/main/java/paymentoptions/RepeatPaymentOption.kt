package paymentoptions

import ru.quasano.money.payments.api.model.RepeatPaymentType

/**
 * One way to repeat an earlier payment; the reply's "type" member selects the concrete class.
 */
sealed class RepeatPaymentOption {
    abstract val type: RepeatPaymentType?
}
