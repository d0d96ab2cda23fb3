package com.vk.superapp.browser.ui.menu

import com.vk.superapp.api.dto.app.WebApiApplication

/**
 * What the mini-app action menu asks its host browser screen to do when the user picks one of its
 * actions; the menu itself only keeps its own toggles in step.
 */
interface ActionMenuCallback {

    /**
     * Share the page at [url].
     */
    fun onShare(url: String)

    fun onAddToFavorites()

    fun onRemoveFromFavorites()

    fun onAddToHomeScreen()

    /**
     * Open the catalog of all mini apps.
     */
    fun onOpenAllServices()

    /**
     * Open the catalog of all games.
     */
    fun onOpenAllGames()

    fun onAddToRecommendations()

    /**
     * The recommendation of the app [appId] was switched to [isRecommended].
     */
    fun onRecommendationChanged(appId: Long, isRecommended: Boolean)

    /**
     * Copy the link of the page at [url].
     */
    fun onCopyLink(url: String)

    fun onHideDebugMode()

    fun onShowDebugMode()

    fun onAddToProfile()

    fun onRemoveFromProfile()

    /**
     * Remove the app (or game) from the user's apps.
     */
    fun onDelete()

    fun onClearCache()

    fun onReport()

    fun onAllowBadges()

    fun onDisallowBadges()

    fun onAllowNotifications()

    fun onDisallowNotifications()

    /**
     * Open the description page of the app at [url].
     */
    fun onOpenAbout(url: String)

    /**
     * Open the recommended app [app].
     */
    fun onOpenApp(app: WebApiApplication)
}
