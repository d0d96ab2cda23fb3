/*
 * Keeps the feature component in one `ComponentHolder`, which builds it with
 * `ZaltaFenFeatureComponent.create`. Dependencies arrive as a lambda rather than an instance, so
 * they are produced only when the delegate calls it.
 */
package ru.quasano.money.zaltaFen.di

import component.holder.ComponentHolder
import zaltafen.navigation.ZaltaFenDependencies
import zaltafen.navigation.ZaltaFenFragmentFactoryProvider

object ZaltaFenFeatureComponentHolder {

    private val componentHolderDelegate =
        ComponentHolder<ZaltaFenFragmentFactoryProvider, ZaltaFenDependencies, ZaltaFenFeatureComponent> { dependencies ->
            ZaltaFenFeatureComponent.create(dependencies)
        }

    fun get(): ZaltaFenFragmentFactoryProvider = componentHolderDelegate.get()

    /**
     * Returns the concrete component, not the public provider type that `get()` returns.
     */
    internal fun getFeatureComponent(): ZaltaFenFeatureComponent = componentHolderDelegate.component

    fun setDependencies(dependencies: () -> ZaltaFenDependencies) {
        componentHolderDelegate.dependencyProvider = dependencies
    }

}
