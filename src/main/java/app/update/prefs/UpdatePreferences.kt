package app.update.prefs

import android.content.Context
import account.prefs.PreferenceStore

/**
 * Keeps how many times the soft update prompt has come due since it was last shown; the count
 * lives in its own preferences file and survives restarts.
 */
class UpdatePreferences(
    context: Context
) : PreferenceStore(context.getSharedPreferences("update", Context.MODE_PRIVATE)) {

    private val shownCountPreference = intPreference("shownCount", 0)

    var shownCount: Int
        get() = shownCountPreference.value
        set(value) {
            shownCountPreference.value = value
        }
}
