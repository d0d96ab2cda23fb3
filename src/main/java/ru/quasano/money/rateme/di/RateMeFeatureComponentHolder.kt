/*
 * Process-wide singleton exposing the rate-me component and feature through one ComponentHolder,
 * whose factory builds this package's RateMeComponent from the supplied dependencies.
 */
package ru.quasano.money.rateme.di

import component.holder.ComponentHolder
import app.rateme.factory.RateMeDependencies
import app.rateme.factory.RateMeComponent as RateMeFeature

object RateMeFeatureComponentHolder {

    private val componentHolderDelegate: ComponentHolder<RateMeFeature, RateMeDependencies, RateMeComponent> =
        ComponentHolder { dependencies -> RateMeComponent.createComponent(dependencies) }

    val component: RateMeComponent
        get() = componentHolderDelegate.component

    /**
     * RateMeFeature is the alias for app.rateme.factory.RateMeComponent, a different type from the
     * component above.
     */
    val feature: RateMeFeature
        get() = componentHolderDelegate.get()

    /**
     * Only stores the provider on the holder; nothing is built here.
     */
    fun initDependencies(dependencyProvider: () -> RateMeDependencies) {
        componentHolderDelegate.dependencyProvider = dependencyProvider
    }
}
