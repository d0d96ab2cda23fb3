/*
 * Dagger component for the favorites feature, built on the app component and FavoriteModule, which
 * injects the favorites fragment.
 */
package ru.quasano.money.favorites.di

import dagger.Component
import app.di.AppComponent
import app.di.FavoritesDependencies
import ru.quasano.money.favorites.FavoriteFragment

/**
 * Component of the favorites feature
 */
@Component(dependencies = [AppComponent::class], modules = [FavoriteModule::class])
interface FavoritesFeatureComponent : FavoritesDependencies {

    fun inject(fragment: FavoriteFragment)

    companion object {
        // Builds the generated component with the given app component set as its dependency.
        fun create(favoritesFeatureDependencies: AppComponent): FavoritesFeatureComponent {
            return DaggerFavoriteComponent.builder()
                .setDependencies(favoritesFeatureDependencies)
                .build()
        }
    }
}
