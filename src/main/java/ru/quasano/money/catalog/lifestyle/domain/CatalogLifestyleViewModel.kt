/*
 * Runs the lifestyle catalog screen. It builds a list of game and category items from remote
 * config flags and stored marks, and turns user actions into screen states held in one tracked
 * state holder. Every action enters through handleAction, which dispatches on the current state:
 * Content handles taps on items, and CinemaDialog handles the city choice or closing. Opening an
 * item first clears its stored mark and deselects it in the current Content, then moves to the
 * next state. Game lookup and brand link loading go through CatalogDeeplinkHandler, which answers
 * through callbacks that post the resulting state.
 */
package ru.quasano.money.catalog.lifestyle.domain

import account.AccountProvider
import analytics4.AnalyticsSender
import analytics4.trackEvent
import androidx.compose.runtime.internal.StabilityInferred
import catalog.lifestyle.CatalogLifestyleViewModel as CatalogLifestyleBaseViewModel
import zenlaro.widget.WidgetUrlProvider
import app.lifestyle.toSelectedViewId
import livedata.TrackedLiveData
import app.common.messages.FailureMessageProvider
import app.remoteconfig.RemoteConfigProvider
import ru.quasano.money.catalog.lifestyle.CatalogLifestyle
import ru.quasano.money.zenlaro.ZenlaroCity
import ru.quasano.money.remoteconfig.model.GameId
import ru.quasano.money.remoteconfig.model.LifestyleGame

/**
 * initialState and initialAction are null on a fresh start; when they are non-null they come from
 * saved state and take the place of the built content and the empty action holder.
 */
