package com.vk.superapp.logs

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.vk.superapp.ui.R

/**
 * The debug settings shown by [SuperappDebugLogsActivity]: whether [SuperappLogger] writes its logs
 * to a file. The switch is kept in the default shared preferences, where [SuperappLogger.initialize]
 * reads it (on by default), so a change applies from the next start.
 */
internal class SuperappDebugSettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = preferenceManager.context
        val screen = preferenceManager.createPreferenceScreen(context)
        screen.addPreference(
            SwitchPreferenceCompat(context).apply {
                key = KEY_LOG_TO_FILE
                setDefaultValue(true)
                setTitle(R.string.superapp_debug_log_to_file)
                setSummary(R.string.superapp_debug_log_to_file_summary)
            }
        )
        preferenceScreen = screen
    }

    private companion object {
        /** The preference [SuperappLogger.initialize] reads. */
        const val KEY_LOG_TO_FILE = "superapp_dbg_log_to_file"
    }
}
