package com.vk.auth.modal.base

import android.content.Context
import android.view.View
import com.vk.auth.common.AuthColors
import com.vk.core.ui.image.ImageLoadCallback
import com.vk.core.ui.image.VKImageController

class ModalImageLoader(
    context: Context,
    private val view: ModalAuthStateListener
) : ImageLoader {

    /**
     * Reports LoadingState before each load starts. The callback is empty, so this class never
     * reports IdleState.
     */
    override fun loadImage(controller: VKImageController<out View>, url: String?) {
        this.view.onStateChanged(ModalAuthScreenState.LoadingState)

        // Uses 12 for both the corner radius and the top radius, with the placeholder colour
        // scaled FIT_XY.
        controller.load(
            url = url,
            options = VKImageController.ImageControllerOptions(
                cornerRadius = 12f,
                roundedCorners = VKImageController.RoundedCorners(topRadius = 12f),
                placeholderColor = AuthColors.image_placeholder_color,
                placeholderScaleType = VKImageController.ScaleType.FIT_XY
            ),
            callback = object : ImageLoadCallback {}
        )
    }

    companion object
}
