/*
 * Persists one tooltip-shown flag in a private SharedPreferences file as the TooltipStorage
 * implementation; nothing here resets it, so once marked it stays true.
 */
package loyalty.cards.repository

import android.content.Context
import android.content.SharedPreferences

internal class TooltipPreferences(context: Context) : TooltipStorage {

    companion object {
        private const val STORAGE_NAME = "PrideRelPrefs"
        private const val ARGUMENTS_NAME = "isTooltipShown"
    }

    private val storage: SharedPreferences =
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)

    override fun markTooltipShown() {
        storage.edit().putBoolean(ARGUMENTS_NAME, true).apply()
    }

    /**
     * A missing key reads as false, so the tooltip counts as not shown until markTooltipShown is
     * first called.
     */
    override fun isTooltipShown(): Boolean = storage.getBoolean(ARGUMENTS_NAME, false)
}
