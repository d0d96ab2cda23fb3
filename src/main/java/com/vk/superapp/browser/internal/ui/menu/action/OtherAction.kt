/*
 * Lists the rows under the horizontal buttons, each with a title, an icon and a theme attribute
 * for the icon's tint. ActionMenuBuilder emits the rows in its own fixed order, not this one, and
 * each toggle picks one action of its pair. MenuFilterItem then drops the rows a page disabled.
 * The declaration order still matters: OtherActionItem's id is 3000 plus the ordinal, so COPY
 * (ordinal 1) gets 3001. Inserting or moving a constant changes the ids the list diff matches rows
 * by.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.vk.superapp.browser.R

/**
 * Actions listed as rows under the horizontal actions of the mini-app action menu: the row shows
 * [textId] with the [iconId] icon tinted by the theme colour [iconColor].
 */
internal enum class OtherAction(
    @StringRes val textId: Int,
    @DrawableRes val iconId: Int,
    @AttrRes val iconColor: Int
) {
    HOME(R.string.vk_apps_menu_other_home, R.drawable.vk_apps_menu_other_home, R.attr.vk_accent),
    COPY(R.string.vk_apps_menu_other_copy, R.drawable.vk_apps_menu_other_copy, R.attr.vk_accent),
    HIDE_DEBUG_MODE(R.string.vk_apps_menu_other_hide_debug_mode, R.drawable.vk_apps_menu_other_hide_debug_mode, R.attr.vk_accent),
    SHOW_DEBUG_MODE(R.string.vk_apps_menu_other_show_debug_mode, R.drawable.vk_apps_menu_other_show_debug_mode, R.attr.vk_accent),
    ADD_TO_PROFILE(R.string.vk_apps_menu_other_add_to_profile, R.drawable.vk_apps_menu_other_add_to_profile, R.attr.vk_accent),
    REMOVE_FROM_PROFILE(R.string.vk_apps_menu_other_remove_from_profile, R.drawable.vk_apps_menu_other_remove_from_profile, R.attr.vk_accent),
    /**
     * The two delete actions and REPORT tint their icon with negativeIconColor; every other action
     * uses vk_accent.
     */
    DELETE_GAME(R.string.vk_apps_menu_other_delete_game, R.drawable.vk_apps_menu_other_delete_game, R.attr.negativeIconColor),
    DELETE_MINI_APP(R.string.vk_apps_menu_other_delete_mini_app, R.drawable.vk_apps_menu_other_delete_mini_app, R.attr.negativeIconColor),
    CLEAR_CACHE(R.string.vk_apps_menu_other_clear_cache, R.drawable.vk_apps_menu_other_clear_cache, R.attr.vk_accent),
    REPORT(R.string.vk_apps_menu_other_report, R.drawable.vk_apps_menu_other_report, R.attr.negativeIconColor),
    ALLOW_BADGES(R.string.vk_apps_menu_other_allow_badges, R.drawable.vk_apps_menu_other_allow_badges, R.attr.vk_accent),
    DISALLOW_BADGES(R.string.vk_apps_menu_other_disallow_badges, R.drawable.vk_apps_menu_other_disallow_badges, R.attr.vk_accent),
    ALLOW_NOTIFICATIONS(R.string.vk_apps_menu_other_allow_notifications, R.drawable.vk_apps_menu_other_allow_notifications, R.attr.vk_accent),
    /**
     * The last ordinal, 13, gives the highest row id, 3013.
     */
    DISALLOW_NOTIFICATIONS(R.string.vk_apps_menu_other_disallow_notifications, R.drawable.vk_apps_menu_other_disallow_notifications, R.attr.vk_accent)
}
