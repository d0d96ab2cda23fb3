package com.vk.auth.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar

/**
 * The toolbar of the auth screens: a back (navigation) icon and a picture (the service logo)
 * in the middle.
 */
class VkAuthToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Toolbar(context, attrs) {

    private val pictureView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        visibility = GONE
    }

    /**
     * The navigation icon while it is hidden by [setNavigationIconVisible].
     */
    private var hiddenNavigationIcon: Drawable? = null

    init {
        addView(pictureView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * Shows [picture] in the middle of the toolbar; null hides it.
     */
    fun setPicture(picture: Drawable?) {
        pictureView.setImageDrawable(picture)
        pictureView.visibility = if (picture == null) GONE else VISIBLE
    }

    /**
     * Shows or hides the navigation icon. Shown without an icon of its own, it is the theme's
     * up indicator.
     */
    fun setNavigationIconVisible(visible: Boolean) {
        if (visible) {
            if (navigationIcon == null) {
                navigationIcon = hiddenNavigationIcon ?: themeUpIndicator()
            }
            hiddenNavigationIcon = null
        } else if (navigationIcon != null) {
            hiddenNavigationIcon = navigationIcon
            navigationIcon = null
        }
    }

    /**
     * The text appearance of the title.
     */
    fun setTitleTextAppearance(@StyleRes resId: Int) {
        setTitleTextAppearance(context, resId)
    }

    private fun themeUpIndicator(): Drawable? {
        val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.homeAsUpIndicator))
        return try {
            val resId = attrs.getResourceId(0, 0)
            if (resId != 0) AppCompatResources.getDrawable(context, resId) else null
        } finally {
            attrs.recycle()
        }
    }
}
