package identification.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Pushes the activity's integration into every [IntegrationAware] fragment at creation. The
 * fragments of one activity all expect the integration type of that activity.
 */
class IntegrationFragmentCallbacks<T>(
    private val integration: T
) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Pre-created runs before the fragment's onCreate, so the integration is set before the
     * fragment can use it.
     */
    override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        if (f is IntegrationAware<*>) {
            @Suppress("UNCHECKED_CAST")
            (f as IntegrationAware<T>).integration = integration
        }
    }
}
