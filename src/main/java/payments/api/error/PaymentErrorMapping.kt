/*
 * Maps an API error model to a PaymentApiError, using its retry-after value and rule.
 */
package payments.api.error

import api.error.Failure2
import ru.quasano.money.payments.api.model.Error

fun Error.toFailure(): Failure2 = PaymentApiError(getRetryAfter(), getRule())
