package ru.quasano.money.offers.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.res.OfferDimens
import app.res.OfferTextColors
import app.ui.binding4.ItemDetailBinding
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.offers.entity.OfferListViewEntity
import ru.evtatia.sdk.gui.gui.c_2
import ru.evtatia.sdk.gui.gui.e
import ru.evtatia.sdk.gui.utils.extensions.ContextHelpers
import ru.evtatia.sdk.gui.utils.extensions.ViewHelpers
import ru.evtatia.sdk.gui.widget.a_2

/**
 * A card that shows an offer with its merchant, title, images and expiration date
 */
class OfferViewL @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : a_2(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the item layout becomes a child of this card.
     */
    private val binding: ItemDetailBinding =
        ItemDetailBinding.inflate(LayoutInflater.from(getContext()), this, true)

    private val defaultCaptionColors = binding.caption.textColors
    private val defaultBodyTextColors = binding.bodyText.textColors
    private val defaultLabelColors = binding.label.textColors
    private val defaultDetailColors = binding.detail.textColors

    /**
     * The last offer subtitle shown by this view
     */
    private var offerSubtitle: CharSequence? = null

    /**
     * The last merchant name shown by this view
     */
    private var merchantName: CharSequence? = null
    private var expireDate: CharSequence? = null

    init {
        // These params apply only until a parent sets its own, as the adapter does with margin
        // params.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        cardElevation = resources.getDimension(OfferDimens.offer_list_item_card_elevation)
        radius = context.resources.getDimension(e.B)

        // Card color comes from a theme attribute, so it follows the current theme.
        setCardBackgroundColor(ContextHelpers.e(context, c_2.d))
    }

    private fun removeBackgroundImage() {
        binding.image.setImageDrawable(null)
    }

    private fun removeLogoImage() {
        binding.icon.setImageDrawable(null)
    }

    /**
     * Load and applies an image into the card background
     */
    private fun setBackgroundImage(backgroundImage: String?, imageLoader: ImageLoader) {
        if (backgroundImage != null) {
            // Fit scales the image to the view size; no fade avoids an animation on each rebind.
            imageLoader.loadUrl(backgroundImage)
                .noFade()
                .fit()
                .loadIntoView(binding.image)
        } else {
            // The drawable is cleared so a recycled card does not show the previous offer's image.
            removeBackgroundImage()
        }
    }

    /**
     * Indicates an expiration date if there is any for the offer
     */
    private fun setExpireDate(value: CharSequence?) {
        with(binding.detail) {
            if (value != null) {
                text = value
                // The subtitle view shows the expiration date, not the offer subtitle.
                ViewHelpers.p(this)
            } else {
                ViewHelpers.g(this)
            }
        }
        expireDate = value
    }

    /**
     * Applies one text color to all texts of the card
     */
    private fun setFontColor(fontColor: Int?) {
        // A null color restores the layout's default text colors.
        fontColor?.let {
            with(binding) {
                caption.setTextColor(it)
                bodyText.setTextColor(it)
                label.setTextColor(it)
                detail.setTextColor(it)
            }
        } ?: with(binding) {
            caption.setTextColor(defaultCaptionColors)
            bodyText.setTextColor(defaultBodyTextColors)
            label.setTextColor(defaultLabelColors)
            detail.setTextColor(defaultDetailColors)
        }
    }

    /**
     * Indication to draw merchant logo onto card
     */
    private fun setMerchantLogo(merchantLogo: String?, imageLoader: ImageLoader) {
        if (merchantLogo != null) {
            // Unlike the background image, the logo loads without fit or noFade.
            imageLoader.loadUrl(merchantLogo).loadIntoView(binding.icon)
        } else {
            // Clearing keeps a recycled card from showing another merchant's logo.
            removeLogoImage()
        }
    }

    /**
     * Shows the merchant name or hides its view when there is none
     */
    private fun setMerchantName(value: CharSequence?) {
        with(binding.caption) {
            if (value != null) {
                text = value
                ViewHelpers.p(this)
            } else {
                ViewHelpers.g(this)
            }
        }
        merchantName = value
    }

    /**
     * A subtitle as a part of general description
     */
    private fun setOfferSubtitle(value: CharSequence?) {
        with(binding.label) {
            if (value != null) {
                text = value
                ViewHelpers.p(this)
            } else {
                ViewHelpers.g(this)
            }
        }
        offerSubtitle = value
    }

    /**
     * Sets up a main title for the offer
     */
    private fun setTitle(title: CharSequence?) {
        with(binding.bodyText) {
            if (title != null) {
                text = title
                // Sizes are pixel values from resources, hence COMPLEX_UNIT_PX.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    if (title.length > MAX_BIG_TITLE_LENGTH) {
                        context.resources.getDimension(OfferDimens.offer_item_long_title)
                    } else {
                        context.resources.getDimension(OfferDimens.offer_item_short_title)
                    }
                )
                ViewHelpers.p(this)
            } else {
                ViewHelpers.g(this)
            }
        }
    }

    /**
     * Fixes the card height to a dimension from resources
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The given height spec is ignored; every card has the same exact height from resources.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                resources.getDimensionPixelSize(OfferDimens.offer_list_item_height),
                MeasureSpec.EXACTLY
            )
        )
    }

    /**
     * Applies offer details into the view defining how it will look like and where
     */
    fun setOfferDetails(offer: OfferListViewEntity, imageLoader: ImageLoader) {
        setMerchantName(offer.merchantInfo?.name)
        setOfferSubtitle(offer.subtitle)
        setTitle(offer.title)
        setFontColor(offer.fontColor)
        // The background color is always applied from the offer.
        binding.container.setBackgroundColor(offer.backgroundColor)
        setMerchantLogo(offer.merchantInfo?.logoUrl, imageLoader)
        setBackgroundImage(offer.backgroundImage, imageLoader)
        binding.note.apply {
            // The binding title view is the ad mark, shown only for advertising offers.
            visibility = if (offer.isAdvertising) {
                VISIBLE
            } else {
                GONE
            }

            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (offer.isAccepted) {
                        OfferTextColors.color_00A000
                    } else {
                        OfferTextColors.color_FF3B30
                    }
                )
            )
        }
        setExpireDate(offer.expireAt)
    }

    fun setOnAdMarkClickListener(listener: () -> Unit) {
        // Each call replaces the ad mark click listener.
        binding.note.setOnClickListener {
            listener()
        }
    }
}

// Longest title that still uses the big title text size
private const val MAX_BIG_TITLE_LENGTH = 16
