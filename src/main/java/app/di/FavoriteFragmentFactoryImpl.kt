package app.di

import ru.quasano.money.favorites.FavoriteFragment

class FavoriteFragmentFactoryImpl : FavoriteFragmentFactory {
    override fun create(favoriteId: String?): FavoriteFragment {
        // Creation is delegated to the fragment's own factory so the id is passed the way the
        // fragment expects.
        return FavoriteFragment.newInstance(favoriteId)
    }
}
