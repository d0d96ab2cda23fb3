/*
 * Shows an offer as a compact card with one label, an ad mark and a logo. setOfferDetails sets the
 * label text and color, restoring the color captured from the layout when the offer has none,
 * toggles and colors the ad mark, sets the background, and starts a logo load only when the
 * merchant has a logo URL. The logo arrives asynchronously through an image target, and the icon
 * is made visible only once its bitmap has loaded. There is no onMeasure override here, so the
 * card takes its size from the usual measurement.
 */
package ru.quasano.money.offers.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.res.OfferTextColors
import app.ui.binding4.IconTextBinding
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.offers.entity.OfferListViewEntity
import ru.evtatia.sdk.gui.gui.DimenRes2
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.widget.CardWidget

/**
 * View with compact layout to show offer info
 */
internal class OfferViewXS @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardWidget(context, attrs) {

    private val binding = IconTextBinding.inflate(LayoutInflater.from(context), this, true)

    private val defaultLabelColors = binding.label.textColors

    init {
        cardElevation = resources.getDimension(DimenRes2.cardElevation)
        radius = context.resources.getDimension(DimenRes2.compactCornerRadius)
    }

    /**
     * The bitmap is wrapped in a BitmapDrawable using this view's resources, so density scaling
     * follows the display.
     */
    private fun setLogo(logoUrl: String, imageLoader: ImageLoader) {
        imageLoader.loadUrl(logoUrl).into(object : ImageLoader.ImageTarget {
            override fun onBitmapLoaded(bitmap: Bitmap) {
                with(binding.icon) {
                    image = BitmapDrawable(resources, bitmap)
                    setVisibleOrGone(true)
                }
            }
        })
    }

    fun setOfferDetails(offer: OfferListViewEntity, imageLoader: ImageLoader): Unit? {
        with(binding.label) {
            // A null title shows as an empty label; the label itself is never hidden.
            text = offer.title ?: ""
            // A null color restores the layout's default text color.
            offer.fontColor?.let { fontColor ->
                setTextColor(fontColor)
            } ?: setTextColor(defaultLabelColors)
        }
        with(binding.valueText) {
            // The ad mark is visible only for advertising offers; its color comes from isAccepted.
            setVisibleOrGone(offer.isAdvertising)
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (offer.isAccepted) OfferTextColors.acceptedTextColor else OfferTextColors.defaultTextColor,
                )
            )
        }
        setCardBackgroundColor(offer.backgroundColor)
        // The result is Unit when a logo load was started and null when there is no logo URL;
        // without a URL the icon keeps whatever it already shows.
        return offer.merchantInfo?.logoUrl?.let { logoUrl ->
            setLogo(logoUrl, imageLoader)
        }
    }

    fun setOnAdMarkClickListener(listener: () -> Unit) {
        binding.valueText.setOnClickListener { listener() }
    }
}
