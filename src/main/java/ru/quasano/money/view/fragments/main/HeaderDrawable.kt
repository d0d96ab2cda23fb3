package ru.quasano.money.view.fragments.main

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import io.you.money.R
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.drawable.WrappedDrawable
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.resolveResourceId
import cashback.ui.HeaderDrawableTarget

/**
 * Загрузка фонового изображения
 *
 * @param context Контекст
 * @param backgroundColor Цвет фона
 * @param targetWidth Ширина изображения, в которое будет загружено фоновое Drawable
 * @param targetHeight Высота изображения, в которое будет загружено фоновое Drawable
 * @param target Цель для загружаемого Drawable изображения
 * @param onBackgroundLoaded Обработчик загруженного Drawable
 */
fun loadBackgroundDrawable(
    context: Context,
    backgroundColor: Int = context.resolveColor(R.attr.colorBgTint),
    targetWidth: Int = 0,
    targetHeight: Int = 0,
    target: Any? = null,
    onBackgroundLoaded: (Drawable) -> Unit
) {
    // Zero means the theme defines no headerBackgroundDrawable, so the plain color is used
    // instead.
    val backgroundDrawable = context.resolveResourceId(R.attr.headerBackgroundDrawable)
    val imageLoader = ImageLoader.getImageLoader(context)
    val drawableTarget = HeaderDrawableTarget(target) { bitmap ->
        onBackgroundLoaded(WrappedDrawable(BitmapDrawable(context.resources, bitmap)))
    }
    if (backgroundDrawable != 0) {
        val request = imageLoader.loadResource(backgroundDrawable)
        // Resize and crop are applied only when both sizes are positive; with the default 0 the
        // resource loads at its own size.
        if (targetWidth > 0 && targetHeight > 0) {
            request
                .resize(targetWidth, targetHeight)
                .centerCrop()
        }
        request.into(drawableTarget)
    } else {
        // Cancels any earlier load for this target, so a late bitmap cannot replace the color
        // drawable passed back next.
        imageLoader.cancel(drawableTarget)
        onBackgroundLoaded(ColorDrawable(backgroundColor))
    }
}
