package ru.quasano.money.favorites

/**
 * The one-off effects of the favourites screen go by this name in the reducer contract; they are
 * the [FavoritesAction2] hierarchy.
 */
typealias FavoritesEffect = FavoritesAction2