@StabilityInferred(parameters = 0)
internal class CatalogLifestyleViewModel(
    initialState: CatalogLifestyle.State?,
    initialAction: CatalogLifestyle.Action?,
    private val errorMessageRepository: FailureMessageProvider,
    private val accountProvider: AccountProvider,
    private val analyticSender: AnalyticsSender,
    private val applicationConfig: RemoteConfigProvider,
    private val zenlaroUrlProvider: WidgetUrlProvider,
    private val catalogDeeplinkHandler: CatalogDeeplinkHandler
) : CatalogLifestyleBaseViewModel() {

    /**
     * Building the Content here reads accountProvider.account for the Memoria URL whenever that
     * game is enabled in remote config.
     */
    override val state: TrackedLiveData<CatalogLifestyle.State> =
        initialState?.let { TrackedLiveData(it) } ?: TrackedLiveData(createContentState())
    val actionState: TrackedLiveData<CatalogLifestyle.Action> =
        initialAction?.let { TrackedLiveData(it) } ?: TrackedLiveData()

    /**
     * This block comes after the state property, so state is already set when a restored action is
     * replayed; the replay takes the same state-based dispatch as a live action.
     */
    init {
        initialAction?.let { handleAction(it) }
    }

    override fun handleAction(action: CatalogLifestyle.Action) {
        // Actions are accepted only while Content or CinemaDialog is current; in any other state,
        // such as Offer, Game or Error, they are dropped.
        when (state.value) {
            is CatalogLifestyle.State.Content -> handleContentAction(action)
            is CatalogLifestyle.State.CinemaDialog -> handleDialogAction(action)
            else -> Unit
        }
    }

    private fun handleContentAction(action: CatalogLifestyle.Action) {
        when (action) {
            is CatalogLifestyle.Action.OpenIdentificationStatusesScreen -> openIdentificationStatuses()
            is CatalogLifestyle.Action.StartGame -> startGame(action)
            is CatalogLifestyle.Action.OpenOffer -> openOffer()
            is CatalogLifestyle.Action.OpenCinemaDialog -> openCinemaDialog()
            is CatalogLifestyle.Action.OpenCashbackForCheck -> openCashbackForCheck(action)
            is CatalogLifestyle.Action.RequestBrandForLinkToken -> requestBrandLinkToken()
            is CatalogLifestyle.Action.OpenOsagoCalculator -> openOsagoCalculator()
            else -> Unit
        }
    }

    /**
     * CloseDialog builds a fresh item list from config and marks rather than reusing the dialog's
     * parentState.
     */
    private fun handleDialogAction(action: CatalogLifestyle.Action) {
        when (action) {
            is CatalogLifestyle.Action.OpenCinemaPage -> state.value = createCinemaPage(action.city)
            is CatalogLifestyle.Action.CloseDialog -> state.value = CatalogLifestyle.State.Content(buildItems())
            else -> Unit
        }
    }

    private fun openIdentificationStatuses() {
        state.postValue(CatalogLifestyle.State.IdentificationStatusesScreen)
    }

    private fun startGame(action: CatalogLifestyle.Action.StartGame) {
        // When needToUpdateSelected is false, the game opens without touching the Content list or
        // the stored mark.
        if (action.needToUpdateSelected) {
            // The cast relies on handleContentAction being reached only while the state is
            // Content.
            val content: CatalogLifestyle.State.Content = state.value as CatalogLifestyle.State.Content
            val newItems: List<LifestyleItem> = resetItemsOfType(content.items, action.id.toItemType())
            state.value = CatalogLifestyle.State.Content(newItems)
        }
        handleGame(action.id)
    }

    /**
     * The game is resolved by the handler; found games post Game with the handler's result, and
     * unknown ids post NoSuchGame.
     */
    private fun handleGame(id: GameId) = catalogDeeplinkHandler.handleGame(
        id = id,
        onGameReady = { state.postValue(CatalogLifestyle.State.Game(it)) },
        onGameNotFound = { state.postValue(CatalogLifestyle.State.NoSuchGame) },
    )

    private fun openOffer() {
        analyticSender.trackEvent(eventName = TECHNICAL_OPEN_CATEGORY_EVENT)
        // The deselected Content is written at once through value, and Offer follows through
        // postValue, so the item list is updated before the offer state is delivered.
        val content: CatalogLifestyle.State.Content = state.value as CatalogLifestyle.State.Content
        val newItems: List<LifestyleItem> = resetItemsOfType(content.items, LifestyleItemType.CATEGORY_CASHBACK)
        state.value = CatalogLifestyle.State.Content(newItems)
        state.postValue(CatalogLifestyle.State.Offer)
    }

    private fun openCashbackForCheck(action: CatalogLifestyle.Action.OpenCashbackForCheck) {
        analyticSender.trackEvent(eventName = TECHNICAL_OPEN_CATEGORY_EVENT)
        if (action.needToUpdateSelected) {
            val content: CatalogLifestyle.State.Content = state.value as CatalogLifestyle.State.Content
            val newItems: List<LifestyleItem> =
                resetItemsOfType(content.items, LifestyleItemType.CATEGORY_CASHBACH_FOR_CHECK)
            state.value = CatalogLifestyle.State.Content(newItems)
        }
        state.postValue(CatalogLifestyle.State.CashbackForCheck)
    }

    /**
     * Only states are posted here, and the item list is left as it is; success pairs the URL with
     * the account's passport uid, and failure turns the error into a message for the Error state.
     */
    private fun requestBrandLinkToken() {
        catalogDeeplinkHandler.loadCashbackBrandLink(
            onLinkLoaded = { url -> state.postValue(CatalogLifestyle.State.BrandLink(url, accountProvider.account!!.passportUid.value)) },
            onLoadFailed = { state.postValue(CatalogLifestyle.State.Error(errorMessageRepository.getFailureMessage(it))) }
        )
    }

    private fun openCinemaDialog() {
        analyticSender.trackEvent(eventName = TECHNICAL_OPEN_CATEGORY_EVENT)
        analyticSender.trackEvent(eventName = TECHNICAL_OPEN_CINEMA)
        val content: CatalogLifestyle.State.Content = state.value as CatalogLifestyle.State.Content
        val newItems: List<LifestyleItem> = resetItemsOfType(content.items, LifestyleItemType.CATEGORY_CINEMA)
        state.value = CatalogLifestyle.State.Content(newItems)
        // The state is read again so that the dialog keeps the just-reset Content as its parent.
        val newContent: CatalogLifestyle.State.Content = state.value as CatalogLifestyle.State.Content
        state.postValue(createCinemaDialog(newContent))
    }

    private fun openOsagoCalculator() {
        analyticSender.trackEvent(eventName = TECHNICAL_OPEN_CATEGORY_EVENT)
        analyticSender.trackEvent(eventName = TECHNICAL_OPEN_OSAGO_CATEGORY_EVENT)
        val content: CatalogLifestyle.State.Content = state.value as CatalogLifestyle.State.Content
        val newItems: List<LifestyleItem> = resetItemsOfType(content.items, LifestyleItemType.CATEGORY_OSAGO_CALCULATOR)
        state.value = CatalogLifestyle.State.Content(newItems)
        // Without a configured link, only the analytics events and the reset happen, and no URL
        // state is posted.
        applicationConfig.settings.osagoCalculatorLink?.let {
            state.postValue(CatalogLifestyle.State.OpenUrl(it))
        }
    }

    // Removes the stored mark of the given item type and deselects matching items
    private fun resetItemsOfType(
        items: List<LifestyleItem>,
        itemType: LifestyleItemType
    ): List<LifestyleItem> {
        // Once the mark is disabled, isItemEnabled returns false for this type, so lists built
        // later also show it deselected.
        applicationConfig.markedViewsStorage.disable(itemType.toSelectedViewId())
        return items.map {
            if (it.type == itemType) {
                it.copy(isSelected = false)
            } else {
                it
            }
        }
    }

    // The Memoria game URL is extended with the account number
    private fun loadGames(): List<LifestyleGame> = applicationConfig.formats.games
        .filter { it.isEnabled }
        .map {
            // The account number is added to the end of the configured URL as plain text, for
            // example a URL ending in "id=" and account "123" becomes one ending in "id=123".
            if (it.id == GameId.MEMORIA) {
                it.copy(url = it.url + accountProvider.account!!.accountNumber)
            } else {
                it
            }
        }

    private fun createCinemaDialog(parentState: CatalogLifestyle.State.Content): CatalogLifestyle.State =
        CatalogLifestyle.State.CinemaDialog(parentState = parentState)

    /**
     * The city picks the suffix of the analytics event, for example MOSCOW sends
     * "YaPay.Tests.Kino.Moscow"; the page then gets the widget URL for that city and the passport
     * uid.
     */
    private fun createCinemaPage(city: ZenlaroCity): CatalogLifestyle.State {
        val name = when (city) {
            ZenlaroCity.MOSCOW -> "Moscow"
            ZenlaroCity.SAINT_PETERSBURG -> "Spb"
        }
        analyticSender.trackEvent(eventName = "YaPay.Tests.Kino.$name")
        val url = zenlaroUrlProvider.buildWidgetUrl(city)
        return CatalogLifestyle.State.CinemaPage(url, accountProvider.account!!.passportUid.value)
    }

    /**
     * The list order is fixed: the games headline and the enabled games, the category headline,
     * OSAGO, cashback, cinema, then cashback for check. With no enabled games and all three flags
     * false, the result is just the category headline and cashback.
     */
    private fun buildItems(): List<LifestyleItem> {
        val items = mutableListOf<LifestyleItem>()
        // The games headline appears only when at least one game is enabled.
        if (loadGames().isNotEmpty()) {
            items += LifestyleItem(type = LifestyleItemType.GAMES_HEADLINE, isSelected = false)
            items += loadGames().filter { it.isEnabled }.map { it.mapGameItem() }
        }
        items += LifestyleItem(type = LifestyleItemType.CATEGORY_HEADLINE, isSelected = false)
        if (applicationConfig.isAlertShown) {
            items.addOsagoItem()
        }
        items.addCashbackItem()
        if (applicationConfig.isUpdatePending) {
            items.addCinemaItem()
        }
        if (applicationConfig.isRegistered) {
            items.addCashbackForCheckItem()
        }
        return items
    }

    /**
     * Each GameId becomes the matching GAME_ item, with its selection read from the stored mark.
     */
    private fun LifestyleGame.mapGameItem(): LifestyleItem = when (this.id) {
        GameId.MEMORIA ->
            LifestyleItem(type = LifestyleItemType.GAME_MEMORIA, isSelected = isItemEnabled(LifestyleItemType.GAME_MEMORIA))

        GameId.MONEY_LANDIA ->
            LifestyleItem(type = LifestyleItemType.GAME_MONEYLANDIA, isSelected = isItemEnabled(LifestyleItemType.GAME_MONEYLANDIA))

        GameId.CYBERPUNK ->
            LifestyleItem(type = LifestyleItemType.GAME_CYBERPUNK, isSelected = isItemEnabled(LifestyleItemType.GAME_CYBERPUNK))

        GameId.YOOVILLAGE ->
            LifestyleItem(type = LifestyleItemType.GAME_YOOVILLAGE, isSelected = isItemEnabled(LifestyleItemType.GAME_YOOVILLAGE))
    }

    /**
     * Cashback is the one category item added unconditionally.
     */
    private fun MutableList<LifestyleItem>.addCashbackItem() {
        add(
            LifestyleItem(
                type = LifestyleItemType.CATEGORY_CASHBACK,
                isItemEnabled(LifestyleItemType.CATEGORY_CASHBACK)
            )
        )
    }

    private fun MutableList<LifestyleItem>.addCinemaItem() {
        add(
            LifestyleItem(
                type = LifestyleItemType.CATEGORY_CINEMA,
                isItemEnabled(LifestyleItemType.CATEGORY_CINEMA)
            )
        )
    }

    private fun MutableList<LifestyleItem>.addCashbackForCheckItem() {
        add(
            LifestyleItem(
                type = LifestyleItemType.CATEGORY_CASHBACH_FOR_CHECK,
                isSelected = isItemEnabled(LifestyleItemType.CATEGORY_CASHBACH_FOR_CHECK)
            )
        )
    }

    private fun MutableList<LifestyleItem>.addOsagoItem() {
        add(
            LifestyleItem(
                type = LifestyleItemType.CATEGORY_OSAGO_CALCULATOR,
                isSelected = isItemEnabled(LifestyleItemType.CATEGORY_OSAGO_CALCULATOR)
            )
        )
    }

    /**
     * An item's selection comes only from its stored mark in markedViewsStorage, keyed by the view
     * id derived from the item type.
     */
    private fun isItemEnabled(itemType: LifestyleItemType): Boolean {
        val itemId = itemType.toSelectedViewId()
        return applicationConfig.markedViewsStorage.isEnabled(itemId)
    }

    private fun createContentState(): CatalogLifestyle.State = CatalogLifestyle.State.Content(buildItems())

    /**
     * startGame uses this mapping to find the list items whose mark it clears.
     */
    private fun GameId.toItemType(): LifestyleItemType = when (this) {
        GameId.MEMORIA -> LifestyleItemType.GAME_MEMORIA
        GameId.MONEY_LANDIA -> LifestyleItemType.GAME_MONEYLANDIA
        GameId.CYBERPUNK -> LifestyleItemType.GAME_CYBERPUNK
        GameId.YOOVILLAGE -> LifestyleItemType.GAME_YOOVILLAGE
    }

    /**
     * These are the analytics event names sent when the user opens categories, cinema and OSAGO.
     */
    private companion object {
        const val TECHNICAL_OPEN_CATEGORY_EVENT = "catalog.lifestyle.tapOnCategory"
        const val TECHNICAL_OPEN_CINEMA = "YaPay.Tests.Kino"
        const val TECHNICAL_OPEN_OSAGO_CATEGORY_EVENT = "catalog.Lifestyle.TapOnOsago"
    }
}
