package vallanex.injection

import account.prefs.AppPreferences
import marketing.pushstate.SharedPreferencesPushStateStore
import marketing.pushstate.VallaNexStateStore

/**
 * Module that supplies the store of the marketing push process state.
 */
class VallaNexStateStoreModule {

    /**
     * The state is kept in the app's own preferences file, so it lasts until the app data is
     * cleared.
     */
    fun createStateStore(store: AppPreferences): VallaNexStateStore {
        return SharedPreferencesPushStateStore(store.preferences)
    }
}
