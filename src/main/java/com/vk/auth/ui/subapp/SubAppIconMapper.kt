/*
 * Picks the drawable icon for a sub-app info item by matching the item's name against a fixed set
 * of keys.
 */
package com.vk.auth.ui.subapp

import androidx.annotation.DrawableRes
import com.vk.auth.common.AuthColors
import com.vk.superapp.api.dto.auth.VkAuthSubAppInfoItem

internal object SubAppIconMapper {

    @DrawableRes
    fun iconResFor(infoItem: VkAuthSubAppInfoItem): Int {
        // Any name not listed here falls back to the default sub-app icon.
        return when (infoItem.name) {
            "cards" -> AuthColors.ic_cards
            "combo" -> AuthColors.ic_combo
            "single_login" -> AuthColors.ic_single_login
            else -> AuthColors.ic_sub_app_default
        }
    }
}
