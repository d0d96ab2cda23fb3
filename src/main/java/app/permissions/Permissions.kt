/*
 * Checks Android runtime permissions and asks for missing ones through a headless
 * PermissionFragment kept in a fragment manager under a single tag. The fragment and activity
 * helpers all lead into requestPermissionsWithManager. That function calls onGranted at once when
 * every permission is already held. Otherwise it finds or adds the fragment, gives it a
 * PermissionResultListener built from the caller's callbacks, and requests the permissions with
 * the code that listener checks.
 */
package app.permissions

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.datetime.format.DeviceUtils
import ru.quasano.money.core.permissions.PermissionFragment

fun getReadMediaPermission(): String
{
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // a permission to read user's gallery in Android 13 or higher
        Manifest.permission.READ_MEDIA_IMAGES
    }
    else {
        // a permission to read user's gallery in Android 12 or lower
        Manifest.permission.READ_EXTERNAL_STORAGE
    }
}

/**
 * Stops at the first missing permission. An empty array yields true, so
 * requestPermissionsWithManager calls onGranted at once for it.
 */
fun Context.hasPermissions(permissions: Array<String>) : Boolean
{
    var result: Boolean = true

    for (permission in permissions)
    {
        if (!DeviceUtils.hasPermission(this, permission)) {
            result = false
            break
        }
    }

    return result
}

@SuppressLint("UseRunInTransactionInsteadOfBeginTransaction")
private fun createPermissionFragment(fragmentManager: FragmentManager): PermissionFragment {
    val result = PermissionFragment()

    // commitNow adds the fragment synchronously, so the caller can request permissions on it right
    // away and a later findFragmentByTag finds it.
    fragmentManager.beginTransaction().add(result, "PermissionFragment").commitNow()

    return result
}

/**
 * Reuses a fragment already added under the tag, so repeated requests do not pile up fragments. If
 * the tag holds a fragment of another type, a new one is added.
 */
private fun findOrCreatePermissionFragment(fragmentManager: FragmentManager): PermissionFragment {
    val result: PermissionFragment =
        fragmentManager.findFragmentByTag("PermissionFragment") as? PermissionFragment
            ?: createPermissionFragment(fragmentManager)

    return result
}

@SuppressLint("UseWithFragmentManagerInsteadOfGetFragmentManager")
fun Fragment.requestPermissionFromFragment(permission: String, onGranted: () -> Unit, onDenied: () -> Unit) {
    // Uses the child fragment manager, so the helper fragment lives under this fragment.
    // requireContext throws if the fragment is not attached.
    requestPermissionsWithManager(requireContext(), childFragmentManager, arrayOf(permission), onGranted, onDenied)
}

@SuppressLint("UseWithFragmentManagerInsteadOfGetFragmentManager")
fun Fragment.requestPermissionsFromFragment(permissions: Array<String>, onGranted: () -> Unit, onDenied: () -> Unit) {
    requestPermissionsWithManager(requireContext(), childFragmentManager, permissions, onGranted, onDenied)
}

fun FragmentActivity.requestPermissionFromActivity(permission: String, onGranted: () -> Unit, onDenied: () -> Unit) {
    requestPermissionsFromActivity(arrayOf(permission), onGranted, onDenied)
}

@SuppressLint("UseWithFragmentManagerInsteadOfGetFragmentManager")
fun FragmentActivity.requestPermissionsFromActivity(permissions: Array<String>, onGranted: () -> Unit, onDenied: () -> Unit) {
    // Uses the activity's support fragment manager, so the helper fragment is hosted by the
    // activity itself.
    requestPermissionsWithManager(this, supportFragmentManager, permissions, onGranted, onDenied)
}

fun requestPermissionsWithManager(context: Context, fragmentManager: FragmentManager, permissions: Array<String>, onGranted: () -> Unit, onDenied: () -> Unit) {
    if (context.hasPermissions(permissions))
        onGranted()
    else {
        val permissionFragment: PermissionFragment = findOrCreatePermissionFragment(fragmentManager)

        // Each request sets a fresh listener built from this call's callbacks.
        permissionFragment.setResultListener(PermissionResultListener(onGranted, onDenied))
        // 29 is the request code checked by PermissionResultListener
        permissionFragment.requestPermissions(permissions, 29)
    }
}
