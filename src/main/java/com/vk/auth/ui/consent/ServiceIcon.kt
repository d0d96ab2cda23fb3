/*
 * A service icon given either as a drawable or as a URL, each carrying whether corner rounding is
 * allowed; defaultIcon has no drawable.
 */
package com.vk.auth.ui.consent

import android.graphics.drawable.Drawable

sealed class ServiceIcon(val allowCornerRadius: Boolean) {

    companion object {
        val defaultIcon = DrawableIcon(null, false)
    }

    class DrawableIcon(val icon: Drawable?, allowCornerRadius: Boolean) : ServiceIcon(allowCornerRadius)

    class UrlIcon(val iconUrl: String?, allowCornerRadius: Boolean) : ServiceIcon(allowCornerRadius)

}
