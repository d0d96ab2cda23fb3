/*
 * Exposes whether the camera permission is granted as a Toggleable flag; the check runs on every
 * read of isEnabled, so later grants or revocations show up immediately.
 */
package app.catalog.injection

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import ui.payment.state.Toggleable

internal class CameraPermissionCheckerImpl(private val context: Context) : Toggleable {

    override val isEnabled: Boolean
        get() {
            val status: Int = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            )
            return status == PackageManager.PERMISSION_GRANTED
        }
}
