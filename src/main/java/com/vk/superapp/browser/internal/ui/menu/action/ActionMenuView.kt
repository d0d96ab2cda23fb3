package com.vk.superapp.browser.internal.ui.menu.action

/**
 * The shown action menu as [ActionMenuPresenter] drives it, and the layout facts its rows ask.
 */
internal interface ActionMenuView {

    /**
     * True when the menu is laid out wide (a tablet sheet).
     */
    val isWideLayout: Boolean

    /**
     * True when the rows are packed closer together (a landscape sheet).
     */
    fun isCompact(): Boolean

    /**
     * Replaces the shown rows with [items].
     */
    fun showItems(items: List<MenuItem>)

    /**
     * The recommendations could not be loaded or there are none: the sheet drops to the height of
     * the remaining rows.
     */
    fun hideRecommendations()

    /**
     * The user asked to add the app to the profile; the menu closes so the profile flow can show.
     */
    fun onAddToProfileClick()
}
