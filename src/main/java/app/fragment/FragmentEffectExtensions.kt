package app.fragment

import android.content.ActivityNotFoundException
import androidx.fragment.app.Fragment

/**
 * Side effects that a screen runs through its fragment.
 */
object FragmentEffectExtensions {

    /**
     * Starts the launcher activity of the app with the given package. When that app is not
     * installed, or has no launcher activity, or cannot be started, the exception goes to onError
     * and nothing is thrown.
     */
    fun openAppByPackage(fragment: Fragment, packageName: String, onError: (Exception) -> Unit) {
        try {
            val intent = fragment.requireContext().packageManager.getLaunchIntentForPackage(packageName)
                ?: throw ActivityNotFoundException("No launch intent for $packageName")
            fragment.startActivity(intent)
        } catch (e: Exception) {
            onError(e)
        }
    }
}
