/*
 * Keeps a ComponentHolder that builds CommonComponent from ComponentDependencies and hands it out
 * typed as AppComponent; the provider passed to setComponentFactory is what supplies those
 * dependencies.
 */
package ru.quasano.money.di

import component.holder.ComponentHolder
import app.di4.AppComponent
import app.di4.ComponentDependencies

object CommonFeatureComponentHolder {

    private val componentHolder = ComponentHolder<AppComponent, ComponentDependencies, CommonComponent>(
        componentFactory = { dependencies: ComponentDependencies ->
            CommonComponent.create(dependencies)
        }
    )

    fun getComponent(): AppComponent {
        return componentHolder.get()
    }

    fun setComponentFactory(dependencyProvider: () -> ComponentDependencies) {
        componentHolder.dependencyProvider = dependencyProvider
    }
}
