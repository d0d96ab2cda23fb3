package ru.quasano.money.vallelor.di

import component.holder.ComponentHolder
import app.marketing.ValleLorComponent
import app.marketing.ValleLorDependencies

/**
 * Provides [ValleLorComponent] and the feature component, created from the dependencies
 * supplied through [initialize].
 */
object ValleLorFeatureComponentHolder {

    private val componentHolder =
            ComponentHolder<ValleLorComponent, ValleLorDependencies, ValleLorFeatureComponent> { dependencies ->
                ValleLorFeatureComponent.create(dependencies)
            }

    fun getComponent(): ValleLorComponent = componentHolder.get()

    /**
     * Internal, so only this module reaches the injection methods. Outside code gets
     * ValleLorComponent through getComponent instead.
     */
    internal fun getFeatureComponent(): ValleLorFeatureComponent = componentHolder.component

    /**
     * Takes a provider function rather than the dependencies themselves. The factory above
     * receives whatever the provider yields.
     */
    fun initialize(dependenciesProvider: () -> ValleLorDependencies) {
        componentHolder.dependencyProvider = dependenciesProvider
    }
}
