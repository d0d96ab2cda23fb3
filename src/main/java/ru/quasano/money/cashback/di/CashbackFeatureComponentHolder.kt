/*
 * Keeps one shared ComponentHolder whose factory builds the feature component from
 * CashbackDependencies. initDependencies stores the provider of those dependencies on the holder.
 * Callers then get the component either as the launcher interface or as the full feature type.
 */
package ru.quasano.money.cashback.di

import component.holder.ComponentHolder
import cashback.di2.CashbackDependencies
import cashback.di2.CashbackLauncherComponent

/**
 * Holder for DI Component
 */
internal object CashbackFeatureComponentHolder {

    private val componentHolder = ComponentHolder<CashbackLauncherComponent, CashbackDependencies, CashbackFeatureComponent>(
        componentFactory = { CashbackFeatureComponent.create(it) }
    )

    /**
     * Provide dependency provider to initialize component
     *
     * @param dependencyProvider provider for [CashbackDependencies]
     */
    fun initDependencies(
        dependencyProvider: () -> CashbackDependencies
    ) {
        componentHolder.dependencyProvider = dependencyProvider
    }

    /**
     * Callers get only the CashbackLauncherComponent view of the same holder.
     */
    fun getComponent(): CashbackLauncherComponent = componentHolder.get()

    /**
     * Reads the holder's component property directly and returns the full injecting type.
     */
    fun getFeatureComponent(): CashbackFeatureComponent = componentHolder.component
}
