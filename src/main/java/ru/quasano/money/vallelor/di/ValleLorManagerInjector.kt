/*
 * Adds a ValleLorManagerFragment under each allowed screen, handing it the config and fingerprint
 * providers and relaying the allowed flag from updateAllowed through LiveData.
 */
package ru.quasano.money.vallelor.di

import app.util3.ActivityCallbacks
import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import ru.quasano.money.core.utils.extensions.executeChildTransaction
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.vallelor.integration.ValleLorManagerFragment
import ru.quasano.money.remoteconfig.model.ValleLorConfig

class ValleLorManagerInjector(
        private val getValleLorConfig: () -> ValleLorConfig,
        private val allowedFragments: List<Class<out Fragment>>,
        private val shouldSuggestFingerprintUsage: () -> Boolean
) : FragmentManager.FragmentLifecycleCallbacks(), ActivityCallbacks {

    /**
     * The same tag is used to add and to look up, so an existing manager is found again.
     */
    private val fragmentTag = ValleLorManagerFragment::class.java.name
    /**
     * Keeps the last value, so a manager observing later still gets the current flag.
     */
    private val allowedLiveData = MutableLiveData<Boolean>()

    private fun createAndAdd(parentFragment: Fragment): ValleLorManagerFragment {
        return ValleLorManagerFragment().also {
            parentFragment.executeChildTransaction { transaction ->
                transaction.add(it, fragmentTag)
            }
        }
    }

    private fun findFragment(parentFragment: Fragment): ValleLorManagerFragment? {
        return parentFragment.withChildFragmentManager { fm ->
            val fragment = fm.findFragmentByTag(fragmentTag)
            fragment as? ValleLorManagerFragment
        }
    }

    fun updateAllowed(allowed: Boolean) {
        // Callable from any thread; observers get the value on the main thread.
        allowedLiveData.postValue(allowed)
    }

    /**
     * Passing true also reports nested child fragments, including the manager fragment itself.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)
                ?.supportFragmentManager
                ?.registerFragmentLifecycleCallbacks(this, true)
    }

    override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        (f as? ValleLorManagerFragment)?.getValleLorConfig = getValleLorConfig
        (f as? ValleLorManagerFragment)?.shouldSuggestFingerprintUsage = shouldSuggestFingerprintUsage

        // Exact class match, so subclasses of an allowed fragment are not covered.
        if (allowedFragments.contains(f.javaClass)) {
            // Reusing a restored child avoids a second manager after recreation.
            val fragment = findFragment(f) ?: createAndAdd(f)
            allowedLiveData.observe(fragment) {
                fragment.setFingerprintAllowed(it)
            }
        }
    }
}
