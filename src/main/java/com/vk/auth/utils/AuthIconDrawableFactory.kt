/*
 * Builds the authorization icon by loading one drawable resource and, when it is a LayerDrawable,
 * tinting its background, primary and secondary layers by id with colors resolved from palette
 * attributes. A custom color attribute replaces both foreground colors and blanks the background.
 * The result is null when the resource is not a LayerDrawable.
 */
package com.vk.auth.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.annotation.AttrRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthColors
import com.vk.auth.common.AuthViewIds
import com.vk.palette.PaletteColors

object AuthIconDrawableFactory {

    fun createIconDrawable(context: Context, @AttrRes customIconColorId: Int? = null): Drawable? {
        val drawable = AppCompatResources.getDrawable(context, AuthColors.authIcon)

        // A drawable that is not layered becomes null here, so every later step is skipped and the
        // method returns null rather than the untinted drawable.
        val layerDrawable = drawable as? LayerDrawable

        layerDrawable?.apply {
            (findDrawableByLayerId(AuthViewIds.iconBackgroundLayer))?.let {
                // With a custom color the background layer is tinted with 0, which is fully
                // transparent ARGB, so only the two foreground layers remain visible.
                DrawableCompat.setTint(it, when (customIconColorId) {
                    null -> PaletteColors.resolveColor(context, AuthColorIds.iconBackgroundColor)
                    else -> 0
                })
            }
        }

        layerDrawable?.apply {
            (findDrawableByLayerId(AuthViewIds.iconPrimaryLayer))?.let { drawable ->
                DrawableCompat.setTint(
                    drawable,
                    PaletteColors.resolveColor(context, customIconColorId ?: AuthColorIds.iconPrimaryColor)
                )
            }
        }

        layerDrawable?.apply {
            (findDrawableByLayerId(AuthViewIds.iconSecondaryLayer))?.let { drawable ->
                DrawableCompat.setTint(
                    drawable,
                    PaletteColors.resolveColor(context, customIconColorId ?: AuthColorIds.iconSecondaryColor)
                )
            }
        }

        return layerDrawable
    }

}
