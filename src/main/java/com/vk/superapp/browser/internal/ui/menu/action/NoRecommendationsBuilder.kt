package com.vk.superapp.browser.internal.ui.menu.action

/**
 * The menu where recommendations are not available: no recommended apps strip and no recommend
 * button.
 */
internal class NoRecommendationsBuilder : ActionMenuBuilder() {

    override fun buildRecommendations(state: ActionMenuState): List<MenuItem> = emptyList()
}
