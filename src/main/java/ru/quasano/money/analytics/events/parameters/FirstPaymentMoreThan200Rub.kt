/*
 * Carries a boolean under the key firstPaymentMoreThan200Rub, while its companion decides whether
 * a payment qualifies.
 */
package ru.quasano.money.analytics.events.parameters

import java.math.BigDecimal
import datetime.DateTime
import extensions.daysBetween

class FirstPaymentMoreThan200Rub(enabled: Boolean) : BooleanParameter(enabled, "firstPaymentMoreThan200Rub") {

    companion object {
        val threshold: BigDecimal = BigDecimal(200)

        private fun isWithinWeekOfRegistration(regDate: DateTime?, checkDate: DateTime, eventCount: Int): Boolean {
            return regDate != null && regDate.daysBetween(checkDate) < 7 && eventCount == 0
        }

        /**
         * True only when amount is at least 200, regDate is known, daysBetween gives less than 7
         * and eventCount is 0; for example 200 with daysBetween 6 passes, while 199.99 or
         * daysBetween 7 fails.
         */
        fun isEligible(regDate: DateTime?, checkDate: DateTime, amount: BigDecimal, eventCount: Int): Boolean {
            return amount >= threshold && isWithinWeekOfRegistration(regDate, checkDate, eventCount)
        }
    }
}
