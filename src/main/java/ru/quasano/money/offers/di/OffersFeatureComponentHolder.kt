/*
 * Holds one ComponentHolder that builds an OffersFeatureComponent from dependencies through
 * OffersFeatureComponent.create. Callers install an OffersFeatureDependencies provider and read
 * the component or the CardsDependencies back through that same holder.
 */
package ru.quasano.money.offers.di

import component.holder.ComponentHolder
import loyalty.di.OffersFeatureDependencies
import loyalty.di.CardsDependencies

internal object OffersFeatureComponentHolder {
    private val componentHolder =
        ComponentHolder<CardsDependencies, OffersFeatureDependencies, OffersFeatureComponent> { dependencies ->
            OffersFeatureComponent.create(dependencies)
        }

    fun getDependencies(): CardsDependencies = componentHolder.get()

    fun getComponent(): OffersFeatureComponent = componentHolder.component

    /**
     * Stores the lambda itself without calling it.
     */
    fun setDependenciesProvider(provider: () -> OffersFeatureDependencies) {
        componentHolder.dependencyProvider = provider
    }
}
