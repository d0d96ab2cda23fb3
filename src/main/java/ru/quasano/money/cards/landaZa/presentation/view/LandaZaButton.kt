/*
 * Sets up a primary button that can show one of two states. setStateButton picks a rounded
 * background colour and a label from the flag. It then builds spannable text made of the label, a
 * transparent spacer span and a trailing icon span, and sets the text colour.
 */
package ru.quasano.money.cards.landaZa.presentation.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import valrinia.CardColorRes
import valrinia.DrawableRes2
import valrinia.StringRes2
import ru.evtatia.sdk.gui.gui.c_2
import ru.evtatia.sdk.gui.gui.d_2
import ru.evtatia.sdk.gui.gui.e
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView

class LandaZaButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = c_2.z0
) : PrimaryButtonView(
    context,
    attrs,
    defStyleAttr
) {
    private fun createBackground(radius: Float, @ColorInt color: Int): GradientDrawable {
        return GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius
        }
    }

    fun setStateButton(isMirAppEnable: Boolean) {
        val dummyDrawable = AppCompatResources.getDrawable(context, android.R.color.transparent)
        val imageDrawable = AppCompatResources.getDrawable(context, DrawableRes2.landaZaButtonIcon)
        // If the icon drawable cannot be loaded, this let block is skipped: text is set to null
        // and the background is left as it was.
        text = imageDrawable?.let { image ->
            val builder = SpannableStringBuilder()
            // Both branches use the same corner radius and differ only in background colour and
            // label string.
            if (isMirAppEnable) {
                background = createBackground(
                    context.resources.getDimension(e.N),
                    ContextCompat.getColor(context, CardColorRes.landaZaButtonActive)
                )
                builder.append(context.getString(StringRes2.landaZaButtonActiveText))
            } else {
                background = createBackground(
                    context.resources.getDimension(e.N),
                    ContextCompat.getColor(context, CardColorRes.landaZaButtonInactive)
                )
                builder.append(context.getString(StringRes2.landaZaButtonInactiveText))
            }
            // The transparent drawable works as a fixed-width blank between the label and the
            // icon.
            dummyDrawable?.let {
                // The bounds have zero height, so only the width read from e.T takes up space.
                it.setBounds(
                    0,
                    0,
                    resources.getDimensionPixelSize(e.T),
                    0
                )
                builder.append(" ")
                // The span covers only the single space just appended, from length - 1 to length.
                builder.setSpan(ImageSpan(it), builder.length - 1, builder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            } ?: run {
                // When the transparent drawable is unavailable, two plain spaces keep a gap before
                // the icon.
                builder.append("  ")
            }
            // An ImageSpan draws within its drawable's bounds, so the icon gets its intrinsic size
            // here.
            image.setBounds(0, 0, image.intrinsicWidth, image.intrinsicHeight)
            val imageSpan = ImageSpan(image)
            builder.append(" ")
            builder.setSpan(imageSpan, builder.length - 1, builder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            builder
        }
        // The text colour is set on every call, whatever the flag is and even when the icon was
        // missing.
        setTextColor(ContextCompat.getColor(context, d_2.s))
    }
}
