/*
 * Single access point for the shops feature component. The delegate builds it from
 * ShopsDependencies supplied by the provider function set here. The factory and the full component
 * are exposed separately.
 */
package ru.quasano.money.shopslego.di

import component.holder.ComponentHolder
import di.shopslego.ShopsDependencies
import di.shopslego.ShopsScreenFactory

object ShopsLegoFeatureComponentHolder {

    private val componentHolderDelegate: ComponentHolder<ShopsScreenFactory, ShopsDependencies, ShopsLegoFeatureComponent> =
        ComponentHolder({ dependencies -> ShopsLegoFeatureComponent.createComponent(dependencies) })

    fun getComponent(): ShopsScreenFactory = componentHolderDelegate.get()

    fun getFeatureComponent(): ShopsLegoFeatureComponent = componentHolderDelegate.component

    fun setDependenciesProvider(provider: () -> ShopsDependencies) {
        componentHolderDelegate.dependencyProvider = provider
    }
}
