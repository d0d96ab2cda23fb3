/*
 * Lazily provides the settings feature's MenuComponent through a ComponentHolder delegate. The
 * delegate builds a SettingsComponent from an ApiComponent via SettingsComponent.create, and
 * setDependenciesProvider installs the function that supplies that ApiComponent.
 */
package ru.quasano.money.settings_api.di

import component.holder.ComponentHolder
import app.shopping.holder.ApiComponent
import app.shopping.holder.MenuComponent

object SettingsApiFeatureComponentHolder {
    private val componentHolderDelegate: ComponentHolder<MenuComponent, ApiComponent, SettingsComponent> =
        ComponentHolder { dependencies -> SettingsComponent.create(dependencies) }

    val component: MenuComponent
        get() = componentHolderDelegate.get()

    fun setDependenciesProvider(provider: () -> ApiComponent) {
        componentHolderDelegate.dependencyProvider = provider
    }
}
