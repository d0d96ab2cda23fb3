package app.di4

import android.app.Application
import account.prefs.AppPreferences
import account.prefs.di.AccountPrefsProvider

/**
 * Provides the preference storage and the account prefs store that is built on it.
 */
class StorageModule {

    /**
     * The store is created by AccountPrefsProvider.create from the same application and preferences.
     */
    fun provideStorage(
        application: Application,
        prefs: AppPreferences
    ): AccountPrefsProvider =
        AccountPrefsProvider.create(
            application,
            prefs
        )

    fun providePrefs(application: Application): AppPreferences =
        AppPreferences(application)
}
