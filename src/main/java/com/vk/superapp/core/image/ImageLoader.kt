package com.vk.superapp.core.image

import android.graphics.Bitmap
import reactive.RxHelper

/**
 * Интерфейс загрузчика изображений.
 */
public interface ImageLoader {
    /**
     * Загружает изображение.
     */
    public fun loadBitmap(url: String): RxHelper<Bitmap?>
}
