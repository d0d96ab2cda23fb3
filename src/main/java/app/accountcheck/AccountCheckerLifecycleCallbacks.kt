/*
 * Adds an account-checking fragment to each newly created fragment activity unless its class
 * carries ComponentScope. The app registers it as activity callbacks, so onActivityCreated runs
 * for every activity.
 */
package app.accountcheck

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.events.ComponentScope
import app.util3.ActivityCallbacks
import ru.quasano.money.account.AccountCheckerFragment

/**
 * Callback that executes check of client accounts for all activities in application.
 */
class AccountCheckerLifecycleCallbacks : ActivityCallbacks {

    /**
     * Returns true only when the activity's class has no ComponentScope annotation, so annotated
     * activities opt out.
     */
    private fun shouldCheckAccount(activity: Activity): Boolean {
        return activity.javaClass.getAnnotation(ComponentScope::class.java) == null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // A null state means a first creation; on recreation the fragment manager restores the
        // fragment itself, and adding it again would duplicate it. commitNow attaches it before
        // onActivityCreated returns.
        if (savedInstanceState == null && activity is FragmentActivity && shouldCheckAccount(activity)) {
            activity
                .supportFragmentManager
                .beginTransaction()
                .add(AccountCheckerFragment(), AccountCheckerFragment::class.java.toString())
                .commitNow()
        }
    }
}
