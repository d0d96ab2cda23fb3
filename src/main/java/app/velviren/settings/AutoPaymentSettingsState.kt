/*
 * Read and write access to the settings screen's day of month, amount and in-progress flag.
 */
package app.velviren.settings

import java.math.BigDecimal

interface AutoPaymentSettingsState {
    fun setDayOfMonth(value: String)
    fun getDayOfMonth(): String
    fun setAmount(value: BigDecimal)
    fun getAmount(): BigDecimal
    fun isInProgress(): Boolean
    fun setInProgress(value: Boolean)
}
