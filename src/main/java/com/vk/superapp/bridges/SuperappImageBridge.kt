package com.vk.superapp.bridges

import android.content.Context
import android.view.View
import com.vk.core.ui.image.ImageControllerFactory
import com.vk.superapp.core.image.ImageLoader

/**
 * Provides image loaders and content sharing.
 */
public interface SuperappImageBridge {

    /**
     * @return the provider to load images into views.
     */
    public fun getViewImageLoader(): ImageControllerFactory<View>

    /**
     * @return the image loader.
     */
    public fun getImageLoader(): ImageLoader

    /**
     * Share content
     * @param callback receives whether sharing succeeded
     */
    public fun shareContent(
        context: Context,
        url: String?,
        blob: String?,
        text: String,
        callback: (Boolean) -> Unit
    )
}
