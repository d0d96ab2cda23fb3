/*
 * Draws the leading slot of a list item by mapping each ListItemLeftElement subtype to one
 * composable from the icons package. Elements that carry an image pass its painter, and elements
 * that carry a value pass it as text. The enabled flag goes unchanged to every branch, so any
 * disabled styling is left to the icon views. Each subtype is paired with a fixed view, for
 * example BadgeElement with iconVectorView.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.views.icons.iconImageRoundView
import ru.evtatia.sdk.guiCompose.views.icons.iconImageView
import ru.evtatia.sdk.guiCompose.views.icons.iconValueFadeView
import ru.evtatia.sdk.guiCompose.views.icons.iconValuePrimaryView
import ru.evtatia.sdk.guiCompose.views.icons.iconValueView
import ru.evtatia.sdk.guiCompose.views.icons.iconVectorFadeView
import ru.evtatia.sdk.guiCompose.views.icons.iconVectorPrimaryView
import ru.evtatia.sdk.guiCompose.views.icons.iconVectorView

@Composable
fun ListItemLeftElement.leftView(
    enabled: Boolean,
) {
    when (this) {
        is ListItemLeftElement.IconElement -> {
            // IconElement and ImageElement both hand their painter to image views, and only
            // ImageElement uses the round variant.
            iconImageView(
                painter = image,
                enabled = enabled,
            )
        }
        is ListItemLeftElement.ImageElement -> {
            iconImageRoundView(
                painter = image,
                enabled = enabled,
            )
        }
        is ListItemLeftElement.BadgeElement -> {
            // BadgeElement, AvatarElement and ThumbnailElement each pass a painter to a vector
            // view, choosing the plain, Fade or Primary variant in that order.
            iconVectorView(
                painter = image,
                enabled = enabled,
            )
        }
        is ListItemLeftElement.AvatarElement -> {
            iconVectorFadeView(
                painter = image,
                enabled = enabled,
            )
        }
        is ListItemLeftElement.ThumbnailElement -> {
            iconVectorPrimaryView(
                painter = image,
                enabled = enabled,
            )
        }
        is ListItemLeftElement.SwitchElement -> {
            // SwitchElement, CheckboxElement and RadioElement carry a value instead of a painter,
            // drawn by the plain, Fade and Primary value views.
            iconValueView(
                text = value,
                enabled = enabled,
            )
        }
        is ListItemLeftElement.CheckboxElement -> {
            iconValueFadeView(
                text = value,
                enabled = enabled,
            )
        }
        is ListItemLeftElement.RadioElement -> {
            iconValuePrimaryView(
                text = value,
                enabled = enabled,
            )
        }
    }
}
