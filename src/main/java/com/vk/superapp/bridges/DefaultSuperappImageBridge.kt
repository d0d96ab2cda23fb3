/*
 * Single shared object that exposes UrlBitmapLoader for plain image loads and
 * GlideImageControllerFactory for loading into views; both are fixed when the object is
 * initialised.
 */
package com.vk.superapp.bridges

import android.content.Context
import android.view.View
import com.vk.core.ui.image.ImageControllerFactory
import com.vk.superapp.bridges.image.GlideImageControllerFactory
import com.vk.superapp.bridges.image.UrlBitmapLoader
import com.vk.superapp.core.image.ImageLoader

internal object DefaultSuperappImageBridge : SuperappImageBridge {
    override fun getImageLoader(): ImageLoader = imageProvider

    private val imageProvider =
        UrlBitmapLoader

    /**
     * At runtime the cast checks only the raw ImageControllerFactory type, because the View type
     * argument is erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getViewImageLoader(): ImageControllerFactory<View> =
        viewImageProvider as ImageControllerFactory<View>

    private val viewImageProvider =
        GlideImageControllerFactory

    override fun shareContent(
        context: Context,
        url: String?,
        blob: String?,
        text: String,
        callback: (Boolean) -> Unit
    ) {
    }
}
