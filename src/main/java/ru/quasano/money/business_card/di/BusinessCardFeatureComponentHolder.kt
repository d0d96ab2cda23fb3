/*
 * Process-wide singleton that wraps a ComponentHolder, which builds the feature component from
 * supplied dependencies and hands out its FragmentFactoryProvider API.
 */
package ru.quasano.money.business_card.di

import businesscard.FragmentFactoryProvider
import businesscard.TransferAmountDependencies
import component.holder.ComponentHolder

object BusinessCardFeatureComponentHolder {
    private val componentHolder =
        ComponentHolder<FragmentFactoryProvider, TransferAmountDependencies, BusinessCardFeatureComponent> { dependencies ->
            BusinessCardFeatureComponent.create(dependencies)
        }
    fun getApi(): FragmentFactoryProvider = componentHolder.get()

    /**
     * Stores the provider on the shared holder; the lambda above uses create to turn supplied
     * dependencies into a component.
     */
    fun setDependenciesProvider(dependenciesProvider: () -> TransferAmountDependencies) {
        componentHolder.dependencyProvider = dependenciesProvider
    }

    fun getComponent() = componentHolder.component
}
