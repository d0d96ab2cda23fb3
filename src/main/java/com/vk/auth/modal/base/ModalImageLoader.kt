/*
 * Implements ImageLoader by driving a VKImageController and bracketing each load with screen state
 * updates to a listener. The listener sees LoadingState while an image is being fetched and
 * IdleState once the controller reports an outcome.
 */
package com.vk.auth.modal.base

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.vk.auth.common.AuthColors
import com.vk.core.ui.image.ImageLoadCallback
import com.vk.core.ui.image.VKImageController

class ModalImageLoader(
    context: Context,
    private val view: ModalAuthStateListener
) : ImageLoader {

    /**
     * Reports LoadingState before each load starts and IdleState once it succeeds or fails.
     */
    override fun loadImage(controller: VKImageController<out View>, url: String?) {
        // This is reported before load is called, so a callback that fires synchronously still
        // leaves IdleState as the last state.
        this.view.onStateChanged(ModalAuthScreenState.LoadingState)

        // Uses 12 for the corner radius, with the placeholder in the placeholder colour.
        controller.load(
            url = url,
            options = VKImageController.ImageControllerOptions(
                cornerRadius = 12f,
                placeholderColor = ContextCompat.getColor(controller.view.context, AuthColors.image_placeholder_color),
            ),
            callback = object : ImageLoadCallback {
                override fun onSuccess() {
                    view.onStateChanged(ModalAuthScreenState.IdleState)
                }

                // Failure also returns to IdleState and the throwable is dropped, so a failed load
                // does not leave the listener in LoadingState. No count of pending loads is kept:
                // with two loads in flight, the first one to finish reports IdleState.
                override fun onFailure(throwable: Throwable?) {
                    view.onStateChanged(ModalAuthScreenState.IdleState)
                }
            }
        )
    }

    companion object
}
