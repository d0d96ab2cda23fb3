package cards.design

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.util3.ActivityCallbacks
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

/**
 * Injects the @Inject members of every activity as it is created and of every fragment before it
 * is attached, through the application graph's [DispatchingAndroidInjector]. Activities and
 * fragments that have no binding in the graph are left as they are.
 *
 * Registered by the application right after its own injection, so it sees every activity.
 */
class InjectingLifecycleCallbacks @Inject constructor(
    private val androidInjector: DispatchingAndroidInjector<Any>
) : ActivityCallbacks {

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentPreAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
            androidInjector.maybeInject(fragment)
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Called from the activity's super.onCreate, so its fields are set before the rest of its
        // onCreate reads them.
        androidInjector.maybeInject(activity)
        if (activity is FragmentActivity) {
            // Recursive, so child fragments of any depth are injected too.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        }
    }
}
