package payment

import ru.quasano.money.payments.api.model.PaymentMethodType

/**
 * Payment method sent with a tokens request; the subclass tells which instrument pays.
 */
sealed class PaymentMethodData {
    abstract val type: PaymentMethodType
}
