/*
 * Abstracts loading an image from a URL, which may be null, into a VK image controller.
 */
package com.vk.auth.modal.base

import android.view.View
import com.vk.core.ui.image.VKImageController

interface ImageLoader {
    fun loadImage(controller: VKImageController<out View>, url: String?)
}
