package com.vk.core.ui.image

/**
 * Told how an image load ended. Both methods do nothing unless overridden.
 */
interface ImageLoadCallback {
    fun onSuccess() {}

    fun onFailure(throwable: Throwable?) {}
}
