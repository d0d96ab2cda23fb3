/*
 * Exposes two activity result launchers, one for picking and one for capturing, each taking an
 * Intent.
 */
package app

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

interface ActivityLaunchers {
    fun getPickerLauncher(): ActivityResultLauncher<Intent>
    fun getCaptureLauncher(): ActivityResultLauncher<Intent>
}
