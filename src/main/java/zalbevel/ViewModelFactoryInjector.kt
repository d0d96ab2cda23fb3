/*
 * A fragment lifecycle callback that gives a ViewModel factory to each fragment implementing
 * ViewModelFactoryAware during its pre-create step.
 */
package zalbevel

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.fragment.ViewModelFactoryAware

class ViewModelFactoryInjector(
    private val factoryProvider: () -> ViewModelProvider.Factory
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        if (f is ViewModelFactoryAware) {
            // The provider is called again for each such fragment.
            f.setViewModelFactory(factoryProvider())
        }
    }
}
