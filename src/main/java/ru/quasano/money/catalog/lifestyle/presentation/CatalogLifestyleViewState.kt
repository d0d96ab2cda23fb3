package ru.quasano.money.catalog.lifestyle.presentation

import ru.quasano.money.remoteconfig.model.LifestyleGame
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog

/**
 * One-to-one targets of the screen state mapping. Navigation states and content states share this
 * type, so one observer handles both rendering and screen transitions.
 */
sealed class CatalogLifestyleViewState {

    /**
     * Error with a message to show.
     */
    data class Error(val errorMessage: CharSequence) : CatalogLifestyleViewState()

    /**
     * Catalog content to display.
     */
    data class Content(val content: CatalogLifestyleContentViewEntity) :
        CatalogLifestyleViewState()

    /**
     * Launches Identification Statuses screen
     */
    object IdentificationStatusesState : CatalogLifestyleViewState()

    /**
     * Opens the given game.
     */
    data class Game(val game: LifestyleGame) : CatalogLifestyleViewState()

    /**
     * Opens a game by its link.
     */
    data class GameLink(val url: String) : CatalogLifestyleViewState()

    /**
     * Opens the cinema page.
     */
    data class CinemaPage(
        val url: String,
        val accountUid: Long,
    ) : CatalogLifestyleViewState()

    /**
     * The requested game does not exist.
     */
    data class NoticeNoSuchGame(val message: CharSequence) : CatalogLifestyleViewState()

    /**
     * Opens the offer list.
     */
    object OfferState2 : CatalogLifestyleViewState()

    /**
     * Opens a brand link.
     */
    data class BrandLink(val url: String) : CatalogLifestyleViewState()

    /**
     * Opens the cashback for check screen.
     */
    object CashbackForCheckState : CatalogLifestyleViewState()

    /**
     * Content with the cinema city picker dialog.
     */
    data class CinemaDialog(
        val content: CatalogLifestyleContentViewEntity,
        val dialogContent: YmBottomSheetDialog.Content
    ) : CatalogLifestyleViewState()

    /**
     * Opens the given URL.
     */
    data class OpenUrl(val url: String) : CatalogLifestyleViewState()
}
