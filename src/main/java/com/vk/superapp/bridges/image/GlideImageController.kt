/*
 * Loads drawables, resource ids and URLs into an ImageView through Glide, turning the shared image
 * options into a placeholder, a tint filter and a chain of bitmap transformations. Each load first
 * checks the hosting activity, sets or clears the colour filter, then builds one request:
 * applyPlaceholder supplies the placeholder and error drawable, and toRequestOptions supplies one
 * scale step followed by at most one shape step. The shape step is a circle crop, a squircle from
 * GlideSquircleTransformation, or rounded corners with an optional border from the nested
 * GlideBorderTransformation, which reads pixel radii from RoundingParamsPx. Of the three loads,
 * only loadUrl passes the outcome to loadCallback.
 */
package com.vk.superapp.bridges.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.vk.core.extensions.applyTint
import com.vk.core.extensions.findActivity
import com.vk.core.ui.image.VKBaseImageController
import com.vk.core.ui.image.VKImageController.ImageControllerOptions
import com.vk.core.ui.image.VKImageController.RoundingParams
import com.vk.core.ui.image.VKImageController.ScaleType
import com.vk.core.util.Screen
import java.nio.ByteBuffer
import java.security.MessageDigest
import kotlin.math.min

/**
 * Works on the view and context held by VKBaseImageController; createImageView gives that view as
 * a plain ImageView.
 */
public class GlideImageController(context: Context) : VKBaseImageController<ImageView>(context) {
    override fun loadDrawable(drawable: Drawable?, imageParams: ImageControllerOptions) {
        val activity = view.context.findActivity()
        // Glide rejects loads for a destroyed activity, so the call returns early and leaves the
        // view as it is; when findActivity yields null both checks are false and the load goes
        // ahead.
        if (activity?.isDestroyed == true || activity?.isFinishing == true) return
        // SRC_ATOP paints the tint only over pixels the image already covers; a null tint sets the
        // filter to null, which clears any tint left by an earlier load into the same view.
        view.colorFilter = imageParams.tintColor?.let {
            PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP)
        }

        val requestBuilder = Glide.with(view)
            .load(drawable)

