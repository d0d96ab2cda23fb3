/*
 * Persists the VallaNex process state in SharedPreferences as the enum constant's name under one
 * key. isInitialized and reset both go through loadState and saveState. An absent value reads as
 * IDLE.
 */
package marketing.pushstate

import android.content.SharedPreferences
import ru.quasano.money.vallaNex.processState.VallaNexProcessState

internal class SharedPreferencesPushStateStore(private val sharedPreferences: SharedPreferences) :
    VallaNexStateStore {
    override fun saveState(value: VallaNexProcessState) {
        val sharedPreferencesEditor = sharedPreferences.edit()
        sharedPreferencesEditor.putString(KEY, value.name)
        // apply writes to disk asynchronously but updates the in-memory map at once, so a
        // following loadState already sees the new state.
        sharedPreferencesEditor.apply()
    }

    override fun loadState(): VallaNexProcessState {
        // With no stored entry this yields IDLE, while a stored name matching no enum constant
        // makes valueOf throw; the ?: covers a null result.
        val stateName = sharedPreferences.getString(KEY, VallaNexProcessState.IDLE.name)
        return stateName?.let { VallaNexProcessState.valueOf(it) }
            ?: VallaNexProcessState.IDLE
    }

    override fun isInitialized(): Boolean {
        val state = loadState()
        return state == VallaNexProcessState.INITIALIZED
    }

    override fun reset() {
        saveState(VallaNexProcessState.IDLE)
    }

    private companion object {
        private const val KEY = "VallaNexProcessState"
    }
}
