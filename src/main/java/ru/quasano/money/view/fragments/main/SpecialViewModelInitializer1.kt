/*
 * Supplies a ViewModel for a fragment on demand. Each invoke calls the factory provider again and
 * requests a g_2 under the given key.
 */
package ru.quasano.money.view.fragments.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import ru.evtatia.sdk.march.g_2

private class SpecialViewModelInitializer1(
    private val fragment: Fragment,
    private val factoryProvider: () -> ViewModelProvider.Factory,
    private val key: String
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // AndroidX throws here if the fragment is not yet attached to a FragmentManager, so invoke
        // must run only after attachment.
        val store = fragment.viewModelStore
        val factory = factoryProvider()
        return YooViewModelProvider(store, factory).get(key, g_2::class.java)
    }
}