        requestBuilder
            .applyPlaceholder(imageParams)
            .apply(imageParams.toRequestOptions())
            .into(view)
    }

    override fun loadResource(resId: Int, imageParams: ImageControllerOptions) {
        val activity = view.context.findActivity()
        // Same guard and tint handling as loadDrawable; resource loads report nothing to
        // loadCallback.
        if (activity?.isDestroyed == true || activity?.isFinishing == true) return
        view.colorFilter = imageParams.tintColor?.let {
            PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP)
        }

        val requestBuilder = Glide.with(view)
            .load(resId)

        requestBuilder
            .applyPlaceholder(imageParams)
            .apply(imageParams.toRequestOptions())
            .into(view)
    }

    override fun loadUrl(url: String?, imageParams: ImageControllerOptions) {
        val activity = view.context.findActivity()
        if (activity?.isDestroyed == true || activity?.isFinishing == true) return

        view.colorFilter = imageParams.tintColor?.let {
            PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP)
        }

        val requestBuilder = Glide.with(view)
            .load(url)

        // The callback is read once here, so a later change of loadCallback does not redirect this
        // request's result.
        val callback = loadCallback
        requestBuilder
            .applyPlaceholder(imageParams)
            .apply(imageParams.toRequestOptions())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    callback?.onFailure(e)
                    // Returning false lets Glide go on and show the error drawable on the view;
                    // the listener only observes.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // Returning false here too lets Glide set the loaded drawable on the view
                    // itself.
                    callback?.onSuccess()
                    return false
                }
            })
            .into(view)
    }

    override fun createImageView(): ImageView {
        return ImageView(context)
    }

    private fun RequestBuilder<Drawable>.applyPlaceholder(
        imageParams: ImageControllerOptions
    ): RequestBuilder<Drawable> {
        // An explicit placeholder drawable wins over placeholderRes, and a placeholderRes of 0
        // counts as absent, so with neither set the result is null.
        val placeholderDrawable = when {
            imageParams.placeholder != null -> imageParams.placeholder
            imageParams.placeholderRes != 0 -> {
                AppCompatResources.getDrawable(context, imageParams.placeholderRes)
            }

            else -> null
        }

        // The colour is applied only when a drawable was found; a placeholder colour without a
        // drawable has no effect.
        imageParams.placeholderColor?.let { color ->
            placeholderDrawable?.applyTint(color)
        }

        // The same drawable serves as placeholder and error image, so a failed load looks like one
        // still pending; without a drawable the builder is returned untouched.
        return if (placeholderDrawable != null) {
            this.placeholder(placeholderDrawable)
                .error(placeholderDrawable)
        } else {
            this
        }
    }

    private fun ImageControllerOptions.toRequestOptions(): RequestOptions {
        // Every branch below adds one scale step and then at most one shape step, so the list
        // holds one or two entries, run in that order.
        val transformationList = ArrayList<BitmapTransformation>(5)
        // Copied into a local so the null checks below can use it.
        val squircleCurvature = this.squircleCurvature

        transformationList += when (this.scaleType) {
            ScaleType.FIT_XY -> FitCenter()
            ScaleType.CENTER_INSIDE -> CenterInside()
            ScaleType.CENTER_CROP -> CenterCrop()
        }
        val roundingParamsPx = RoundingParamsPx.fromRoundingParams(this.roundingParams)

        // Shape precedence is circle, then squircle, then corner rounding, and a positive
        // borderWidth picks the bordered variant of each. For example borderWidth 2, isCircle
        // false, no squircle and 8dp corners give the scale step followed by a rounded border of
        // width 2.
        if (this.borderWidth > 0) {
            if (this.isCircle) {
                transformationList += GlideBorderTransformation
                    .createCircleBorder(
                        borderWidth = this.borderWidth,
                        borderColor = this.borderColor
                    )
            } else {
                if (squircleCurvature != null) {
                    transformationList += GlideSquircleTransformation(
                        squircleCurvature = squircleCurvature!!,
                        borderWidth = this.borderWidth,
                        borderColor = this.borderColor,
                    )
                } else {
                    transformationList += GlideBorderTransformation
                        .createBorder(
                            borderWidth = this.borderWidth,
                            borderColor = this.borderColor,
                            roundingParamsPx = roundingParamsPx,
                        )
                }
            }
        } else {
            if (this.isCircle) {
                transformationList += CircleCrop()
            } else {
                if (squircleCurvature != null) {
                    transformationList += GlideSquircleTransformation(
                        squircleCurvature = squircleCurvature!!,
                    )
                } else {
                    // With all four radii zero no shape step is added, leaving only the scale
                    // step.
                    if (!roundingParamsPx.hasNoRounding()) {
                        // Colour 0 is fully transparent, so this zero-width border draws nothing
                        // visible and the transformation is used only for its rounded-corner
                        // clipping.
                        transformationList += GlideBorderTransformation
                            .createBorder(
                                borderWidth = 0f,
                                borderColor = 0,
                                roundingParamsPx = roundingParamsPx,
                            )
                    }
                }
            }
        }

        // MultiTransformation runs the list in order and derives its equality and cache key from
        // the listed transformations, which is why both transformation classes define equals,
        // hashCode and updateDiskCacheKey.
        return RequestOptions()
            .transform(
                MultiTransformation(transformationList)
            )
    }

    /**
     * Corner radii in pixels; the class is immutable, so one all-zero instance can be shared.
     */
    private data class RoundingParamsPx(
        @Px val topLeft: Float = 0f,
        @Px val topRight: Float = 0f,
        @Px val bottomRight: Float = 0f,
        @Px val bottomLeft: Float = 0f
    ) {
        fun hasNoRounding() = topLeft == 0f && topRight == 0f && bottomRight == 0f && bottomLeft == 0f

        /**
         * Path.addRoundRect takes an x and a y radius per corner in the order top-left, top-right,
         * bottom-right, bottom-left, so each radius is written twice; topLeft 8 with the rest 0
         * gives [8, 8, 0, 0, 0, 0, 0, 0].
         */
        fun toCornerRadii(): FloatArray {
            val cornerRadii = FloatArray(8)
            cornerRadii[0] = topLeft
            cornerRadii[1] = topLeft
            cornerRadii[2] = topRight
            cornerRadii[3] = topRight
            cornerRadii[4] = bottomRight
            cornerRadii[5] = bottomRight
            cornerRadii[6] = bottomLeft
            cornerRadii[7] = bottomLeft
            return cornerRadii
        }

        companion object {
            private val zeroParams = RoundingParamsPx()

            /**
             * Each corner goes through Screen.dpToPx on its own, so the four corners may differ.
             */
            fun fromRoundingParams(
                roundingParams: RoundingParams,
            ): RoundingParamsPx {
                return RoundingParamsPx(
                    topLeft = Screen.dpToPx(roundingParams.topLeft),
                    topRight = Screen.dpToPx(roundingParams.topRight),
                    bottomRight = Screen.dpToPx(roundingParams.bottomRight),
                    bottomLeft = Screen.dpToPx(roundingParams.bottomLeft),
                )
            }

            /**
             * Returns the shared all-zero instance, which circle borders use because the circular
             * path ignores radii.
             */
            fun getDefaultParams(): RoundingParamsPx {
                return zeroParams
            }
        }
    }

    /**
     * Optionally rounds the bitmap and strokes a border along its edge; the constructor is
     * private, so instances come from createCircleBorder or createBorder, which fix the circular
     * flag.
     */
    private class GlideBorderTransformation private constructor(
        @Px private val borderWidth: Float,
        @ColorInt private val borderColor: Int,
        private val circular: Boolean,
        private val roundingParams: RoundingParamsPx,
    ) : BitmapTransformation() {

        /**
         * Android centres a stroke on its path, half inside and half outside, which is why
         * transform insets every shape by half the border width.
         */
        private val borderPaint = Paint().apply {
            color = borderColor
            strokeWidth = borderWidth
            style = Paint.Style.STROKE
            isAntiAlias = true
            isDither = true
        }

        public override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update(ID_BYTES)
            // One float and three ints fill the 16-byte buffer exactly: width, colour, circular as
            // 1 or 0, and the rounding hash; ID_BYTES goes first so this key differs from other
            // transformations' keys.
            messageDigest.update(
                ByteBuffer.allocate(16)
                    .putFloat(borderWidth)
                    .putInt(borderColor)
                    .putInt(if (circular) 1 else 0)
                    .putInt(roundingParams.hashCode())
                    .array()
            )
        }

        override fun transform(
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int,
        ): Bitmap {
            val halfBorderWidth = borderWidth / 2
            if (circular) {
                // circleCrop returns a square bitmap, so half its side is both the radius and the
                // centre coordinate.
                val bitmap = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
                val circleRadius = min(bitmap.width, bitmap.height) / 2f
                Canvas(bitmap).apply {
                    // Example: a 100-pixel square with borderWidth 4 gets a circle of radius 48,
                    // so the 4-pixel stroke spans radii 46 to 50 and stays inside the bitmap.
                    drawCircle(
                        circleRadius,
                        circleRadius,
                        circleRadius - halfBorderWidth,
                        borderPaint,
                    )
                    // Detaches the canvas from the bitmap that is about to be returned.
                    setBitmap(null)
                }
                return bitmap
            } else {
                if (!roundingParams.hasNoRounding()) {
                    // Glide clips the four corners with their separate radii and keeps the input
                    // size.
                    val bitmap = TransformationUtils.roundedCorners(
                        pool,
                        toTransform,
                        roundingParams.topLeft,
                        roundingParams.topRight,
                        roundingParams.bottomRight,
                        roundingParams.bottomLeft
                    )
                    val canvas = Canvas(bitmap)
                    val cornerRadii = roundingParams.toCornerRadii()
                    // The rectangle is inset by half the stroke on every side so the whole border
                    // lies within the bitmap and follows the same radii as the clipped corners.
                    val path = Path().apply {
                        addRoundRect(
                            halfBorderWidth,
                            halfBorderWidth,
                            bitmap.width - halfBorderWidth,
                            bitmap.height - halfBorderWidth,
                            cornerRadii,
                            Path.Direction.CW,
                        )
                    }
                    canvas.drawPath(
                        path,
                        borderPaint
                    )
                    return bitmap
                }
            }
            return toTransform
        }

        /**
         * Glide's memory cache compares transformations by equals and hashCode, so both use every
         * constructor value that shapes the output.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is GlideBorderTransformation) {
                return false
            }

            return other.borderColor == borderColor &&
                    other.borderWidth == borderWidth &&
                    other.circular == circular &&
                    other.roundingParams == roundingParams
        }

        override fun hashCode(): Int {
            return java.util.Objects.hash("GlideBorderTransformation", borderWidth, borderColor, circular, roundingParams)
        }

        companion object {
            private val ID_BYTES: ByteArray =
                "GlideBorderTransformation".toByteArray(Key.CHARSET)

            /**
             * Circle borders ignore radii, so they always carry the shared zero rounding.
             */
            fun createCircleBorder(
                @Px borderWidth: Float,
                @ColorInt borderColor: Int,
            ): GlideBorderTransformation {
                return GlideBorderTransformation(
                    borderWidth = borderWidth,
                    borderColor = borderColor,
                    circular = true,
                    roundingParams = RoundingParamsPx.getDefaultParams(),
                )
            }

            fun createBorder(
                @Px borderWidth: Float,
                @ColorInt borderColor: Int,
                roundingParamsPx: RoundingParamsPx,
            ): GlideBorderTransformation {
                return GlideBorderTransformation(
                    borderWidth = borderWidth,
                    borderColor = borderColor,
                    circular = false,
                    roundingParams = roundingParamsPx
                )
            }
        }
    }
}
