/*
 * Groups the favorites API provider and the favorite fragment factory that favorites code depends
 * on.
 */
package app.di

import app.favorites.FavoritesApiProvider

interface FavoritesDependencies {
    val favoritesApi: FavoritesApiProvider
    val favoriteFragmentFactory: FavoriteFragmentFactory
}
