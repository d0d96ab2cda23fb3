/*
 * Writes the cashback-enabled flag into the supplied Bundle under a fixed private key.
 */
package app.bonuses.di

import android.os.Bundle

class CashbackPreferences(val bundle: Bundle) : CashbackSettings {
    override fun setCashbackEnabled(value: Boolean) {
        bundle.putBoolean(CASHBACK_ENABLED_KEY, value)
    }

    companion object {
        private const val CASHBACK_ENABLED_KEY = "is_cashback_enable_key"
    }
}
