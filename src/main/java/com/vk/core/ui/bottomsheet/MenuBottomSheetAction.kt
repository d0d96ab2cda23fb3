/*
 * Describes one entry of a menu bottom sheet: an id, icon and color resources, display flags, an
 * ordinal, and a name given either as text or as a string resource. The public constructor leaves
 * the text name null, so the label comes from nameResId, and getResolvedName picks whichever
 * source is set, preferring the text.
 */
package com.vk.core.ui.bottomsheet

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MenuBottomSheetAction private constructor(
    val id: Int,
    @DrawableRes val iconResId: Int,
    @StringRes val nameResId: Int,
    val name: String?,
    val ordinal: Int,
    val isHighlighted: Boolean,
    @ColorRes val iconColor: Int,
    @ColorRes val textColor: Int,
    val isShowOnboarding: Boolean,
    val shouldHideActionIcon: Boolean
) {

    @JvmOverloads
    constructor(
        id: Int,
        @DrawableRes iconResId: Int = 0,
        @StringRes nameResId: Int = 0,
        ordinal: Int,
        isHighlighted: Boolean = false,
        @ColorRes iconColor: Int = 0,
        @ColorRes textColor: Int = 0,
        isShowOnboarding: Boolean = false,
        shouldHideActionIcon: Boolean = false
    ) : this(
        id = id,
        iconResId = iconResId,
        nameResId = nameResId,
        name = null,
        ordinal = ordinal,
        isHighlighted = isHighlighted,
        iconColor = iconColor,
        textColor = textColor,
        isShowOnboarding = isShowOnboarding,
        shouldHideActionIcon = shouldHideActionIcon
    )

    /**
     * Returns [name] when set, otherwise the string behind [nameResId], or an empty string.
     */
    fun getResolvedName(context: Context): String =
        if (!name.isNullOrEmpty()) {
            name
        } else if (nameResId != 0) {
            // Zero marks no resource, so it is never passed to getString.
            context.getString(nameResId)
        } else {
            ""
        }
}
