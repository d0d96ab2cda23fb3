package com.vk.core.contract

import android.view.View
import com.vk.core.ui.image.VKImageController

/**
 * An image to show: [imageController] loads [url] into its own view, which the caller puts into
 * its layout.
 */
class ImageRequest(
    val imageController: VKImageController<View>,
    val url: String?
)
