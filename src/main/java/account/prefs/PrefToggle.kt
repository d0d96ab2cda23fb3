/*
 * Adapts a boolean preference to Toggle. isEnabled reads the preference live, disable writes
 * false, and reset removes the key.
 */
package account.prefs

class PrefToggle(private var pref: BooleanPreference) : Toggle {

    override val isEnabled: Boolean
        get() = pref.value

    override fun disable() {
        pref.value = false
    }

    override fun reset() {
        pref.removeKey()
    }
}
