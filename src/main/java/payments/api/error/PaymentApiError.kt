/*
 * A failure that carries an optional retry delay and an optional rule. equals and hashCode compare
 * both fields by value, so two errors with equal fields are equal.
 */
package payments.api.error

import api.error.GenericFailure
import ru.quasano.money.payments.api.model.Rule

class PaymentApiError(
    val retryAfter: Int?,
    private val rule: Rule?
) : GenericFailure() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentApiError) return false
        if (retryAfter != other.retryAfter) return false
        return rule == other.rule
    }

    /**
     * Null fields hash as 0, consistent with equals. For example, retryAfter 5 with no rule gives
     * 31 * 5 + 0 = 155.
     */
    override fun hashCode(): Int = 31 * (retryAfter ?: 0) + (rule?.hashCode() ?: 0)

    override fun toString(): String = "PaymentApiError(retryAfter=$retryAfter, rule=$rule)"
}
