/*
 * Registered with a FragmentManager, this hands ViewModel factories to opted-in fragments before
 * their creation runs.
 */
package app.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

/**
 * Hands a [ViewModelProvider.Factory] to every [ViewModelFactoryAware] fragment
 * via [FragmentManager.FragmentLifecycleCallbacks.onFragmentPreCreated].
 */
internal class FragmentViewModelInjector(
    private val factoryProvider: () -> ViewModelProvider.Factory
) : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * factoryProvider is invoked once for each matching fragment, and fragments that do not
     * implement the interface are skipped.
     */
    override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        if (f is ViewModelFactoryAware) {
            f.setViewModelFactory(factoryProvider())
        }
    }
}
