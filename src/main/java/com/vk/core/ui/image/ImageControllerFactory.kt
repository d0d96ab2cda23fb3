package com.vk.core.ui.image

import android.content.Context
import android.view.View

/**
 * Makes the image controllers of the app's image loader.
 */
interface ImageControllerFactory<out V : View> {
    fun create(context: Context): VKImageController<V>
}
