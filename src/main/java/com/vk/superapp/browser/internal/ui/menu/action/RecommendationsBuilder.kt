package com.vk.superapp.browser.internal.ui.menu.action

/**
 * The menu with the recommended apps strip under the header (while they load, the loading
 * placeholders) and the recommend button among the horizontal actions. A failed load (null
 * recommendations) or an empty answer leaves the strip out.
 */
internal class RecommendationsBuilder : ActionMenuBuilder() {

    override fun buildRecommendations(state: ActionMenuState): List<MenuItem> {
        val recommendations = state.recommendations
        return if (recommendations.isNullOrEmpty()) {
            emptyList()
        } else {
            listOf(MenuItem.RecommendationsItem(state.recommendationsTitle, recommendations))
        }
    }

    override fun buildHorizontalActions(state: ActionMenuState): List<HorizontalAction> =
        super.buildHorizontalActions(state) + state.recommendedToggle.action
}
