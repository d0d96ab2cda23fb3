package com.vk.core.ui.image

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * Loads images (by url, resource or drawable) into the view it owns, with the shape, border,
 * placeholder and tint given by [ImageControllerOptions].
 */
interface VKImageController<out V : View> {

    /**
     * The view the images are shown in; callers put it into their layouts.
     */
    val view: V

    fun load(url: String?, options: ImageControllerOptions, callback: ImageLoadCallback? = null)

    fun load(@DrawableRes resId: Int, options: ImageControllerOptions)

    fun load(drawable: Drawable?, options: ImageControllerOptions)

    /**
     * How the image is fitted into the view.
     */
    enum class ScaleType {
        FIT_XY,
        CENTER_INSIDE,
        CENTER_CROP,
    }

    /**
     * Corner radii of the image in dp, one for each corner.
     */
    data class RoundingParams(
        val topLeft: Float = 0f,
        val topRight: Float = 0f,
        val bottomRight: Float = 0f,
        val bottomLeft: Float = 0f,
    ) {
        /**
         * The same [radius] on all four corners.
         */
        constructor(radius: Float) : this(radius, radius, radius, radius)
    }

    /**
     * How an image is shown.
     *
     * @param cornerRadius radius of all four corners in dp, unless [roundingParams] sets them
     * one by one
     * @param isCircle the image is cropped to a circle (corner radii are then ignored)
     * @param borderWidth width of the border around the image, in pixels; 0 for none
     * @param borderColor color of that border
     * @param placeholder drawable shown while loading and on failure; wins over [placeholderRes]
     * @param placeholderRes drawable resource shown while loading and on failure; 0 for none
     * @param placeholderColor tint of the placeholder
     * @param tintColor tint of the image itself; null for none
     * @param scaleType how the image is fitted into the view
     * @param squircleCurvature the image is cut to a squircle of this curvature; null for none
     */
    data class ImageControllerOptions(
        val cornerRadius: Float = 0f,
        val roundingParams: RoundingParams = RoundingParams(cornerRadius),
        val isCircle: Boolean = false,
        val borderWidth: Float = 0f,
        @ColorInt val borderColor: Int = 0,
        val placeholder: Drawable? = null,
        @DrawableRes val placeholderRes: Int = 0,
        @ColorInt val placeholderColor: Int? = null,
        @ColorInt val tintColor: Int? = null,
        val scaleType: ScaleType = ScaleType.CENTER_CROP,
        val squircleCurvature: Double? = null,
    )
}
