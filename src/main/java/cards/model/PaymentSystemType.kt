/*
 * Adds asString, which returns the payment system's value as text.
 */
package cards.model

import ru.quasano.money.cards.api.model.PaymentSystemType

fun PaymentSystemType.asString(): String = value.toString()
