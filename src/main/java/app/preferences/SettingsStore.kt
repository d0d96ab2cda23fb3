/*
 * Reads and writes a few app settings in a private SharedPreferences file named after this class's
 * full name. getInstance builds a new store on each call, using the application context. Each
 * setter writes through apply, which saves asynchronously.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences

class SettingsStore private constructor(
    private val preferences: SharedPreferences) {

    /**
     * Both a missing key and a stored null give an empty string.
     */
    val chatDeviceAddress: String
        get() = preferences.getString("chatDeviceAddress", "") ?: ""

    val isChatTestScheme: Boolean
        get() = preferences.getBoolean("chat_test_scheme", false)

    /**
     * This key is only written here, because the store has no getter for it.
     */
    fun setBuildConfigDebug(value: Boolean) = preferences.edit()
        .putBoolean("buildConfigDebug", value)
        .apply()

    fun setChatDeviceAddress(value: String) = preferences.edit()
        .putString("chatDeviceAddress", value)
        .apply()

    fun setChatTestScheme(value: Boolean) = preferences.edit()
        .putBoolean("chat_test_scheme", value)
        .apply()

    companion object {
        // Each call wraps the application context's preferences, so the store keeps no reference
        // to the caller's context.
        @JvmStatic
        fun getInstance(context: Context): SettingsStore =
            SettingsStore(context.applicationContext.getSharedPreferences(SettingsStore::class.java.name, Context.MODE_PRIVATE))
    }
}
