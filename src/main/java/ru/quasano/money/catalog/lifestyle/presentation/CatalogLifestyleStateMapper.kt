/*
 * Turns each screen State emitted by the source LiveData into a CatalogLifestyleViewState for the
 * view, using Resources for strings and GameResources for game icons and titles. Each emission
 * goes through mapState, which picks a view state by State subtype. The Content and CinemaDialog
 * states both rebuild the adapter list through createLifestyleContent. Game states go through
 * createGameState, which decides between opening the game and opening a link. The mapper keeps no
 * state of its own besides the two resource providers.
 */
package ru.quasano.money.catalog.lifestyle.presentation

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import catalog.injection.GameResources
import io.you.money.R
import ru.quasano.money.catalog.lifestyle.CatalogLifestyle.State
import ru.quasano.money.catalog.lifestyle.domain.LifestyleItem
import ru.quasano.money.catalog.lifestyle.domain.LifestyleItemType
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CategoryCashbachForCheckViewItem
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CategoryCashbackViewItem
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CategoryCinemaViewItem
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CategoryHeadlineViewItem
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CategoryOsagoCalculatorViewItem
import ru.quasano.money.catalog.lifestyle.presentation.adapter.GameCyberpunkViewItem
import ru.quasano.money.catalog.lifestyle.presentation.adapter.GameMemoriaViewItem
import ru.quasano.money.catalog.lifestyle.presentation.adapter.GameMoneyLandiaViewItem
import ru.quasano.money.catalog.lifestyle.presentation.adapter.GameYoovillageViewItem
import ru.quasano.money.catalog.lifestyle.presentation.adapter.GamesHeadlineViewItem
import ru.quasano.money.remoteconfig.model.GameId
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog

/**
 * A converter of screen's [State] to [CatalogLifestyleViewState].
 */
