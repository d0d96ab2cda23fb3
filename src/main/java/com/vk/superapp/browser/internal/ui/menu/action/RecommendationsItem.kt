package com.vk.superapp.browser.internal.ui.menu.action

/**
 * Drops the recommended apps strip when the page disabled the recommendations.
 */
internal class RecommendationsItem : MenuItemProcessor {

    override fun isActionable(item: MenuItem): Boolean = item is MenuItem.RecommendationsItem

    override fun transform(item: MenuItem): MenuItem? = null
}
