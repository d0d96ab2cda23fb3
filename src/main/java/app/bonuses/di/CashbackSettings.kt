package app.bonuses.di

/**
 * Keeps whether cashback is switched on for the bonuses screen.
 */
interface CashbackSettings {
    fun setCashbackEnabled(value: Boolean)
}
