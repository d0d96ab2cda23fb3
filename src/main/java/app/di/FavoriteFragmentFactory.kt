package app.di

import ru.quasano.money.favorites.FavoriteFragment

interface FavoriteFragmentFactory {
    /**
     * favoriteId is passed through unchanged to the fragment; null preselects no favorite.
     */
    fun create(favoriteId: String?): FavoriteFragment
}
