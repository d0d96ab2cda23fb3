/*
 * Stores the device id in the app's default SharedPreferences under one fixed key, looking up the
 * preferences afresh on each call.
 */
package com.vk.auth.main

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.vk.core.util.DeviceIdProvider

class PrefsDeviceIdProvider(private val context: Context) : DeviceIdProvider.DeviceIdStorage {

    private fun getDefaultPrefs(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Returns an empty string when no id has been stored yet.
     */
    override fun getDeviceId(): String {
        return getDefaultPrefs(context)
            .getString("__vk_device_id__", "")
            .orEmpty()
    }

    /**
     * apply writes asynchronously, so this method returns before the value reaches disk.
     */
    override fun setDeviceId(deviceId: String) {
        getDefaultPrefs(context)
            .edit()
            .putString("__vk_device_id__", deviceId)
            .apply()
    }
}
