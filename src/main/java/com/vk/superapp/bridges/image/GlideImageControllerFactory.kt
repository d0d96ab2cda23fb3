/*
 * Supplies the image-controller factory, building a new Glide-backed controller for every call to
 * create.
 */
package com.vk.superapp.bridges.image

import android.content.Context
import android.widget.ImageView
import com.vk.core.ui.image.ImageControllerFactory
import com.vk.core.ui.image.VKImageController

internal object GlideImageControllerFactory : ImageControllerFactory<ImageView> {
    override fun create(context: Context): VKImageController<ImageView> {
        return GlideImageController(context)
    }
}
