package ru.quasano.money.core.permissions

import androidx.fragment.app.Fragment
import app.permissions.PermissionResultListener

/**
 * Headless fragment that requests permissions on behalf of its host and passes the result to the
 * listener set last.
 */
class PermissionFragment : Fragment() {

    private var resultListener: PermissionResultListener? = null

    fun setResultListener(listener: PermissionResultListener?) {
        resultListener = listener
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        resultListener?.onRequestPermissionsResult(requestCode, grantResults)
    }
}
