/*
 * Command carrying an amount whose plain and formatted text feed the transform as a pair.
 */
package app.actions

import java.math.BigDecimal

import ru.evtatia.sdk.march.Command

class AmountPairCommand<ACTION>(
    val amount: BigDecimal,
    override val transform: (Pair<String, String?>) -> ACTION
) : Command<Pair<String, String?>, ACTION> {

    /**
     * Equality and hash use only the amount and ignore the transform lambda.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is AmountPairCommand<*> -> amount == other.amount
        else -> false
    }

    override fun hashCode(): Int = amount.hashCode()
}
