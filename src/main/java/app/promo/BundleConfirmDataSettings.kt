/*
 * Stores the confirm-data flag in a Bundle, true until set otherwise. The setter writes into the
 * same Bundle that getBundle returns.
 */
package app.promo

import android.os.Bundle

internal class BundleConfirmDataSettings(
    private val bundle: Bundle
) : DataConfirmationSettings {
    override fun shouldConfirmData(): Boolean {
        return bundle.getBoolean("should_confirm_data", true)
    }
    fun getBundle(): Bundle {
        return bundle
    }

    fun setShouldConfirmData(value: Boolean) {
        bundle.putBoolean("should_confirm_data", value)
    }
}
