/*
 * Stores ShortcutSettings in the given SharedPreferences under four fixed keys. Each getter
 * supplies a default when its key is absent, and each setter writes with apply, which queues the
 * disk write asynchronously while later reads already see the new value.
 */
package app.shortcut.prefs

import android.content.SharedPreferences

internal class SharedPreferencesShortcutSettings(
    private val sharedPreferences: SharedPreferences
) : ShortcutSettings {

    /**
     * Defaults to true when never written, so auto-show is on at first use and after reset.
     */
    override var isAutoShowShortcutEnabled: Boolean
        get() = sharedPreferences.getBoolean(IS_ENABLED_AUTO_SHOW_SHORTCUT, true)
        set(value) = sharedPreferences.edit()
            .putBoolean(IS_ENABLED_AUTO_SHOW_SHORTCUT, value)
            .apply()

    /**
     * A null value means no date is stored; writing null with putString removes the key.
     */
    override var showAddingShortcutLocalDate: String?
        get() = sharedPreferences.getString(SHOW_ADDING_SHORTCUT_LOCAL_DATE, null)
        set(value) {
            sharedPreferences.edit()
                .putString(SHOW_ADDING_SHORTCUT_LOCAL_DATE, value)
                .apply()
        }

    /**
     * Also defaults to true, so reads report a first entry until false is written.
     */
    override var isFirstEntryToCashbackPerCheck: Boolean
        get() = sharedPreferences.getBoolean(IS_FIRST_ENTRY_TO_CASHBACK_PER_CHECK, true)
        set(value) = sharedPreferences.edit()
            .putBoolean(IS_FIRST_ENTRY_TO_CASHBACK_PER_CHECK, value)
            .apply()

    /**
     * Defaults to false, so onboarding counts as not shown until it is set.
     */
    override fun isOnboardingShowed(): Boolean {
        return sharedPreferences.getBoolean(IS_SHOWED_ONBOARDING, false)
    }

    override fun setOnboardingShowed(value: Boolean) {
        sharedPreferences.edit()
            .putBoolean(IS_SHOWED_ONBOARDING, value)
            .apply()
    }

    /**
     * Removes all four keys in one edit, so the getters fall back to their defaults: true, null,
     * true and false.
     */
    override fun reset() {
        sharedPreferences.edit()
            .remove(IS_FIRST_ENTRY_TO_CASHBACK_PER_CHECK)
            .remove(SHOW_ADDING_SHORTCUT_LOCAL_DATE)
            .remove(IS_ENABLED_AUTO_SHOW_SHORTCUT)
            .remove(IS_SHOWED_ONBOARDING)
            .apply()
    }

    companion object {
        private const val IS_FIRST_ENTRY_TO_CASHBACK_PER_CHECK = "isFirstEntryToCashbackPerCheck"
        private const val SHOW_ADDING_SHORTCUT_LOCAL_DATE = "showAddingShortcutLocalDate"
        private const val IS_ENABLED_AUTO_SHOW_SHORTCUT = "isEnabledAutoShowShortcut"
        private const val IS_SHOWED_ONBOARDING = "isShowedOnboarding"
    }
}
