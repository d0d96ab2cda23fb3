/*
 * Shows one offer as a fixed-size card built from an inflated item layout. setOfferDetails is the
 * entry point: it writes merchant name, subtitle, expiry and title into their text views, hides
 * any view whose value is null, then applies the font color, the background color and the merchant
 * logo. The layout's original text color lists are captured at construction, so a later offer with
 * no font color can restore them. onMeasure ignores the parent's constraints and forces the card's
 * exact size. The ad mark caption is shown only for advertising offers, and its click handler is
 * attached separately through setOnAdMarkClickListener.
 */
package ru.quasano.money.offers.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.res.OfferDimens
import app.res.OfferTextColors
import app.ui.binding4.ItemSummaryBinding
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.offers.entity.OfferListViewEntity
import ru.evtatia.sdk.gui.gui.DimenRes2
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widget.CardWidget

internal class OfferViewM @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardWidget(context, attrs, defStyleAttr) {

    /**
     * Passing attachToRoot = true makes the layout's views children of this card.
     */
    private val binding = ItemSummaryBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These are read before any setter runs, so they hold the layout's own color state lists;
     * setFontColor needs them to undo a custom color once an offer without one is bound.
     */
    private val defaultDetailColors = binding.detail.textColors
    private val defaultBodyTextColors = binding.bodyText.textColors
    private val defaultNoteColors = binding.note.textColors
    private val defaultLabelColors = binding.label.textColors

    private var expireDate: CharSequence? = null
    private var merchantName: CharSequence? = null
    private var offerSubtitle: CharSequence? = null

    init {
        cardElevation = resources.getDimension(OfferDimens.cardElevation)
        radius = context.resources.getDimension(DimenRes2.cornerRadius)
    }

    private fun removeLogoImage() {
        binding.icon.setImageDrawable(null)
    }

    private fun setBackgroundColorWithAlpha(backgroundColor: Int) {
        setCardBackgroundColor(backgroundColor)
    }

    /**
     * Hiding on null, rather than just skipping the text update, means a second setOfferDetails
     * call with a missing expiry does not leave the previous offer's date visible; the same
     * pattern is used for merchant name and subtitle.
     */
    private fun setExpireDate(value: CharSequence?) {
        with(binding.label) {
            if (value != null) {
                text = value
                show()
            } else {
                hide()
            }
        }
        expireDate = value
    }

    /**
     * A null color restores the layout's default text colors.
     */
    private fun setFontColor(fontColor: Int?) {
        if (fontColor == null) {
            binding.detail.setTextColor(defaultDetailColors)
            binding.bodyText.setTextColor(defaultBodyTextColors)
            binding.note.setTextColor(defaultNoteColors)
            binding.label.setTextColor(defaultLabelColors)
            return
        }
        // All four text views get the same color; the caption is left out because setOfferDetails
        // colors it by acceptance state.
        binding.detail.setTextColor(fontColor)
        binding.bodyText.setTextColor(fontColor)
        binding.note.setTextColor(fontColor)
        binding.label.setTextColor(fontColor)
    }

    /**
     * A null URL clears the icon explicitly, otherwise the drawable from a previously bound offer
     * would stay on screen.
     */
    private fun setMerchantLogo(merchantLogo: String?, imageLoader: ImageLoader) {
        if (merchantLogo != null) {
            imageLoader.loadUrl(merchantLogo).loadIntoView(binding.icon)
        } else {
            removeLogoImage()
        }
    }

    private fun setMerchantName(value: CharSequence?) {
        with(binding.detail) {
            if (value != null) {
                text = value
                show()
            } else {
                hide()
            }
        }
        merchantName = value
    }

    private fun setOfferSubtitle(value: CharSequence?) {
        with(binding.note) {
            if (value != null) {
                text = value
                show()
            } else {
                hide()
            }
        }
        offerSubtitle = value
    }

    /**
     * The length picks the text size: "Sale 5%" (7 chars) uses titleSizeShort, "Cashback" (8
     * chars) uses titleSizeLong. getDimension already returns pixels, so COMPLEX_UNIT_PX keeps
     * setTextSize from scaling the value a second time.
     */
    private fun setTitle(title: CharSequence?) {
        with(binding.bodyText) {
            if (title != null) {
                text = title
                val valueRes = if (title.length <= MAX_BIG_TITLE_LENGTH) {
                    OfferDimens.titleSizeShort
                } else {
                    OfferDimens.titleSizeLong
                }
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(valueRes)
                )
                show()
            } else {
                hide()
            }
        }
    }

    /**
     * The incoming specs are discarded, so the card always measures exactly cardWidth by
     * cardHeight pixels, whatever space the parent offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpec = MeasureSpec.makeMeasureSpec(
            resources.getDimensionPixelSize(OfferDimens.cardWidth),
            MeasureSpec.EXACTLY
        )
        val heightSpec = MeasureSpec.makeMeasureSpec(
            resources.getDimensionPixelSize(OfferDimens.cardHeight),
            MeasureSpec.EXACTLY
        )
        super.onMeasure(widthSpec, heightSpec)
    }

    fun setOfferDetails(offer: OfferListViewEntity, imageLoader: ImageLoader) {
        setMerchantName(offer.merchantInfo?.name)
        setOfferSubtitle(offer.subtitle)
        setExpireDate(offer.expireAt)
        with(binding.caption) {
            // The caption's color depends on isAccepted, not on the offer's fontColor.
            visibility = if (offer.isAdvertising) View.VISIBLE else View.GONE
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (offer.isAccepted) OfferTextColors.acceptedTextColor else OfferTextColors.defaultTextColor,
                )
            )
        }
        setTitle(offer.title)
        setFontColor(offer.fontColor)
        setBackgroundColorWithAlpha(offer.backgroundColor)
        setMerchantLogo(offer.merchantInfo?.logoUrl, imageLoader)
    }

    /**
     * The listener sits on the caption, which is GONE for non-advertising offers, so it can only
     * fire while the ad mark is shown; a new call replaces the earlier listener.
     */
    fun setOnAdMarkClickListener(listener: () -> Unit) {
        binding.caption.setOnClickListener { listener() }
    }
}

/**
 * Titles of up to this many characters count as short and get the larger short-title dimension.
 */
private const val MAX_BIG_TITLE_LENGTH = 7
