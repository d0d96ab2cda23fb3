package com.vk.internal.core.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * An icon of a search view's secondary action: its drawable and the text that describes it to
 * accessibility services.
 */
class SearchActionIcon private constructor(
    @DrawableRes val iconRes: Int,
    @StringRes val contentDescriptionRes: Int
) {
    companion object {
        @JvmStatic
        fun create(@DrawableRes iconRes: Int, @StringRes contentDescriptionRes: Int): SearchActionIcon =
            SearchActionIcon(iconRes, contentDescriptionRes)
    }
}
