/*
 * Adapts Picasso to the ImageLoader contract, sending downloads through the given OkHttp client
 * and keeping bitmaps in an app-side memory cache. Each request wraps a Picasso RequestCreator:
 * option calls forward to it, and into wraps the ImageTarget in a TargetAdapter before handing it
 * to Picasso. Adapters for loads in flight stay in pendingTargets until the load succeeds, fails
 * or is cancelled. Adapter equality follows the wrapped target, so cancel and repeated loads find
 * the adapter already registered.
 */
package ru.quasano.money.images.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import cache.MemoryCache
import cache.MemoryCacheImpl
import com.squareup.picasso.Cache
import com.squareup.picasso.Callback
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target
import com.squareup.picasso.Transformation
import extensions.memoryClass
import okhttp3.OkHttpClient
import ru.evtatia.sdk.gui.utils.icon.cropToCircle

class PicassoImageLoader(context: Context, client: OkHttpClient) : ImageLoader() {
    /**
     * Evaluated lazily when the Picasso builder below reads it, so memoryClass, which is declared
     * before picasso, is already set; declaring picasso above memoryClass would size the cache
     * from 0.
     */
    val bitmapCache: MemoryCache<String, Bitmap> by lazy { MemoryCacheImpl<String, Bitmap>(computeCacheSize()) }
    private val memoryClass = context.applicationContext.memoryClass
    private val picasso = Picasso.Builder(context)
        .downloader(OkHttp3Downloader(client))
        .memoryCache(CacheAdapter(bitmapCache))
        .build()
    /**
     * Keeps a reference to each adapter handed to Picasso for a non-empty source until its load
     * ends or is cancelled.
     */
    private val pendingTargets: MutableSet<Target> = mutableSetOf()

    /**
     * Takes a seventh of memoryClass scaled by 1024 * 1024; for example, a memoryClass of 64 gives
     * 67108864 / 7 = 9586980.
     */
    private fun computeCacheSize(): Int {
        val memorySize = memoryClass * 1024 * 1024
        return memorySize / 7
    }

    /**
     * A fresh adapter is enough here, because TargetAdapter equality and hash follow the wrapped
     * target, so it matches both the adapter stored by into and the one Picasso tracks.
     */
    override fun cancel(target: ImageTarget) {
        val targetAdapter = TargetAdapter(target)
        pendingTargets.remove(targetAdapter)
        picasso.cancelRequest(targetAdapter)
    }

    override fun loadResource(resourceId: Int): ImageRequest {
        // A zero resource id marks the request as having nothing to load, so into won't keep its
        // adapter; loadUrl treats a null URL the same way.
        return PicassoRequest(picasso.load(resourceId), resourceId != 0)
    }

    override fun loadUrl(url: String?): ImageRequest {
        return PicassoRequest(picasso.load(url), url != null)
    }

    inner class PicassoRequest(private val requestCreator: RequestCreator,
                               private val hasResource: Boolean) : ImageRequest {
        override fun noFade(): ImageRequest {
            requestCreator.noFade()
            return this
        }

        override fun into(target: ImageTarget) {
            val targetAdapter = TargetAdapter(target)
            if (hasResource) {
                // An equal adapter for the same target may already be stored from an earlier load;
                // add alone would keep that old instance, so removing and re-adding swaps in the
                // new one.
                if (!pendingTargets.add(targetAdapter)) {
                    pendingTargets.remove(targetAdapter)
                    pendingTargets.add(targetAdapter)
                }
            }
            requestCreator.into(targetAdapter)
        }

        override fun fit(): ImageRequest {
            requestCreator.fit()
            return this
        }

        override fun placeholder(placeholder: Drawable): ImageRequest {
            requestCreator.placeholder(placeholder)
            return this
        }

        override fun resize(targetWidth: Int, targetHeight: Int): ImageRequest {
            requestCreator.resize(targetWidth, targetHeight)
            return this
        }

        override fun centerCrop(): ImageRequest {
            requestCreator.centerCrop()
            return this
        }

        override fun noPlaceholder(): ImageRequest {
            requestCreator.noPlaceholder()
            return this
        }

        override fun placeholderRes(@DrawableRes placeholderImageRes: Int): ImageRequest {
            requestCreator.placeholder(placeholderImageRes)
            return this
        }

        override fun circleCrop(): ImageRequest {
            requestCreator.transform(CircleTransformation())
            return this
        }

        override fun loadIntoView(target: ImageView) {
            requestCreator.into(target)
        }

        override fun loadInto(target: ImageView, callback: LoadCallback) {
            // Only success is forwarded; failures go to Picasso's empty callback and are dropped.
            requestCreator.into(target, object : Callback.EmptyCallback() {
                override fun onSuccess() {
                    callback.onSuccess()
                }
            })
        }
    }

    private class CacheAdapter(private val cache: MemoryCache<String, Bitmap>) : Cache {
        override fun maxSize(): Int {
            return cache.maxSize()
        }

        override fun size(): Int {
            return cache.size()
        }

        override fun set(key: String, bitmap: Bitmap) {
            cache.set(key, bitmap)
        }

        override fun get(key: String): Bitmap? {
            return cache.get(key)
        }

        override fun clear() {
            cache.clear()
        }

        /**
         * Picasso's keys start with the image's uri and a line break, then the request's options.
         */
        override fun clearKeyUri(keyPrefix: String) {
            // The appended line break keeps a URI from matching longer ones: clearing "img/a"
            // removes "img/a\n..." keys but not "img/ab\n...".
            cache.remove { it.startsWith(keyPrefix + "\n") }
        }
    }

    private inner class TargetAdapter(private val target: ImageTarget) : Target {
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            // The adapter leaves the set before the target is called, so a target that starts a
            // new load from this callback is re-added and not removed.
            pendingTargets.remove(this)
            target.onBitmapLoaded(bitmap)
        }

        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
            pendingTargets.remove(this)
            target.onBitmapFailed(e, errorDrawable)
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            target.onPrepareLoad()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TargetAdapter) return false

            if (target != other.target) return false

            return true
        }

        /**
         * Matches equals, which compares only the wrapped target, as Picasso and pendingTargets
         * need for lookups.
         */
        override fun hashCode(): Int {
            return target.hashCode()
        }
    }

    private class CircleTransformation : Transformation {
        /**
         * Returns the circle-cropped bitmap and recycles the source, which Picasso's
         * Transformation contract expects when a new bitmap is returned.
         */
        override fun transform(source: Bitmap): Bitmap {
            val result = cropToCircle(source)
            source.recycle()
            return result
        }

        /**
         * Picasso adds this key to its cache keys, keeping circle-cropped bitmaps apart from
         * uncropped ones of the same image.
         */
        override fun key(): String {
            return "circleImageTransformation"
        }
    }
}
