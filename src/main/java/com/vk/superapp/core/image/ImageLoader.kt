package com.vk.superapp.core.image

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Single

/**
 * Интерфейс загрузчика изображений.
 */
public interface ImageLoader {
    /**
     * Загружает изображение.
     */
    public fun loadBitmap(url: String): Single<Bitmap>
}
