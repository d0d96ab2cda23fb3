/*
 * Draws a fixed-size card holding an optional icon and title, or a shimmer placeholder in their
 * place. The constructor inflates the layout, finds the shimmer, icon and title views, and sets
 * corner radius, elevation and background color. A styleable boolean can start the card in its
 * shimmer state. An icon can be set directly, or fetched through loadIcon, which passes this view
 * to the image loader as its target. The loader then calls onBitmapLoaded, which goes through the
 * same icon setter.
 */
package ru.quasano.money.cashback.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import ids.DrawableIds
import ids.LayoutIds
import ids.ViewIds
import kotlin.jvm.JvmOverloads
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.gui.StickerAttrs
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import com.vk.core.extensions.hide
import ru.evtatia.sdk.gui.utils.extensions.isElevationSupported
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widget.BaseCardView
import ru.evtatia.sdk.gui.widget.ShimmerLayout
import ru.evtatia.sdk.gui.widgetV2.image.IconImageRoundView

class BonusReceiverCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCardView(context, attrs, 0), ImageLoader.ImageTarget {

    private val iconView: IconImageRoundView
    private val titleView: TextView
    private val shimmerLayout: ShimmerLayout
    /**
     * Both sizes are read once at construction and later forced as exact measure specs.
     */
    private val cardWidth = resources.getDimensionPixelSize(DrawableIds.iconSizeId)
    private val cardHeight = resources.getDimensionPixelSize(DrawableIds.iconPaddingId)

    /**
     * Setting null only hides the icon view. Setting a drawable shows the view again but leaves
     * any running shimmer visible.
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            if (value != null) {
                iconView.show()
                iconView.image = value
            } else {
                iconView.hide()
            }
        }

    /**
     * The getter reads the title view directly. Setting null hides the view but keeps its old
     * text, so the getter still returns that text afterwards.
     */
    var text: CharSequence?
        get() = titleView.text
        set(value) {
            if (value != null) {
                titleView.show()
                titleView.text = value
            } else {
                titleView.hide()
            }
        }

    override fun onBitmapLoaded(bitmap: Bitmap) {
        // Passing resources lets the drawable scale the bitmap for the display's density.
        icon = BitmapDrawable(resources, bitmap)
    }

    init {
        inflate(context, LayoutIds.bonusReceiverCard, this)
        shimmerLayout = findViewById(ViewIds.shimmer)
        iconView = findViewById(ViewIds.icon)
        titleView = findViewById(ViewIds.title)

        val cornerRadius = resources.getDimension(DimenRes2.cardRadius)
        radius = cornerRadius

        if (isElevationSupported()) elevation = resources.getDimension(DimenRes2.cardElevation)
        setCardBackgroundColor(context.resolveColor(AttrRes2.cardBackgroundColor))

        // The TypedArray is recycled right after reading the shimmer flag, which defaults to false
        // when the attribute is absent.
        context.theme.obtainStyledAttributes(attrs, StickerAttrs.cardAttrs, 0, 0).apply {
            if (getBoolean(StickerAttrs.cardAttrsShimmer, false)) showShimmer()
            recycle()
        }
    }

    fun loadIcon(imageLoader: ImageLoader, url: String) {
        imageLoader.loadUrl(url)
            .into(this)
    }

    /**
     * Nothing here stops the shimmer later, and later icon or text updates do not hide it.
     */
    fun showShimmer() {
        shimmerLayout.show()
        shimmerLayout.startShimmer()
        iconView.hide()
        titleView.hide()
    }

    /**
     * Whatever the parent offers, for example AT_MOST 500px, the card measures exactly cardWidth
     * by cardHeight.
     */
    override fun onMeasure(width: Int, height: Int) {
        val newWidth = MeasureSpec.makeMeasureSpec(cardWidth, MeasureSpec.EXACTLY)
        val newHeight = MeasureSpec.makeMeasureSpec(cardHeight, MeasureSpec.EXACTLY)
        super.onMeasure(newWidth, newHeight)
    }
}
