/*
 * Turns a permission request result into exactly one of two callbacks: onGranted when every result
 * is granted, otherwise onDenied.
 */
package app.permissions

import android.content.pm.PackageManager

class PermissionResultListener(
    private val onGranted: () -> Unit,
    private val onDenied: () -> Unit
) {

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // Results for any other request code are ignored, and neither callback runs.
        when (requestCode) {
            29 -> {
                // Every permission must be granted; an empty results array counts as denied.
                val isGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED  }

                if (isGranted)
                    onGranted()
                else
                    onDenied()
            }
        }
    }
}
