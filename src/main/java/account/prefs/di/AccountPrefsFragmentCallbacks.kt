/*
 * Hands one shared AccountPrefsProvider to activities and fragments that implement
 * AccountPrefsAware as they are created. Each created activity is injected first, and then this
 * same object is registered as fragment callbacks on its support fragment manager, so its
 * fragments are injected too.
 */
package account.prefs.di

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.util3.ActivityCallbacks

@Deprecated("It will be removed in the future, use some another DI instrument, for example Dagger")
class AccountPrefsFragmentCallbacks(
    private val accountPrefsProvider: AccountPrefsProvider
) : FragmentManager.FragmentLifecycleCallbacks(), ActivityCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is AccountPrefsAware) {
            activity.setAccountPrefsProvider(accountPrefsProvider)
        }
        if (activity is FragmentActivity) {
            // Passing true makes the registration recursive, so fragments in child fragment
            // managers are covered as well.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(this, true)
        }
    }

    /**
     * Pre-created runs before the fragment's onCreate, so the provider is already set when the
     * fragment first uses it.
     */
    override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        if (f is AccountPrefsAware) {
            f.setAccountPrefsProvider(accountPrefsProvider)
        }
    }
}
