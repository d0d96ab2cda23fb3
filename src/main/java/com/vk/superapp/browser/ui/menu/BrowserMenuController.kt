package com.vk.superapp.browser.ui.menu

import android.content.Context

/**
 * The action menu of a mini-app browser screen as the screen holds it: shown on demand, and kept in
 * step with the app's state the screen learns while the menu is open.
 */
interface BrowserMenuController {

    /**
     * Shows the menu as a bottom sheet under [tag]; [themeResId] overrides the sheet's theme when
     * not null.
     */
    fun show(context: Context, tag: String, themeResId: Int?)

    fun dismiss()

    fun setFavorite(isFavorite: Boolean)

    fun setNotificationsAllowed(isAllowed: Boolean)

    /**
     * Null leaves the menu's state as it is.
     */
    fun setAddedToProfile(isAdded: Boolean?)

    fun setRecommended(isRecommended: Boolean)

    /**
     * Null leaves the menu's state as it is.
     */
    fun setBadgesAllowed(isAllowed: Boolean?)

    /**
     * The actions the page disabled (the names of its showActionMenu call); null shows every
     * action.
     */
    fun setFilters(filters: List<String>?)
}
