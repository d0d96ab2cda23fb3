/*
 * Keeps the settings state in a Bundle under fixed keys, and each setter writes its value straight
 * into it.
 */
package app.velviren.settings

import android.os.Bundle
import java.math.BigDecimal

internal class AutoPaymentSettingsStateBundle(
    private val bundle: Bundle
) : AutoPaymentSettingsState {

    override fun setDayOfMonth(value: String) {
        bundle.putString(KEY_DAY_OF_MONTH, value)
    }

    override fun getDayOfMonth(): String {
        // Throws IllegalStateException if no day was ever stored, so setDayOfMonth must run first.
        return checkNotNull(bundle.getString(KEY_DAY_OF_MONTH))
    }

    override fun setAmount(value: BigDecimal) {
        bundle.putSerializable(KEY_AMOUNT, value)
    }

    override fun getAmount(): BigDecimal {
        // The cast throws when no amount was stored.
        return bundle.getSerializable(KEY_AMOUNT) as BigDecimal
    }

    override fun isInProgress(): Boolean {
        // Returns false if the flag was never set.
        return bundle.getBoolean(KEY_IN_PROGRESS)
    }

    override fun setInProgress(value: Boolean) {
        bundle.putBoolean(KEY_IN_PROGRESS, value)
    }

    companion object {
        private const val KEY_AMOUNT = "key_amount"
        private const val KEY_DAY_OF_MONTH = "key_day_of_month"
        private const val KEY_IN_PROGRESS = "key_in_progress"
    }
}
