/*
 * Exposes the banks feature component through a ComponentHolder whose factory is
 * BanksFeatureComponent's create, with the ContextHolder provider set from outside.
 */
package ru.quasano.money.banks.di

import app.context.factory.ComponentProvider
import app.context.factory.ContextHolder
import component.holder.ComponentHolder

object BanksFeatureComponentHolder {
    private val componentDelegate = ComponentHolder<ComponentProvider, ContextHolder, BanksFeatureComponent>(
        componentFactory = BanksFeatureComponent.BanksFeatureComponentFactory::create
    )
    val component: ComponentProvider
        get() = componentDelegate.get()

    /**
     * Only stores the lambda on the delegate; it is not invoked here.
     */
    fun setDependencies(function: () -> ContextHolder) {
        componentDelegate.dependencyProvider = function
    }
}
