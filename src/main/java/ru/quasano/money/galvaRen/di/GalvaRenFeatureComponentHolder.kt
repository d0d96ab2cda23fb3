/*
 * Wraps a generic ComponentHolder for the galvaRen feature, using createComponent as its factory.
 * initDependencies hands it the provider lambda, and callers read the result either narrowed to
 * the fragment-factory interface or as the full feature component.
 */
package ru.quasano.money.galvaRen.di

import component.holder.ComponentHolder
import app.results.di.ErrorMessageRepositoryProvider
import app.results.di.GalvaRenFragmentFactoryProvider

object GalvaRenFeatureComponentHolder {

    private val componentHolderDelegate = ComponentHolder<
        GalvaRenFragmentFactoryProvider,
        ErrorMessageRepositoryProvider,
        GalvaRenFeatureComponent>(
        componentFactory = GalvaRenFeatureComponent.Companion::createComponent
    )

    val component: GalvaRenFragmentFactoryProvider
        get() = componentHolderDelegate.get()

    val featureComponent: GalvaRenFeatureComponent
        get() = componentHolderDelegate.component

    /**
     * Stores the lambda itself, not its result, so the dependency is obtained through the
     * delegate.
     */
    fun initDependencies(dependency: () -> ErrorMessageRepositoryProvider) {
        componentHolderDelegate.dependencyProvider = dependency
    }
}
