package com.vk.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks the user for runtime permissions on behalf of a screen: what is already granted calls the
 * grant callback at once; otherwise the system request runs (after the rationale, when the system
 * says one should be shown) through a headless fragment added to the activity, and its answer
 * calls the grant callback when every required permission was given, else the deny callback with
 * the permissions that were refused.
 */
object PermissionHelper {

    private const val FRAGMENT_TAG = "com.vk.permission.PermissionHelper"

    /** The permissions a location reading may use: precise and approximate. */
    fun getLocationPermissions(): Array<String> =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** The part of [getLocationPermissions] without which no location can be read. */
    fun getRequiredLocationPermissions(): Array<String> = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)

    fun hasPermissions(activity: FragmentActivity, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Requests [permissions], of which all are required, explaining them with the string [rationaleRes].
     */
    fun requestPermissions(
        activity: FragmentActivity,
        permissions: Array<String>,
        @StringRes rationaleRes: Int,
        grantCallback: () -> Unit,
        denyCallback: (List<String>) -> Unit
    ) {
        requestPermissions(
            activity,
            permissions,
            permissions,
            activity.getString(rationaleRes),
            0,
            grantCallback,
            denyCallback
        )
    }

    /**
     * Requests [permissions]; the request counts as granted when every one of [requiredPermissions]
     * is granted. [rationale] is shown before the system request when the system asks for it;
     * [requestCode] tags the system request.
     */
    fun requestPermissions(
        activity: FragmentActivity,
        permissions: Array<String>,
        requiredPermissions: Array<String>,
        rationale: String,
        requestCode: Int,
        grantCallback: () -> Unit,
        denyCallback: (List<String>) -> Unit
    ) {
        if (hasPermissions(activity, requiredPermissions) && hasPermissions(activity, permissions)) {
            grantCallback()
            return
        }
        val request = {
            val fragment = RequestFragment()
            fragment.request = Request(permissions, requiredPermissions, requestCode, grantCallback, denyCallback)
            activity.supportFragmentManager.beginTransaction()
                .add(fragment, FRAGMENT_TAG)
                .commitAllowingStateLoss()
        }
        val showRationale = permissions.any { activity.shouldShowRequestPermissionRationale(it) }
        if (showRationale && rationale.isNotEmpty()) {
            AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok) { _, _ -> request() }
                .setNegativeButton(android.R.string.cancel) { _, _ -> denyCallback(permissions.toList()) }
                .setOnCancelListener { denyCallback(permissions.toList()) }
                .show()
        } else {
            request()
        }
    }

    internal class Request(
        val permissions: Array<String>,
        val requiredPermissions: Array<String>,
        val requestCode: Int,
        val grantCallback: () -> Unit,
        val denyCallback: (List<String>) -> Unit
    )

    /**
     * Runs one system permission request and removes itself once the answer came.
     */
    class RequestFragment : Fragment() {

        internal var request: Request? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val request = request
            if (request == null) {
                // Recreated by the system after the request's owner is gone: nobody waits for an answer.
                removeSelf()
                return
            }
            if (savedInstanceState == null) {
                @Suppress("DEPRECATION")
                requestPermissions(request.permissions, request.requestCode)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            val request = request ?: return
            if (requestCode != request.requestCode) return
            this.request = null
            removeSelf()
            val denied = permissions.filterIndexed { index, _ ->
                grantResults.getOrNull(index) != PackageManager.PERMISSION_GRANTED
            }
            val requiredGranted = request.requiredPermissions.all { required ->
                val index = permissions.indexOf(required)
                if (index >= 0) {
                    grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED
                } else {
                    ContextCompat.checkSelfPermission(requireContext(), required) == PackageManager.PERMISSION_GRANTED
                }
            }
            if (permissions.isNotEmpty() && requiredGranted) {
                request.grantCallback()
            } else {
                request.denyCallback(if (denied.isEmpty()) request.permissions.toList() else denied)
            }
        }

        private fun removeSelf() {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
