/*
 * Contract for catalog deeplinks: fetch a brand link asynchronously, or resolve a game by id
 * through callbacks.
 */
package ru.quasano.money.catalog.lifestyle.domain

import api.error.Failure
import ru.quasano.money.remoteconfig.model.GameId
import ru.quasano.money.remoteconfig.model.LifestyleGame

interface CatalogDeeplinkHandler {
    fun loadCashbackBrandLink(onLinkLoaded: (url: String) -> Unit, onLoadFailed: (Failure) -> Unit)
    /**
     * onGameNotFound defaults to doing nothing.
     */
    fun handleGame(
        id: GameId,
        onGameReady: (LifestyleGame) -> Unit,
        onGameNotFound: () -> Unit = {}
    )
}
