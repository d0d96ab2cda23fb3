/*
 * Keeps one shared access point to the loyalty-card component. init stores a function that yields
 * LoyaltyDependencies, and the ComponentHolder delegate passes those dependencies to
 * PrideRelFeatureComponent.create.
 */
package ru.quasano.money.loyalty.cards.di

import component.holder.ComponentHolder
import app.loyalty.factory.LoyaltyDependencies
import app.loyalty.factory.LoyaltyFeatureProvider

object PrideRelFeatureComponentHolder {

    private val delegate = ComponentHolder<LoyaltyFeatureProvider, LoyaltyDependencies, PrideRelFeatureComponent> { dependencies ->
        PrideRelFeatureComponent.create(dependencies)
    }

    val api: LoyaltyFeatureProvider
        get() {
            return delegate.get()
        }

    val component: PrideRelFeatureComponent
        get() {
            return delegate.component
        }

    /**
     * Call this before reading api or component, so the delegate has dependencies to build from.
     */
    fun init(dependenciesProvider: () -> LoyaltyDependencies) {
        delegate.dependencyProvider = dependenciesProvider
    }
}
