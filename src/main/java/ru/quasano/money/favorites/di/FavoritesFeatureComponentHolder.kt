/*
 * Holds the favorites feature component through a component holder whose factory turns the app
 * component into a feature component.
 */
package ru.quasano.money.favorites.di

import app.di.AppComponent
import app.di.FavoritesDependencies
import component.holder.ComponentHolder

/**
 * Holds the favorites feature component and the dependencies it is created from.
 */
object FavoritesFeatureComponentHolder {

    /**
     * The factory receives an AppComponent, matching the dependency that
     * FavoritesFeatureComponent.create takes.
     */
    private val componentHolderDelegate =
        ComponentHolder<FavoritesDependencies, AppComponent, FavoritesFeatureComponent>(
            componentFactory = { dependencies -> FavoritesFeatureComponent.create(dependencies) }
        )

    val component: FavoritesFeatureComponent
        get() = componentHolderDelegate.component

    /**
     * Read through the delegate's get, typed as the FavoritesDependencies that the component
     * extends.
     */
    val baseComponent: FavoritesDependencies
        get() = componentHolderDelegate.get()

    /**
     * Replaces the delegate's dependency provider, which supplies the AppComponent that component
     * and baseComponent are read through.
     */
    fun initialize(provider: () -> AppComponent) {
        componentHolderDelegate.dependencyProvider = provider
    }
}
