/*
 * Defines an image-loading abstraction: a caller gets a request from a resource id or URL, chains
 * options on it, then starts the load with into, loadIntoView or loadInto. Results reach custom
 * destinations through ImageTarget callbacks, and ImageView loads can report success through
 * LoadCallback. The companion holds one process-wide loader, which install must set before
 * getImageLoader is used. It can also build a Picasso-backed loader, but building one does not
 * install it.
 */
package ru.quasano.money.images.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient

/**
 * A class for load images.
 */
abstract class ImageLoader {
    abstract fun loadResource(resourceId: Int): ImageRequest
    abstract fun loadUrl(url: String?): ImageRequest
    abstract fun cancel(target: ImageTarget)

    /**
     * A contract for the destination class to which the image is loaded.
     */
    interface ImageTarget {
        fun onBitmapLoaded(bitmap: Bitmap)
        // Failure and prepare callbacks default to doing nothing, so an implementer only has to
        // handle a loaded bitmap.
        fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {}

        fun onPrepareLoad() {}
    }

    /**
     * Option methods return a request so calls can be chained; into, loadIntoView and loadInto
     * start the load and return nothing.
     */
    interface ImageRequest {
        fun noFade(): ImageRequest

        fun into(target: ImageTarget)

        fun fit(): ImageRequest

        /**
         * Sets the placeholder drawable
         */
        fun placeholder(placeholder: Drawable): ImageRequest

        fun resize(targetWidth: Int, targetHeight: Int): ImageRequest

        fun centerCrop(): ImageRequest

        fun noPlaceholder(): ImageRequest

        /**
         * Sets the placeholder from a drawable resource
         */
        fun placeholderRes(@DrawableRes placeholderImageRes: Int): ImageRequest

        /**
         * Crops the image to a circle
         */
        fun circleCrop(): ImageRequest

        fun loadIntoView(target: ImageView)
        fun loadInto(target: ImageView, callback: LoadCallback)
    }

    interface LoadCallback {
        fun onSuccess()
    }

    companion object {
        private var instance: ImageLoader? = null

        fun install(imageLoader: ImageLoader) {
            instance = imageLoader
        }

        @Deprecated(message = "Inject ImageLoader from dagger instead. Example: @Inject\n" +
                "lateinit var imageLoader: ImageLoader", replaceWith = ReplaceWith("imageLoader", "ru.quasano.money.image_loader.ImageLoader"))
        /**
         * Ignores the context and returns whatever install last stored, throwing
         * IllegalStateException if install was never called.
         */
        @JvmStatic
        fun getImageLoader(context: Context): ImageLoader =
                instance
                        ?: throw IllegalStateException("ImageLoader should be initialized in Application.onCreate() before using")

        @Deprecated(message = "Inject ImageLoader from dagger instead. Example: @Inject\n" +
                "lateinit var imageLoader: ImageLoader", replaceWith = ReplaceWith("imageLoader", "ru.quasano.money.image_loader.ImageLoader"))
        /**
         * Returns a new instance on each call and leaves the installed instance unchanged.
         */
        @JvmStatic
        fun createImageLoader(context: Context, okHttpClient: OkHttpClient): ImageLoader {
            return PicassoImageLoader(context, okHttpClient)
        }
    }
}
