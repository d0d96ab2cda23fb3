/*
 * Exposes the galraTra feature component through a ComponentHolder delegate built with the
 * Factory's createComponent. setDependenciesProvider stores the provider of the CommonDependencies
 * that createComponent takes. component and featureComponent read the delegate as the general and
 * the concrete type.
 */
package ru.quasano.money.galraTra.di

import component.holder.ComponentHolder
import app.di2.CommonDependencies
import app.di2.FeatureComponent

object GalraTraFeatureComponentHolder {

    private val componentHolderDelegate = ComponentHolder<FeatureComponent, CommonDependencies, GalraTraFeatureComponent>(
        GalraTraFeatureComponent.Factory::createComponent
    )

    val component: FeatureComponent
        get() = componentHolderDelegate.get()

    val featureComponent: GalraTraFeatureComponent
        get() = componentHolderDelegate.component

    fun setDependenciesProvider(dependenciesProvider: () -> CommonDependencies) {
        componentHolderDelegate.dependencyProvider = dependenciesProvider
    }
}
