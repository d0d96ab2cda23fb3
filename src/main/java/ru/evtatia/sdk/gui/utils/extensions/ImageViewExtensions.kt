package ru.evtatia.sdk.gui.utils.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Static forms of the image view helpers, for callers that reach them through the class name.
 */
object ImageViewExtensions {

    /**
     * Shows [drawable] in [imageView] (see [ImageView.setDrawable]).
     */
    @JvmStatic
    fun setDrawable(imageView: ImageView, context: Context, drawable: Drawable?) =
        imageView.setDrawable(context, drawable)
}
