/*
 * Declares the shortcut and onboarding flags, a stored date string, and reset.
 */
package app.shortcut.prefs

interface ShortcutSettings {
    var isAutoShowShortcutEnabled: Boolean
    var showAddingShortcutLocalDate: String?
    var isFirstEntryToCashbackPerCheck: Boolean
    fun isOnboardingShowed(): Boolean
    fun setOnboardingShowed(value: Boolean)
    fun reset()
}
