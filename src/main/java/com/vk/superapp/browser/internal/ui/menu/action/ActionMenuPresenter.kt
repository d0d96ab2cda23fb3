/*
 * Builds and maintains the action menu for a running web app and turns menu clicks into callbacks
 * and analytics events. On attach it builds the rows from the app's state and starts one request
 * for recommended apps; when that request finishes, the rows are rebuilt with the results. Each
 * rebuild packs the flags, the toggles and the recommendations into an ActionMenuState, passes it
 * to the chosen builder, runs the result through the filters set by setFilters and hands the rows
 * to the view. Setters and click handlers change the flags and rebuild. Close analytics use the
 * cause recorded by the last leaving action.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.net.Uri
import com.vk.core.extensions.addTo
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.app.ActionMenuApps
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.bridges.SuperappAnalyticsBridge
import com.vk.superapp.bridges.superappAnalytics
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.browser.internal.delegates.BrowserView
import com.vk.superapp.browser.ui.menu.ActionMenuCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Several fields are seeded from the delegate's application while the presenter is built, so
 * construction reads it at once; isDevConsoleShowed only sets the initial debug flag.
 */
internal class ActionMenuPresenter(
    private val delegate: BrowserView.BrowserPresenter,
    private val callback: ActionMenuCallback,
    isDevConsoleShowed: Boolean
) : ActionMenuContract {

    companion object {
        /**
         * Combined with the suffixes in setFilters, so a filter name only counts when it starts
         * with this prefix and an underscore.
         */
        private const val TOGGLE_FILTER_PREFIX: String = "toggle"
    }

    private val disposables = CompositeDisposable()
    /**
     * Fetched from the delegate on every access, not cached.
     */
    private val application: WebApiApplication
        get() = delegate.getApplicationOrThrow()

    private var view: ActionMenuView? = null
    /**
     * Set by actions that leave the menu; only the last one set before logCloseCause is reported,
     * and null means no such action happened.
     */
    private var closeCause: SuperappAnalyticsBridge.ActionMenuCloseCause? = null
    private var allAppsShown: Boolean = false
    private var recommendationsReady: Boolean = false

    /**
     * Set only on a successful load, so after an error the next attachView requests again.
     */
    private var appsRequested: Boolean = false
    /**
     * Holds the title from the recommendations response and is passed to the state as the
     * recommendations title.
     */
    private var cursor: String? = null
    private var isFavorite = application.isFavorite
    private var isAddedToProfile = application.isAddedToProfile
    private var isDebugModeOn = isDevConsoleShowed
    /**
     * Null means the badge state is not known yet, which also stops the allAppsShown flip in
     * updateMenu.
     */
    private var badgesAllowed: Boolean? = application.isBadgesAllowed
    /**
     * Starts false whatever the app reports, until setNotificationsAllowed or a notifications
     * action changes it.
     */
    private var isNotificationsAllowed = false
    private var recommended = application.isRecommended
    /**
     * Empty means the rows from the builder are shown unchanged.
     */
    private var menuModifiers = emptyList<MenuItemProcessor>()
    /**
     * Ten Loading placeholders until the request answers; null after an error; the server list
     * after success.
     */
    private var recommendations: List<RecommendationItem>? = List(10) { RecommendationItem.Loading }

    /**
     * Each toggle is given a bound reference or lambda, so it sees the current field value at
     * every rebuild without being recreated; the first action listed is the one that undoes the
     * flag.
     */
    private val debugModeToggle = ActionToggle(::isDebugModeOn, OtherAction.HIDE_DEBUG_MODE, OtherAction.SHOW_DEBUG_MODE)
    private val favoriteToggle = ActionToggle(::isFavorite, HorizontalAction.REMOVE_FROM_FAVORITES, HorizontalAction.ADD_TO_FAVORITES)
    /**
     * Reads the application's own isHtmlGame, so it switches between games and services by app
     * type, not by a presenter field.
     */
    private val allGamesToggle = ActionToggle(application::isHtmlGame, HorizontalAction.ALL_GAMES, HorizontalAction.ALL_SERVICES)
    private val notificationsToggle = ActionToggle(::isNotificationsAllowed, OtherAction.DISALLOW_NOTIFICATIONS, OtherAction.ALLOW_NOTIFICATIONS)
    private val deleteToggle = ActionToggle(application::isHtmlGame, OtherAction.DELETE_GAME, OtherAction.DELETE_MINI_APP)
    private val profileToggle = ActionToggle(::isAddedToProfile, OtherAction.REMOVE_FROM_PROFILE, OtherAction.ADD_TO_PROFILE)
    private val badgesToggle = ActionToggle({ badgesAllowed ?: false }, OtherAction.DISALLOW_BADGES, OtherAction.ALLOW_BADGES)
    private val recommendationToggle = ActionToggle({ recommended ?: false }, HorizontalAction.REMOVE_FROM_RECOMMENDATION, HorizontalAction.ADD_TO_RECOMMENDATION)

    /**
     * Chosen once at construction; going offline or online later does not swap the builder.
     */
    private val menuBuilder = if (isAvailable()) RecommendationsBuilder() else NoRecommendationsBuilder()

    /**
     * recommendationsReady stays false here, so the hint flags keep being forced on by updateMenu.
     */
    private fun onAppsLoadError(e: Throwable) {
        recommendations = null
        cursor = null
        updateMenu()
        view?.hideRecommendations()
    }

    private fun onAppsLoaded(result: Pair<String?, List<RecommendationItem>>) {
        val (cursor, recommendationItems) = result
        recommendations = recommendationItems
        recommendationsReady = true
        appsRequested = true
        this.cursor = cursor
        updateMenu()
        // Empty or null results both hide the recommendations block after the rows are shown.
        if (recommendations?.isNotEmpty() != true) {
            view?.hideRecommendations()
        }
    }

    private fun updateMenu() {
        view?.let {
            val application = delegate.getApplicationOrThrow()
            // The hint flags are captured before the flip below, so this build uses the old value
            // of allAppsShown.
            val state = ActionMenuState(
                app = application,
                recommendationsLoaded = recommendationsReady,
                isShowAddToProfileHint = allAppsShown,
                isShowBadgesHint = allAppsShown,
                recommendations = recommendations,
                recommendationsTitle = cursor,
                debugItemToggle = debugModeToggle,
                favoritesToggle = favoriteToggle,
                typeToggle = if (isExtensionEnabled()) allGamesToggle else null,
                notificationsToggle = notificationsToggle,
                deleteToggle = deleteToggle,
                addToProfileToggle = profileToggle,
                badgesToggle = badgesToggle,
                recommendedToggle = recommendationToggle
            )
            val menuItems = menuBuilder.build(state)
            val processedMenu = menuItems
                .map { item ->
                    val modifier = menuModifiers.find { it.isActionable(item) }
                    // A processor may return null for an item; filterNotNull drops those rows.
                    if (modifier != null) modifier.transform(item) else item
                }.filterNotNull()

            // Each rebuild with a known badge state flips allAppsShown. The
            // next build uses the flipped value. Before recommendations are ready it is forced to
            // true.
            if (badgesAllowed != null) {
                // Example: with recommendations ready and the flag false, one rebuild sets it true
                // and the next sets it false; while they are not ready, each rebuild sets it true.
                allAppsShown = !allAppsShown || !recommendationsReady
            }

            // Only reached with a view attached; with none, updateMenu changes nothing, not even
            // allAppsShown.
            it.showItems(processedMenu)
        }
    }

    private fun requestApps() {
        if (!appsRequested) {
            // Results are moved to the main thread so the handlers can change fields and touch the
            // view there.
            val d =
                superappApi.getAdBridge()
                    .getAppInfo(delegate.appId.toInt())
                    .map { apps -> apps.toRecommendationsPair() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::onAppsLoaded, ::onAppsLoadError)
            // Tracked so clearDisposables can cancel a request still running.
            d.addTo(disposables)
        }
    }

    /**
     * Recommendations come from the server, so an app opened offline shows none.
     */
    override fun isAvailable(): Boolean =
        !delegate.isOffline()

    override val isWideLayout: Boolean
        get() = view?.isWideLayout ?: false

    override fun isCompact(): Boolean =
        view?.isCompact() ?: false

    /**
     * The page the browser shows now; the launch url until the page reports a location.
     */
    private fun currentUrl(): String =
        delegate.getLocation()?.url ?: delegate.getBaseUrl()

    // The catalog screen exists only when its module is part of the build
    private fun isExtensionEnabled(): Boolean =
        try {
            // Runs on every rebuild; only ClassNotFoundException is caught.
            Class.forName("com.vk.superapp.apps.SuperappCatalogActivity")
            true
        } catch (e: ClassNotFoundException) {
            false
        }

    private fun ActionMenuApps.toRecommendationsPair(): Pair<String?, List<RecommendationItem>> {
        val title = this.title
        // The response title may be null; it is passed on as it is.
        val recommendations = apps.map { RecommendationItem.Recommendation(it) }
        return title to recommendations
    }

    private fun logMenuClick(click: SuperappAnalyticsBridge.ActionMenuClick) =
        superappAnalytics.trackActionMenuClick(application.isHtmlGame, application.id, click)

    fun setFilters(filters: List<String>?) {
        // A null list removes every processor. Example: toggle_counter plus recommendations gives
        // AppsItem, a MenuFilterItem with both badge actions, then RecommendationsItem. Unknown
        // names add no actions. The menu is not rebuilt here, so new filters apply at the next
        // rebuild.
        menuModifiers = if (filters != null) {
            val filtersOnly = filters.flatMap {
                when (it) {
                    "${TOGGLE_FILTER_PREFIX}_counter" -> listOf(
                        OtherAction.ALLOW_BADGES,
                        OtherAction.DISALLOW_BADGES
                    )

                    "${TOGGLE_FILTER_PREFIX}_notifications" -> listOf(
                        OtherAction.ALLOW_NOTIFICATIONS,
                        OtherAction.DISALLOW_NOTIFICATIONS
                    )

                    "${TOGGLE_FILTER_PREFIX}_profile_button" -> listOf(
                        OtherAction.ADD_TO_PROFILE,
                        OtherAction.REMOVE_FROM_PROFILE
                    )

                    "${TOGGLE_FILTER_PREFIX}_eruda" -> listOf(
                        OtherAction.SHOW_DEBUG_MODE,
                        OtherAction.HIDE_DEBUG_MODE
                    )

                    else -> emptyList()
                }
            }
            // AppsItem is always first and so checked before the other processors.
            val processors = listOf(AppsItem()) +
                    listOf(MenuFilterItem(filtersOnly)) +
                    if ("recommendations" in filters) listOf(RecommendationsItem()) else emptyList()
            processors
        } else emptyList()
    }

    /**
     * Each setter stores the new state and rebuilds; with no view attached, the value waits for
     * the next attachView.
     */
    fun setAddedToProfile(isAdded: Boolean) {
        isAddedToProfile = isAdded
        updateMenu()
    }

    fun setBadgesAllowed(isAllowed: Boolean) {
        badgesAllowed = isAllowed
        updateMenu()
    }

    fun setFavorite(isFavorite: Boolean) {
        this.isFavorite = isFavorite
        updateMenu()
    }

    fun setRecommended(isRecommended: Boolean) {
        recommended = isRecommended
        updateMenu()
    }

    fun setNotificationsAllowed(isAllowed: Boolean) {
        isNotificationsAllowed = isAllowed
        updateMenu()
    }

    override fun onHorizontalAction(horizontalAction: HorizontalAction) {
        when (horizontalAction) {
            HorizontalAction.SHARE -> {
                // Share only records a close cause; the menu state is not changed.
                closeCause = SuperappAnalyticsBridge.ActionMenuCloseCause.SHARE
                callback.onShare(currentUrl())
            }

            HorizontalAction.ADD_TO_FAVORITES -> {
                logMenuClick(SuperappAnalyticsBridge.ActionMenuClick.ADD_TO_FAVORITES)
                callback.onAddToFavorites()
                // The flag is flipped right away rather than after the callback reports success,
                // so the toggle switches at once.
                isFavorite = true
                updateMenu()
            }

            HorizontalAction.REMOVE_FROM_FAVORITES -> {
                closeCause = SuperappAnalyticsBridge.ActionMenuCloseCause.REMOVE_FROM_FAVORITES
                callback.onRemoveFromFavorites()
                isFavorite = false
                updateMenu()
            }

            HorizontalAction.HOME -> {
                closeCause = SuperappAnalyticsBridge.ActionMenuCloseCause.ADD_TO_HOME_SCREEN
                callback.onAddToHomeScreen()
            }

            HorizontalAction.ALL_SERVICES -> {
                closeCause = SuperappAnalyticsBridge.ActionMenuCloseCause.ALL_APPS
                callback.onOpenAllServices()
            }

            HorizontalAction.ALL_GAMES -> {
                closeCause = SuperappAnalyticsBridge.ActionMenuCloseCause.ALL_APPS
                callback.onOpenAllGames()
            }

            // The recommended flag is not changed here; it only changes through setRecommended.
            HorizontalAction.ADD_TO_RECOMMENDATION -> {
                logMenuClick(SuperappAnalyticsBridge.ActionMenuClick.ADD_TO_RECOMMENDATIONS)
                callback.onAddToRecommendations()
            }

            HorizontalAction.REMOVE_FROM_RECOMMENDATION -> {
                logMenuClick(SuperappAnalyticsBridge.ActionMenuClick.REMOVE_FROM_RECOMMENDATIONS)
                // Removal goes through onRecommendationChanged with false, while adding uses its
                // own callback.
                callback.onRecommendationChanged(delegate.appId, false)
            }

            else -> {}
        }
    }

    override fun onOtherAction(otherAction: OtherAction) {
        when (otherAction) {
            OtherAction.HOME -> {
                closeCause = SuperappAnalyticsBridge.ActionMenuCloseCause.ADD_TO_HOME_SCREEN
                callback.onAddToHomeScreen()
            }

            OtherAction.COPY -> {
                closeCause = SuperappAnalyticsBridge.ActionMenuCloseCause.COPY
                callback.onCopyLink(currentUrl())
            }

            OtherAction.HIDE_DEBUG_MODE -> {
                logMenuClick(SuperappAnalyticsBridge.ActionMenuClick.HIDE_DEBUG_MENU)
                callback.onHideDebugMode()
                isDebugModeOn = false
                updateMenu()
            }

            OtherAction.SHOW_DEBUG_MODE -> {
                logMenuClick(SuperappAnalyticsBridge.ActionMenuClick.SHOW_DEBUG_MENU)
                callback.onShowDebugMode()
                isDebugModeOn = true
                updateMenu()
            }

            OtherAction.ADD_TO_PROFILE -> {
                // The view is told first, then the callback; isAddedToProfile changes only through
                // setAddedToProfile.
                view?.onAddToProfileClick()
                callback.onAddToProfile()
            }

            OtherAction.REMOVE_FROM_PROFILE -> callback.onRemoveFromProfile()

            OtherAction.DELETE_GAME -> {
                closeCause = SuperappAnalyticsBridge.ActionMenuCloseCause.DELETE
                callback.onDelete()
            }

            OtherAction.DELETE_MINI_APP -> {
                closeCause = SuperappAnalyticsBridge.ActionMenuCloseCause.DELETE
                callback.onDelete()
            }

            OtherAction.CLEAR_CACHE -> {
                closeCause = SuperappAnalyticsBridge.ActionMenuCloseCause.CLEAR_CACHE
                callback.onClearCache()
            }

            OtherAction.REPORT -> {
                closeCause = SuperappAnalyticsBridge.ActionMenuCloseCause.REPORT
                callback.onReport()
            }

            // badgesAllowed is not changed here; the menu waits for setBadgesAllowed.
            OtherAction.ALLOW_BADGES -> {
                logMenuClick(SuperappAnalyticsBridge.ActionMenuClick.ENABLE_BADGES)
                callback.onAllowBadges()
            }

            OtherAction.DISALLOW_BADGES -> {
                logMenuClick(SuperappAnalyticsBridge.ActionMenuClick.DISABLE_BADGES)
                callback.onDisallowBadges()
            }

            OtherAction.DISALLOW_NOTIFICATIONS -> {
                logMenuClick(SuperappAnalyticsBridge.ActionMenuClick.DISABLE_NOTIFICATIONS)
                callback.onDisallowNotifications()
                // Goes through the setter so the new flag is shown right away.
                setNotificationsAllowed(false)
            }

            OtherAction.ALLOW_NOTIFICATIONS -> {
                logMenuClick(SuperappAnalyticsBridge.ActionMenuClick.ENABLE_NOTIFICATIONS)
                callback.onAllowNotifications()
                setNotificationsAllowed(true)
            }
        }
    }

    override fun onAboutClick() {
        closeCause = SuperappAnalyticsBridge.ActionMenuCloseCause.ABOUT_SCREEN
        // Builds an https address on the OAuth host with the about_service path and the app id and
        // language code as query parameters, which Uri.Builder encodes.
        Uri.Builder()
            .scheme("https")
            .authority(SuperappApiCore.oAuthUrl)
            .appendPath("about_service")
            .appendQueryParameter("app_id", delegate.appId.toString())
            .appendQueryParameter("lang", com.vk.core.util.getLangCode())
            .build()
            .toString()
            .let { callback.onOpenAbout(it) }
    }

    override fun onRecommendationClick(recommendation: RecommendationItem) {
        // Loading placeholders are ignored, so tapping one does nothing.
        if (recommendation is RecommendationItem.Recommendation) {
            callback.onOpenApp(recommendation.webApp)
        }
    }

    fun attachView(view: ActionMenuView) {
        this.view = view
        // Reloaded from the application because the flag may have changed while no view was
        // attached.
        isFavorite = application.isFavorite
        // The view must be set before this rebuild, or nothing is shown; the placeholder rows
        // appear before the request starts.
        updateMenu()
        requestApps()
    }

    /**
     * The menu closed: its rows are no longer shown.
     */
    fun detachView() {
        // A running request is not cancelled here; its results are still stored and shown at the
        // next attach.
        view = null
    }

    /**
     * clear, not dispose, so the composite can still accept later subscriptions.
     */
    fun clearDisposables() =
        disposables.clear()

    fun logCloseCause() {
        superappAnalytics.trackActionMenuClose(
            application.isHtmlGame,
            application.id.toInt(),
            closeCause,
            currentUrl(),
            application.trackCode
        )
        // Reset so that a later menu session does not report this cause again.
        closeCause = null
    }

    fun showAllApps() {
        // The rebuild shows the hints; when badge state is known and recommendations are ready,
        // the flip in updateMenu then sets the flag back to false.
        allAppsShown = true
        updateMenu()
    }

    fun logMenuShown() {
        // Reports the app type, id and current page when the menu is shown.
        superappAnalytics.trackAppLink(
            application.isHtmlGame,
            application.id.toInt(),
            currentUrl(),
            application.trackCode
        )
    }
}
