package com.vk.core.ui.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import com.vk.core.ui.image.VKImageController.ImageControllerOptions

/**
 * Base of the image controllers: creates the view once, on first use, and hands each load to
 * the subclass's loader for its kind of source.
 */
abstract class VKBaseImageController<V : View>(protected val context: Context) : VKImageController<V> {

    override val view: V by lazy { createImageView() }

    /**
     * Callback of the last url load, for the subclass to report the outcome to; null when the
     * caller gave none.
     */
    protected var loadCallback: ImageLoadCallback? = null
        private set

    override fun load(url: String?, options: ImageControllerOptions, callback: ImageLoadCallback?) {
        loadCallback = callback
        loadUrl(url, options)
    }

    override fun load(@DrawableRes resId: Int, options: ImageControllerOptions) {
        loadResource(resId, options)
    }

    override fun load(drawable: Drawable?, options: ImageControllerOptions) {
        loadDrawable(drawable, options)
    }

    protected abstract fun createImageView(): V

    protected abstract fun loadUrl(url: String?, imageParams: ImageControllerOptions)

    protected abstract fun loadResource(@DrawableRes resId: Int, imageParams: ImageControllerOptions)

    protected abstract fun loadDrawable(drawable: Drawable?, imageParams: ImageControllerOptions)
}
