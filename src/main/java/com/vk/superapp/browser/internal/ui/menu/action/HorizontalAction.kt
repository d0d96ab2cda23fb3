/*
 * Lists the buttons of the menu's horizontal row, each pairing a title string with an icon
 * drawable. ActionMenuBuilder places SHARE first, then the favorites toggle's action, then HOME
 * and the type toggle's action. RecommendationsBuilder appends the recommend toggle's action to
 * that row.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.vk.superapp.browser.R

/**
 * Actions shown as buttons in the horizontal row of the mini-app action menu, each with its title
 * [textId] and icon [iconId].
 */
internal enum class HorizontalAction(
    @StringRes val textId: Int,
    @DrawableRes val iconId: Int
) {
    SHARE(R.string.vk_apps_menu_horizontal_share, R.drawable.vk_apps_menu_horizontal_share),
    ADD_TO_FAVORITES(R.string.vk_apps_menu_horizontal_add_to_favorites, R.drawable.vk_apps_menu_horizontal_add_to_favorites),
    REMOVE_FROM_FAVORITES(R.string.vk_apps_menu_horizontal_remove_from_favorites, R.drawable.vk_apps_menu_horizontal_remove_from_favorites),
    HOME(R.string.vk_apps_menu_horizontal_home, R.drawable.vk_apps_menu_horizontal_home),
    /**
     * AppsItem removes this button and ALL_GAMES from the row when a page sets its own menu.
     */
    ALL_SERVICES(R.string.vk_apps_menu_horizontal_all_services, R.drawable.vk_apps_menu_horizontal_all_services),
    ALL_GAMES(R.string.vk_apps_menu_horizontal_all_games, R.drawable.vk_apps_menu_horizontal_all_games),
    ADD_TO_RECOMMENDATION(R.string.vk_apps_menu_horizontal_add_to_recommendation, R.drawable.vk_apps_menu_horizontal_add_to_recommendation),
    REMOVE_FROM_RECOMMENDATION(R.string.vk_apps_menu_horizontal_remove_from_recommendation, R.drawable.vk_apps_menu_horizontal_remove_from_recommendation)
}
