/*
 * Builds a ViewModel for a fragment when invoked. Every call asks the factory provider for a fresh
 * factory and requests a g_2 stored under the given key.
 */
package ru.quasano.money.view.fragments.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import ru.evtatia.sdk.march.g_2

private class SpecialViewModelInitializer2(
    private val fragment: Fragment,
    private val factoryProvider: () -> ViewModelProvider.Factory,
    private val key: String
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Reading viewModelStore throws in AndroidX while the fragment is detached, so this must
        // not run before the fragment is attached.
        val store = fragment.viewModelStore
        val factory = factoryProvider()
        return YooViewModelProvider(store, factory).get(key, g_2::class.java)
    }
}
