/*
 * Process-wide access point to the shopping graph. A ComponentHolder is built with a factory that
 * calls ShoppingFeatureComponent.create. initialize sets its dependency provider, get returns the
 * ShoppingComponent view, and getComponent returns the full feature component.
 */
package ru.quasano.money.shopping.di

import component.holder.ComponentHolder
import shopping.ShoppingComponent
import shopping.ShoppingDependencies

object ShoppingFeatureComponentHolder {
    private val componentHolder = ComponentHolder<ShoppingComponent, ShoppingDependencies, ShoppingFeatureComponent>(
        componentFactory = { deps -> ShoppingFeatureComponent.create(deps) }
    )

    fun get(): ShoppingComponent {
        return componentHolder.get()
    }

    fun getComponent(): ShoppingFeatureComponent {
        return componentHolder.component
    }

    fun initialize(dependenciesProvider: () -> ShoppingDependencies) {
        componentHolder.dependencyProvider = dependenciesProvider
    }
}
