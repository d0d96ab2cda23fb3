/*
 * Watches activity and fragment lifecycles to decide when to open the rate dialog. An allowed
 * screen that appears while no blocking screen is active triggers a check of `rateMePrefs.state`.
 * If that state is `Prepared`, the dialog is shown two seconds later. The shared `blockingActive`
 * flag is set when a blocking activity or fragment is created and cleared when one is destroyed.
 * Fragment callbacks are registered on an activity's manager only when that activity itself did
 * not schedule the dialog.
 */
package ru.quasano.money.rateme

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.util3.ActivityCallbacks
import rateme.ui.RateMeController
import ru.quasano.money.core.extensions.withFragmentManager

class RateMeInjector(
    private val allowedScreens: HashSet<Class<*>>,
    private val blockingScreens: HashSet<Class<*>>,
    private val rateMePrefs: RateMeController
) : FragmentManager.FragmentLifecycleCallbacks(),
    ActivityCallbacks {
    /**
     * A single flag shared by all activities and fragments, not a count of open blocking screens.
     */
    private var blockingActive: Boolean = false

    private fun isAllowedScreen(cls: Class<*>?): Boolean = cls != null && allowedScreens.contains(cls)

    private fun isBlockingScreen(cls: Class<*>?): Boolean = cls != null && blockingScreens.contains(cls)

    private fun scheduleRateDialog(activity: Activity?, fragmentManager: FragmentManager) {
        val appRateState = rateMePrefs.state
        // The state is read once at scheduling time, and that `Prepared` snapshot, with its
        // location, is what gets shown after the delay.
        if (appRateState is RateMeState.Prepared) {
            // `Handler()` binds to the calling thread's looper, which for lifecycle callbacks is
            // the main thread.
            Handler().postDelayed({
                showRateDialogDelayed(
                    activity,
                    fragmentManager,
                    appRateState
                )
            }, 2000)
        }
    }

    private fun showRateDialogDelayed(activity: Activity?, fragmentManager: FragmentManager, appRateState: RateMeState.Prepared) {
        // Over the 2000 ms delay the activity may have gone away, so the dialog is skipped when
        // the activity is null or finishing.
        if (activity == null || activity.isFinishing) return
        RateControllerFragment.show(fragmentManager, appRateState.location.locationName)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val cls: Class<out Activity?>? = activity.javaClass

        if (isBlockingScreen(cls)) {
            blockingActive = true
        }

        (activity as? FragmentActivity)?.withFragmentManager { fragmentManager ->
            if (isAllowedScreen(cls) && !blockingActive) {
                scheduleRateDialog(activity, fragmentManager)
            } else {
                // The `true` argument makes the callbacks recursive, so nested child fragments of
                // allowed or blocking types are seen too.
                fragmentManager.registerFragmentLifecycleCallbacks(this, true)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (isBlockingScreen(activity.javaClass)) {
            blockingActive = false
        }
    }

    // FragmentLifecycleCallbacks
    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        if (isBlockingScreen(f.javaClass)) {
            blockingActive = false
        }
    }

    /**
     * Runs before the fragment's `onCreate`, so the blocking flag is set before an allowed
     * fragment created in the same pass checks it.
     */
    override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        val cls: Class<out Fragment?>? = f.javaClass
        if (isBlockingScreen(cls)) {
            blockingActive = true
        }

        if (isAllowedScreen(cls) && !blockingActive) {
            scheduleRateDialog(f.activity, fm)
        }
    }
}
