/*
 * Process-wide singleton that hands out the feature component through a ComponentHolder delegate,
 * configured with a factory lambda and a replaceable dependency provider.
 */
package ru.quasano.money.milanor.di

import component.holder.ComponentHolder
import storiesfeature.MilaNorFeature
import storiesfeature.MilaNorFeatureDependencies

object MilaNorFeatureComponentHolder {

    /**
     * The lambda turns a MilaNorFeatureDependencies instance into the component via
     * MilaNorComponent.create.
     */
    private val componentHolderDelegate = ComponentHolder<MilaNorFeature, MilaNorFeatureDependencies, MilaNorComponent> { dependencies ->
        MilaNorComponent.create(dependencies)
    }

    fun getComponent(): MilaNorFeature {
        return componentHolderDelegate.get()
    }

    /**
     * Returns the concrete component, which exposes the inject methods that the
     * MilaNorFeature interface lacks.
     */
    fun getMilaNorComponent(): MilaNorComponent = componentHolderDelegate.component

    /**
     * Only the provider function is stored, so the delegate obtains the dependencies whenever it
     * calls it.
     */
    fun setDependenciesProvider(dependencyProvider: () -> MilaNorFeatureDependencies) {
        componentHolderDelegate.dependencyProvider = dependencyProvider
    }
}
