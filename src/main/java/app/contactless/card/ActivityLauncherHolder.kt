/*
 * Supplies callers with an activity result launcher that takes an Intent as input.
 */
package app.contactless.card

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface ActivityLauncherHolder {

    fun getResultLauncher(): ActivityResultLauncher<Intent>
}
