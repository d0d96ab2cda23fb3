/*
 * Draws a fixed-size payment card preview with an optional bank logo, masked number, expiry date
 * and loading spinner. Each optional part is a child view created on its first non-null
 * assignment. Later assignments find that child again by its tag and update it in place, and null
 * removes it. setCardViewModel pushes a CardDetailsModel through these setters. The shade in the
 * model decides the text style only of views created afterwards, and textColor recolours only text
 * views that already exist.
 */
package ru.evtatia.sdk.gui.widgetV2.card

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.core.widget.TextViewCompat
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.dimenPixelSize
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.widget.text.TextBodyView

class CardDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val width = resources.getDimensionPixelSize(R.dimen.card_width)

    private val height = resources.getDimensionPixelSize(R.dimen.card_height)

    private val logoHeight = resources.getDimensionPixelSize(R.dimen.card_logo_height)

    /**
     * Starts null from its initializer and becomes DARK in init; it is read only when a text view
     * is first created.
     */
    private var backgroundType: BackgroundType? = null

    init {
        cardElevation = 0f
        background = ColorDrawable(Color.TRANSPARENT)
        radius = context.resources.getDimension(R.dimen.card_rounding)
        backgroundType = BackgroundType.DARK
    }

    /**
     * Feeds the expiry content description; the setter uses whatever value is stored at the moment
     * it runs.
     */
    private var fullExpiryDate: String? = null


    private fun setBankLogoImage(value: Drawable?) {
        // Добавляем новое или обновляем
        if (value != null) {
            // The tag lookup makes repeated calls reuse one ImageView instead of stacking new
            // ones.
            var bankImageView: ImageView? = findViewWithTag(TAG_BANK_IMAGE_VIEW)

            // Если bankImageView не вставлен
            if (bankImageView == null) {
                bankImageView = ImageView(context)
                bankImageView.tag = TAG_BANK_IMAGE_VIEW
                bankImageView.scaleType = ImageView.ScaleType.FIT_START

                // The height is fixed to logoHeight while the width wraps, so with FIT_START the
                // logo scales to that height and sits in the top-start corner, inset on the top
                // and left by global_margin_16.
                val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, logoHeight, Gravity.TOP or Gravity.START)
                val offset = bankImageView.resources.getDimensionPixelOffset(R.dimen.global_margin_16)
                layoutParams.setMargins(offset, offset, 0, 0)
                addView(bankImageView, layoutParams)
            }
            // устанавливаем изображение BankImageView
            bankImageView.setImageDrawable(value)
        } else {
            removeView(findViewWithTag(TAG_BANK_IMAGE_VIEW))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Incoming specs are discarded, so the card always measures to the card_width by
        // card_height dimensions, whatever its parent offers.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    var cardExpiryDate: String? = null
        set(value) {
            field = value
            if (value != null) {
                var cardExpiryDate: TextBodyView? = findViewWithTag(TAG_CARD_EXPIRY_DATE)
                if (cardExpiryDate == null) {
                    cardExpiryDate = TextBodyView(context)
                    cardExpiryDate.tag = TAG_CARD_EXPIRY_DATE
                    // The style is fixed at creation; a later shade change does not restyle an
                    // existing expiry view.
                    if (backgroundType == BackgroundType.LIGHT) {
                        TextViewCompat.setTextAppearance(cardExpiryDate, R.style.TypographyV2_Body_Tertiary)
                    } else {
                        TextViewCompat.setTextAppearance(cardExpiryDate, R.style.TypographyV2_Body_Primary)
                    }
                    // Overrides the size from the text appearance applied just above, so this call
                    // must come after it.
                    cardExpiryDate.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        cardExpiryDate.resources.getDimensionPixelSize(R.dimen.global_text_caption).toFloat()
                    )
                    val offset = cardExpiryDate.dimenPixelSize(R.dimen.global_padding_regular)
                    val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
                    layoutParams.setMargins(offset, 0, 0, offset)
                    addView(cardExpiryDate, layoutParams)
                }
                cardExpiryDate.text = value
                // Screen readers get fullExpiryDate rather than the short visible text.
                cardExpiryDate.contentDescription = cardExpiryDate.context.getString(
                    R.string.common_card_input_view_cd_card_expired_at, fullExpiryDate
                )
            } else {
                removeView(findViewWithTag(TAG_CARD_EXPIRY_DATE))
            }
        }

    var cardNumber: CharSequence? = null
        set(value) {
            field = value
            if (value != null) {
                var cardNumber: TextBodyView? = findViewWithTag(TAG_CARD_NUMBER)
                if (cardNumber == null) {
                    cardNumber = TextBodyView(context)
                    cardNumber.tag = TAG_CARD_NUMBER
                    if (backgroundType == BackgroundType.LIGHT) {
                        TextViewCompat.setTextAppearance(cardNumber, R.style.TypographyV2_Body_Tertiary)
                    } else {
                        TextViewCompat.setTextAppearance(cardNumber, R.style.TypographyV2_Body_Primary)
                    }
                    val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    layoutParams.gravity = Gravity.CENTER_VERTICAL or Gravity.END
                    layoutParams.setMargins(0, 0, cardNumber.dimenPixelSize(R.dimen.global_padding_regular), 0)
                    addView(cardNumber, layoutParams)
                }
                // Only the last four characters are shown, e.g. "4111 1111 1111 1234" becomes "••
                // 1234".
                val maskCardNumber = CardNumberFormatter.maskCardNumber(value.toString())
                cardNumber.text = maskCardNumber
                // The digits are joined with spaces for the spoken description, e.g. "1234"
                // becomes "1 2 3 4".
                cardNumber.contentDescription = cardNumber.context
                    .getString(
                        R.string.common_card_input_view_cd_card_number_ending_in,
                        CardNumberFormatter.getLastFourDigits(value.toString()).toList().joinToString(" ")
                    )
            } else {
                removeView(findViewWithTag(TAG_CARD_NUMBER))
            }
        }

    fun setCardViewModel(model: CardDetailsModel) {
        // Set first so that text views created by the next two setters pick the matching style.
        backgroundType = model.shade
        cardNumber = model.cardNumber
        cardExpiryDate = model.cardExpiryDate
        setBankLogoImage(model.bankLogo)
        // The model background is applied here and then replaced below by a rounded gradient when
        // frontImage supplies a placeholder colour.
        setBackground(model.background)
        fullExpiryDate = model.fullExpiryDateString
        val frontImage = model.frontImage
        if (frontImage != null) {
            // Assigned after the text views exist, so the colour reaches them; a null textColor
            // leaves the current colours unchanged.
            textColor = frontImage.textColor
            frontImage.loadingPlaceholderColor?.let { loadingPlaceholderColor ->
                val gradient = GradientDrawable()
                gradient.setColor(loadingPlaceholderColor)
                gradient.shape = GradientDrawable.RECTANGLE
                // Uses the same card_rounding radius as the card corners set in init, so the
                // gradient matches the card outline.
                gradient.cornerRadius = resources.getDimension(R.dimen.card_rounding)
                setBackground(gradient)
            }
        }
    }

    var progress: Boolean = false
        set(value) {
            field = value
            // The spinner is created on the first assignment even when that value is false; after
            // that only its visibility changes.
            var progressBar: ProgressBar? = findViewWithTag(TAG_PROGRESS_VIEW)
            if (progressBar == null) {
                progressBar = ProgressBar(context)
                progressBar.tag = TAG_PROGRESS_VIEW
                progressBar.isIndeterminate = true
                addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            }
            progressBar.setVisibleOrGone(value)
        }

    var textColor: Int? = null
        set(value) {
            field = value
            if (value != null) {
                (findViewWithTag<View>(TAG_CARD_NUMBER) as? TextBodyView)?.setTextColor(value)
                (findViewWithTag<View>(TAG_CARD_EXPIRY_DATE) as? TextBodyView)?.setTextColor(value)
            }
        }

    companion object {

        /**
         * The children are found only through findViewWithTag, so each tag must stay distinct.
         */
        private const val TAG_CARD_NUMBER = "TAG.CARD_NUMBER_TEXT"

        private const val TAG_CARD_EXPIRY_DATE = "TAG.CARD_EXPIRY_DATE"

        private const val TAG_BANK_IMAGE_VIEW = "TAG.BANK_LOGO_ICON"

        private const val TAG_PROGRESS_VIEW = "TAG.PROGRESS"
    }

}
