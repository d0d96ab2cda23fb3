/*
 * Stores one RegionDetails value as a JSON string under a single key and parses it back on read.
 * Reads use GsonProvider's Gson, while writes use the Gson passed in.
 */
package account.prefs

import android.content.SharedPreferences
import app.region.RegionDetails
import com.google.gson.Gson
import network.converter.GsonProvider

class ObjectPrefField(
    sharedPreferences: SharedPreferences,
    private val gson: Gson,
    key: String,
    defaultValue: RegionDetails?
) : Preference2<RegionDetails?>(sharedPreferences, key, defaultValue) {
    override fun readValue(defaultValue: RegionDetails?): RegionDetails? {
        val stringValue = preferences.getString(key, null)
        return if (stringValue != null) {
            val value = GsonProvider.getGson().fromJson(stringValue, RegionDetails::class.java)
            // A stored JSON null parses to null, which also yields the default.
            value ?: defaultValue
        } else defaultValue
    }

    fun set(value: RegionDetails?) {
        // Writing null puts a null string, which SharedPreferences treats as removing the key, so
        // the next read returns the default.
        applyEditor(
            editor().putString(key, if (value != null) gson.toJson(value) else null)
        )
    }
}