class CatalogLifestyleStateMapper(
    liveData: LiveData<State>,
    private val resource: Resources,
    private val gamesResourceManager: GameResources
) {

    /**
     * Mapping runs again for every value the source emits, so strings and adapter items are
     * rebuilt on each emission rather than cached.
     */
    val viewState: LiveData<CatalogLifestyleViewState> =
        liveData.map { screenState ->
            mapState(screenState)
        }

    /**
     * Rebuilds the catalog list from the parent Content state so the screen keeps its list behind
     * the city picker. The picker is a headline plus two menu items. Their ids are fixed string
     * constants, kept apart from the localized titles, so the ids do not change with locale.
     */
    private fun createCinemaDialog(parentState: State.Content): CatalogLifestyleViewState.CinemaDialog {
        return CatalogLifestyleViewState.CinemaDialog(
            content = createLifestyleContent(parentState.items),
            dialogContent = YmBottomSheetDialog.Content(
                items = listOf(
                    YmBottomSheetDialog.ContentItem.Headline(
                        resource.getString(R.string.movie_tickets_available_cities_title)
                    ),
                    YmBottomSheetDialog.ContentItem.MenuItem(
                        id = "MOSCOW",
                        title = resource.getString(R.string.movie_tickets_city_moscow)
                    ),
                    YmBottomSheetDialog.ContentItem.MenuItem(
                        id = "SAINT_PETERSBURG",
                        title = resource.getString(R.string.movie_tickets_city_st_petersburg)
                    )
                )
            )
        )
    }

    /**
     * mapNotNull keeps the input order and drops any item type not listed in the when, because the
     * else branch gives null. An empty input gives an empty list. Headline items carry no
     * selection flag; the other items copy isSelected from the domain item.
     */
    private fun createLifestyleContent(items: List<LifestyleItem>): CatalogLifestyleContentViewEntity {
        val adapterItems = items.mapNotNull { item ->
            when (item.type) {
                LifestyleItemType.GAMES_HEADLINE -> GamesHeadlineViewItem(
                    title = resource.getString(R.string.lifestyle_games_menu_title)
                )
                // Game rows take their icon and title from GameResources, keyed by GameId, rather
                // than from the string resources used for headlines and categories.
                LifestyleItemType.GAME_MEMORIA -> GameMemoriaViewItem(
                    iconRes = gamesResourceManager.getGameIcon(GameId.MEMORIA),
                    title = gamesResourceManager.getGameTitle(GameId.MEMORIA),
                    selected = item.isSelected
                )
                LifestyleItemType.GAME_MONEYLANDIA -> GameMoneyLandiaViewItem(
                    iconRes = gamesResourceManager.getGameIcon(GameId.MONEY_LANDIA),
                    title = gamesResourceManager.getGameTitle(GameId.MONEY_LANDIA),
                    selected = item.isSelected
                )
                LifestyleItemType.GAME_YOOVILLAGE -> GameYoovillageViewItem(
                    iconRes = gamesResourceManager.getGameIcon(GameId.YOOVILLAGE),
                    title = gamesResourceManager.getGameTitle(GameId.YOOVILLAGE),
                    selected = item.isSelected
                )
                LifestyleItemType.GAME_CYBERPUNK -> GameCyberpunkViewItem(
                    iconRes = gamesResourceManager.getGameIcon(GameId.CYBERPUNK),
                    title = gamesResourceManager.getGameTitle(GameId.CYBERPUNK),
                    selected = item.isSelected
                )
                LifestyleItemType.CATEGORY_HEADLINE -> CategoryHeadlineViewItem(
                    title = resource.getString(R.string.catalog_lifestyle_category_header_title)
                )
                // Category rows use fixed drawables and string resources, so only the selection
                // flag comes from the domain item.
                LifestyleItemType.CATEGORY_CASHBACK -> CategoryCashbackViewItem(
                    iconRes = R.drawable.ic_discount_m,
                    title = resource.getString(R.string.catalog_lifestyle_category_offer_item),
                    selected = item.isSelected
                )
                LifestyleItemType.CATEGORY_CINEMA -> CategoryCinemaViewItem(
                    iconRes = R.drawable.ic_cinema_m,
                    title = resource.getString(R.string.catalog_lifestyle_category_cinema_item),
                    selected = item.isSelected
                )
                LifestyleItemType.CATEGORY_CASHBACH_FOR_CHECK -> CategoryCashbachForCheckViewItem(
                    iconRes = R.drawable.ic_billscan_m,
                    title = resource.getString(R.string.catalog_lifestyle_category_cashback_for_check_item),
                    selected = item.isSelected
                )
                LifestyleItemType.CATEGORY_OSAGO_CALCULATOR -> CategoryOsagoCalculatorViewItem(
                    iconRes = R.drawable.ic_auto_l,
                    title = resource.getString(R.string.catalog_lifestyle_category_osago_calculator_item),
                    selected = item.isSelected
                )
                else -> null
            }
        }
        return CatalogLifestyleContentViewEntity(items = adapterItems)
    }

    /**
     * Only a YOOVILLAGE game with a non-empty path becomes a GameLink; every other case becomes
     * Game. For example, YOOVILLAGE with a null or "" path gives Game, and MEMORIA with any path
     * also gives Game.
     */
    private fun createGameState(state: State.Game): CatalogLifestyleViewState {
        val url = state.game.id.path
        // After the isNullOrEmpty check, url is smart-cast to a non-null String, which lets it be
        // passed to GameLink.
        return if (state.game.id == GameId.YOOVILLAGE && !url.isNullOrEmpty()) {
            CatalogLifestyleViewState.GameLink(url = url)
        } else {
            CatalogLifestyleViewState.Game(game = state.game)
        }
    }

    /**
     * Reads the string again on each call, so the message follows the current Resources
     * configuration.
     */
    private fun noSuchGameMessage(): CharSequence =
        resource.getString(R.string.lifestyle_games_no_such_game_error_message)

    /**
     * Each known State subtype maps to exactly one view state. Any subtype not listed reaches the
     * else branch, which throws IllegalArgumentException from inside the LiveData map lambda while
     * the new value is being delivered. Adding a State subtype therefore needs a matching branch
     * here.
     */
    private fun mapState(screenState: State): CatalogLifestyleViewState = when (screenState) {
        is State.Content -> CatalogLifestyleViewState.Content(
            content = createLifestyleContent(screenState.items)
        )
        is State.Error -> CatalogLifestyleViewState.Error(
            errorMessage = screenState.message
        )
        is State.IdentificationStatusesScreen -> CatalogLifestyleViewState.IdentificationStatusesState
        is State.Game -> createGameState(screenState)
        is State.NoSuchGame -> CatalogLifestyleViewState.NoticeNoSuchGame(
            message = noSuchGameMessage()
        )
        is State.Offer -> CatalogLifestyleViewState.OfferState2
        is State.CinemaDialog -> createCinemaDialog(screenState.parentState)
        is State.CinemaPage -> CatalogLifestyleViewState.CinemaPage(
            url = screenState.url,
            accountUid = screenState.uid
        )
        is State.CashbackForCheck -> CatalogLifestyleViewState.CashbackForCheckState
        is State.BrandLink -> CatalogLifestyleViewState.BrandLink(
            url = screenState.url
        )
        is State.OpenUrl -> CatalogLifestyleViewState.OpenUrl(url = screenState.url)
        else -> throw IllegalArgumentException("State $screenState is not correct")
    }

}
