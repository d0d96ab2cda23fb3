/*
 * Turns PrimaryButtonView into a styled "add to wallet" button, set up entirely in init. The text
 * colors switch between a disabled and an enabled color. The background is a StateListDrawable
 * built from three rounded, solid-color rectangles, using a ripple on devices that support it. The
 * label is the short text followed by a spacer span and a span with the logo drawable. If the logo
 * drawable cannot be loaded, the longer text with no images is used instead.
 */
package ru.quasano.money.cards.widget.googlePay

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.StateSet
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import valrinia.CardColorRes
import res.CardDrawableRes
import io.you.money.R
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.supportsRipple
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView

internal class GooglePayButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.primaryButtonStyle) :
    PrimaryButtonView(context, attrs, defStyleAttr) {

    /**
     * StateListDrawable uses the first entry whose state matches, so the order of addState calls
     * decides which drawable is shown.
     */
    private fun createStateList(
        actionDrawable: Drawable,
        pressedDrawable: Drawable,
        disabledDrawable: Drawable,
        @ColorInt rippleColor: Int
    ): StateListDrawable {
        return StateListDrawable().apply {
            // On the ripple path the disabled entry comes before the wildcard, and pressedDrawable
            // is not used. The ripple takes actionDrawable as both content and mask, so it stays
            // within the rounded shape.
            if (supportsRipple()) {
                addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    disabledDrawable
                )
                addState(
                    StateSet.WILD_CARD, RippleDrawable(
                        ColorStateList.valueOf(rippleColor),
                        actionDrawable, actionDrawable
                    )
                )
            } else {
                // Pressed is listed before enabled because a pressed button is also enabled. The
                // wildcard entry catches any state not matched above.
                addState(
                    intArrayOf(android.R.attr.state_pressed),
                    pressedDrawable
                )
                addState(
                    intArrayOf(android.R.attr.state_enabled),
                    actionDrawable
                )
                addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    disabledDrawable
                )
                addState(StateSet.WILD_CARD, actionDrawable)
            }
        }
    }

    /**
     * By default each color becomes a GradientDrawable with the buttonCornerRadius corner radius.
     * Passing another createDrawable changes the shape but not the colors.
     */
    private fun buildBackground(
        context: Context,
        createDrawable: (Int) -> Drawable = { color ->
            createGradientBackground(
                radius = context.resources.getDimension(R.dimen.buttonCornerRadius),
                color = color
            )
        }
    ): Drawable {
        val enabledColor = ContextCompat.getColor(
            context, CardColorRes.buttonBackgroundColor
        )
        val pressedColor = ContextCompat.getColor(context, R.color.pressedColor)
        val disabledColor = context.resolveColor(R.attr.disabledColor)
        val enabledDrawable = createDrawable(enabledColor)
        val pressedDrawable = createDrawable(pressedColor)
        val disabledDrawable = createDrawable(disabledColor)
        // pressedColor serves both as the fallback pressed background and as the ripple color.
        return createStateList(enabledDrawable, pressedDrawable, disabledDrawable, pressedColor)
    }


    private fun getButtonColors(context: Context): IntArray {
        val disabledTextColor = ContextCompat.getColor(context, CardColorRes.disabledTextColor)
        val enabledTextColor = ContextCompat.getColor(context, CardColorRes.enabledTextColor)
        return intArrayOf(
            disabledTextColor,
            enabledTextColor
        )
    }
    private fun getTextColorList(context: Context): ColorStateList {
        return ColorStateList(
            getStatesArray(),
            getButtonColors(context)
        )
    }

    /**
     * Rows pair by index with getButtonColors: not-enabled maps to disabledTextColor, and enabled
     * maps to enabledTextColor.
     */
    private fun getStatesArray() = arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled))

    private fun createGradientBackground(radius: Float, color: Int): GradientDrawable {
        return GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius
        }
    }

    private fun getButtonPresetText(): CharSequence {
        // Transparent drawable used as a fixed-width gap between the text and the logo
        val iconLogo = AppCompatResources.getDrawable(
            context, android.R.color.transparent
        )
        val logoDrawable = AppCompatResources.getDrawable(
            context,
            CardDrawableRes.googlePayLogo
        )
        // When the logo drawable is null, the plain addToWalletFull string is returned with no
        // spans.
        return logoDrawable?.let {
            SpannableStringBuilder().apply {
                append(context.getString(R.string.addToWalletShort))
                if (iconLogo != null) {
                    // The spacer is logoSpacing pixels wide with zero height, so it adds width
                    // only.
                    iconLogo.setBounds(
                        0,
                        0,
                        resources.getDimensionPixelSize(R.dimen.logoSpacing),
                        0
                    )
                    // Each ImageSpan replaces the single space appended just before it, covering
                    // the range from length - 1 to length.
                    append(" ")
                    setSpan(
                        ImageSpan(iconLogo, ImageSpan.ALIGN_BOTTOM),
                        length - 1,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    // Two plain spaces take the spacer's place when the transparent drawable is
                    // unavailable.
                    append("  ")
                }

                // The logo is drawn at its intrinsic size.
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                append(" ")
                setSpan(
                    ImageSpan(it, ImageSpan.ALIGN_BOTTOM),
                    length - 1,
                    length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        } ?: context.getString(R.string.addToWalletFull)
    }

    init {
        // The button is itself the Button that shows the text, so it takes the enabled/disabled
        // text colors.
        setTextColor(getTextColorList(context))
        // The text color, background and text are all replaced here, after the superclass
        // constructor has applied defStyleAttr.
        background = buildBackground(context)
        text = getButtonPresetText()
        
    }
}
