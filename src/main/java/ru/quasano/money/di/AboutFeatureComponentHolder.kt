package ru.quasano.money.di

import component.holder.ComponentHolder
import app.di4.AppDataProvider

/**
 * Entrance point to the [AboutComponent], which is built
 * from the provided [AppDataProvider] dependencies.
 */
object AboutFeatureComponentHolder {

    /**
     * The component is built lazily from the dependencies supplied through setComponentFactory,
     * which must be called before getComponent.
     */
    private val componentHolder = ComponentHolder<Any, AppDataProvider, AboutComponent>(
        componentFactory = { dependencies: AppDataProvider ->
            AboutComponent.create(dependencies)
        }
    )

    fun getComponent(): AboutComponent {
        return componentHolder.component
    }

    /**
     * Only the provider lambda is stored; it is invoked when the component is first built.
     */
    fun setComponentFactory(dependencyProvider: () -> AppDataProvider) {
        componentHolder.dependencyProvider = dependencyProvider
    }
}
