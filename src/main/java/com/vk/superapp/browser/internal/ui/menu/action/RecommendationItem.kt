/*
 * Models the cells of the recommendations strip: either a Loading placeholder or a recommended app
 * whose title and icon URL are read from its WebApiApplication.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.core.util.Screen
import com.vk.superapp.api.dto.app.WebApiApplication

internal sealed class RecommendationItem {

    object Loading : RecommendationItem()

    data class Recommendation(val webApp: WebApiApplication) : RecommendationItem() {

        val title
            get() = webApp.title
        /**
         * Picked for a 56 dp width on first read, then cached for this item.
         */
        val iconUrl: String by lazy {
            webApp.icon.getImageByWidth(Screen.dp(56)).url
        }
    }
}
