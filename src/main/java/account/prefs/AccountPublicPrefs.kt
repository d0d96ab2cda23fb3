/*
 * Keeps settings in a second per-account file, "AccountPublicPrefs_" plus the id, through plain
 * Kotlin properties. The wrappers behind those properties are built once, at construction. Reading
 * the theme also consults the account's private store when the public value is empty.
 */
package account.prefs

import android.content.Context
import ru.quasano.money.core.base.ThemeMode

class AccountPublicPrefs(
    context: Context,
    val accountId: String,
    private val accountPrefs: AccountPrefs
) : PreferenceStore(
    context.getSharedPreferences(
        "AccountPublicPrefs_$accountId",
        Context.MODE_PRIVATE
    )
) {

    private val menuButtons: StringListPreference = stringListPreference("mainMenuButtons", emptyList())
    private val currentThemePref: StringPreference = stringPreference("currentTheme", "")
    private val lastLogoutTime: LongPreference = longPreference("lastLogoutTime", 0)
    /**
     * When nothing is stored, the mode reads as the name of ThemeMode.AS_SYSTEM.
     */
    private val themeModePref: StringPreference = stringPreference("theme_mode", ThemeMode.AS_SYSTEM.name)

    /**
     * A missing stored list reads as an empty list.
     */
    var mainMenuButtons: List<String>
        get() = menuButtons.value ?: emptyList()
        set(value) {
            menuButtons.value = value
        }

    // Falls back to the theme stored under the legacy key in the account prefs
    var currentTheme: String
        get() = (currentThemePref.value ?: "").ifEmpty {
            // Reached when the stored theme is null or empty, so setting currentTheme to an empty
            // string brings the legacy value back.
            StringPreference(accountPrefs.preferences, "gui_theme", "").value ?: ""
        }
        set(v) {
            currentThemePref.value = v
        }

    var lastLogoutTimeInMillis: Long
        get() = lastLogoutTime.value
        set(value) {
            lastLogoutTime.value = value
        }

    var themeMode: String
        get() = themeModePref.value!!
        set(value) {
            themeModePref.value = value
        }
}
