/*
 * Loads a URL into a Bitmap with Glide and returns the result as an RxJava Single, optionally at a
 * requested size.
 */
package com.vk.superapp.bridges.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.vk.superapp.SuperappInitializer
import com.vk.superapp.core.image.ImageLoader
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

internal object UrlBitmapLoader: ImageLoader {
    /**
     * Single.create runs the lambda for every subscriber, so each subscription starts its own
     * Glide load; widths and heights of 0 or below are replaced in loadIntoEmitter.
     */
    fun loadBitmap(url: String, width: Int = 0, height: Int = 0): Single<Bitmap> {
        return Single.create {
            loadIntoEmitter(width, height, url, it)
        }
    }

    override fun loadBitmap(url: String): Single<Bitmap> {
        return loadBitmap(url, 0, 0)
    }

    private fun loadIntoEmitter(
        width: Int,
        height: Int,
        url: String,
        emitter: SingleEmitter<Bitmap>,
    ) {
        // Int.MIN_VALUE lets Glide load the original size
        val widthOverride = if (width > 0) width else Int.MIN_VALUE

        val heightOverride = if (height > 0) height else Int.MIN_VALUE
        // Loads through the application context, so the request is not bound to any activity's
        // lifecycle.
        Glide.with(SuperappInitializer.config.application)
            .asBitmap()
            .load(url)
            .into(object: CustomTarget<Bitmap>(widthOverride, heightOverride) {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // Glide passes no cause to this target callback, so the error carries only the
                    // URL.
                    emitter.onError(IllegalStateException("Failed to load $url"))
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    emitter.onSuccess(resource)
                }
            })
    }
}
