package com.vk.superapp.browser.internal.ui.menu.action

/**
 * Drops the recommended apps strip when the page disabled the recommendations.
 */
internal class RecommendationsItem : MenuItemProcessor {

    override fun isActionable(item: MenuItem2): Boolean = item is MenuItem2.RecommendationsItem

    override fun transform(item: MenuItem2): MenuItem2? = null
}
