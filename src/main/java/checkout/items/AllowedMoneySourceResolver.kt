package checkout.items

import ru.quasano.money.analytics.events.parameters.AnalyticsPaymentSource
import ru.quasano.money.showcase.legacy.AllowedMoneySource

/**
 * The analytics payment source of the same name. A null money source belongs to no paying
 * instrument and has no analytics form.
 */
fun AllowedMoneySource?.resolve(): AnalyticsPaymentSource = when (this) {
    AllowedMoneySource.WALLET -> AnalyticsPaymentSource.WALLET
    AllowedMoneySource.CARDS -> AnalyticsPaymentSource.CARDS
    AllowedMoneySource.PAYMENT_CARD -> AnalyticsPaymentSource.PAYMENT_CARD
    null -> throw IllegalArgumentException("No money source for the payment instrument")
}
