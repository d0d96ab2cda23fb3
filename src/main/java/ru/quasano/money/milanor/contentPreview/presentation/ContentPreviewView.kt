/*
 * Renders one content preview card. setViewItem sets the title, card color and frame badge, then
 * applyBackgroundImage either clears the image or loads it asynchronously and overlays a gradient
 * in the card color. currentImageUrl holds the latest requested URL, so a bitmap that arrives late
 * for an earlier bind is dropped when the view is reused.
 */
package ru.quasano.money.milanor.contentPreview.presentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import content.preview.inject.RoundCardView
import app.content.preview.ContentPreviewViewItem
import ru.quasano.money.images.loader.ImageLoader
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.utils.properties.TextProperty
import milanor.R

class ContentPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundCardView(context, attrs, defStyleAttr) {

    private var previewTitle: CharSequence? by TextProperty { findViewById<TextView>(R.id.preview_title_view) }
    /**
     * Lazy lookups run after init has inflated the layout, so the views exist by first access.
     */
    private val previewBackgroundImage by lazy { findViewById<ImageView>(R.id.preview_background_image) }
    private val previewFrameNewView by lazy { findViewById<ImageView>(R.id.preview_frame_new_view) }
    private var currentImageUrl: String? = null

    init {
        inflate(context, R.layout.content_preview_view, this)
    }

    private fun applyBackgroundImage(imageUrl: String?, backgroundColor: Int) {
        // Null, empty and whitespace-only URLs all become null; for example, "  " means no image.
        val url = imageUrl.takeIf { it.isNullOrBlank().not() }
        // This is recorded before the load starts, so the callback compares against the newest
        // bind.
        currentImageUrl = url

        if (url == null) {
            // The view may be reused, so a bitmap and gradient from a previous item must not
            // remain.
            removeBackgroundImage()
        } else {
            ImageLoader.getImageLoader(context)
                .loadUrl(url)
                .into(object : ImageLoader.ImageTarget {
                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        // If another bind changed the URL meanwhile, this bitmap is stale and is
                        // ignored.
                        if (currentImageUrl == url) {
                            previewBackgroundImage.setImageBitmap(bitmap)
                        }
                    }
                })
            // With three evenly spaced stops drawn from the bottom, the card color fades to
            // transparent by mid-height and the upper half stays clear.
            previewBackgroundImage.foreground = GradientDrawable().apply {
                colors = intArrayOf(
                    backgroundColor,
                    Color.TRANSPARENT,
                    Color.TRANSPARENT
                )
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
            }
        }
    }

    /**
     * Clears both the image drawable and a gradient foreground set by an earlier bind.
     */
    private fun removeBackgroundImage() {
        previewBackgroundImage.setImageDrawable(null)
        previewBackgroundImage.foreground = null
    }

    fun setViewItem(
        preview: ContentPreviewViewItem
    ) {
        previewTitle = preview.title
        setCardBackgroundColor(preview.backgroundColor)
        previewFrameNewView.setVisibleOrGone(preview.isWithFrame)
        // The image goes last because its gradient reuses the card's background color.
        applyBackgroundImage(preview.imageUrl, preview.backgroundColor)
    }
}
