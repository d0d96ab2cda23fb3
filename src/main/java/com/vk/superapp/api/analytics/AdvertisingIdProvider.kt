package com.vk.superapp.api.analytics

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.vk.superapp.core.vendor.DeviceIdProvider
import java.util.concurrent.Executor

/**
 * Device id taken from a vendor's advertising id service. The id is fetched once on the executor
 * given to init and kept in the default preferences, so later starts have it before the fetch ends.
 */
abstract class AdvertisingIdProvider : DeviceIdProvider {

    /**
     * Source name reported with the device id.
     */
    abstract val sourceName: String

    /**
     * Preference key the fetched id is stored under.
     */
    abstract val primaryKey: String

    /**
     * Preference key read when nothing is stored under the primary key.
     */
    abstract val fallbackKey: String

    abstract fun isAvailable(context: Context): Boolean

    abstract fun fetchAdvertisingId(context: Context): String?

    @Volatile
    private var deviceId: String? = null

    override fun init(context: Context, executor: Executor) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        deviceId = readStored(prefs)
        executor.execute {
            // A failing vendor service keeps the stored id.
            val fetched = runCatching {
                if (isAvailable(context)) fetchAdvertisingId(context) else null
            }.getOrNull()
            if (!fetched.isNullOrEmpty()) {
                deviceId = fetched
                prefs.edit().putString(primaryKey, fetched).apply()
            }
        }
    }

    override fun getDeviceId(): String? = deviceId

    override fun getDeviceIdSource(): String? = sourceName

    private fun readStored(prefs: SharedPreferences): String? {
        return prefs.getString(primaryKey, null) ?: prefs.getString(fallbackKey, null)
    }
}
